/*
 * Shows the user's VIP state and a list of VIP plans, and starts an Alipay or WeChat payment for
 * the plan the user picks. onCreate fires three independent requests (user info, allowed pay
 * types, plan list), and each callback updates only its own views, so they may finish in any
 * order. The payType field is shared by the pay-type response, the pay-method taps and pay(),
 * which reads it to choose the payment path. The adapter's selected row supplies the plan. Alipay
 * results come back through payHandler, and type 7 EventBus events fetch the user again so the
 * header stays current.
 */
package com.stx.vitualdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VipGoodsAdapter;
import app.api.HttpApi;
import app.api.HttpCallback;

import com.lzy.okgo.model.Response;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.MessageEvent;
import com.stx.vitualdk.bean.PayTypeBean;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.bean.VIPGoodsBean;
import com.stx.vitualdk.utils.ACache;
import com.stx.vitualdk.utils.AliPayUtil;
import com.stx.vitualdk.utils.DateUtil;
import com.stx.vitualdk.utils.NumberUtils;
import com.stx.vitualdk.utils.PayResult;
import com.stx.vitualdk.utils.PayUtils;
import com.stx.vitualdk.utils.StatusBarUtil;
import com.stx.vitualdk.utils.ToastUtil;
import com.stx.vitualdk.utils.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {


    /**
     * Assigned by ButterKnife.bind in onCreate, so none of the bound views can be used before that
     * call.
     */
    @BindView(R.id.vip_status)
    TextView mVipStatusView;
    @BindView(R.id.vip_time)
    TextView mVipTimeView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.alipay_layout)
    LinearLayout mAlipayLayout;
    @BindView(R.id.wechat_pay_layout)
    LinearLayout mWechatPayLayout;
    @BindView(R.id.pay_line)
    View mPayLineView;
    @BindView(R.id.check_ok)
    CheckBox mCheckOkView;

    /**
     * Created in initGoodsList before any request starts, so the list callbacks can call setGoods
     * on it. It also holds the selection that pay() buys.
     */
    private VipGoodsAdapter goodsAdapter ;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, VipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_layout);
        // Registered here and unregistered in onDestroy, so refresh events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
        // Binding must come before the calls below, because initGoodsList uses mRecyclerView and
        // every callback writes into bound views.
        ButterKnife.bind(this);
        // The adapter is built before loadVipGoods starts, so the list response always has an
        // adapter to fill.
        initGoodsList();
        refreshUserInfo();
        loadPayType();
        loadVipGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only type 7 events cause a refresh. Any other MessageEvent type is ignored here.
        if (event.getType() == 7) {
            refreshUserInfo();
        }
    }

    /**
     * Fetches the plan list and caches it under cache_vip_code_list. When the response has no
     * data, or the call fails, the last cached list is shown instead. For example, a response with
     * three plans is cached and shown; a later failed call reads those same three plans back from
     * the cache.
     */
    private void loadVipGoods() {
        HttpApi.getBizList(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                ACache mCache = ACache.get(VipActivity.this);
                List<VIPGoodsBean> goodsBeans = null;
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().toString())) {
                    goodsBeans = JSON.parseArray(result.getData().toString(), VIPGoodsBean.class);
                    if (goodsBeans != null && goodsBeans.size() > 0) {
                        // Stored as a whole object so both fallback paths can read it back with
                        // getAsObject under the same key.
                        mCache.put("cache_vip_code_list", (Serializable) goodsBeans);
                    } else {
                        // A response that parses to an empty list leaves both the cache and the
                        // adapter as they were.
                        return;
                    }
                } else {
                    //没有数据，读取缓存的
                    goodsBeans = (List<VIPGoodsBean>) mCache.getAsObject("cache_vip_code_list");
                    // If the cache is empty too, the adapter is not touched.
                    if (goodsBeans == null || goodsBeans.size() <= 0) {
                        return;
                    }
                }
                goodsAdapter.setGoods(goodsBeans);
            }

            @Override
            public void failure(Response<String> error) {
                //加载缓存的数据
                List<VIPGoodsBean> goodsBeans = (List<VIPGoodsBean>) ACache.get(VipActivity.this).getAsObject("cache_vip_code_list");
                if (goodsBeans != null && goodsBeans.size() > 0) {
                    goodsAdapter.setGoods(goodsBeans);
                }
            }
        });
    }

    /**
     * Shows only the pay options the server allows. Paytype "0" shows both layouts and the
     * divider, "1" shows only the Alipay layout, and "2" shows only the WeChat layout. It sets
     * payType to 1, 1 and 2 so that pay() follows the option left visible. Any other value, or a
     * failed call, leaves the layouts as inflated and payType unchanged.
     */
    private void loadPayType() {
        HttpApi.getPayTypes(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (result != null && !TextUtils.isEmpty(result.getData().toString())) {
                    PayTypeBean payTypeBean = JSON.parseObject(result.getData().toString(), PayTypeBean.class);

                    if (payTypeBean != null) {
                        if ("0".equals(payTypeBean.getPaytype())) {
                            // With both options shown, the Alipay path stays the default, which
                            // matches the field's initial value.
                            payType = 1;
                            mAlipayLayout.setVisibility(View.VISIBLE);
                            mWechatPayLayout.setVisibility(View.VISIBLE);
                            mPayLineView.setVisibility(View.VISIBLE);

                        } else if ("1".equals(payTypeBean.getPaytype())) {
                            payType = 1;
                            mWechatPayLayout.setVisibility(View.GONE);
                            mAlipayLayout.setVisibility(View.VISIBLE);
                            mPayLineView.setVisibility(View.GONE);

                        } else if ("2".equals(payTypeBean.getPaytype())) {
                            payType = 2;
                            mWechatPayLayout.setVisibility(View.VISIBLE);
                            mAlipayLayout.setVisibility(View.GONE);
                            mPayLineView.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void failure(Response<String> error) {

            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // canScrollVertically returns false, so the RecyclerView never scrolls its own rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new VipGoodsAdapter(this);
        mRecyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new VipGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(VIPGoodsBean data, int position) {
                // The adapter keeps the selection, and pay() reads it back through
                // getSelectedGoods.
                goodsAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * Saves the server's user and then redraws the header. refreshVipInfo runs on success and on
     * failure, so a failed call shows the user saved earlier. An empty data payload skips the save
     * but still redraws.
     */
    private void refreshUserInfo() {
        HttpApi.getUserInfo(UserInfo.getToken(), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().toString())) {
                    UserBean userBean = JSON.parseObject(result.getData().toString(), UserBean.class);
                    UserInfo.saveUserInfo(userBean);
                }
                refreshVipInfo();
            }

            @Override
            public void failure(Response<String> error) {
                refreshVipInfo();
            }
        });
    }

    /**
     * Draws the header only from what UserInfo has stored, not from any response. The three VIP
     * levels map to three texts, and NormalVip shows its expiry date formatted with
     * DateUtil.DATE_FORMAT.
     */
    private void refreshVipInfo() {
        UserBean userBean = UserInfo.getUserBean();
        if (userBean != null) {
            if (UserInfo.vipLevel() == UserInfo.VipLevel.None) {
                mVipTimeView.setText("尚未开通VIP会员");
            } else if (UserInfo.vipLevel() == UserInfo.VipLevel.NormalVip) {
                mVipTimeView.setText("有效期至" + UserInfo.vipExpTime(DateUtil.DATE_FORMAT));
            } else {
                mVipTimeView.setText("尊贵的用户");
            }

            // A masked number appears only when a tel is stored and the bind flag is exactly "1".
            // Otherwise the login/register prompt is shown.
            if (TextUtils.isEmpty(UserInfo.getUserBean().getTel()) || !TextUtils.equals("1", UserInfo.getBindMobile())) {
                mVipStatusView.setText("登录注册");
            }else {
                String tel = UserInfo.getUserBean().getTel();
                // Keeps the first three and last four characters. For example, 12345678901 becomes
                // 123****8901.
                String phone = tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4, tel.length());
                mVipStatusView.setText(phone);
            }


            // When the tel is blank or the bind flag is "0" and the user has no VIP level, the
            // prompt text is set again.
            if (TextUtils.isEmpty(UserInfo.getUserBean().getTel()) || TextUtils.equals("0", UserInfo.getBindMobile())) {
                if (UserInfo.vipLevel() == UserInfo.VipLevel.None) {
                    mVipStatusView.setText("登录注册");
                }
            }

        } else {
            // With no saved user, both lines show their default non-member texts.
            mVipStatusView.setText("登录注册");
            mVipTimeView.setText("尚未开通VIP会员");
        }
    }

    /**
     * One handler for every bound click, wired up by the generated binding. A tap on a pay layout
     * sets payType and swaps the two backgrounds, so the chosen option gets the bordered style.
     */
    @OnClick({R.id.alipay_layout, R.id.wechat_pay_layout, R.id.back_img,R.id.notes2_layout,R.id.now_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.alipay_layout:
                payType = 1;
                mAlipayLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_t2_border_t2));
                mWechatPayLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border_white));
                break;
            case R.id.wechat_pay_layout:
                payType = 2;
                mAlipayLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_border_white));
                mWechatPayLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_t2_border_t2));
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.now_buy:
                pay();
                break;
            case R.id.notes2_layout:
                // Opens the purchase notes page in WebViewActivity with its own title.
                WebViewActivity.startWithUrl(this,"http://www.appsite.example/kf/fee_disclaimer.html","购买须知");
                break;
            default:
                break;
        }
    }

    /**
     * A value of 1 takes the Alipay path in pay(), and any other value takes the WeChat path. It
     * is written by loadPayType and by pay-layout taps, and whichever runs last decides.
     */
    private int payType = 1;

    /**
     * Checks run in this order: the agreement checkbox, then a bound phone (a stored tel and bind
     * flag "1", otherwise AuthLoginActivity opens), then a selected plan. The plan's money is
     * passed through NumberUtils.formatMoney and sent with its bizcode. Only the Alipay call is
     * given payHandler for its result.
     */
    private void pay(){
        if (mCheckOkView.isChecked()) {
            if (TextUtils.isEmpty(UserInfo.getTelNum()) || !TextUtils.equals("1", UserInfo.getBindMobile())) {
                startActivity(new Intent(this, AuthLoginActivity.class));
                return;
            }

            if (goodsAdapter == null || goodsAdapter.getSelectedGoods() == null) {
                ToastUtil.showToast(VipActivity.this, "请先选择要购买的天数");
            } else if (payType == 1) {
                AliPayUtil util = new AliPayUtil(this);
                util.requestOrder(UserInfo.getToken(), NumberUtils.formatMoney(goodsAdapter.getSelectedGoods().getMoney()), goodsAdapter.getSelectedGoods().getBizcode(), payHandler);
            } else {
                PayUtils.WeChatPay(context, UserInfo.getToken(), NumberUtils.formatMoney(goodsAdapter.getSelectedGoods().getMoney()), goodsAdapter.getSelectedGoods().getBizcode());
            }
        } else {
            ToastUtil.showToast(this, "请先阅读并同意购买协议");
        }
    }

    /**
     * Created during construction of the activity, so it runs on the main thread's Looper and can
     * touch views directly.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付成功，进入等待页面
                case 1001:
                    // Only a true value in obj opens the waiting page.
                    if ((boolean) msg.obj) {
                        startActivity(new Intent(VipActivity.this, PayWaitActivity.class));
                    }
                    break;
                // 支付宝支付结果
                case 1:
                    // obj is cast to Map<String, String>, so any sender of what 1 must post such a
                    // map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    String bizcode = payResult.getBizcode();
                    // Status "9000" posts a 1001 message carrying true, which the case above turns
                    // into PayWaitActivity. Codes "4000", "6001" and "8000" each get their own
                    // toast, and any other status gets a generic error toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Message msg2 = payHandler.obtainMessage();
                        msg2.what = 1001;
                        msg2.obj = true;
                        payHandler.sendMessage(msg2);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if (resultStatus.equals("4000")) {
                            ToastUtil.showToast(context, "支付失败");
                        } else if (resultStatus.equals("6001")) {
                            ToastUtil.showToast(context, "取消支付");
                        } else if (resultStatus.equals("8000")) {
                            ToastUtil.showToast(context, "支付结果确认中");
                        } else {
                            ToastUtil.showToast(context, "支付错误");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, including a return from the login or payment screens.
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }
}
