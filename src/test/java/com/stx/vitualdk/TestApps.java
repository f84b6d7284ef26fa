/*
 * Registers an installed package with Robolectric's ShadowPackageManager and gives it a
 * MainActivity that answers MAIN with the LAUNCHER category, so code that lists launchable apps
 * finds it under the given label.
 */
package com.stx.vitualdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs apps on the test device, as the system would after an install. */
public final class TestApps {
    /**
     * No instances are made; only the static helper is used.
     */
    private TestApps() {
    }

    /** An installed app with a launcher activity. */
    public static PackageInfo install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns nonLocalizedLabel when it is set, so the label needs no resources.
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // Added only if absent, so installing the same package twice doesn't duplicate the
        // activity.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN action with the LAUNCHER category is what launcher queries match.
        pm.addIntentFilterForActivity(main, filter);
        return info;
    }
}
