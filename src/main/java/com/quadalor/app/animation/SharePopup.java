/*
 * Shows share options in a popup sized to the whole display, over a screenshot of the current
 * activity. show inflates the layout and calls animateIn, which raises each option after a delay
 * based on its index. A tap goes to onClick, which reports a code from 1 to 4 to the ShareListener
 * and calls animateOut. animateOut drops the options in reverse order and schedules a separate
 * timer that calls dismiss. Every timer is an RxJava timer whose callback runs on the main thread.
 */
package com.quadalor.app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.quadalor.com.common.utils.SysUtils;

import com.quadalor.app.R;
import com.quadalor.app.utils.ScreenCapture;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 分享按钮弹出框
 */

public class SharePopup extends PopupWindow implements View.OnClickListener{
    /**
     * Entry stagger: the child at index i starts after 50 × i ms, so index 3 starts at 150 ms.
     */
    private static final int INANIM_DELAY = 50;
    /**
     * Exit stagger, counted from the end: with 5 children the last starts at once and index 0
     * starts after 120 ms.
     */
    private static final int OUTANIM_DELAY = 30;
    /**
     * Reassigned once per animated child, so after the loop it holds the last timer. The callbacks
     * read the field when they run, not when they were created.
     */
    private Subscription inAnimSubscription; //进入动画
    private Subscription outAnimSubscription; //结束动画
    private Subscription dismissSubscription; //关闭popupWindow订阅
    private RelativeLayout contentView;
    private Activity activity;
    private View rootView;
    private ShareListener listener;
    /**
     * Only keeps the activity. Views, size and background are all set in show, so show must run
     * before any animation or click handling.
     */
    public SharePopup(Activity activity) {
        this.activity = activity;
    }

    /**
     * 点击分享弹出
     *
     * @param view 弹出后位于的父容器
     */
    public void show(final View view){
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because setContentView makes the popup window its container.
        rootView = inflater.inflate(R.layout.dialog_share, null);
        // The popup takes the full display width and height, so the screenshot background fills
        // the window and a tap anywhere lands on its views.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(rootView);
        setWidth(width);
        setHeight(height);
        contentView = (RelativeLayout) rootView.findViewById(R.id.contentView);
        LinearLayout close = (LinearLayout) rootView.findViewById(R.id.close);
        close.setOnClickListener(this);
        contentView.setOnClickListener(this);
        // Runs before showAtLocation. The options are hidden here and only become visible from
        // timer callbacks on the main thread.
        animateIn(contentView);
        //获取当前activity的缩略图作为弹出框背景
        Bitmap bitmap = ScreenCapture.capture(SysUtils.getActivityFromView(view));
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
        setOutsideTouchable(true);
        setFocusable(true);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 弹出动画，弹出的每个分享选项依次弹起
     *
     * @param container 放有弹出view的父容器
     */
    private void animateIn(final ViewGroup container) {
        // Requires the layout to contain R.id.anim. The close button is filtered out by id, but i
        // still counts it, so the children after it keep its delay slot.
        LinearLayout linearLayout = (LinearLayout) container.findViewById(R.id.anim);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            final View childView = linearLayout.getChildAt(i);
            //获取关闭按钮，不做处理
            if (childView.getId() != R.id.close) {
                // Option clicks are wired here rather than in show, so onClick only receives them
                // after animateIn has run.
                childView.setOnClickListener(this);
                childView.setVisibility(View.INVISIBLE);
                //每50毫秒执行一次动画
                inAnimSubscription = Observable.timer(INANIM_DELAY * i, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object tick) {
                                childView.setVisibility(View.VISIBLE);
                                // Rises from 600 px to rest in 300 ms. The evaluator duration of
                                // 150 cancels out, and the curve overshoots past 0 before
                                // settling.
                                ObjectAnimator animatorIn = ObjectAnimator.ofFloat(childView, "translationY", 600, 0);
                                animatorIn.setDuration(300);
                                OvershootEvaluator evaluator = new OvershootEvaluator();
                                evaluator.setDuration(150);
                                animatorIn.setEvaluator(evaluator);
                                animatorIn.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Ends whichever entry timer was stored last, which may
                                        // belong to another option.
                                        if (!inAnimSubscription.isUnsubscribed()) {
                                            inAnimSubscription.unsubscribe();
                                        }
                                    }
                                });
                                animatorIn.start();
                            }
                        });
            }
        }
    }

    /**
     * 关闭弹出框，所有弹起来的每个分享选项依次回到底部
     *
     * @param container 放有弹出view的父容器
     */
    private void animateOut(final ViewGroup container) {
        LinearLayout linearLayout = (LinearLayout) container.findViewById(R.id.anim);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            final View childView = linearLayout.getChildAt(i);
            //获取关闭按钮，不做处理
            if (childView.getId() != R.id.close) {
                // Reverse order: with 4 children, index 0 waits 90 ms and index 3 waits 0 ms.
                int delay = (linearLayout.getChildCount() - i - 1) * OUTANIM_DELAY;
                outAnimSubscription = Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object tick) {
                                childView.setVisibility(View.VISIBLE);
                                // Falls from 0 to 600 px in 200 ms on the same overshoot curve, so
                                // the option briefly passes 600.
                                ObjectAnimator animatorIn = ObjectAnimator.ofFloat(childView, "translationY", 0, 600);
                                animatorIn.setDuration(200);
                                OvershootEvaluator evaluator = new OvershootEvaluator();
                                evaluator.setDuration(100);
                                animatorIn.setEvaluator(evaluator);
                                animatorIn.start();
                                // Added after start. The 200 ms run ends on a later frame, so the
                                // end callback is still delivered.
                                animatorIn.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // Leaves the option hidden at its lowered offset.
                                        childView.setVisibility(View.INVISIBLE);
                                        if (!outAnimSubscription.isUnsubscribed()) {
                                            outAnimSubscription.unsubscribe();
                                        }
                                    }
                                });
                            }
                        });
                //等动画效果执行完毕，销毁弹出框
                if (childView.getId() == R.id.share_url) {
                    // Dismiss delay is based on share_url's index. With 5 children and share_url
                    // at index 4, time is 1 × 30 + 80 = 110 ms. If no child has this id, no
                    // dismiss is scheduled.
                    int time = (linearLayout.getChildCount() - i) * OUTANIM_DELAY + 80;
                    dismissSubscription = Observable.timer(time, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object tick) {
                                    dismiss();
                                    if (!dismissSubscription.isUnsubscribed()) {
                                        dismissSubscription.unsubscribe();
                                    }
                                }
                            });
                }

            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                if (isShowing()){
                    animateOut(contentView);
                }
            case R.id.contentView:
                //点击其他地方消失
                if (isShowing()){
                    animateOut(contentView);
                }
                break;
            // Codes sent to the listener are qq 1, wei_xin 2, friends 3 and share_url 4. Each is
            // sent before the exit animation, and the listener must already be set because it is
            // called without a null check.
            case R.id.qq:
                listener.click(1);
                if (isShowing()){
                    animateOut(contentView);
                }
                break;
            case R.id.wei_xin:
                listener.click(2);
                if (isShowing()){
                    animateOut(contentView);
                }
                break;
            case R.id.friends:
                listener.click(3);
                if (isShowing()){
                    animateOut(contentView);
                }
                break;
            case R.id.share_url:
                listener.click(4);
                if (isShowing()){
                    animateOut(contentView);
                }
                break;
        }
    }

    /**
     * 向外暴露点击接口来实现点击事件
     *
     * @param listener 分享选项的点击回调
     */
    public void setShareListener(ShareListener listener){
        this.listener = listener;
    }

    /**
     * Receives the share code (1 to 4) of the tapped option.
     */
    public interface ShareListener{
        void click(int position);
    }
}
