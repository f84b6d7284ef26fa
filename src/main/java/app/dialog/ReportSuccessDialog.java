/*
 * Result dialog that shows an optional title and message over the layout's defaults. Back press
 * and outside touch cannot close it, so its close control is the only way out. onCreate sets the
 * layout and width before initViews, because the views must exist before they can be found.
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

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;

public class ReportSuccessDialog extends Dialog {

    private Context context;
    private String message;
    private String title;

    /**
     * Leaves both texts null, so the layout's own title and message stay.
     */
    public ReportSuccessDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public ReportSuccessDialog(@NonNull Context context, String title, String message) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    private void initViews() {
        TextView titleView = findViewById(R.id.title);
        // Null or empty keeps the default text; the same holds for the message below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        TextView messageView = findViewById(R.id.content);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        findViewById(R.id.closed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_report_success_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of the width: 1080 px gives 864 px.
        layoutParams.width = (int)(ScreenUtils.getScreenWidth(context) * 0.8f);
        window.setAttributes(layoutParams);

        initViews();
    }
}
