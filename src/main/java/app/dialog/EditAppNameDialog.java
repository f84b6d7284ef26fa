/*
 * Wraps a plain Dialog that lets the user rename an app entry and hands back the trimmed name. The
 * constructor builds and fills the dialog at once, so show, cancel and dismiss only forward to it.
 * The first name shown is a stored per-package, per-user value, falling back to the app's own
 * name. Confirming with blank text marks the field with an error and keeps the dialog open.
 * Otherwise the listener gets the text and the dialog closes.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.AppData;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.ScreenUtils;

public class EditAppNameDialog {

    private OnConfirmListener listener;
    private Context context;
    private Dialog dialog;
    private AppData appData;
    private EditText nameInput;

    public EditAppNameDialog(@NonNull Context context, AppData appData) {
        this.context = context;
        this.appData = appData;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_app_name_layout, null);
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 80% of the screen width, so 1080 px gives 864 px; the flags ask to hide the navigation
        // bar while the dialog is up.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8d);
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);

        ImageView icon = view.findViewById(R.id.icon);
        nameInput = view.findViewById(R.id.input);

        if (appData != null){
            icon.setImageDrawable(appData.getIcon() == null ? ContextCompat.getDrawable(context, R.mipmap.ic_launcher) : appData.getIcon());
            // The key combines package and user id, so one package under two users keeps two
            // names; this class only reads it.
            String name = SPUtils.get(context, "APP-Name-" + appData.getPackageName() + "-" + appData.getUserId());
            // Order of preference: stored name, then the app's own name, then empty text.
            nameInput.setText(TextUtils.isEmpty(name) ? (TextUtils.isEmpty(appData.getName()) ? "" : appData.getName()) : name);
        }

        view.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(nameInput.getText())) {
                    nameInput.setText("");
                }
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of only spaces count as empty.
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    nameInput.setError("内容不能为空！");
                } else {
                    if (listener != null) {
                        // The listener runs before dismiss and gets trimmed text, so "  Mail "
                        // arrives as "Mail"; the dialog closes even when no listener is set.
                        listener.onConfirm(nameInput.getText().toString().trim());
                    }
                    dialog.dismiss();
                }
            }
        });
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

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(String content);
    }
}
