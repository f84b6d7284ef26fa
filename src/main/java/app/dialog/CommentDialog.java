/*
 * Dialog that offers a go-comment button and a close button, sized to 80% of the screen width.
 * Close dismisses the dialog. Go-comment calls CommentListener.onCommentClick and leaves the
 * dialog open. Only outside touches are blocked from cancelling it, so the back key still closes
 * it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;

public class CommentDialog extends Dialog {
    /**
     * Public, so it can be set directly as well as through setListener. It is read only when
     * go-comment is tapped.
     */
    public CommentListener listener;
    private Context context;

    public CommentDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public CommentDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void bindActions() {
        findViewById(R.id.closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.go_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCommentClick();
                }
            }
        });
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only outside taps are disabled, so the dialog stays cancelable by the back key.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_comment_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The 0.80 factor is a double, and the cast truncates. For example, 1080 px gives 864 px.
        layoutParams.width = (int) (0.80 * ScreenUtils.getScreenWidth(context));
        window.setAttributes(layoutParams);

        // Runs after setContentView so the button lookups find the inflated views.
        bindActions();
    }

    public interface CommentListener {
        void onCommentClick();
    }
}
