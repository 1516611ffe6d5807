/*
 * Lays out exactly nine children as a 3x3 grid and spins a highlight around the eight outer cells,
 * with the last child in the centre acting as the start button. Children 0–7 sit clockwise around
 * the ring from the top-left, so counting an index up from 0 to 7 walks the ring in order. A
 * centre click, wired up by setOnStartListener, starts a LotteryThread that moves a highlight
 * background one cell per step and sleeps between steps, while stop() sets the lap count and the
 * cell where the spin ends. The worker and its callers share mTimes, mIndex, mMaxTimes, mStopPos
 * and mIsStarted, and the worker resets them all when the spin ends.
 */
package com.quadalor.app.widget.old;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.quadalor.com.common.utils.WoDunHttpUrl;
import app.quadalor.com.common.utils.show.LogUtils;

import com.bumptech.glide.Glide;
import com.quadalor.app.R;
import com.quadalor.app.utils.DisplayUtils;

import java.util.ArrayList;

public class LotteryView extends ViewGroup {

    private static final int CHILD_COUNT = 9;   // 子控件个数
    /**
     * stop() copies this into mMaxTimes, so a stopped spin still runs until mTimes reaches 3.
     */
    private static final int MAX_TIMES = 3;     // 转的最小圈数
    private int paddingWidth = 10;
    private float mLineSpace;                   // 列间距
    private float mColumnSpace;                 // 行间距
    private View[][] mChildren;                 // 存放子控件的二维数组
    private int mTimes;                         // 已转的圈数
    private int mIndex;                         // 当前抽中的子控件下标
    private OnStartListener mOnStartListener;           // start event
    /**
     * Read by the worker on every step; Integer.MAX_VALUE from initSetting keeps the spin going
     * until stop() lowers it.
     */
    private volatile int mMaxTimes;             // 最大圈数
    /**
     * Sleep in milliseconds after each step: 50 at the start, raised to 100 and then 200 as laps
     * reach 5 and 7.
     */
    private Long mDelay;                        // 每个View停留时间
    private volatile int mStopPos;              // 停止点的下标
    private volatile boolean mIsStarted;        // 记录是否已开始

    public LotteryView(Context context) {
        // This constructor reads no attributes, so both gaps stay 0.
        super(context);
        LogUtils.e("LotteryView", "1");
        initView();
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        LogUtils.e("LotteryView", "2");
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtils.e("LotteryView", "3");
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LotteryView);
        // Entries 0 and 1 of the LotteryView styleable give the column and row gaps, each 5 px
        // when unset.
        mLineSpace = typedArray.getDimension(0, 5);
        mColumnSpace = typedArray.getDimension(1, 5);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        mChildren = new View[3][3];
        initSetting();
    }

    private void initSetting() {
        mTimes = 0;
        mIndex = 0;
        mMaxTimes = Integer.MAX_VALUE;
        mStopPos = 0;
        mDelay = 50L;
        mIsStarted = false;
    }

    /**
     * Fills the centre child, which must be a TextView, with a two-line label that shows count.
     */
    public void setText(int count) {
        DisplayUtils.dip2px(getContext(), 40.0F);
        SpannableString spanString = new SpannableString("  立即抽奖\n(剩余" + count + "次机会)");
        // Chars 0–7 (two spaces, the four-character label, the newline and the opening
        // parenthesis) get 20 px; the next span runs from index 6 to the end at 15 px, so the two
        // overlap on the newline and the parenthesis.
        spanString.setSpan(new AbsoluteSizeSpan(20), 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//字号
        spanString.setSpan(new AbsoluteSizeSpan(15), 6, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) this.getChildAt(8)).setText(spanString);
        ((TextView) this.getChildAt(8)).setTextColor(Color.WHITE);
        ((TextView) this.getChildAt(8)).setTextSize(12);
    }

    /**
     * Needs at least eight entries, and children 0–7 must be ImageViews; each entry is appended to
     * WoDunHttpUrl.returnImgUrl(). Entries 0–2 fill the top row, 3 the left middle, 5 the right
     * middle, 4 the bottom right, 7 the bottom middle and 6 the bottom left.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setImg(ArrayList<String> arrayList) {
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(0)).into((ImageView) this.getChildAt(0));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(1)).into((ImageView) this.getChildAt(1));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(2)).into((ImageView) this.getChildAt(2));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(3)).into((ImageView) this.getChildAt(7));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(5)).into((ImageView) this.getChildAt(3));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(6)).into((ImageView) this.getChildAt(6));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(7)).into((ImageView) this.getChildAt(5));
        Glide.with(this.getContext()).load(WoDunHttpUrl.returnImgUrl() + arrayList.get(4)).into((ImageView) this.getChildAt(4));
        this.getChildAt(8).setBackground(getResources().getDrawable(R.mipmap.rangle));
    }

    /**
     * Each cell is a third of the content box, shifted by one gap for each row or column before
     * it. With r - l = 330, a 15 px gap and no padding, width is 300, so column 1 spans 115 to 215
     * and column 2 spans 230 to 330.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cast binds before the multiply, so a 7.5 px gap counts as 7.
        int width = r - l - (int) mLineSpace * 2 - getPaddingLeft() - getPaddingRight();
        int height = b - t - (int) mColumnSpace * 2 - getPaddingTop() - getPaddingBottom();
        if (getChildCount() != CHILD_COUNT)
            throw new RuntimeException("子控件必须为9个！");
        // 把子控件放入二维数组中
        mChildren[0][0] = getChildAt(0);
        mChildren[0][0].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        mChildren[0][1] = getChildAt(1);
        mChildren[0][1].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        mChildren[0][2] = getChildAt(2);
        mChildren[0][2].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        // The mapping makes children 0–7 run clockwise: 3 is the right middle, 4 the bottom right,
        // 5 the bottom middle, 6 the bottom left and 7 the left middle.
        mChildren[1][0] = getChildAt(7);
        mChildren[1][0].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        // The centre must be a TextView and gets its own padding and vertical centring instead of
        // the uniform cell padding.
        mChildren[1][1] = getChildAt(8);
        ((TextView) mChildren[1][1]).setGravity(Gravity.CENTER_VERTICAL);
        mChildren[1][1].setPadding(20, 40, paddingWidth, 0);
        mChildren[1][2] = getChildAt(3);
        mChildren[1][2].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        mChildren[2][0] = getChildAt(6);
        mChildren[2][0].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        mChildren[2][1] = getChildAt(5);
        mChildren[2][1].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);
        mChildren[2][2] = getChildAt(4);
        mChildren[2][2].setPadding(paddingWidth, paddingWidth, paddingWidth, paddingWidth);

        for (int row = 0; row < mChildren.length; row++) {
            View[] views = mChildren[row];
            for (int column = 0; column < views.length; column++) {
                views[column].layout(
                        getPaddingLeft() + column * width / 3 + (int) mLineSpace * column,
                        getPaddingTop() + row * height / 3 + (int) mColumnSpace * row,
                        getPaddingLeft() + (column + 1) * width / 3 + (int) mLineSpace * column,
                        getPaddingTop() + (row + 1) * height / 3 + (int) mColumnSpace * row);
            }
        }
    }

    /**
     * Clears the previous spin's highlight from children 0–7, leaving the centre's background,
     * then starts a new worker.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void start() {
        for (int i = 0; i < getChildCount() - 1; i++) {
            View view = getChildAt(i);
            if (view != null) {
                view.setBackground(null);
            }
        }
        new LotteryThread().start();
    }

    /**
     * With mTimes at 1, stop(5) lets the loop run until the third wrap to 0 and then five more
     * steps, so it halts with child 5 lit. finalPos must lie in 0–7 because mIndex never goes past
     * 7.
     */
    public void stop(int finalPos) {
        mMaxTimes = MAX_TIMES;
        mStopPos = finalPos;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 界面关闭时结果还没到，转动也在几圈内结束
        stop(0);
    }

    public void setOnStartListener(OnStartListener onStartListener) {
        mOnStartListener = onStartListener;
        // The click handler only exists once this is called, so the centre does nothing until a
        // listener is set.
        getChildAt(getChildCount() - 1).setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                // This is set on the UI thread and cleared by initSetting on the worker, so clicks
                // during a spin are ignored.
                if (!mIsStarted) {
                    mIsStarted = true;
                    start();
                    if (mOnStartListener != null) {
                        mOnStartListener.onStart();
                    }
                }
            }
        });
    }

    private class LotteryThread extends Thread {
        @Override
        public void run() {
            // Both limits are rechecked on every step, so a stop() call takes effect in the middle
            // of a spin.
            while (mTimes < mMaxTimes || mIndex < mStopPos) {
                // prev and next are copied into finals because mIndex moves on before the posted
                // runnable runs.
                final int prev = mIndex;
                // Wrapping from the last ring cell back to 0 is what counts as one lap.
                if (mIndex == 7) {
                    mIndex = 0;
                    mTimes++;
                } else {
                    mIndex++;
                }
                final int next = mIndex;
                // Each step's view update is posted to the UI thread because views may only be
                // touched there, while the sleep runs on this worker thread.
                post(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void run() {
                        getChildAt(prev).setBackground(null);
                        getChildAt(next).setBackground(getResources().getDrawable(R.drawable.draw_img_bg));
                    }
                });
                if (mTimes == 5)
                    mDelay = 100L;
                else if (mTimes == 7)
                    mDelay = 200L;
                SystemClock.sleep(mDelay);
            }
            // This re-enables the centre click and restores the unlimited lap count; the last lit
            // cell stays lit until start() clears it.
            initSetting();
        }
    }

    public float getLineSpace() {
        return mLineSpace;
    }

    public void setLineSpace(float lineSpace) {
        mLineSpace = lineSpace;
    }

    public float getColumnSpace() {
        return mColumnSpace;
    }

    public void setColumnSpace(float columnSpace) {
        mColumnSpace = columnSpace;
    }

    public int getMaxTimes() {
        return mMaxTimes;
    }

    /**
     * A running worker picks this up on its next check, and initSetting overwrites it when the
     * spin ends.
     */
    public void setMaxTimes(int maxTimes) {
        mMaxTimes = maxTimes;
    }

    /**
     * Called on the UI thread, just after the worker thread has been started.
     */
    public interface OnStartListener {
        void onStart();
    }

}
