/*
 * Downloads an APK from the URL in the binding intent into the cache directory's download folder,
 * then opens the package installer on it through a FileProvider URI. onBind starts the download as
 * soon as a client binds. The OkHttp callback copies the body on a background thread and sends
 * each progress value through report, which posts it to the main looper. The progress field
 * therefore changes only on the UI thread, and it keeps the last value so that a listener set late
 * can still learn of completion.
 */
package com.velbevo.readerCalendar.server;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bd.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bound service that downloads the app update of "download_url" and hands it to the installer.
 * Progress goes to the listener from 0 to 1, then 2 once the file is complete.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Progress reports and the install are both posted through this main-looper handler, so they
     * run on the UI thread in the order they were posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    /**
     * Holds the last value delivered: a fraction from 0 to 1 during the copy, and 2 once the file
     * is written.
     */
    private float progress;

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        // A listener attached after the final report has run would never see completion, so the 2
        // is replayed here; earlier fractions are not replayed.
        if (progress == 2f) {
            onProgressListener.onProgress(progress);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        String url = intent.getStringExtra("download_url");
        String pkg = intent.getStringExtra("download_pkg");
        // The target is <cache>/download/<pkg>.apk; for example, pkg "com.x" gives
        // download/com.x.apk.
        download(url, new File(new File(getCacheDir(), "download"), pkg + ".apk"));
        return new DownloadBinder();
    }

    private void download(String url, final File file) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // On a non-2xx status nothing is reported, so the listener never sees 2; the
                    // finally block still closes the response.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "download failed: " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server sends no length; then no fractions are
                    // reported, only the final 2.
                    long total = response.body().contentLength();
                    // Creates the download folder on first use, because FileOutputStream cannot
                    // open a file in a missing directory.
                    file.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // One post is made per chunk; for example, with 4194304 bytes in
                            // total, the first 8192-byte chunk reports about 0.002.
                            report((float) done / total);
                        }
                    }
                    out.close();
                    // Posted after close, so 2 means a complete file; because posts run in order,
                    // it arrives after the last fraction and before the install.
                    report(2f);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "download failed", e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void report(final float value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress = value;
                if (onProgressListener != null) {
                    onProgressListener.onProgress(value);
                }
            }
        });
    }

    private void install(File file) {
        // The authority is the package name plus ".fileprovider" and has to match a declared
        // provider whose paths include this file, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because a Service has no task to start an activity into, and the
        // read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
