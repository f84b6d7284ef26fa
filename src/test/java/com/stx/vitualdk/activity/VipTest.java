/*
 * Exercises VipActivity, PayWaitActivity, PaySuccessActivity and WXPayEntryActivity, each test
 * starting with server.startApp(). buyFirstPlan picks the first plan, ticks the agreement and
 * presses buy, then steps the main looper until a toast or a started activity shows up. Orders are
 * read back from server.backend.orders() to check their channel, amount and state.
 * PayTask.setNextResultStatus picks the Alipay resultStatus returned by the next payment only.
 */
package com.stx.vitualdk.activity;

import static com.stx.vitualdk.BackendRule.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.stx.vitualdk.BackendRule;
import com.stx.vitualdk.R;
import com.stx.vitualdk.utils.UserInfo;
import com.stx.vitualdk.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Buying VIP: plans, pay types, Alipay and WeChat orders, the wait for the payment. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    @Rule
    public final BackendRule server = new BackendRule();

    /**
     * Runs before every test, so each one begins from a started app on the same backend rule.
     */
    @Before
    public void start() {
        server.startApp();
    }

    /**
     * Waiting on server.awaitQuiet after setup makes the assertions see the screen after the
     * server work started by opening it.
     */
    private VipActivity openVip() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        server.awaitQuiet();
        return vip;
    }

    private void buyFirstPlan(VipActivity vip) {
        // Clearing earlier toasts means the wait below can end only on a toast raised by this
        // purchase.
        ShadowToast.reset();
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        click(plans.findViewHolderForAdapterPosition(0).itemView);
        ((CheckBox) vip.findViewById(R.id.check_ok)).setChecked(true);
        click(vip.findViewById(R.id.now_buy));
        server.awaitQuiet();
        // Each poll advances the main looper 100 ms so that posted callbacks run. Using
        // peekNextStartedActivity rather than getNextStartedActivity leaves the started intent in
        // place for the test to read afterwards.
        server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowToast.getTextOfLatestToast() != null || shadowOf(vip).peekNextStartedActivity() != null;
        });
    }

    @Test
    public void plansAndPayTypesComeFromTheServerAndStayCached() {
        VipActivity vip = openVip();
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Three plans, the first priced 18元; that 18 reappears as the order amount in
        // alipayOrderStaysUnpaid.
        assertEquals(3, plans.getAdapter().getItemCount());
        TextView price = plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.price);
        assertEquals("18元", price.getText().toString());
        assertEquals(android.view.View.VISIBLE, vip.findViewById(R.id.wechat_pay_layout).getVisibility());

        // With the backend stopped, a fresh VipActivity still lists three plans, so the earlier
        // answer must be kept on the device.
        server.backend.stop();
        vip = openVip();
        assertEquals(3, ((RecyclerView) vip.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void buyingNeedsTheAgreementAndABoundPhone() {
        VipActivity vip = openVip();
        // The agreement is checked before the phone: first the toast, then, with the box ticked
        // but no phone signed in, AuthLoginActivity opens and no order reaches the backend.
        click(vip.findViewById(R.id.now_buy));
        assertEquals("请先阅读并同意购买协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) vip.findViewById(R.id.check_ok)).setChecked(true);
        click(vip.findViewById(R.id.now_buy));
        assertEquals(AuthLoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.backend.orders().isEmpty());
    }

    @Test
    public void alipayOrderStaysUnpaid() {
        server.signInWithPhone("13812345678");
        VipActivity vip = openVip();
        // PayTask answers 4000 by default, which shows as 支付失败. The backend still holds exactly
        // one alipay order of 18, left UNPAID, and the user stays at alwaysvip 0.
        buyFirstPlan(vip);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        List<JSONObject> orders = server.backend.orders();
        assertEquals(1, orders.size());
        assertEquals("alipay", orders.get(0).getString("channel"));
        assertEquals("18", orders.get(0).getString("amount"));
        assertEquals("UNPAID", orders.get(0).getString("state"));
        assertEquals("0", UserInfo.getUserBean().getAlwaysvip());
    }

    @Test
    public void alipayAnswersAreToldApart() {
        server.signInWithPhone("13812345678");
        VipActivity vip = openVip();
        // Each status lasts for one payment: 6001 gives 取消支付 and 8000 gives 支付结果确认中, while 9000
        // opens PayWaitActivity instead of showing a toast.
        PayTask.setNextResultStatus("6001");
        buyFirstPlan(vip);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        PayTask.setNextResultStatus("8000");
        buyFirstPlan(vip);
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        PayTask.setNextResultStatus("9000");
        buyFirstPlan(vip);
        assertEquals(PayWaitActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatOrderFindsNoWechat() {
        server.signInWithPhone("13812345678");
        VipActivity vip = openVip();
        // Tapping the WeChat row switches the pay type. The order is still created with channel
        // wx, but with no WeChat on the test device the app toasts and the order stays UNPAID.
        click(vip.findViewById(R.id.wechat_pay_layout));
        buyFirstPlan(vip);
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        assertEquals("wx", server.backend.orders().get(0).getString("channel"));
        assertEquals("UNPAID", server.backend.orders().get(0).getString("state"));
    }

    @Test
    public void payWaitEndsWhenTheUserBecomesVip() {
        server.signInWithPhone("13812345678");
        // For a user without VIP, five seconds of ticks with the backend answering must leave the
        // wait screen open.
        PayWaitActivity wait = Robolectric.buildActivity(PayWaitActivity.class).setup().get();
        server.awaitQuiet();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        server.awaitQuiet();
        assertFalse(wait.isFinishing());

        // After the backend grants VIP, polling in 500 ms steps must end with the screen
        // finishing, PaySuccessActivity started and alwaysvip 1 stored locally.
        server.backend.grantVip(UserInfo.getToken(), 0, true);
        server.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return wait.isFinishing();
        });
        Intent success = shadowOf(wait).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("1", UserInfo.getUserBean().getAlwaysvip());
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("返回", ((TextView) page.findViewById(R.id.pay_back)).getText().toString());
        click(page.findViewById(R.id.pay_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payWaitGivesUpAfterAMinute() {
        PayWaitActivity wait = Robolectric.buildActivity(PayWaitActivity.class).setup().get();
        // Each step advances one second and then waits on the backend; 62 steps cover a little
        // more than the minute the screen allows before it gives up with a toast.
        for (int second = 0; second < 62 && !wait.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            server.awaitQuiet();
        }
        assertTrue(wait.isFinishing());
        assertEquals("会员信息获取失败，请联系相关客服", ShadowToast.getTextOfLatestToast());

        // The phone sleeps through the last second: the timer ends with no tick at 59 s.
        PayWaitActivity slept = Robolectric.buildActivity(PayWaitActivity.class).setup().get();
        // Worked numbers: the looper runs 58 s of ticks, then the clock alone jumps 3 s to 61 s.
        // The screen must still finish within five more one-second ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        for (int second = 0; second < 5 && !slept.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            server.awaitQuiet();
        }
        assertTrue(slept.isFinishing());
    }

    @Test
    public void wechatPayResultPage() {
        // Opening the page with no WeChat on the test device toasts 请先安装微信！. onResp is then called
        // by hand: errCode 0 shows 支付成功, and -2, the cancel code, finishes the page.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        page.onResp(paid);
        assertEquals("支付成功", ((TextView) page.findViewById(R.id.pay_status)).getText().toString());
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        page.onResp(cancelled);
        assertTrue(page.isFinishing());
    }
}
