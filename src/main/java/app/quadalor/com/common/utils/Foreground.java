/*
 * Tracks the resumed activity and turns activity pause and resume callbacks into foreground and
 * background events. Each pause schedules a check on the main thread after CHECK_DELAY. A resume
 * inside that window cancels the check, so moving between the app's own activities reports no
 * switch. The check reports background only if the app is still paused and still marked
 * foreground, and the next resume then reports foreground once.
 */
package app.quadalor.com.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听应用前后台切换并记录当前 Activity。
 * Application 里 Foreground.init(this) 注册,addListener 加监听;
 * 所有 Activity 暂停超过 CHECK_DELAY 视为进入后台,再有 Activity 恢复时视为回到前台。
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static final long CHECK_DELAY = 500;
    private static Foreground instance;
    private Application mApplication;

    private boolean mForeground = false;
    /**
     * Starts true, so the state before any resume counts as paused.
     */
    private boolean mPaused = true;
    private Activity mCurActivity;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mCheck;
    /**
     * Copy-on-write, so listeners can be added while a notification loop is iterating.
     */
    private List<Listener> mListeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static Foreground init(Application application) {
        // 每个 Application 注册一次 (Robolectric 每个测试新建一个 Application)
        if (instance == null || instance.mApplication != application) {
            instance = new Foreground();
            instance.mApplication = application;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public Activity getCurActivity() {
        return mCurActivity;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurActivity = activity;
        mPaused = false;
        // Read before mForeground is set, so the foreground event fires only on a real transition,
        // not on every resume.
        boolean wasBackground = !mForeground;
        mForeground = true;
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        if (wasBackground) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused = true;
        // Only one pending check is kept: the previous one is removed before a new one is posted
        // and stored in mCheck.
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        mHandler.postDelayed(mCheck = new Runnable() {
            @Override
            public void run() {
                if (mForeground && mPaused) {
                    mForeground = false;
                    for (Listener listener : mListeners) {
                        listener.onBecameBackground();
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is still the current one, so a later activity
        // that has already resumed is kept.
        if (mCurActivity == activity) {
            mCurActivity = null;
        }
    }
}
