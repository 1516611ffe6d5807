/*
 * Runs the in-app version check and download by binding to AppUpdateService and reacting to its
 * check and download listeners with dialogs, toasts and CheckCallBack results. start() or
 * forcedStart() binds the service; onServiceConnected installs both listeners and then calls
 * checkVersion(). The two dialog fields and the service's downloading flag gate unBindService, so
 * the binding stays alive while the user is prompted or a download runs. Postponing, or finding no
 * update, stores the current time under LATERSETTIME, and forcedStart clears it. An RxBus post of
 * true on code 10110 stops the check.
 */
package com.quadalor.app.helper;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;

import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.utils.Foreground;
import app.quadalor.com.common.utils.NetUtil;
import app.quadalor.com.common.utils.SharePreUtil;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.utils.show.ToastUtils;

import com.quadalor.app.bean.VersionUpdateBean;
import com.quadalor.app.service.AppUpdateService;

import java.io.File;
import java.util.Date;

import rx.functions.Action1;

public class AppUpdateHelper implements ServiceConnection {
    /**
     * Result codes for CheckCallBack. USER_CANCELED is sent when the user postpones,
     * DONOT_NEED_UPDATE when no upgrade is needed, NEED_UPDATE just before the upgrade dialog, and
     * CHECK_FAILD when the service reports an error.
     */
    public static final int USER_CANCELED = 0;
    public static final int DONOT_NEED_UPDATE = 1;
    public static final int NEED_UPDATE = 2;
    public static final int CHECK_FAILD = -1;

    /**
     * Taken from the binder in onServiceConnected, so non-null means bound. It is reset to null by
     * a successful unbind or by a disconnect.
     */
    private AppUpdateService service;
    /**
     * When true, a non-forced upgrade is offered in a dialog; when false, only forced upgrades are
     * shown and the others are postponed through cancel(). start() sets it to true.
     */
    private boolean showDialogOnStart;
    /**
     * Turns on the "no new version" and "check failed" toasts; only forcedStart() sets it.
     */
    private boolean toastInfo;

    /**
     * Volatile so the unlocked first read in getInstance sees a fully constructed object.
     */
    private static volatile AppUpdateHelper INSTANCE = null;

    /**
     * Set by the first getInstance call only, since later calls with another context return the
     * existing instance. onServiceDisconnected clears it.
     */
    private Context context;
    private CheckCallBack checkCallBack;
    private AlertDialog waitForUpdateDialog;
    private ProgressDialog progressDialog;

    /**
     * Preference key for the Date when the user last postponed or was told there is no update. It
     * is stored in the preference file named by SHAREPRENAME.
     */
    private static String LATERSETTIME = "latersettime";
    private static String SHAREPRENAME = "appupdate";

    private AppUpdateHelper() {
    }

    /**
     * Double-checked locking on HttpManager.class. Only the first call constructs the helper, and
     * every later call returns that same instance.
     */
    public static AppUpdateHelper getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppUpdateHelper(context);
                }
            }
        }
        return INSTANCE;
    }

    public AppUpdateHelper(Context context) {
        this.context = context;
        // Any RxBus post of true on code 10110 stops the check; the non-wifi dialog posts this
        // when a forced update is postponed.
        RxBus.getDefault().toObservable(10110, Boolean.class)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean needStop) {
                        if (needStop)
                            stopUpdateVersion();
                    }
                });
    }


    /**
     * 检查更新时回调
     */
    public interface CheckCallBack {
        /**
         * 检查更新回调
         *
         * @param updateResult 更新结果 取值为 USER_CANCELED DONOT_NEED_UPDATE NEED_UPDATE CHECK_FAILD
         */
        void callBack(int updateResult);
    }

    public void setCheckCallBack(CheckCallBack checkCallBack) {
        this.checkCallBack = checkCallBack;
    }

    /**
     * An idle earlier session is unbound first, so the service == null test in startUpdateVersion
     * allows a fresh bind. A session with a dialog showing or a download running stays bound, and
     * no second bind is made.
     */
    public void start() {
        stopUpdateVersion();
        setShowDialogOnStart(true);
        startUpdateVersion();
    }

    public void forcedStart() {
        // Clears the stored postpone date before checking and turns on the result toasts.
        SharePreUtil.putObject(SHAREPRENAME, context, LATERSETTIME, Date.class, null);
        setToastInfo(true);
        start();
    }

    public void setShowDialogOnStart(boolean showDialogOnStart) {
        this.showDialogOnStart = showDialogOnStart;
    }

    public void setToastInfo(boolean toastInfo) {
        this.toastInfo = toastInfo;
    }

    /**
     * 检查更新
     */
    public void startUpdateVersion() {
        LogUtils.i("AppUpdateService", "startUpdateVersion");
        Date lastDate = SharePreUtil.getObject(SHAREPRENAME, context, LATERSETTIME, Date.class);
        StringUtils.twoDateDistance(lastDate, new Date());
        // Binds only when no prompt or download dialog is showing, no service is bound yet and a
        // context exists. BIND_AUTO_CREATE starts the service, and the check itself begins in
        // onServiceConnected.
        if (!isWaitForUpdate() && !isWaitForDownload() && service == null && context != null) {
            Intent intent = new Intent(context, AppUpdateService.class);
            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            LogUtils.i("AppUpdateService", "bindService");
        }
    }

    /**
     * 停止检查更新
     */
    public void stopUpdateVersion() {
        LogUtils.i("AppUpdateService", "stopUpdateVersion");
        unBindService();
    }

    /**
     * 稍后再说 取消更新
     */
    private void cancel() {
        // Records now as the postpone time, then unbinds.
        SharePreUtil.putObject(SHAREPRENAME, context, LATERSETTIME, Date.class, new Date());
        unBindService();
    }

    /**
     * 关闭检查更新
     */
    private void unBindService() {
        // Unbinding is skipped while either dialog is showing, when nothing is bound, while the
        // service is downloading, or after the context was cleared. If unbindService throws, the
        // exception is printed and service stays set.
        if (!isWaitForUpdate() && !isWaitForDownload() && service != null && !service.isDownloading() && context != null) {
            LogUtils.i("AppUpdateService", "unBindService");
            try {
                context.unbindService(this);
                service = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处于提示更新中
     */
    private boolean isWaitForUpdate() {
        return (waitForUpdateDialog != null && waitForUpdateDialog.isShowing());
    }

    /**
     * 处于下载中
     */
    private boolean isWaitForDownload() {
        return (progressDialog != null && progressDialog.isShowing());
    }


    /**
     * 显示下载 非wifi 弹框
     */
    private void showNotWifiDownloadDialog() {
        // The dialog is built only when the foreground activity is a BaseActivity; otherwise
        // nothing is shown and the binding is left as it is.
        if (Foreground.get().getCurActivity() instanceof BaseActivity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Foreground.get().getCurActivity());
            builder.setTitle("下载新版本");
            builder.setMessage("检查到您的网络处于非wifi状态,下载新版本将消耗一定的流量,是否继续下载?");
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // isForced is read before unBindService because that call can set service to
                    // null.
                    boolean forced = service.getVersionInfo().isForced();
                    dialog.cancel();
                    unBindService();
                    if (forced) {
                        // For a forced update, postponing posts true on 10110. The constructor's
                        // subscriber receives it and calls stopUpdateVersion.
                        RxBus.getDefault().post(10110, true);
                    }
                }
            });
            builder.setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    service.downloadLatest();
                }
            });
            // A forced update makes this dialog non-cancelable, so only its buttons close it.
            builder.setCancelable(!service.getVersionInfo().isForced());
            builder.show();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to UpdateBinder to reach the service instance. Both listeners are set
        // before checkVersion() at the end so that its result is received.
        this.service = ((AppUpdateService.UpdateBinder) service).getService();
        this.service.setCheckListener(new AppUpdateService.CheckListener() {
            @Override
            public void onSuccess() {
                final VersionUpdateBean.ResultBean data = AppUpdateHelper.this.service.getVersionInfo();
                if (data.isNeedUpgrade()) {
                    // A non-forced upgrade with showDialogOnStart false takes the else branch and
                    // is postponed silently. A forced upgrade is always offered.
                    if (data.isForced() || showDialogOnStart) {
                        if (checkCallBack != null)
                            checkCallBack.callBack(NEED_UPDATE);
                        //显示提示更新dialog
                        if (Foreground.get().getCurActivity() instanceof BaseActivity) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Foreground.get().getCurActivity());
                            builder.setTitle("版本升级");
                            builder.setMessage(data.getVersionDesc());
                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // On wifi the download starts at once; otherwise the user is
                                    // asked again in showNotWifiDownloadDialog.
                                    if (NetUtil.isWifi(context)) {
                                        AppUpdateHelper.this.service.downloadLatest();
                                    } else {
                                        showNotWifiDownloadDialog();
                                    }
                                }
                            });
                            // Only a non-forced upgrade gets the postpone button.
                            if (!data.isForced()) {
                                builder.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is cancelled first so isWaitForUpdate() turns
                                        // false and cancel() is able to unbind.
                                        dialog.cancel();
                                        cancel();
                                        if (checkCallBack != null) {
                                            checkCallBack.callBack(USER_CANCELED);
                                        }
                                    }
                                });
                            }
                            builder.setCancelable(!(data.isForced()));
                            // Kept in a field so that isWaitForUpdate() holds the binding open
                            // while it is showing.
                            waitForUpdateDialog = builder.create();
                            waitForUpdateDialog.show();
                        }
                    } else {
                        cancel();
                    }
                } else {
                    // When no upgrade is needed, the helper optionally toasts, reports
                    // DONOT_NEED_UPDATE, then records the time and unbinds.
                    if (AppUpdateHelper.this.toastInfo)
                        ToastUtils.getInstance().showToast("暂无新版本");
                    if (checkCallBack != null)
                        checkCallBack.callBack(DONOT_NEED_UPDATE);
                    cancel();
                }
            }

            @Override
            public void onError() {
                if (toastInfo)
                    ToastUtils.getInstance().showToast("检查失败,请检查网络设置");
                // A failed check unbinds without storing a postpone time.
                unBindService();
                if (checkCallBack != null)
                    checkCallBack.callBack(CHECK_FAILD);
            }
        });
        this.service.setDownloadListener(new AppUpdateService.DownloadListener() {
            @Override
            public void begain() {
                // A blocking progress dialog is created only for forced updates. Otherwise
                // progressDialog is not created here, and inProgress updates only a dialog left
                // from an earlier forced download, if any.
                if (AppUpdateHelper.this.service.getVersionInfo().isForced() && Foreground.get().getCurActivity() instanceof BaseActivity) {
                    progressDialog = new ProgressDialog(Foreground.get().getCurActivity());
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("正在下载更新");
                    progressDialog.show();
                }
            }

            @Override
            public void inProgress(float cur, long sum) {
                if (progressDialog != null) {
                    progressDialog.setMax(100);
                    // Converts bytes into a percentage of the max of 100. For example, cur 512 and
                    // sum 2048 give 512.0 / 2048 * 100 = 25.
                    progressDialog.setProgress((int) ((double) cur / sum * 100));
                }
            }

            @Override
            public void downLoadLatestSuccess(File file) {
                if (progressDialog != null)
                    progressDialog.cancel();
                // The dialog is cancelled and the downloading flag cleared before unBindService,
                // because its guard refuses to unbind while either is still set.
                AppUpdateHelper.this.service.setDownloading(false);
                unBindService();
            }

            @Override
            public void downLoadLatestFailed() {
                if (progressDialog != null)
                    progressDialog.cancel();
                AppUpdateHelper.this.service.setDownloading(false);
                unBindService();
            }
        });
        // Starts the check, whose outcome arrives through the CheckListener set above.
        this.service.checkVersion();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // On a disconnect, both dialogs are closed, the listeners are detached, and service and
        // context are cleared. With context null, later startUpdateVersion and unBindService calls
        // do nothing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
        if (waitForUpdateDialog != null && waitForUpdateDialog.isShowing())
            waitForUpdateDialog.cancel();
        if (service != null) {
            service.setDownloadListener(null);
            service.setCheckListener(null);
        }
        service = null;
        context = null;
    }
}
