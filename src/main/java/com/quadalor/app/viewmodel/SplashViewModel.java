/*
 * Runs the splash screen. The constructor starts loading the start-page picture through getApi,
 * and onLoadDatailComplete stores its URL in imageUrl for bindAppStartImage. bindAnimationListener
 * fades the splash image in and hands it to animationListener. When the fade ends, a missing
 * picture sends the user straight to the main screen. Otherwise an optional gesture-password check
 * comes first, then a three-second countdown that updates skipText and opens the main screen.
 * destroy stops the countdown.
 */
package com.quadalor.app.viewmodel;

import android.app.Activity;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.WoDunHttpUrl;
import app.quadalor.com.common.viewmodel.BaseDetailViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.StartPageApi;
import com.quadalor.app.bean.SplashPicBean;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.login.GesturePwdCheckFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SplashViewModel extends BaseDetailViewModel<SplashPicBean> {

    public ObservableField<String> skipText = new ObservableField<>();

    public ObservableField<String> imageUrl = new ObservableField<>();

    /**
     * Stays true in this class; when false, the countdown only updates its label and does not
     * navigate.
     */
    public ObservableField<Boolean> autoJump = new ObservableField<>(true);

    /**
     * Held so destroy can cancel the countdown if the screen goes away before it finishes.
     */
    private Subscription subscription;

    public SplashViewModel() {
        // Loading starts as soon as the model is built, so the request runs while the half-second
        // fade-in plays.
        onLoad();
    }


    public void onSkipClick(View view) {
        navigateToMain(SysUtils.getActivityFromView(view));
    }


    @Override
    public BaseApi getApi() {
        StartPageApi api = new StartPageApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("type", 3);
        api.setMap(map);
        api.setBeanClass(SplashPicBean.class);
        return api;
    }

    @Override
    public void onLoadDatailComplete() {
        super.onLoadDatailComplete();
        // Only the first entry of the result list is shown; an empty list leaves imageUrl unset. The
        // base image URL is prefixed to the relative picture path.
        if (!getDetail().get().getResultList().isEmpty()) {
            imageUrl.set(WoDunHttpUrl.returnImgUrl() + getDetail().get().getResultList().get(0).getPicUrl());
        }
    }

    @BindingAdapter(value = "animationListener")
    public static void bindAnimationListener(ImageView view, ViewAnimationListener listener) {
        // The listener needs the view so that onAnimationEnd can reach the activity and start the
        // countdown against it.
        listener.setView(view);
        // Fades from 30% to full opacity over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1);
        animation.setDuration(500);
        animation.setAnimationListener(listener);
        view.setAnimation(animation);

    }


    public ViewAnimationListener animationListener = new ViewAnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // imageUrl is still null if the picture request had not completed with a non-empty
            // list by the time the fade ended; in that case the splash is skipped.
            if (imageUrl.get() != null) {
                if (AccountManager.INSTANCE.hasGesturePwd()) {
                    new GesturePwdCheckFragment.GestureCheckBuilder(SysUtils.getActivityFromView(view))
                            .setCancelable(false)
                            .setCallback(new GesturePwdCheckFragment.GestureCheckCallback() {
                                @Override
                                public void onChecked(boolean isSuccess) {
                                    // A failed check starts no countdown and no navigation from
                                    // here.
                                    if (isSuccess) {
                                        startCountdown(getView());
                                    }
                                }
                            })
                            .show();
                } else {
                    startCountdown(getView());
                }
            } else {
                navigateToMain(SysUtils.getActivityFromView(view));
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

    };


    public void startCountdown(final View view) {
        // interval(0, 1s) emits 0, 1 and 2 at 0, 1 and 2 seconds; take(3) stops there, and the map
        // turns them into 3, 2 and 1.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(3)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return (int) (3 - aLong);
                    }
                })
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        skipText.set("跳过" + integer);
                        // Navigation happens on the tick that shows 1, about two seconds after the
                        // countdown starts; no tick ever shows 0.
                        if (integer == 1 && autoJump.get()) {
                            navigateToMain(SysUtils.getActivityFromView(view));
                        }
                    }
                });
    }


    @Override
    public void destroy() {
        super.destroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void navigateToMain(Activity activity) {
        MainActivity.start(activity);
        activity.finish();
    }

    /**
     * Inner, not static, so each instance belongs to a SplashViewModel; bindAnimationListener sets
     * the view before the animation runs.
     */
    public abstract class ViewAnimationListener implements Animation.AnimationListener {
        public View view;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }
    }


    @BindingAdapter(value = "appStartImage")
    public static void bindAppStartImage(ImageView imageView, String imgUrl) {
        // Without a URL the bundled start image is shown directly; with one, that image is both
        // the placeholder and the fallback on error.
        if (imgUrl != null) {
            ImageLoads.loadImage(SysUtils.getActivityFromView(imageView), imgUrl, imageView, R.mipmap.qi_dong, R.mipmap.qi_dong);
        } else {
            imageView.setImageResource(R.mipmap.qi_dong);
        }
    }


}
