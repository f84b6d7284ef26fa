/*
 * Wraps a plain Dialog with a loading indicator and an optional message. The message is fixed at
 * construction, because initView copies it into the text view once. show starts the indicator and
 * shows the dialog only while the host Activity is alive. hide stops the indicator and dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.views.AVLoadingIndicatorView;

public class LoadingDialog {

    private Context context;
    private Dialog dialog;
    private String message;
    private AVLoadingIndicatorView indicator;

    public LoadingDialog(@NonNull Context context) {
        this.context = context;
        initView();
    }

    public LoadingDialog(@NonNull Context context, String message) {
        this.context = context;
        // Must be set before initView, which reads it.
        this.message = message;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int)(ScreenUtils.getScreenWidth(context) * 0.8d);
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);

        indicator = view.findViewById(R.id.avi);

        TextView msgView = view.findViewById(R.id.loading_msg);
        msgView.setText(TextUtils.isEmpty(message)?"":message);
    }

    public void show() {
        // The context is cast to Activity. Showing a dialog on a finishing or destroyed Activity's
        // window fails on Android, so the call is skipped then.
        if (null != context && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
            indicator.show();
            dialog.show();
        }
    }

    public void hide() {
        // Unlike show, this does not check the Activity's state.
        indicator.hide();
        dialog.dismiss();
    }

    /**
     * Closes the dialog without calling indicator.hide, unlike hide.
     */
    public void cancel() {
        dialog.cancel();
    }
}
