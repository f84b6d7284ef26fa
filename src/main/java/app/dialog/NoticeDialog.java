/*
 * Shows a notice with a title and an HTML body. Back press and outside touch cannot close it, so
 * the acknowledge button is the only way out. Pressing it reports the notice id, along with the
 * user's token, through HttpApi.noticeClick and then closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.api.HttpApi;

import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.ScreenUtils;
import com.stx.vitualdk.utils.UserInfo;

public class NoticeDialog extends Dialog {
    private String title, content;
    private Context context;
    private String noticeId;

    public NoticeDialog(@NonNull Context context, String noticeId, String title, String content) {
        super(context, R.style.Dialog);
        this.context = context;
        this.noticeId = noticeId;
        this.title = title;
        this.content = content;
    }

    private void initViews() {
        //设置标题
        TextView titleView = findViewById(R.id.title);
        // A blank title falls back to a default heading.
        titleView.setText(TextUtils.isEmpty(title) ? "公告" : title);
        TextView tipsView = findViewById(R.id.tip);
        // Content is parsed as HTML, so tags in it render as formatting rather than as text.
        tipsView.setText(Html.fromHtml(content));
        findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpApi.noticeClick(UserInfo.getToken(), noticeId);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_notice_layout);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 85% of the screen width: 1080 px gives 918 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.85f);
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);

        initViews();
    }
}
