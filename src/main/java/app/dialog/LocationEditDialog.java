/*
 * Bottom-anchored, full-width dialog for typing a longitude and latitude, prefilled from the
 * values stored under appoint_lon and appoint_lat. onCreate sets the layout, runs initViews, then
 * prefillInputs; that order matters because prefillInputs writes into the fields initViews finds.
 * Confirming validates both numbers, stores the typed text and calls the listener. Blank input
 * just closes the dialog, and invalid input leaves it open with a toast.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.ScreenUtils;

public class LocationEditDialog extends Dialog implements View.OnClickListener{
    private Context context;
    public OnLocationConfirmListener listener;
    private EditText longitudeInput;
    private EditText latitudeInput;
    /**
     * Hold the last text read by the getters; both start as null.
     */
    private String longitude, latitude;

    public LocationEditDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public LocationEditDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected LocationEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private void prefillInputs() {
        // While the field is still null, the default becomes the text "null" through string
        // concatenation, and the checks below turn that into an empty field.
        String appointLon = SPUtils.get(getContext(), "appoint_lon", longitude + "").toString();
        String appointLat = SPUtils.get(getContext(), "appoint_lat", latitude + "").toString();

        if (appointLon.equals("null")) {
            longitudeInput.setText("");
        } else {
            longitudeInput.setText(appointLon);
        }
        if (appointLat.equals("null")) {
            latitudeInput.setText("");
        } else {
            latitudeInput.setText(appointLat);
        }
    }

    private void initViews() {
        findViewById(R.id.closed_iv).setOnClickListener(this);
        findViewById(R.id.location_tv).setOnClickListener(this);

        longitudeInput = findViewById(R.id.longitude_et);
        latitudeInput = findViewById(R.id.latitude_et);
    }

    /**
     * Reads the input and caches it in the field as a side effect; onClick relies on that.
     */
    public String getLatitude() {
        latitude = latitudeInput.getText().toString();
        return latitude;
    }

    public String getLongitude() {
        longitude = longitudeInput.getText().toString();
        return longitude;
    }

    public void setOnLocationConfirmListener(OnLocationConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closed_iv:
                dismiss();
                break;
            case R.id.location_tv:
                // Called for their side effect of refreshing the fields checked next.
                getLongitude();
                getLatitude();
                // Either field empty closes the dialog without saving or notifying the listener.
                if (longitude == null || longitude.equals("") || latitude == null || latitude.equals("")) {
                    dismiss();
                    break;
                }
                // Text that is no number, such as a lone "-" or ".", shows a toast and keeps the
                // dialog open.
                Double lon, lat;
                try {
                    lon = Double.parseDouble(longitude);
                    lat = Double.parseDouble(latitude);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "请输入有效的经纬度值", Toast.LENGTH_LONG).show();
                    break;
                }
                // Longitude must lie strictly between -180 and 180, so "180" is rejected. Latitude
                // must be at least 0 and below 90, so "0" passes while "-10" and "90" are
                // rejected.
                if (lon <= -180 || lon >= 180) {
                    Toast.makeText(context, "超出范围，请输入-180至180之间的有效经度值", Toast.LENGTH_LONG).show();
                } else if (lat < 0 || lat >= 90) {
                    Toast.makeText(context, "超出范围，请输入0至90之间的有效纬度值", Toast.LENGTH_LONG).show();
                } else {
                    // The raw text is stored, not the parsed number, so "031.5" is saved as typed.
                    // This branch does not dismiss the dialog.
                    SPUtils.put(getContext(), "appoint_lon", longitude);
                    SPUtils.put(getContext(), "appoint_lat", latitude);
                    listener.onConfirm();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_graticule_layout);
        setCanceledOnTouchOutside(false);
        // Back press can still close it, while an outside touch cannot.
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);

        initViews();
        prefillInputs();
    }

    public interface OnLocationConfirmListener {
        void onConfirm();
    }
}
