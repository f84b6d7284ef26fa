/*
 * Sends the share_text string as plain text through a chooser titled with the app name.
 */
package com.stx.vitualdk.utils;

import android.app.Activity;
import android.content.Intent;

import com.stx.vitualdk.R;

/**
 * Shares the app through the system's share sheet.
 */
public class ShareUtil {
    private final Activity activity;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareAppInfo() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        // The chooser makes the user pick a target each time instead of going to a default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
    }
}
