/*
 * Shows whether the app holds storage, location, notification, camera, microphone and phone-state
 * access. A tap on a row either requests that permission or opens the matching system settings
 * screen. refreshPermissionStatus() runs in onResume, so coming back from a settings screen
 * repaints the status views; it also stores in show_permission_dialog whether any of the six
 * checks is still missing. Row taps go through onViewClicked, which maps each row to its
 * permissions and request code. The runtime answer comes back through onRequestPermissionsResult,
 * which either refreshes the statuses or sends the user to the app's details page.
 */
package com.stx.vitualdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 系统权限设置
 */

public class SystemPermissionSetActivity extends BaseActivity {


    @BindView(R.id.storage_status)
    TextView mStorageStatusView;
    @BindView(R.id.float_status)
    TextView mFloatStatusView;
    @BindView(R.id.location_status)
    TextView mLocationStatusView;
    @BindView(R.id.notify_status)
    TextView mNotifyStatusView;
    @BindView(R.id.camera_status)
    TextView mCameraStatusView;
    @BindView(R.id.micro_status)
    TextView mMicroStatusView;
    @BindView(R.id.phone_status)
    TextView mPhoneStatusView;

    /**
     * Starts this screen from the given activity with no extras; the screen reads no intent data.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SystemPermissionSetActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permisson_set_layout);
        ButterKnife.bind(this);
    }

    /**
     * Opens the app's details settings for the first permission in the array whose rationale is
     * not to be shown. After a denial, that means the system will no longer show the dialog for
     * it. The return means at most one settings screen opens, even if several permissions match.
     * If every permission still has a rationale, nothing happens and the user can tap the row
     * again.
     */
    private void openSettingsIfDenied(String[] permissions, int code) {
        for (String s : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, s)) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {
        // An interrupted request answers with no results: nothing to do. Otherwise only results[0]
        // is checked, so for the storage pair the write result does not affect this branch.
        if (results.length == 0) return;
        if (results[0] == PackageManager.PERMISSION_GRANTED) {
            refreshPermissionStatus();
        } else {
            openSettingsIfDenied(permissions, code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshPermissionStatus();
    }

    private void refreshPermissionStatus() {
        // Storage counts as granted only if both read and write are granted.
        boolean hasStoragePermission = hasAllPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        setStatusText(mStorageStatusView, hasStoragePermission);

        boolean hasLocationPermission = hasAllPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        setStatusText(mLocationStatusView, hasLocationPermission);

        boolean hasNotificationPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        setStatusText(mNotifyStatusView, hasNotificationPermission);

        boolean hasCameraPermission = hasAllPermissions(new String[]{Manifest.permission.CAMERA});
        setStatusText(mCameraStatusView, hasCameraPermission);

        boolean hasMicroPermission = hasAllPermissions(new String[]{Manifest.permission.RECORD_AUDIO});
        setStatusText(mMicroStatusView, hasMicroPermission);

        boolean hasPhonePermission = hasAllPermissions(new String[]{Manifest.permission.READ_PHONE_STATE});
        setStatusText(mPhoneStatusView, hasPhonePermission);

        // All six checks must pass to store false; a single missing permission stores true.
        if (hasStoragePermission && hasLocationPermission&&hasNotificationPermission&&hasCameraPermission&&hasMicroPermission&&hasPhonePermission) {
            SPUtils.put(this, "show_permission_dialog", false);
        } else {
            SPUtils.put(this, "show_permission_dialog", true);
        }

    }

    /**
     * Collects the permissions not yet granted and returns true only when none are left, so an
     * empty array returns true. Example: with CAMERA granted and RECORD_AUDIO denied, the list
     * holds one entry and the result is false.
     */
    private boolean hasAllPermissions(String[] permissions) {
        List<String> requestList = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                requestList.add(s);
            }
        }
        return requestList.size() <= 0;
    }

    /**
     * A granted status shows 已开启 in text_color_1; a missing one shows 去设置 in text_color_8.
     */
    private void setStatusText(TextView statusView, boolean open) {
        statusView.setText(open?"已开启":"去设置");
        statusView.setTextColor(ContextCompat.getColor(this, open?R.color.text_color_1:R.color.text_color_8));
    }


    @OnClick({R.id.back_img, R.id.storage_permission, R.id.float_permission,R.id.notify_permission,R.id.location_permission,
            R.id.camera_permission, R.id.micro_permission, R.id.phone_permission})
    public void onViewClicked(View view) {
        // The request codes are 1001 for storage, 1003 for location, 1005 for camera, 1006 for
        // microphone and 1007 for phone state. requestOrOpenSettings passes the same code to
        // whichever call it makes.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.storage_permission:
                requestOrOpenSettings(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},1001);
                break;
            case R.id.float_permission:
                break;
            case R.id.location_permission:
                requestOrOpenSettings(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1003);
                break;
            case R.id.notify_permission:
                openNotificationSettings();
                break;
            case R.id.camera_permission:
                requestOrOpenSettings(new String[]{Manifest.permission.CAMERA},1005);
                break;
            case R.id.micro_permission:
                requestOrOpenSettings(new String[]{Manifest.permission.RECORD_AUDIO},1006);
                break;
            case R.id.phone_permission:
                requestOrOpenSettings(new String[]{Manifest.permission.READ_PHONE_STATE},1007);
                break;
            default:
                break;
        }
    }

    /**
     * Notifications are not a runtime permission, so this opens the app's notification settings
     * instead of asking for one. The package and uid are also sent under the app_package and
     * app_uid keys. If starting that screen throws, the stack trace is printed and the app's
     * details settings page opens instead.
     */
    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }

    }

    /**
     * Only the first permission decides the branch, so for storage the rationale state of the
     * write permission is not consulted. When a rationale would be shown, the app's details
     * settings page opens with the request code. Otherwise the system dialog is requested for the
     * whole array, and its answer arrives in onRequestPermissionsResult.
     */
    private void requestOrOpenSettings(String[] permissions, int code) {
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {  //还可以申请
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, code);
        } else {
            ActivityCompat.requestPermissions(this, permissions, code);
        }
    }
}
