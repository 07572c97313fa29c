/*
 * Checks a version endpoint, downloads a newer APK and launches its installer, in three steps the
 * caller drives in order. checkUpdate stores apkUrl, downloadPackage reads it and stores apkFile,
 * and update reads apkFile. Both network steps run on new plain threads and post their outcome
 * through a main-looper Handler, so the callbacks they invoke run on the UI thread. All HTTP
 * access goes through open, which sets the timeouts and turns any status other than 200 into an
 * exception.
 */
package com.simple.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.simple.webservice.WebServiceUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新：从接口主机的 /update/version 取最新版本信息
 * （{"versionCode":N,"versionName":"..","info":"..","url":"http://.../update/app.apk"}），
 * 比已安装版本新时下载 apk 并打开安装。回调都在主线程执行。
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    /**
     * 版本信息地址，在接口主机上
     */
    private static final String VERSION_URL = "http://" + WebServiceUtil.SERVICE_HOST + "/update/version";
    /**
     * The name is fixed, so each download overwrites the previous file in the same directory.
     */
    private static final String APK_NAME = "syfw_update.apk";
    /**
     * Used for both the connect and the read timeout, in milliseconds, so 10 s each.
     */
    private static final int TIMEOUT = 10000;

    private Context context;
    private UpdateCallback callback;
    /**
     * Bound to the main looper whichever thread creates the manager, so posted callbacks run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 最新版本 apk 的地址，检查到更新后才有值
     */
    private String apkUrl;
    /**
     * Set only after a download finishes without an exception; update() does nothing while it is
     * null.
     */
    private File apkFile;

    public UpdateManager(Context context, UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * 后台检查更新；取不到版本信息时按没有更新回调
     */
    public void checkUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean hasUpdate = false;
                String updateInfo = "";
                // Any failure here, whether network, JSON, a missing versionCode or the package
                // lookup, ends in the catch, and the callback then reports no update.
                try {
                    JSONObject version = new JSONObject(readText(VERSION_URL));
                    int installed = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                    // The comparison is strict, so an equal versionCode means no update: server 12
                    // against installed 11 is an update.
                    if (version.getInt("versionCode") > installed) {
                        hasUpdate = true;
                        apkUrl = version.getString("url");
                        // optString gives an empty string for a missing key, so the info can be
                        // just a newline.
                        updateInfo = version.optString("versionName") + "\n" + version.optString("info");
                    }
                } catch (Exception e) {
                    Log.w(TAG, "check update failed: " + e);
                }
                // Copied into finals so the posted Runnable can capture them.
                final boolean result = hasUpdate;
                final String info = updateInfo;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.checkUpdateCompleted(result, info);
                    }
                });
            }
        }).start();
    }

    /**
     * 后台下载检查到的 apk，进度 0..100
     */
    public void downloadPackage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getExternalFilesDir returns null when shared storage is unavailable; the
                // internal cache directory is used instead.
                File dir = context.getExternalFilesDir(null);
                if (dir == null) {
                    dir = context.getCacheDir();
                }
                File file = new File(dir, APK_NAME);
                String errorMsg = "";
                boolean success = false;
                HttpURLConnection conn = null;
                try {
                    // apkUrl comes from a checkUpdate that found an update. Without one the
                    // failure is caught and reported through downloadCompleted.
                    conn = open(apkUrl);
                    // This is -1 when the server sends no length, and the loop below then posts no
                    // progress until the final 100.
                    int total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        long count = 0;
                        int lastProgress = -1;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            count += len;
                            if (total > 0) {
                                // Long arithmetic keeps count*100 from overflowing: 8192 of 200000
                                // bytes gives 4. Posting only when the value changes limits
                                // updates to one per percent.
                                int progress = (int) (count * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(progress);
                                }
                            }
                        }
                    } finally {
                        // The streams close even when a read or write throws, and the exception
                        // still reaches the outer catch.
                        out.close();
                        in.close();
                    }
                    // Posted even when the total was unknown, so listeners see 100 before success
                    // is reported.
                    postProgress(100);
                    apkFile = file;
                    success = true;
                } catch (Exception e) {
                    Log.w(TAG, "download failed: " + e);
                    // String.valueOf turns a null message into the text "null", so the callback
                    // never receives a null error.
                    errorMsg = String.valueOf(e.getMessage());
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                final boolean result = success;
                final String msg = errorMsg;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.downloadCompleted(result, msg);
                    }
                });
            }
        }).start();
    }

    /**
     * 打开下载好的 apk 进行安装
     */
    public void update() {
        if (apkFile == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Required because context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void postProgress(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgressChanged(progress);
            }
        });
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // getResponseCode sends the request. Any final status other than 200 disconnects and
        // throws, so callers only get connections ready to read.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            int code = conn.getResponseCode();
            conn.disconnect();
            throw new Exception("HTTP " + code);
        }
        return conn;
    }

    private static String readText(String url) throws Exception {
        HttpURLConnection conn = open(url);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // Decoding happens once all bytes are collected, so a multibyte character split across
            // two reads stays intact.
            return out.toString("UTF-8");
        } finally {
            // Runs after the return value is built, and also when reading throws.
            conn.disconnect();
        }
    }

    public interface UpdateCallback {
        void checkUpdateCompleted(Boolean hasUpdate, CharSequence updateInfo);

        void downloadProgressChanged(int progress);

        void downloadCompleted(Boolean success, CharSequence errorMsg);

        void downloadCanceled();
    }
}
