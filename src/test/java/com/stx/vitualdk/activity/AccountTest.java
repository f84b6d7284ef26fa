/*
 * Drives the person centre, sign-in, about, settings, customer service and old-version screens
 * under Robolectric. Each test starts at the desktop with no user signed in and a fresh Backend
 * from BackendRule. Screens are built with open, which waits for their start-up requests. Signing
 * in goes through the rule's signInWithPhone on a separate SignInActivity, and the assertions then
 * read texts on screens built earlier, which shows that those screens update while still open.
 */
package com.stx.vitualdk.activity;

import static com.stx.vitualdk.BackendRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.R;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.utils.DateUtil;
import com.stx.vitualdk.utils.SPUtils;
import com.stx.vitualdk.utils.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The person centre and the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public final BackendRule server = new BackendRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // Each test starts from the desktop, with the prompts already dismissed by the rule's
        // preferences.
        server.startApp();
    }

    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // Waits for the screen's start-up requests and their answers, so its texts already hold
        // server data when it is returned.
        server.awaitQuiet();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the following
        // start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void personCentreShowsTheUserThenThePhoneThenTheVip() {
        PersonCenterActivity centre = open(PersonCenterActivity.class);
        // Before sign-in, the centre shows its signed-out texts.
        assertEquals("登录注册", text(centre, R.id.login));
        assertEquals("欢迎您,即可体验更多精彩", text(centre, R.id.vip_status));

        server.signInWithPhone("13812345678");
        // signInWithPhone uses its own SignInActivity, so the centre built earlier must pick up
        // the new user by itself.
        server.awaitQuiet();
        // The number is masked to its first three and last four digits: 13812345678 shows as
        // 138****5678.
        assertEquals("138****5678", text(centre, R.id.login));
        assertEquals("你还不是VIP会员", text(centre, R.id.vip_status));

        // 30L keeps the arithmetic in long: 30 days is 2,592,000,000 ms, more than an int holds.
        long expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        server.backend.grantVip(UserInfo.getToken(), expires, false);
        // The grant shows only after this event is posted and the requests have settled.
        EventBus.getDefault().post(new MessageEvent(7));
        server.awaitQuiet();
        // The expiry is formatted with DateUtil.DATE_FORMAT, the same formatter used here to build
        // the expected text.
        assertEquals("有效期至" + DateUtil.DATE_FORMAT.format(new Date(expires)), text(centre, R.id.vip_status));
    }

    @Test
    public void personCentreRowsOpenTheirScreens() {
        PersonCenterActivity centre = open(PersonCenterActivity.class);
        // rows[i] must open screens[i], so the two arrays stay the same length and order.
        int[] rows = {R.id.set_permission, R.id.highest_set, R.id.new_guide, R.id.old_ver, R.id.customer_service,
                R.id.feed_back, R.id.about_us, R.id.login, R.id.tutorial_video};
        Class<?>[] screens = {SystemPermissionSetActivity.class, SettingActivity.class, HelpActivity.class,
                OldVerActivity.class, CustomerServiceActivity.class, FeedBackActivity.class, AboutActivity.class,
                AuthLoginActivity.class, TutorialVideoActivity.class};
        // Each click's started intent is taken before the next click, which keeps the pairing in
        // step.
        for (int i = 0; i < rows.length; i++) {
            click(centre.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(centre));
        }
        // While signed out, the VIP row leads to sign-in with a toast.
        click(centre.findViewById(R.id.open_vip));
        assertEquals(SignInActivity.class.getName(), next(centre));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        click(centre.findViewById(R.id.share_layout));
        // Sharing goes through a chooser whose wrapped intent is ACTION_SEND.
        Intent share = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The update check shows a dialog; its agree button starts a view intent for the Backend's
        // 1.1.8 download link.
        click(centre.findViewById(R.id.check_update));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) update.findViewById(R.id.title)).getText().toString());
        click(update.findViewById(R.id.agree));
        assertTrue(shadowOf(centre).getNextStartedActivity().getDataString().endsWith("download/vitualdk-1.1.8.apk"));
    }

    @Test
    public void signInNeedsANumberTheAgreementAndTheSentCode() {
        SignInActivity screen = open(SignInActivity.class);
        EditText input = screen.findViewById(R.id.input_mobile);
        // Next with an empty field puts an error on it.
        click(screen.findViewById(R.id.tv_next));
        assertEquals("请输入手机号", input.getError().toString());
        input.setText("13900001111");
        // A number without the agreement box ticked gives only the agreement toast.
        click(screen.findViewById(R.id.tv_sign));
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        click(screen.findViewById(R.id.tv_sign));
        server.awaitQuiet();
        // Picks whichever of two fixed codes differs from the issued one, so the typed code is
        // always wrong.
        input.setText("000000".equals(server.backend.issuedCode("13900001111")) ? "111111" : "000000");
        click(screen.findViewById(R.id.tv_next));
        server.awaitQuiet();
        // A wrong code keeps the sign-in screen open.
        assertFalse(screen.isFinishing());

        // A fresh screen given the issued code succeeds, and the stored phone number and bind flag
        // show that the sign-in took.
        server.signInWithPhone("13900001111");
        assertEquals("13900001111", UserInfo.getTelNum());
        assertEquals("1", UserInfo.getBindMobile());
    }

    @Test
    public void oneClickSignInHandsOverToTheCodeSignIn() {
        AuthLoginActivity auth = open(AuthLoginActivity.class);
        // The one-click screen forwards straight to the code sign-in and closes itself.
        assertEquals(SignInActivity.class.getName(), next(auth));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void aboutSignsOutOrDeletesTheAccount() {
        server.signInWithPhone("13812345678");
        AboutActivity about = open(AboutActivity.class);
        assertEquals("当前版本：1.1.7", text(about, R.id.ver_number));

        // Exit, once confirmed in its dialog, signs out: a toast appears, the screen finishes and
        // a new centre shows the signed-out label.
        click(about.findViewById(R.id.exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        server.awaitQuiet();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(about.isFinishing());
        PersonCenterActivity centre = open(PersonCenterActivity.class);
        assertEquals("登录注册", text(centre, R.id.login));

        server.signInWithPhone("13812345678");
        about = open(AboutActivity.class);
        // Logout, once confirmed, deletes the account, and the centre built above turns to
        // signed-out without being reopened.
        click(about.findViewById(R.id.logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
        server.awaitQuiet();
        assertEquals("注销完成", ShadowToast.getTextOfLatestToast());
        assertEquals("登录注册", text(centre, R.id.login));
        server.signInWithPhone("13812345678"); // the phone's account is gone: this session's account takes it
        // Signing in after the deletion gives a user id other than "1001", yet the same masked
        // number shows.
        assertNotEquals("1001", UserInfo.getPackageUserid());
        assertEquals("138****5678", text(centre, R.id.login));
    }

    @Test
    public void settingsCustomerServiceAndOldVersions() {
        SettingActivity settings = open(SettingActivity.class);
        Switch buttons = settings.findViewById(R.id.virtual_button_switch);
        // The virtual-button switch starts on.
        assertTrue(buttons.isChecked());
        // The assertion follows with no looper run, so the switch must write the preference within
        // the click itself.
        buttons.performClick();
        // Because the default is true, an unwritten key would fail this check; only a written
        // false passes.
        assertEquals(false, SPUtils.get(app, Constants.SP_SHOW_VIRTUAL_BUTTON, true));

        CustomerServiceActivity service = open(CustomerServiceActivity.class);
        assertEquals("400-000-0000", text(service, R.id.tel));
        // The copy button puts the shown service id on the clipboard.
        click(service.findViewById(R.id.copy_wx));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("vitualdk_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        OldVerActivity versions = open(OldVerActivity.class);
        RecyclerView list = versions.findViewById(R.id.recycler_view);
        // The Backend lists two old versions, and the first row's copy button copies its download
        // link.
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.copy_url));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("vitualdk-1.1.6.apk"));
    }
}
