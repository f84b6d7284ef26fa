/*
 * Tests the clone flow end to end. The desktop's first grid tile opens AddAppActivity, its result
 * is handed back to the desktop, and the flow ends in a toast, an APK under external storage and
 * an install intent. Robolectric runs with native graphics, so icons are real bitmaps that can be
 * compared pixel by pixel. The built APK is opened as a zip to check its signature, its manifest
 * strings and its launcher icon, and package broadcasts check that the desktop grid follows
 * installs and removals.
 */
package com.stx.vitualdk.activity;

import static com.stx.vitualdk.BackendRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.apksig.ApkVerifier;
import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.R;
import com.stx.vitualdk.TestApps;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.utils.BitmapUtils;
import com.stx.vitualdk.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

/** Cloning an installed app from the desktop's add tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloneTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in start; every helper and test works on this one desktop.
     */
    private NewDesktopActivity desktop;

    @Before
    public void start() throws Exception {
        // FileProvider keeps its roots for the process, but each test has its own storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // setAccessible is needed because sCache is private; clearing the map makes FileProvider
        // read its roots again for this test's folder.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // The one app AddAppActivity will list; its label is the base of the clone's name.
        TestApps.install("com.example.chat", "聊天");
        SPUtils.put(app, Constants.SP_IS_64_BIT, false);
        // Stored before the desktop starts, so the flow reads it from the first clone on.
        desktop = server.startApp();
    }

    /** Add tile, choose the app, and wait for the flow's last word. */
    private String cloneChat() {
        // Reset so that the await below waits for this flow's toast, not an earlier one.
        ShadowToast.reset();
        RecyclerView grid = desktop.findViewById(R.id.normal_app_recycler_view);
        // Position 0 is the add tile; with no clones installed it is the only tile in the grid.
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        Intent choose = shadowOf(desktop).getNextStartedActivity();
        // The chooser is built from the very intent the desktop started, so it gets the same
        // extras.
        AddAppActivity chooser = Robolectric.buildActivity(AddAppActivity.class, choose).setup().get();
        RecyclerView apps = chooser.findViewById(R.id.recycler_view);
        assertEquals(1, apps.getAdapter().getItemCount());
        click(apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start_make_bnt));
        // Separately built activities aren't linked, so the chooser's result intent is passed to
        // the desktop here by hand.
        shadowOf(desktop).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        server.await(() -> {
            // The build takes real time and may post delayed work, so each poll also moves the
            // fake clock 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        return ShadowToast.getTextOfLatestToast();
    }

    private static File cloneApk(String label) {
        // A clone APK is named after its label and number, such as 聊天01.apk, in the app's cache
        // folder on external storage.
        return new File(Environment.getExternalStorageDirectory(), "com.stx.vitualdk/cache/" + label + ".apk");
    }

    private static String manifestText(File apk) throws Exception {
        try (ZipFile zip = new ZipFile(apk)) {
            // The manifest inside an APK is binary XML whose strings are stored as UTF-16, so
            // decoding the whole file as UTF-16LE lets contains() find them among garbage
            // characters.
            byte[] manifest = zip.getInputStream(zip.getEntry("AndroidManifest.xml")).readAllBytes();
            return new String(manifest, StandardCharsets.UTF_16LE);
        }
    }

    @Test
    public void cloneIsBuiltSignedAndOfferedForInstall() throws Exception {
        // The first clone gets number 01, which shows in the toast, the file name and the package.
        assertEquals("分身01制作完成，请安装", cloneChat());
        File apk = cloneApk("聊天01");
        assertTrue(apk.isFile());
        // apksig checks the APK's signature blocks, so an unsigned or badly signed clone fails
        // here.
        assertTrue(new ApkVerifier.Builder(apk).build().verify().isVerified());
        String manifest = manifestText(apk);
        // The package name is the base stx.xndk.xndkking with the two-digit number appended.
        assertTrue(manifest.contains("stx.xndk.xndkking01"));
        assertTrue(manifest.contains("聊天01"));
        // Component names still carry the source app's package as their prefix; the manifest text
        // serves as the failure message.
        assertTrue(manifest, manifest.contains("com.example.chat."));
        // the launcher icon that the clone's resource table names holds the chosen app's icon
        try (ZipFile zip = new ZipFile(apk)) {
            // ISO-8859-1 maps each byte to one char, so an ASCII path inside the binary table is
            // matched just as written.
            String table = new String(zip.getInputStream(zip.getEntry("resources.arsc")).readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher icon = Pattern.compile("res/[a-z0-9-]+/ic_launcher\\.png").matcher(table);
            // Takes the first ic_launcher.png path the table names, whatever its density folder.
            assertTrue(icon.find());
            Bitmap named = BitmapFactory.decodeStream(zip.getInputStream(zip.getEntry(icon.group())));
            PackageManager pm = app.getPackageManager();
            // sameAs compares size, config and every pixel with the chat app's icon drawn to a
            // bitmap.
            assertTrue(BitmapUtils.drawableToBitmap(pm.getApplicationInfo("com.example.chat", 0).loadIcon(pm)).sameAs(named));
        }

        // The install intent may come after the toast, so it is waited for separately.
        server.await(() -> shadowOf(desktop).peekNextStartedActivity() != null);
        Intent install = shadowOf(desktop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The uri uses the fileProvider authority and the clone_cache root, with the label
        // percent-encoded.
        assertEquals(Uri.parse("content://com.stx.vitualdk.fileProvider/clone_cache/" + Uri.encode("聊天01") + ".apk"), install.getData());
        // After a build, the download flag reads true.
        assertEquals(true, SPUtils.get(app, Constants.SP_DOWNLOAD_IS_OVER, false));
    }

    @Test
    public void secondCloneGetsTheNextNumber() {
        // the unnumbered base package takes no number
        TestApps.install("stx.xndk.xndkking", "基础");
        // The installed base package has no number, so it doesn't use up 01.
        assertEquals("分身01制作完成，请安装", cloneChat());
        TestApps.install("stx.xndk.xndkking01", "聊天01");
        // With 01 installed, the next clone moves on to 02.
        assertEquals("分身02制作完成，请安装", cloneChat());
        assertTrue(cloneApk("聊天02").isFile());
    }

    @Test
    public void missingTemplateFails() throws Exception {
        // Set before the flow starts; with it set, the flow ends in the failure toast.
        SPUtils.put(app, Constants.SP_DOWNLOAD_IS_OVER, true);
        assertEquals("分身制作失败：模板不可用", cloneChat());
        RecyclerView grid = desktop.findViewById(R.id.normal_app_recycler_view);
        // No installing tile is added on failure, so the add tile stays alone.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void installedAndRemovedClonesRefreshTheDesktop() {
        RecyclerView grid = desktop.findViewById(R.id.normal_app_recycler_view);
        // Only the add tile at first.
        assertEquals(1, grid.getAdapter().getItemCount());
        TestApps.install("stx.xndk.xndkking01", "聊天01");
        // The desktop learns of installs through the broadcast, and the looper run below lets its
        // receiver update the grid.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:stx.xndk.xndkking01")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getAdapter().getItemCount());

        // Deleted from the package manager before the broadcast, so a reload no longer finds it.
        shadowOf(app.getPackageManager()).deletePackage("stx.xndk.xndkking01");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:stx.xndk.xndkking01")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());

        // the installing tile may reuse the removed clone's tile, whose tap and long press are gone
        cloneChat();
        // Takes the install intent, leaving none queued for the null check below.
        server.await(() -> shadowOf(desktop).getNextStartedActivity() != null);
        ShadowToast.reset();
        // Position 1 holds the tile of the clone being installed.
        RecyclerView.ViewHolder installing = grid.findViewHolderForAdapterPosition(1);
        assertEquals("正在安装", ((TextView) installing.itemView.findViewById(R.id.app_name)).getText().toString());
        // Neither a tap nor a long press on the installing tile starts anything or shows a toast,
        // and the long press also reports that it went unhandled.
        installing.itemView.performClick();
        assertFalse(installing.itemView.findViewById(R.id.item_layout).performLongClick());
        assertNull(shadowOf(desktop).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
