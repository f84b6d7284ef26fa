/*
 * Shows a fixed-width prompt with two buttons and reports the choice through one callback. Back
 * press and outside touch cannot close it. onCreate inflates the layout, sizes the window, then
 * wires the buttons. The listener may be set before or after showing, because each click reads the
 * field at the moment it happens. Neither button closes the dialog, so the listener decides what
 * happens next.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;

public class AgreementDialog2 extends Dialog {

    /**
     * Read at click time; while it is null, both buttons do nothing.
     */
    private OnAgreementListener listener;
    private Context context;

    public AgreementDialog2(@NonNull Context context) {
        this(context, R.style.AgreementDialog);
    }

    public AgreementDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void initButtons(){
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(false);
                }
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResult(true);
                }
            }
        });
    }

    public void setOnAgreeListener(OnAgreementListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_permission_set_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Three quarters of the screen width, truncated: a 1080 px screen gives 810 px.
        layoutParams.width = (int)(ScreenUtils.getScreenWidth(context) * 0.75f);
        window.setAttributes(layoutParams);

        // Must follow setContentView, otherwise findViewById finds neither button.
        initButtons();
    }

    public interface OnAgreementListener{
        void onResult(boolean isOk);
    }
}
