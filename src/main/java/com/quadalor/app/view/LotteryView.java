/*
 * A lottery wheel widget lays out exactly nine children in a 3x3 grid, where children 0 to 7 run
 * clockwise around the edge from the top-left cell and child 8 sits in the centre as the start
 * button. Clicking the centre child, once setOnStartListener has wired it, starts a background
 * thread. The thread posts steps to the UI thread that move a highlight background one cell
 * clockwise, sleeping mDelay between steps. The thread shares mTimes, mIndex, mMaxTimes, mStopPos
 * and mDelay with the UI thread. stop() lowers the lap limit and sets the cell to halt on, and
 * initSetting() restores every field when the loop ends.
 */
package com.quadalor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.quadalor.app.R;
import com.quadalor.app.utils.DisplayUtils;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.ArrayList;

public class LotteryView extends ViewGroup {
    /*布局中内部控件个数*/
    private static final int CHILD_COUNT = 9;
    /*停止后继续循环的圈数*/
    private static final int MAX_TIMES = 3;

    /*内部摆放控件的容器，默认3*3方式摆放*/
    private View[][] mChildren;
    /*水平方向间隔*/
    private float mLineSpace;
    /*垂直方向间隔*/
    private float mColumnSpace;
//    自定义 因为每个格子图片和边界之间有个padding值,不去出现图片和图片紧紧靠着，所以自定义这个值
    private int paddingWidth = 10;
    /*最大循环次数*/
    private int mMaxTimes;
    /*当前循环次数*/
    private int mTimes;
    /*当前循环指标*/
    private int mIndex;
    /*需要停止的位置*/
    private int mStopPos;
    /*当前延时*/
    private Long mDelay;
    /*当前动画状态，true表示正在进行*/
    private boolean mIsStarted;

    /**
     * Called on the UI thread right after start() launches the spinning thread.
     */
    private OnStartListener mOnStartListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LotteryView(Context context) {
        super(context);
        LogUtils.e("LotteryView","1");

        initView();
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   自定义属性集合
     */
    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        LogUtils.e("LotteryView","2");
    }

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param attrs        自定义属性集合
     * @param defStyleAttr 主题theme中的自定义属性，配置在其中才会起作用
     */
    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtils.e("LotteryView","3");

        // Reads styleable indices 0 and 1 as pixel dimensions, defaulting to 5 px each when the
        // attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryView);
        mLineSpace = typedArray.getDimension(0, 5.0f);
        mColumnSpace = typedArray.getDimension(1, 5.0f);
        typedArray.recycle();

        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        mChildren = new View[3][3];
        initSetting();
    }

    /**
     * Also runs when the spinning thread finishes, so resetting mIsStarted here lets the next
     * click start a new spin.
     */
    private void initSetting() {
        mTimes = 0;
        mIndex = 0;
        // With Integer.MAX_VALUE the ring keeps spinning until stop() or setMaxTimes() lowers the
        // limit.
        mMaxTimes = Integer.MAX_VALUE;
        mStopPos = 0;
        mDelay = 50L;
        mIsStarted = false;
    }
    public void setText(int times){
        // The centre child is cast to TextView here, so child 8 must be a TextView.
        int dip2pxWidth = DisplayUtils.dip2px(getContext(),40);
        String text1 = "  立即抽奖"+"\n"+"(剩余"+times+"次机会)";
        SpannableString ss = new SpannableString(text1);

        //设置字体(默认)
        ss.setSpan(new AbsoluteSizeSpan(20), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(15), 6, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) getChildAt(8)).setText(ss);
        ((TextView) getChildAt(8)).setTextColor(Color.WHITE);
        ((TextView) getChildAt(8)).setTextSize(12);
    }
    /**
     * Expects at least eight paths and assigns them by position: entries 0 to 2 go to the top row,
     * 3 to the left middle, 4 to the bottom right, 5 to the right middle, 6 to the bottom left and
     * 7 to the bottom middle.
     */
    public void setImg(ArrayList<String> resourse){

        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(0)).into(((ImageView) getChildAt(0)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(1)).into(((ImageView) getChildAt(1)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(2)).into(((ImageView) getChildAt(2)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(3)).into(((ImageView) getChildAt(7)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(5)).into(((ImageView) getChildAt(3)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(6)).into(((ImageView) getChildAt(6)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(7)).into(((ImageView) getChildAt(5)));
        Picasso.with(getContext()).load("http://www.assets.example"+resourse.get(4)).into(((ImageView) getChildAt(4)));
        ((TextView)getChildAt(8)).setBackground(getResources().getDrawable(R.drawable.rangle));
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        /*获取控件最终宽高(分别减去水平/垂直方向间隔及上下左右内边距)*/
        int width = right - left - (int) mLineSpace * 2 - getPaddingLeft() - getPaddingRight();
        // The casts truncate the spacing before doubling it, so a 5.7 px gap is counted as 5.
        int height = bottom - top - (int) mColumnSpace * 2 - getPaddingTop() - getPaddingBottom();

        /*如果内部控件不是9个，则抛异常*/
        if (getChildCount() != CHILD_COUNT) {
            // Checked on every layout pass, before any cell is assigned, so adding or removing a
            // child makes layout throw.
            throw new RuntimeException("子控件必须为9个！");
        }

        /*将子控件借助二维数组进行排序，这里顺时针排序(抽奖环按顺时针顺序)*/
        mChildren[0][0] = getChildAt(0);
        getChildAt(0).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        mChildren[0][1] = getChildAt(1);
        getChildAt(1).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        mChildren[0][2] = getChildAt(2);
        getChildAt(2).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);

        mChildren[1][0] = getChildAt(7);
        getChildAt(7).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        // The centre gets its own padding of 20, 40, 10 and 0 px instead of paddingWidth.
        mChildren[1][1] = getChildAt(8);
        ((TextView) getChildAt(8)).setGravity(Gravity.CENTER_VERTICAL);
        getChildAt(8).setPadding(20, 40, paddingWidth, 0);
        mChildren[1][2] = getChildAt(3);
        getChildAt(3).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);

        mChildren[2][0] = getChildAt(6);
        getChildAt(6).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        mChildren[2][1] = getChildAt(5);
        getChildAt(5).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        mChildren[2][2] = getChildAt(4);
        getChildAt(4).setPadding(paddingWidth,paddingWidth,paddingWidth,paddingWidth);
        /*放置子控件，使用1/3尺寸*/
        for (int i = 0; i < mChildren.length; i++) {
            View[] arrays = mChildren[i];
            for (int j = 0; j < arrays.length; j++) {
                View childAt = arrays[j];
                // Cell j starts at j*width/3 plus j gaps. For example, with 330 px, 5 px gaps and
                // no padding, width is 320, so the columns span 0–106, 111–218 and 223–330, and
                // the last column ends at the right edge.
                int childL = getPaddingLeft() + j * width / 3 + (int) (mLineSpace) * j;
                int childT = getPaddingTop() + i * height / 3 + (int) (mColumnSpace) * i;
                int childR = getPaddingLeft() + (j + 1) * width / 3 + (int) (mLineSpace) * j;
                int childB = getPaddingTop() + (i + 1) * height / 3 + (int) (mColumnSpace) * i;
                childAt.layout(childL, childT, childR, childB);
            }
        }
    }

    /**
     * 开始动画,清除背景并启动线程
     */
    private void start() {
        // Clears the leftover highlight on the eight ring cells only, leaving the centre button's
        // background alone.
        for (int i = 0; i < getChildCount()-1; i++) {
            View v = getChildAt(i);
            if (v != null) {
                v.setBackground(null);
            }
        }
        new LotteryThread().start();
    }

    /**
     * 停止动画,决定线程结束
     */
    public void stop(int posotion) {
        // Takes effect in the running thread's next loop check, because the thread reads these
        // fields on every pass.
        mMaxTimes = MAX_TIMES;
        mStopPos = posotion;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        /*界面关闭时结果还没到，转动也在几圈内结束*/
        stop(0);
    }

    /**
     * 线程,控制抽奖时间跳动mIndex
     */
    private class LotteryThread extends Thread {
        @Override
        public void run() {

            // Keeps looping until the lap count reaches mMaxTimes and mIndex has reached mStopPos,
            // so both the lap limit and the stop position must be met.
            while (mTimes < mMaxTimes || mIndex < mStopPos) {

                /*主线程中修改背景图片，实现抽奖动画*/
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Because children 0 to 7 are ordered clockwise, the child index equals
                        // the ring position; at 7 the highlight wraps back to 0, and each wrap
                        // counts as one lap.
                        if (mIndex == 7) {
                            getChildAt(mIndex).setBackground(null);
                            mIndex = 0;
                            getChildAt(mIndex).setBackground(getResources().getDrawable(R.drawable.draw_img_bg));
                            mTimes++;
                        } else {
                            getChildAt(mIndex).setBackground(null);
                            getChildAt(++mIndex).setBackground(getResources().getDrawable(R.drawable.draw_img_bg));
                        }
                    }
                });

                /*循环到第5次和第7次时，加大延时*/
                if (mTimes == 5) {
                    // The first step speed is 50 ms; it becomes 100 ms once five laps are complete
                    // and 200 ms after seven, so a long spin slows down.
                    mDelay = 100L;
                } else if (mTimes == 7) {
                    mDelay = 200L;
                }

                /*循环中休眠当前延时*/
                SystemClock.sleep(mDelay);
            }
            // Runs on the background thread once the loop exits, which sets mDelay back to 50 ms
            // and the lap limit back to unlimited for the next spin.
            initSetting();
        }
    }

    /**
     * 点击开始时空间触发的监听器
     */
    public void setOnStartListener(OnStartListener onStartListener) {
        this.mOnStartListener = onStartListener;

        /*点击开始时，view通知修改*/
        View startBtn = getChildAt(getChildCount() - 1);
        startBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks while a spin runs, so only one LotteryThread is started per spin.
                if (!mIsStarted) {
                    mIsStarted = true;

                    start();

                    if (mOnStartListener != null) {
                        /*通知修改*/
                        mOnStartListener.onStart();
                    }
                }
            }
        });
    }

    /**
     * 回调接口，点击开始后通知更新view
     */
    public interface OnStartListener {
        void onStart();
    }

    /**
     * 获取水平线间隔
     */
    public float getLineSpace() {
        return mLineSpace;
    }

    /**
     * 设置水平线间隔
     */
    public void setLineSpace(float lineSpace) {
        mLineSpace = lineSpace;
    }

    /**
     * 获取垂直线间隔
     */
    public float getColumnSpace() {
        return mColumnSpace;
    }

    /**
     * 设置垂直线间隔
     */
    public void setColumnSpace(float columnSpace) {
        mColumnSpace = columnSpace;
    }

    /**
     * 获取最大循环次数
     */
    public int getMaxTimes() {
        return mMaxTimes;
    }

    /**
     * 设置最大循环次数
     */
    public void setMaxTimes(int maxTimes) {
        // Replaces the lap limit, whether or not a spin is running; a later stop() overwrites it
        // with MAX_TIMES.
        mMaxTimes = maxTimes;
    }
}
