/*
 * Static asynchronous client for the app's backend: each method fills form parameters, fires one
 * request through OkGo and forwards the outcome to a caller-supplied callback. Every request
 * address is built from fields that only configureHosts assigns, so it must run before any call
 * here. There are two result styles: ResultCallback receives the raw body with a fixed string key
 * naming the call, while HttpCallback receives the body parsed into an HttpBean, or the raw
 * Response when the transport fails or the body is not valid JSON. Most endpoints take the session
 * token as an argument; login, regist and readFeedbackMessage read it from SPUtils under the key
 * token instead.
 */
package app.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.stx.vitualdk.bean.HttpBean;
import com.stx.vitualdk.bean.UserBean;
import com.stx.vitualdk.utils.AppUtils;
import com.stx.vitualdk.utils.ChannelUtils;
import com.stx.vitualdk.utils.DeviceUUID;
import com.stx.vitualdk.utils.SPUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds only static members and no per-request state; each method returns as soon as its request
 * is queued, and results arrive later through the callback.
 */
public class HttpApi {
    private static String TAG = "HttpManger";
    /**
     * Prefix for every endpoint path: methods append a relative path such as sys/user/login with
     * no separator, so the value must end with a slash, as the default does.
     */
    private static String baseUrl;
    private static String adminUrl;
    /**
     * A complete address, not a prefix: getHelpList issues a GET to it unchanged, with no token or
     * path appended.
     */
    private static String helpUrl;

    /**
     * 初始化接口地址; the system properties vitualdk.baseUrl / adminUrl / helpUrl point them elsewhere.
     */
    public static void configureHosts(boolean isDebugMode) {
        // System.getProperty returns the second argument when the property is unset, so without
        // configuration the defaults apply; because the lookup runs on every call, calling this
        // again after changing a property re-points later requests.
        baseUrl = System.getProperty("vitualdk.baseUrl", "http://api.example/");
        adminUrl = System.getProperty("vitualdk.adminUrl", "http://admin.example:81/index.php/");
        helpUrl = System.getProperty("vitualdk.helpUrl", "https://assets.example/helper/guide.json");
    }

    // 登录
    public static void login(final Context context, final ResultCallback<String> resultCallback) {
        // Collects device and app identity fields; the server receives them as form fields and
        // reads them by name.
        HttpParams params = new HttpParams();
        params.put("imei", "");
        params.put("imsi", "");
        // Uses DeviceUUID.id when it is non-empty and falls back to the Android ID otherwise; e.g.
        // if DeviceUUID.id returns an empty string, the Android ID is sent here, under uuid, and
        // also under androidid.
        params.put("pseudouniqueid", !TextUtils.isEmpty(DeviceUUID.id(context)) ? DeviceUUID.id(context) : AppUtils.getAndroidID(context));
        params.put("androidid", AppUtils.getAndroidID(context));
        // SDK_INT is an int, sent as its decimal text through the int overload of put.
        params.put("systemver", Build.VERSION.SDK_INT);
        params.put("uuid", !TextUtils.isEmpty(DeviceUUID.id(context)) ? DeviceUUID.id(context) : AppUtils.getAndroidID(context));
        params.put("devicetype", Build.BRAND + " " + Build.MODEL);
        params.put("mac", "");
        // Channel name read from the app's manifest meta-data under this key, so builds for
        // different channels report differently without code changes.
        params.put("bd", ChannelUtils.getAppMetaData(context, "BaiduMobAd_CHANNEL"));
        // Sends whatever token SPUtils currently holds, so repeated logins from the same install
        // carry the previous session token.
        params.put("token", SPUtils.get(context, "token"));
        // Version code of the installed app as reported by AppUtils; packet on the next line names
        // the calling package.
        params.put("ver", AppUtils.getVersionCode(context));
        params.put("packet", context.getPackageName());

        // The tag lets a caller cancel this request through OkGo's tag-based cancel; the request
        // runs asynchronously and login returns immediately.
        OkGo.<String>post(baseUrl + "sys/user/login").tag("login").params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                // Runs the base class handling before forwarding, so the caller sees the failure
                // after OkGo's default handling.
                super.onError(response);
                // The fixed key "login" lets one ResultCallback shared by several requests tell
                // which call the result belongs to.
                resultCallback.onError("login", response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The body is handed over unparsed; a reply that is not JSON still arrives here as
                // success, so the caller must validate it.
                resultCallback.onSuccess("login", response.body());
            }
        });
    }

    // 注册
    public static void regist(final Context context, final ResultCallback<String> resultCallback) {
        // Sends the same device fields as login; only the endpoint, the tag and the result key
        // differ, so changes to one list usually belong in both.
        HttpParams params = new HttpParams();
        params.put("imei", "");
        params.put("imsi", "");
        params.put("pseudouniqueid", !TextUtils.isEmpty(DeviceUUID.id(context)) ? DeviceUUID.id(context) : AppUtils.getAndroidID(context));
        params.put("androidid", AppUtils.getAndroidID(context));
        params.put("systemver", Build.VERSION.SDK_INT);
        params.put("uuid", !TextUtils.isEmpty(DeviceUUID.id(context)) ? DeviceUUID.id(context) : AppUtils.getAndroidID(context));
        params.put("devicetype", Build.BRAND + " " + Build.MODEL);
        params.put("mac", "");
        params.put("packet", context.getPackageName());
        params.put("ver", AppUtils.getVersionCode(context));
        params.put("token", SPUtils.get(context, "token"));
        params.put("bd", ChannelUtils.getAppMetaData(context, "BaiduMobAd_CHANNEL"));

        // Tagged "regist", which keeps it separately cancellable from a concurrent login.
        OkGo.<String>post(baseUrl + "sys/user/regist").tag("regist").params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                resultCallback.onError("regist", response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                resultCallback.onSuccess("regist", response.body());
            }
        });
    }

    // 获取历史应用
    public static void getHistoryApps(String token, final HttpCallback callback) {
        // Untagged, so it cannot be cancelled by tag; the token is the only parameter.
        OkGo.<String>post(baseUrl + "sys/historyapp/get")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Parsing happens inside the callback so that both transport errors
                            // and malformed bodies reach the caller through the same failure path.
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.failure(response);
                        }
                    }
                });
    }

    // 获取通知
    public static void getNotice(String token, final HttpCallback callback) {
        // The tag equals the endpoint path, so cancelling "sys/notice/get" stops only this
        // request.
        OkGo.<String>post(baseUrl + "sys/notice/get").tag("sys/notice/get")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 上报通知点击
    public static void noticeClick(String token, String noticeId) {
        // Fire-and-forget report: there is no callback parameter, and both outcomes are ignored
        // below, so the caller never learns whether the click was recorded.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("noticeid", noticeId);

        OkGo.<String>post(baseUrl + "sys/notice/click").tag("sys/notice/click")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    // Intentionally empty: the reply is not needed.
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    // 获取帮助列表
    public static void getHelpList(final ResultCallback<String> resultCallback) {
        // A GET rather than a POST, against helpUrl instead of baseUrl, and without a token, so it
        // works before login.
        OkGo.<String>get(helpUrl).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Results use the key "helpList", which differs from the method name; a shared
                // ResultCallback must match on this exact string.
                resultCallback.onError("helpList", response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                resultCallback.onSuccess("helpList", response.body());
            }
        });
    }

    // 应用升级
    public static void checkAppUpgrade(String packet, final HttpCallback callback) {
        // The package name comes from the caller rather than from a Context, so any package's
        // upgrade status can be queried.
        OkGo.<String>post(baseUrl + "sys/appupgrade").params("packet", packet)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 绑定手机号
    public static void bindSms(String token, String mobile, String checkCode, final HttpCallback callback) {
        // This endpoint expects the number under tel, while the login endpoints below use mobile;
        // the field names are server-specific and must be kept exactly.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("tel", mobile);
        params.put("checkcode", checkCode);

        OkGo.<String>post(baseUrl + "sms/bind")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Any JSON object parses into an HttpBean, so a business-level error
                            // from the server still arrives through success; the caller must check
                            // the bean's own fields.
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 验证码登录
    public static void mobileCheckLogin(String token, String mobile, String checkcode, final HttpCallback callback) {
        // Same three inputs as bindSms, but the number travels under mobile and the request goes
        // to the user endpoint rather than the sms one.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("checkcode", checkcode);

        OkGo.<String>post(baseUrl + "sys/user/mobilechecklogin")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 手机验证码登录
    public static void mobileCodeLogin(String token, String mobile, String checkcode, final HttpCallback callback) {
        HttpParams params = new HttpParams();
        params.put("token", token);
        // Sends a fixed packet literal rather than context.getPackageName() as login does, so this
        // request reports the same package whatever app runs it.
        params.put("packet", "com.imuji.vhelper");
        params.put("checkcode", checkcode);
        params.put("mobile", mobile);

        OkGo.<String>post(baseUrl + "sys/user/mobilecodelogin")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 手机号登录
    public static void mobileLogin(String token, String mobile, final HttpCallback callback) {
        // Like mobileCodeLogin without a check code, posting the same fixed packet literal to the
        // mobilelogin endpoint.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("mobile", mobile);
        params.put("packet", "com.imuji.vhelper");

        OkGo.<String>post(baseUrl + "sys/user/mobilelogin")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 自动绑定手机号
    public static void autoBind(String token, String access_token, final HttpCallback callback) {
        // The access_token argument is sent under accesstoken, without the underscore.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("accesstoken", access_token);

        OkGo.<String>post(baseUrl + "sms/autobind")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 获取验证码
    public static void sendCheckCode(String token, String tel, final HttpCallback callback) {
        // Requests a check code for tel; the code is later passed to bindSms, mobileCheckLogin or
        // mobileCodeLogin as their checkcode argument.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("tel", tel);

        OkGo.<String>post(baseUrl + "sms/getcheckcode")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }


    // 获取意见问题
    public static void getFeedbackQuestions(String token, final HttpCallback callback) {
        // Wraps the single token in HttpParams, which is equivalent to the one-argument params
        // call other methods use.
        HttpParams params = new HttpParams();
        params.put("token", token);

        OkGo.<String>post(baseUrl + "sys/feedback/findQuestionlist")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 意见更新状态已读
    public static void readFeedbackMessage(Context context, final HttpCallback callback)
    {
        // Reads the token from SPUtils itself, which is why it takes a Context instead of a token
        // argument like its neighbours.
        OkGo.<String>post(baseUrl + "sys/feedback/readmessage")
                .params("token", SPUtils.get(context,"token"))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            // Prints the stack trace before reporting failure, as getHistoryApps
                            // and getBizList do; the other parsing methods fail silently.
                            e.printStackTrace();
                            callback.failure(response);
                        }
                    }
                });
    }

    // 获取业务列表
    public static void getBizList(String token, final HttpCallback callback)
    {
        // Same token-only request and parsing pattern as getHistoryApps, against the business list
        // endpoint.
        OkGo.<String>post(baseUrl + "sys/user/bizlist")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.failure(response);
                        }
                    }
                });
    }

    // 获取支付类型
    public static void getPayTypes(String token, final HttpCallback callback) {
        HttpParams params = new HttpParams();
        params.put("token", token);

        // Tagged "paytype" so a pending lookup can be cancelled by tag, for example when the
        // payment screen closes.
        OkGo.<String>post(baseUrl + "pay/pay/paytype").tag("paytype")
                .params(params).execute(new StringCallback() {
            // Unlike the other handlers, this one forwards the failure without calling the base
            // onError first.
            @Override
            public void onError(Response<String> response) {
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The only method that screens out a null response or empty body before
                    // parsing, so those cases reach failure explicitly instead of depending on how
                    // the parser treats empty input.
                    if (response == null || TextUtils.isEmpty(response.body())) {
                        callback.failure(response);
                        return;
                    }
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 微信生成订单
    public static void wxOrder(String token, String total_fee, String bizcode, String mid, final HttpCallback callback) {
        // Amounts are passed as already-formatted strings; no conversion or validation happens
        // here, so the caller decides the unit and format of total_fee.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("total_fee", total_fee);
        params.put("bizcode", bizcode);
        params.put("mid", mid);

        // Tagged with its path so a pending order request can be cancelled by that tag.
        OkGo.<String>post(baseUrl + "pay/wx/genorder").tag("pay/wx/genorder")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 退款
    public static void refund(String token, String tel, String orderNo, String outOrderNo, final HttpCallback callback)
    {
        // orderNo and outOrderNo are sent as orderno and out_orderno, together with the account's
        // tel.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("tel", tel);
        params.put("orderno", orderNo);
        params.put("out_orderno", outOrderNo);

        OkGo.<String>post(baseUrl + "pay/pay/refund")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 支付宝生成订单
    public static void alipayOrder(String token, String totalAmount, String bizCode, final HttpCallback callback) {
        // This order endpoint takes the amount under total_amount and has no mid field, unlike
        // wxOrder; both amounts are strings passed through untouched.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("total_amount", totalAmount);
        params.put("bizcode", bizCode);

        OkGo.<String>post(baseUrl + "pay/alipay/genorder")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 获取下载地址
    public static void getDownloadUrl(String token, int ver, final HttpCallback callback)
    {
        // ver is an int sent as its decimal text; the server uses it alongside the token to choose
        // the download.
        HttpParams params = new HttpParams();

        params.put("token", token);
        params.put("ver", ver);

        OkGo.<String>post(baseUrl + "sys/copy/getdownurl")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 获取个人信息
    public static void getUserInfo(String token, final HttpCallback callback)
    {
        // Token-only request; the user data comes back inside the parsed HttpBean for the caller
        // to extract.
        OkGo.<String>post(baseUrl + "sys/user/getuserinfo").params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 保存用户额外信息
    public static void saveExtraUserInfo(UserBean userbean, final ResultCallback<String> resultCallback) {
        // All four fields come from the bean, so userbean must be non-null; null getters are
        // passed to put as they are.
        HttpParams params = new HttpParams();

        params.put("token", userbean.getToken());
        params.put("tel", userbean.getTel());
        params.put("icon", userbean.getIcon());
        params.put("nickname", userbean.getNickname());

        OkGo.<String>post(baseUrl + "sys/user/saveextrauserinfo")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The key is "save_info", not the method name; callers sharing a ResultCallback
                // must match this exact string on both paths.
                resultCallback.onError("save_info", response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                resultCallback.onSuccess("save_info", response.body());
            }
        });
    }

    // 退出登录
    public static void userLogout(String token, final HttpCallback callback)
    {
        // Only notifies the server; nothing stored locally, such as the SPUtils token, is cleared
        // here, so the caller handles local sign-out.
        OkGo.<String>post(baseUrl + "sys/user/userlogout").params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 注销账号
    public static void userQuit(String token, final HttpCallback callback)
    {
        // Same token-only request as userLogout, against the userquit endpoint; local cleanup is
        // likewise left to the caller.
        OkGo.<String>post(baseUrl + "sys/user/userquit").params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            callback.success(bean);
                        } catch (JSONException e) {
                            callback.failure(response);
                        }
                    }
                });
    }

    // 图片上传
    public static void uploadImage(String token, String imagePath, final ResultCallback<String> resultCallback) {

        // Sent as multipart because it carries a file; the text fields travel as separate form
        // parts beside it.
        OkGo.<String>post(baseUrl + "sys/upload/image")
                .isMultipart(true)
                .params("id", token)
                .params("category", "user")
                .params("label", "icon")
                .params("file", new File(imagePath))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        resultCallback.onError("uploadImage", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Returns the raw body under "uploadImage"; the caller extracts whatever
                        // address or id the server reports for the stored image.
                        resultCallback.onSuccess("uploadImage", response.body());
                    }

                });
    }

    // 提交意见反馈
    public static void addFeedback(String token, int type, String content, String contact, final HttpCallback callback)
    {
        // type is an int sent as its decimal text; the server reads it by name, so the order of
        // the put calls does not matter.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("content", content);
        params.put("type", type);
        params.put("contact", contact);

        OkGo.<String>post(baseUrl + "sys/feedback/add")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });

    }

    // 获取客服信息
    public static void getCustomer(String token, final HttpCallback resultCallback) {
        // Despite its parameter name this takes an HttpCallback, so results arrive parsed as
        // HttpBean like the neighbouring methods.
        OkGo.<String>post(baseUrl + "sys/customer/get").tag("sys/customer/get")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        resultCallback.failure(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                            resultCallback.success(bean);
                        } catch (JSONException e) {
                            resultCallback.failure(response);
                        }
                    }
                });
    }

    // 获取位置信息
    public static void getLocation(String token, String json, final ResultCallback<String> resultCallback) {
        // The json argument is sent as a string under the field key; what it contains is up to the
        // caller, and the reply is returned raw under "getlocation".
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("key", json);

        OkGo.<String>post(baseUrl + "sys/copy/getlocation").tag("getlocation")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        resultCallback.onError("getlocation", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        resultCallback.onSuccess("getlocation", response.body());
                    }
                });
    }

    // 上报运行状态
    public static void reportInfo(String token, int status, String runningPacket, String appName, String uuid, String versionName)
    {
        // The int status goes out as act, and versionName as packetver; like noticeClick there is
        // no callback and both outcomes are ignored.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("act", status);
        params.put("packet", runningPacket);
        params.put("appname", appName);
        params.put("uuid", uuid);
        params.put("packetver", versionName);

        // Shares the tag "getlocation" with getLocation, so cancelling that tag stops pending
        // requests of both kinds.
        OkGo.<String>post(baseUrl + "sys/copy/reportinfo").tag("getlocation")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    // 获取黑名单
    public static void getBlackList(String token, final ResultCallback<String> resultCallback) {
        // Untagged token-only request whose raw body reaches the caller under "getblack".
        OkGo.<String>post(baseUrl + "sys/copy/getblack")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        resultCallback.onError("getblack", response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        resultCallback.onSuccess("getblack", response.body());
                    }
                });
    }

    // 上报相机不支持
    public static void cameraUnsupported(String token, String packetname, String appName, String packetVer, final HttpCallback callback)
    {
        // The package name goes out as packetname here, whereas reportInfo names the same kind of
        // value packet.
        HttpParams params = new HttpParams();

        params.put("token", token);
        params.put("packetname", packetname);
        params.put("packetver", packetVer);
        params.put("appname", appName);


        // Tagged "cameraunsupport"; results arrive parsed through HttpCallback, unlike the
        // fire-and-forget reportInfo.
        OkGo.<String>post(baseUrl + "sys/copy/cameraunsupport").tag("cameraunsupport")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    // 领取奖励
    public static void actGift(String token, String act, final HttpCallback callback) {
        // Here act is a caller-chosen string, whereas reportInfo sends an int under the same field
        // name on a different endpoint.
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("act", act);

        OkGo.<String>post(baseUrl + "sys/user/actgift").tag("actgift")
                .params(params).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.failure(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    HttpBean bean = JSON.parseObject(response.body(), HttpBean.class);
                    callback.success(bean);
                } catch (JSONException e) {
                    callback.failure(response);
                }
            }
        });
    }

    /**
     * Form-style percent encoding in UTF-8: for example "a b&c" becomes "a+b%26c", with the space
     * turned into a plus rather than %20.
     */
    public static String urlEncode(String str)
    {
        // Stays null only if encoding throws; every Java platform must support UTF-8, so in
        // practice the encoded string is returned.
        String result = null;
        try {
            result = URLEncoder.encode(str,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

}
