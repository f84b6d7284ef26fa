/*
 * Shows a web page whose URL and title arrive as intent extras, and answers the page's file-input
 * requests with a camera shot or a gallery pick. When the page asks for a file, the
 * WebChromeClient stores its callback in filePathCallback and permissions are checked. Once they
 * are granted, openImageChooser offers a gallery pick plus a camera capture into imageUri. The
 * result returns through onActivityResult to handleFileResult, which gives the page one answer and
 * clears the callback. Links load inside the WebView, and the back key walks its history before
 * closing the screen.
 */
package com.stx.vitualdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.stx.vitualdk.R;
import com.stx.vitualdk.base.BaseActivity;
import com.stx.vitualdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Key names shared by startWithUrl and initWebView; both sides must use the same strings.
     */
    private final static String EXTRA_WEB_URL = "web_url";
    private final static String EXTRA_WEB_TITLE = "web_title";

    /**
     * 返回
     */
    private LinearLayout leftLayout;
    /**
     * 标题
     */
    private TextView leftTitleView;

    /**
     * 网页
     */
    private WebView webView;

    /**
     * Links the chooser launch to its result in onActivityResult.
     */
    private int requestCode = 1234;
    /**
     * Set before each chooser launch. A camera result comes back with no data intent, so this URI
     * is the answer sent to the page.
     */
    private Uri imageUri;
    private ValueCallback<Uri> uploadCallback;
    /**
     * The page's pending file request. The page waits until onReceiveValue is called on it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * 检测并申请权限
     */
    private void requestStoragePermissions() {
        // Checks every listed permission and requests only the missing ones. If none are missing,
        // the chooser opens at once.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.READ_PHONE_STATE);
        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissionList){
            if (ContextCompat.checkSelfPermission(getApplication(), permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }
        if (mPermissionList.size() > 0) {
            // Request code 1111 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 1111);
        } else {
            //打开图片选择
            openImageChooser();
        }
    }

    /**
     * Also returns true for an empty array, because the loop then finds no denial.
     */
    private boolean allGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1111:
                if (allGranted(grantResults)) {
                    openImageChooser();
                } else if (filePathCallback != null) {
                    // The page waits for an answer: without permission it gets "nothing chosen".
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * On RESULT_OK, a null data intent is treated as a camera shot and answered with imageUri. A
     * data intent with a URI is a gallery pick, and one without a URI answers null. Any other
     * result code answers null. The media-scan broadcast for imageUri is sent on every OK result,
     * including gallery picks.
     */
    private void handleFileResult(int resultCode, Intent data) {
        // Check that the response is a good one
        if (Activity.RESULT_OK == resultCode) {
            // 广播刷新相册
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(imageUri);
            this.sendBroadcast(mediaScanIntent);


            if (data == null) {
                //如果拍照成功，加入收集的URI
                filePathCallback.onReceiveValue(new Uri[]{imageUri});
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] results = {uri};
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }

        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Cleared so that the next request starts with a fresh callback.
        filePathCallback = null;
    }

    /**
     * 开启选取图片
     */
    private void openImageChooser() {
        // The image goes to the public Pictures folder, named from the current time with the
        // pattern yyyyMMdd_hhmmss plus .jpg.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        imageUri = FileProvider.getUriForFile(this, "com.stx.vitualdk.fileProvider", new File(path + fileName));
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Image Chooser");
        // EXTRA_INITIAL_INTENTS places the camera capture next to the gallery pick in the same
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        startActivityForResult(chooserIntent, requestCode);
    }

    public static void startWithUrl(Activity activity, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(activity, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_WEB_TITLE, title);
        activity.startActivity(intent);
    }


    /**
     * Must run after setContentView, because it looks up views in the inflated layout.
     */
    protected void initWebView() {
        leftLayout = findViewById(R.id.left_layout);
        leftTitleView = findViewById(R.id.left_title);
        webView = findViewById(R.id.webView);

        leftLayout.setOnClickListener(this);

        //设置标题
        leftTitleView.setText(getIntent().getStringExtra(EXTRA_WEB_TITLE));

        WebSettings settings = webView.getSettings(); //获取webView设置属性

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);            //支持js
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8"); //设置字符编码


        settings.setAllowContentAccess(true); //是否可访问Content Provider的资源
        settings.setAllowFileAccess(true);    //是否可访问本地文件

        // A link for a new window opens in this page, as other links do.
        settings.setSupportMultipleWindows(false);
        // 不允许混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Applied only above API 21; on API 21 the WebView default stays.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        settings.setBlockNetworkImage(false);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the callback will be answered, either from
                // onRequestPermissionsResult or from handleFileResult.
                WebViewActivity.this.filePathCallback = filePathCallback;
                // 检测权限
                requestStoragePermissions();
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            /**
             * 页面开始
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转链接继续在本页面内加载
                view.loadUrl(url);
                // Returning true after loadUrl keeps the WebView from also loading the URL itself.
                return true;
            }
        });
        //加载
        webView.loadUrl(getIntent().getStringExtra(EXTRA_WEB_URL));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's chooser request is handled. With no pending filePathCallback, the
        // result is just logged as an error.
        if (requestCode == this.requestCode) {
            if (uploadCallback == null) {
                if (filePathCallback != null) {
                    handleFileResult(resultCode, data);
                } else {
                    LogUtils.e("error", "发生错误");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if(R.id.left_layout == view.getId()){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loads a blank page, clears the history and detaches the view from its parent before
            // destroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first. The screen closes only when no history is
        // left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();   //返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
