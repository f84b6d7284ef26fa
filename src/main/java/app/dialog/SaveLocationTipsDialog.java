/*
 * Wraps a plain Dialog that cannot be cancelled and shows a tip beside an app's icon. The
 * constructor builds everything, so show, cancel and dismiss only forward. The class sets no click
 * handler, so the dialog closes only through its dismiss or cancel methods. The icon comes from
 * the AppData when present, otherwise from the installed package.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.stx.vitualdk.R;
import com.stx.vitualdk.app.MyApplication;
import com.stx.vitualdk.bean.AppData;
import com.stx.vitualdk.utils.ScreenUtils;

public class SaveLocationTipsDialog {

    private Context context;
    private Dialog dialog;
    private AppData appData;

    public SaveLocationTipsDialog(@NonNull Context context, AppData appData) {
        this.context = context;
        this.appData = appData;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_location_tips_layout, null);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        // Back press and outside touch are both ignored.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8);
        window.setAttributes(layoutParams);

        ImageView icon = view.findViewById(R.id.icon_img);

        // With null AppData, the image is left as the layout sets it.
        if (appData != null) {
            if (appData.getIcon() != null) icon.setImageDrawable(appData.getIcon());
            else {
                Drawable mDraw = null;
                try {
                    PackageManager mPkgManager = MyApplication.getInstance().getPackageManager();
                    // Asks the system for the installed app's icon by package name.
                    mDraw = mPkgManager.getApplicationInfo(appData.getPackageName(), 0).loadIcon(mPkgManager);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (mDraw != null) {
                    icon.setImageDrawable(mDraw);
                }
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
