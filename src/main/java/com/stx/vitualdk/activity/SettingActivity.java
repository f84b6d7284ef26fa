/*
 * Shows one switch bound to the stored show-virtual-button preference, plus a back button that
 * closes the screen. The switch starts from the stored value. When nothing has been saved yet it
 * starts as true, so the buttons count as shown. Every toggle writes straight back through
 * SPUtils, so there is no separate save step and leaving the screen loses nothing.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.utils.SPUtils;

/**
 * Settings: whether the desktop shows its virtual back/home/task buttons.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        Switch virtualButtons = findViewById(R.id.virtual_button_switch);
        virtualButtons.setChecked((boolean) SPUtils.get(this, Constants.SP_SHOW_VIRTUAL_BUTTON, true));
        // The listener is attached only after setChecked, so setting the initial state does not
        // fire it and rewrite the preference.
        virtualButtons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put(SettingActivity.this, Constants.SP_SHOW_VIRTUAL_BUTTON, isChecked);
            }
        });
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
