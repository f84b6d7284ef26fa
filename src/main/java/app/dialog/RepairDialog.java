/*
 * A dialog that runs for five seconds, switches its message to a completion text near the end, and
 * then closes itself. It can still be cancelled early by the back key or an outside tap. The
 * CountDownTimer is started in onCreate and cancelled in dismiss, so closing early also stops the
 * timer.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;

public class RepairDialog extends Dialog {
    private Context context;
    private TextView messageView;
    private CountDownTimer countdownTimer;

    public RepairDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void startCountdown() {
        // 5000 ms in total, with a tick about every 1000 ms.
        this.countdownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is integer division, so the result is already truncated before rounding.
                // For example, millisUntilFinished = 999 gives 4.
                int current = Math.round((5000 - millisUntilFinished) / 1000);
                // Elapsed whole seconds of at least 4 means 1000 ms or less remain, so the message
                // changes on the last tick before onFinish.
                if (current >= 4) {
                    messageView.setText("修复完成");
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog through the override below, which also releases the timer.
                dismiss();
            }
        };
        this.countdownTimer.start();
    }

    @Override
    public void dismiss() {
        // The timer is cancelled and cleared after the dialog closes. The null check means a
        // second dismiss, such as onFinish after a user cancel, skips the timer step.
        super.dismiss();
        if (null != this.countdownTimer) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_app_repair_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 px screen gives a 918 px wide window.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85f);
        window.setAttributes(layoutParams);
        // Must be assigned before startCountdown, because onTick writes to this view.
        this.messageView = findViewById(R.id.content);
        startCountdown();
    }
}
