/*
 * Confirmation dialog whose message, when one is given, replaces the layout's default text.
 * onCreate sets the layout and width, then initViews finds the views, wires both close controls
 * and applies the message. updateContent can be called again later and looks up the text view
 * itself if needed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;

public class PaySuccessDialog extends Dialog {
    private Context context;
    private String content;
    private TextView contentView;

    public PaySuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only this constructor sets content; the other keeps the layout's text.
     */
    public PaySuccessDialog(@NonNull Context context, String content) {
        this(context, R.style.Dialog);
        this.context = context;
        this.content = content;
    }

    private void initViews() {
        contentView = findViewById(R.id.content);
        findViewById(R.id.closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.i_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        updateContent();
    }

    public void updateContent() {
        // Lets updateContent work even when initViews has not cached the view.
        if (contentView == null) {
            contentView = findViewById(R.id.content);
        }

        // Empty content leaves whatever text is already shown.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The later call in this method turns outside-touch cancelling back on, so tapping outside
        // does close the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_pay_success_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of the width: 1080 px becomes 864 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8d);
        window.setAttributes(layoutParams);

        setCanceledOnTouchOutside(true);
        initViews();
    }
}
