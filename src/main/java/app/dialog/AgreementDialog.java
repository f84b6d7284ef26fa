/*
 * Shows an agreement dialog that back and outside taps cannot close, sized to three quarters of
 * the screen width. Two links open web pages in WebViewActivity, each titled with a string
 * resource. The agree and disagree buttons send a boolean to the AgreementCallback. The dialog
 * does not dismiss itself on either choice, so closing it is up to the callback.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.stx.vitualdk.R;
import com.stx.vitualdk.activity.WebViewActivity;
import com.stx.vitualdk.utils.ScreenUtils;

/**
 * Agreement dialog
 */
public class AgreementDialog extends Dialog {
    private Context context;
    private AgreementCallback listener;

    /**
     * Defaults to the R.style.Dialog theme.
     */
    public AgreementDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's content, which is
     * empty before then.
     */
    private void bindActions() {
        findViewById(R.id.user_deal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = context.getString(R.string.user_deal);
                // The cast requires that the dialog was built with an Activity context. Any other
                // Context throws ClassCastException when the link is tapped.
                WebViewActivity.startWithUrl((Activity) context, "http://www.vendor.example/kf/fee_disclaimer.html", title);
            }
        });
        findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = context.getString(R.string.privacy_policy);
                WebViewActivity.startWithUrl((Activity) context, "http://www.vendor.example/kf/app_privacy.html", title);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Only reports the choice; the dialog stays open unless the callback dismisses
                    // it.
                    listener.onDecision(false);
                }
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onDecision(true);
                }
            }
        });
    }

    public void setListener(AgreementCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both cancel paths turned off, the dialog closes only when outside code calls
        // dismiss, such as from the callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_agreement_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 px screen gives an 810 px wide window.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75f);
        window.setAttributes(layoutParams);
        bindActions();
    }

    public interface AgreementCallback {
        void onDecision(boolean result);
    }
}
