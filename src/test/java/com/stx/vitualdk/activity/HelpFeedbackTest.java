/*
 * Tests the help screen's accordion and feedback tab, the feedback form and its reply list, the
 * web page screen's history and file input, the picture preview and the permissions screen, each
 * after the desktop has started against a fresh Backend. Steps that reach the server go through
 * click and awaitQuiet, while steps that only touch local state call Robolectric directly. One
 * step also checks that a screen destroyed with requests still under way doesn't fail when their
 * answers come in.
 */
package com.stx.vitualdk.activity;

import static com.stx.vitualdk.BackendRule.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.R;
import com.stx.vitualdk.fragment.FeedBackFragment;
import com.stx.vitualdk.utils.DateUtil;
import com.stx.vitualdk.utils.UserInfo;
import com.stx.vitualdk.views.CustomViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Help, feedback, web pages, picture preview and the permissions screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server.startApp();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Null when the row isn't laid out, so only rows on screen can be used.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void helpExpandsOneAnswerAtATimeAndHasAFeedbackTab() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        server.awaitQuiet();
        RecyclerView questions = help.findViewById(R.id.recycler_view);
        // Once the start-up requests are answered, the list holds three questions.
        assertEquals(3, questions.getAdapter().getItemCount());
        click(row(questions, 0).itemView.findViewById(R.id.title_layout));
        assertEquals(View.VISIBLE, row(questions, 0).itemView.findViewById(R.id.content).getVisibility());
        // Opening a second answer closes the first, so only one is open at a time.
        click(row(questions, 1).itemView.findViewById(R.id.title_layout));
        assertEquals(View.GONE, row(questions, 0).itemView.findViewById(R.id.content).getVisibility());
        assertEquals(View.VISIBLE, row(questions, 1).itemView.findViewById(R.id.content).getVisibility());
        // Tapping an open question closes it, which leaves none open.
        click(row(questions, 1).itemView.findViewById(R.id.title_layout));
        assertEquals(View.GONE, row(questions, 1).itemView.findViewById(R.id.content).getVisibility());

        // The feedback tab moves the CustomViewPager to page 1 from code.
        click(help.findViewById(R.id.feedback_layout));
        CustomViewPager pager = help.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The feedback fragment must be visible, not just added, for its fields to be in use.
        assertTrue(help.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedBackFragment && f.isVisible()));
        ((EditText) help.findViewById(R.id.input_content)).setText("分身打不开");
        ((EditText) help.findViewById(R.id.input_contast)).setText("13812345678");
        // Submitting from the help tab gives the same success toast as the feedback screen.
        click(help.findViewById(R.id.submit));
        server.awaitQuiet();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());

        // Left before the feedback list and the next submit are answered.
        ActivityController<HelpActivity> again = Robolectric.buildActivity(HelpActivity.class).setup();
        // performClick and a bare idle are used instead of click, so no clock time passes and the
        // requests stay in flight.
        again.get().findViewById(R.id.feedback_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) again.get().findViewById(R.id.input_content)).setText("还是打不开");
        ((EditText) again.get().findViewById(R.id.input_contast)).setText("13812345678");
        again.get().findViewById(R.id.submit).performClick();
        // Destroyed while the list and submit requests may still be under way; the awaitQuiet that
        // follows lets their answers arrive after destroy, and this must not throw.
        again.pause().stop().destroy();
        server.awaitQuiet();
    }

    @Test
    public void feedbackIsSentThenListedWithItsDateAndReply() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        server.awaitQuiet();
        // No reply yet, so the new-message mark is hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.is_new_msg).getVisibility());
        click(feedback.findViewById(R.id.submit));
        assertEquals("请填写您要反馈的内容！", ShadowToast.getTextOfLatestToast());

        EditText content = feedback.findViewById(R.id.input_content);
        content.setText("分身打不开");
        ((EditText) feedback.findViewById(R.id.input_contast)).setText("13812345678");
        click(feedback.findViewById(R.id.submit));
        server.awaitQuiet();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // A successful send clears the content field.
        assertEquals("", content.getText().toString());
        // The Backend attaches a reply to this user's feedback with that content.
        server.backend.reply(UserInfo.getToken(), "分身打不开", "请重新安装分身");

        feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        server.awaitQuiet();
        // A new screen sees the unseen reply and shows the mark.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.is_new_msg).getVisibility());
        click(feedback.findViewById(R.id.back_content));
        Intent listIntent = shadowOf(feedback).getNextStartedActivity();
        // The list is built from the intent that back_content started.
        FeedBackListActivity list = Robolectric.buildActivity(FeedBackListActivity.class, listIntent).setup().get();
        server.awaitQuiet();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        View first = row(rows, 0).itemView;
        assertEquals("分身打不开", ((TextView) first.findViewById(R.id.feed_content)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.replay_content)).getText().toString().contains("请重新安装分身"));
        // The date is shown in the year-month-day pattern given here, so feedback sent today shows
        // today's date.
        assertEquals(DateUtil.longToDate("yyyy年MM月dd日", System.currentTimeMillis()),
                ((TextView) first.findViewById(R.id.modify_time)).getText().toString());
    }

    @Test
    public void webPageShowsItsTitleAndGoesBackThroughHistory() {
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("web_url", server.backend.url() + "helper/guide.json").putExtra("web_title", "帮助");
        // The web_url and web_title extras give the page to load and the left title.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("帮助", ((TextView) page.findViewById(R.id.left_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(server.backend.url() + "helper/guide.json", shadowOf(web).getLastLoadedUrl());
        // The WebView never loads http content inside https pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        shadowOf(web).pushEntryToHistory(server.backend.url());
        shadowOf(web).pushEntryToHistory(server.backend.url() + "helper/guide.json");
        // With history to go back to, the back key steps back and reports it handled instead of
        // closing the screen.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(server.backend.url(), web.getUrl());

        // A file input: without the permissions the page hears that nothing was chosen.
        List<Uri[]> chosen = new ArrayList<>();
        // The callback records what the page is given; this first call asks for permissions first.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // Request code 1111 with the first permission denied: the page gets exactly one null,
        // telling it nothing was chosen.
        page.onRequestPermissionsResult(1111, asked, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(1, chosen.size());
        assertNull(chosen.get(0));
        // With them, the photo the camera takes goes to the page.
        shadowOf(app).grantPermissions(asked);
        // With everything granted, the chooser is started for a result, and its first initial
        // intent is the camera with an output uri.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::add, null);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        Intent camera = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);
        // A result of OK with no data means the camera photo, so the page gets an array holding
        // just that uri.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{photo}, chosen.get(1));
    }

    @Test
    public void previewCountsThePictures() {
        TutorialVideoActivity tutorial = Robolectric.buildActivity(TutorialVideoActivity.class).setup().get();
        RecyclerView cards = tutorial.findViewById(R.id.recycler_view);
        // Card 1's own list of pictures.
        RecyclerView pictures = row(cards, 1).itemView.findViewById(R.id.recycler_view);
        // Tapping picture 1 passes both of that card's drawables, along with position 1.
        click(row(pictures, 1).itemView);
        Intent preview = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Arrays.asList(R.drawable.tutorial_manage_1, R.drawable.tutorial_manage_2),
                preview.getIntegerArrayListExtra("drawable_id_list"));
        ImagePreviewActivity screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        // The counter is position plus one over the count: position 1 of 2 shows 2/2.
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.num)).getText().toString());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());

        // startWithPosition passes all four pictures, and position 2 shows 3/4.
        ImagePreviewActivity.startWithPosition(tutorial, 2);
        preview = shadowOf(tutorial).getNextStartedActivity();
        ArrayList<Integer> all = preview.getIntegerArrayListExtra("drawable_id_list");
        assertEquals(4, all.size());
        screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        assertEquals("3/4", ((TextView) screen.findViewById(R.id.num)).getText().toString());

        // On a screen half the pictures' size both ways, they are decoded at half size.
        RuntimeEnvironment.setQualifiers("w45dp-h80dp-mdpi");
        // At mdpi one dp is one pixel, so the screen is 45 by 80 pixels and the decoded picture is
        // 45 wide.
        screen = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        ImageView picture = (ImageView) ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(0);
        assertEquals(45, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void permissionRowsShowTheirStateAndAsk() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SystemPermissionSetActivity screen = Robolectric.buildActivity(SystemPermissionSetActivity.class).setup().get();
        // A granted permission reads as on, and the others show the settings label.
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.camera_status)).getText().toString());
        assertEquals("去设置", ((TextView) screen.findViewById(R.id.location_status)).getText().toString());

        click(screen.findViewById(R.id.location_permission));
        // Only the fine location permission is asked for.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        // Drains any intent the click started, so the check below sees only what the result
        // causes.
        shadowOf(screen).getNextStartedActivity();
        // A result with nothing granted starts no screen.
        screen.onRequestPermissionsResult(1003, new String[0], new int[0]);
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Once the permission is granted, the result refreshes the row's status text.
        screen.onRequestPermissionsResult(1003, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{0});
        assertEquals("已开启", ((TextView) screen.findViewById(R.id.location_status)).getText().toString());
        // Runs what the result posted before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
