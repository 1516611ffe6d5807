/*
 * Checks the server for the newest app version, then downloads and opens its installer, driven by
 * a bound client that calls in order. onBind hands out a binder whose getService returns this
 * instance. The client sets its listeners and calls checkVersion, which stores the result in
 * versionInfo. Only after that should it call downloadLatest, which reads the download URL from
 * versionInfo. Every listener callback reaches the caller on the main thread.
 */
package com.quadalor.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.quadalor.app.api.CheckAppVersionApi;
import com.quadalor.app.bean.VersionUpdateBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 版本更新服务：由AppUpdateHelper绑定，检查服务器上的最新版本，下载安装包并打开安装
 */
public class AppUpdateService extends Service {

    public interface CheckListener {
        void onSuccess();

        void onError();
    }

    public interface DownloadListener {
        void begain();

        void inProgress(float cur, long sum);

        void downLoadLatestSuccess(File file);

        void downLoadLatestFailed();
    }

    public class UpdateBinder extends Binder {
        public AppUpdateService getService() {
            return AppUpdateService.this;
        }
    }

    private final UpdateBinder binder = new UpdateBinder();
    /**
     * One client serves both the Retrofit version check and the raw download.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Posts results from OkHttp's background thread to the main thread, so the listener calls
     * happen there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CheckListener checkListener;
    private DownloadListener downloadListener;
    private VersionUpdateBean.ResultBean versionInfo;
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public VersionUpdateBean.ResultBean getVersionInfo() {
        return versionInfo;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    /**
     * 检查结果存入versionInfo后回调；失败时回调onError
     */
    public void checkVersion() {
        CheckAppVersionApi api = new CheckAppVersionApi();
        Map<Object, Object> map = new HashMap<>();
        api.setMap(map);
        api.setBeanClass(VersionUpdateBean.class);
        // A new Retrofit instance is built on each call from the api's base URL, reusing the
        // shared client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        api.getObservable(retrofit)
                .compose(api.getCustomTransformer(VersionUpdateBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // Replaces any earlier result; a later downloadLatest reads its URL from
                        // this value.
                        versionInfo = ((VersionUpdateBean) o).getResult();
                        if (checkListener != null) {
                            checkListener.onSuccess();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (checkListener != null) {
                            checkListener.onError();
                        }
                    }
                });
    }

    /**
     * 下载新版本安装包，进度和结果在主线程回调，下载完成后打开安装界面
     */
    public void downloadLatest() {
        // Only setDownloading changes this flag apart from this line.
        downloading = true;
        if (downloadListener != null) {
            // Called on the caller's thread before the request is sent.
            downloadListener.begain();
        }
        // The file has a fixed name in the external cache directory, so each download overwrites
        // the previous one.
        final File apkFile = new File(getExternalCacheDir(), "update.apk");
        // Needs versionInfo from a successful checkVersion, since its URL chooses the file to
        // fetch.
        Request request = new Request.Builder().url(versionInfo.getDownloadUrl()).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply closes the response and reports failure before any file is
                // opened.
                if (!response.isSuccessful()) {
                    response.close();
                    postFailed();
                    return;
                }
                // OkHttp reports -1 when the length is unknown, and that value is passed on
                // unchanged as sum.
                final long sum = response.body().contentLength();
                InputStream in = response.body().byteStream();
                OutputStream out = new FileOutputStream(apkFile);
                try {
                    byte[] buffer = new byte[8192];
                    long cur = 0;
                    int count;
                    // Progress is posted after each chunk of at most 8192 bytes. For example, a
                    // 20000-byte file read in full buffers reports 8192, 16384, then 20000.
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                        cur += count;
                        // Copied into a final local because the Runnable runs later, after cur has
                        // moved on.
                        final long progress = cur;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.inProgress(progress, sum);
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    // A read or write error reports failure and returns early; the finally block
                    // still closes the file and the response.
                    postFailed();
                    return;
                } finally {
                    out.close();
                    response.close();
                }
                // Reached only after a complete copy; install starts first, then the listener is
                // told of success.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        install(apkFile);
                        if (downloadListener != null) {
                            downloadListener.downLoadLatestSuccess(apkFile);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared by the network failure, bad status and copy error paths, so every failure reaches the
     * listener on the main thread.
     */
    private void postFailed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.downLoadLatestFailed();
                }
            }
        });
    }

    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from a Service context rather than
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
