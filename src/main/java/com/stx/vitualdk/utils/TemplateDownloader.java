/*
 * fetch checks the done flag for the requested architecture and calls onReady at once when it is
 * set. Otherwise it asks HttpApi.getDownloadUrl for a base address and stores it under
 * SP_DOWNLOAD_URL. It then downloads each file as that address plus the file name on a
 * BackgroundTask, and calls onReady or onFailed from onFinish. The flag is set only when both
 * required files arrived, so a partial set is fetched again next time.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.stx.vitualdk.bean.Constants;
import com.stx.vitualdk.bean.HttpBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.api.HttpApi;
import app.api.HttpCallback;
import okhttp3.Request;
import util.async.task.BackgroundTask;

/**
 * Fetches the clone templates FMultiOpenManager reads from external storage's download/ folder:
 * the keystore and, for 32- or 64-bit, the manifest and the APK. The address comes from
 * sys/copy/getdownurl; once a set is complete its flag is kept and it is not fetched again.
 */
public class TemplateDownloader {

    public interface Listener {
        void onReady();

        void onFailed();
    }

    public static void fetch(final Context context, final boolean is64bit, final Listener listener) {
        // The 32-bit and 64-bit sets have separate flags, so having one set does not skip fetching
        // the other.
        final String doneKey = is64bit ? Constants.SP_DATA4DOWNLOAD_IS_OVER : Constants.SP_DOWNLOAD_IS_OVER;
        if ((boolean) SPUtils.get(context, doneKey, false)) {
            listener.onReady();
            return;
        }
        HttpApi.getDownloadUrl(UserInfo.getToken(), AppUtils.getVersionCode(context), new HttpCallback() {
            @Override
            public void success(HttpBean result) {
                if (!"1".equals(result.getStatus()) || result.getData() == null) {
                    listener.onFailed();
                    return;
                }
                final String url = result.getData().toString();
                SPUtils.put(context, Constants.SP_DOWNLOAD_URL, url);
                // A one-element array lets the background Runnable hand its result to the finish
                // listener, because anonymous classes can capture only final locals.
                final boolean[] complete = new boolean[1];
                new BackgroundTask().doInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // The keystore may be missing; the signing then falls back to a test key.
                        download(url, FMultiOpenManager.ASSETS_JKS_NAME);
                        // && stops at the first failure, so the APK is not fetched when the
                        // manifest download failed. The keystore's result is left out on purpose.
                        complete[0] = is64bit
                                ? download(url, FMultiOpenManager.ASSETS_XML_NAME64) && download(url, FMultiOpenManager.ASSETS_APK_NAME64)
                                : download(url, FMultiOpenManager.ASSETS_XML_NAME) && download(url, FMultiOpenManager.ASSETS_APK_NAME);
                    }
                }).onFinish(new BackgroundTask.FinishListener() {
                    @Override
                    public void onFinish(Object ignored) {
                        if (complete[0]) {
                            SPUtils.put(context, doneKey, true);
                            listener.onReady();
                        } else {
                            listener.onFailed();
                        }
                    }
                });
            }

            @Override
            public void failure(Response<String> response) {
                listener.onFailed();
            }
        });
    }

    private static boolean download(String url, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        // The name is appended directly, so the stored address must end with "/".
        Request request = new Request.Builder().url(url + name).build();
        // A blocking call through OkGo's shared OkHttp client. download is only called from the
        // background task above.
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            // A response that is not 2xx counts as failure and writes no file.
            if (!response.isSuccessful()) return false;
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
