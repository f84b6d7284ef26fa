package com.stx.vitualdk.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LocaleAppAdapter;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.AppInfo;
import com.stx.vitualdk.utils.MultipleToolUtil;
import com.stx.vitualdk.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Chooses the installed app to clone: the user's apps, sorted by the pinyin of their names under
 * letter headers. The chosen package goes back to the desktop, which makes the clone.
 */
public class AddAppActivity extends BaseActivity {
    public static final String EXTRA_PACKAGE = "package";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_app_layout);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        LocaleAppAdapter adapter = new LocaleAppAdapter(this);
        adapter.setOnAppActionListener(new LocaleAppAdapter.AppActionListener() {
            @Override
            public void onAppAction(AppInfo app, int pos) {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_PACKAGE, app.getPackageName()));
                finish();
            }
        });
        list.setAdapter(adapter);
        adapter.setApps(installedApps());
    }

    /** The launchable, non-system apps other than this app and its clones. */
    private List<AppInfo> installedApps() {
        PackageManager pm = getPackageManager();
        Set<String> clones = new HashSet<>();
        for (PackageInfo clone : MultipleToolUtil.getPackageInfos(this)) {
            clones.add(clone.packageName);
        }
        List<AppInfo> apps = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = info.applicationInfo;
            if (ai == null || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || clones.contains(info.packageName)
                    || info.packageName.equals(getPackageName()) || pm.getLaunchIntentForPackage(info.packageName) == null) {
                continue;
            }
            AppInfo app = new AppInfo();
            app.packageName = info.packageName;
            app.name = ai.loadLabel(pm);
            app.appName = app.name.toString();
            app.icon = ai.loadIcon(pm);
            app.targetSdkVersion = ai.targetSdkVersion;
            apps.add(app);
        }
        Collections.sort(apps, (a, b) -> sortKey(a).compareTo(sortKey(b)));
        String letter = null;
        for (AppInfo app : apps) {
            String first = sortKey(app).substring(0, 1);
            app.isSelected = !first.equals(letter);
            letter = first;
        }
        return apps;
    }

    /** Upper-case pinyin; names not starting with a letter go last. */
    private static String sortKey(AppInfo app) {
        String key = PinyinUtils.getPingYin(app.appName).toUpperCase();
        char c = key.charAt(0);
        return c < 'A' || c > 'Z' ? "{" + key : key;
    }
}
