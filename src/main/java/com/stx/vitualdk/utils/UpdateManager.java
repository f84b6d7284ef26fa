/*
 * Builds a Dialog from dialog_tips_layout in the Dialog style, fills in the title, the notes and
 * both buttons, and shows it. The caller supplies the download address and the notes.
 */
package com.stx.vitualdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.stx.vitualdk.R;

/**
 * Offers a new version: its notes in a dialog; "update" hands the download address to the
 * system.
 */
public class UpdateManager {
    private final Activity activity;
    private final String downloadUrl;
    private final String info;

    public UpdateManager(Activity activity, String downloadUrl, String info) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
        this.info = info;
    }

    public void showTipDialog() {
        // A new dialog is made on each call, so calling twice shows two dialogs.
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tips_layout);
        ((TextView) dialog.findViewById(R.id.title)).setText("发现新版本");
        ((TextView) dialog.findViewById(R.id.tip)).setText(info);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView agree = dialog.findViewById(R.id.agree);
        cancel.setText("以后再说");
        agree.setText("立即更新");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. Nothing is stored, so the offer comes back the
                // next time showTipDialog runs.
                dialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving the activity, so it is not still showing
                // on return.
                dialog.dismiss();
                try {
                    // When no app can handle the address, ActivityNotFoundException is caught and
                    // a toast is shown instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(activity, "无法打开下载地址");
                }
            }
        });
        dialog.show();
    }
}
