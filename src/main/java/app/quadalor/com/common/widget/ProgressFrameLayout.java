/*
 * Switches a frame layout between its XML content children and three views it adds itself: a
 * centred spinner, an empty-state text and an error-state text. The static showContent, called
 * from data binding, first creates those views once, then sets their text, top icon and click
 * listener, and last calls showState to set every child's visibility from the numeric state. Any
 * child not created here counts as content, so state 4 shows the spinner over visible content.
 */
package app.quadalor.com.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 按 viewState 显示内容 (布局里的子 View)、加载中、空、错误:
 * 0 内容, 1 错误 (点击重试), 2 空, 3 加载中, 4 内容上显示加载中
 */
public class ProgressFrameLayout extends FrameLayout {

    private ProgressBar mProgressView;
    private TextView mEmptyView;
    private TextView mErrorView;

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * binding 调用; 文字为空时用默认文字, 图标为 0 时不显示图标, 空状态文字可带 html
     */
    public static void showContent(ProgressFrameLayout layout, int viewState, OnClickListener retryClick, OnClickListener emptyClick,
                                   String errorText, String emptyText, int errorIcon, int emptyIcon) {
        // Lazy creation on the first call; later calls reuse the same three views.
        layout.ensureStateViews();
        layout.mErrorView.setText(TextUtils.isEmpty(errorText) ? "加载失败，点击重试" : errorText);
        // The icon goes in the top slot; a resource id of 0 leaves that slot empty.
        layout.mErrorView.setCompoundDrawablesWithIntrinsicBounds(0, errorIcon, 0, 0);
        layout.mErrorView.setOnClickListener(retryClick);
        // Only a non-empty custom text is parsed as HTML; the default text is set as plain text.
        layout.mEmptyView.setText(TextUtils.isEmpty(emptyText) ? "暂无数据" : Html.fromHtml(emptyText));
        layout.mEmptyView.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
        layout.mEmptyView.setOnClickListener(emptyClick);
        layout.showState(viewState);
    }

    private void showState(int viewState) {
        // Every child is visited, so any number of content children follow the state; an unlisted
        // state such as 5 hides all children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible;
            if (child == mProgressView) {
                visible = viewState == 3 || viewState == 4;
            } else if (child == mEmptyView) {
                visible = viewState == 2;
            } else if (child == mErrorView) {
                visible = viewState == 1;
            } else {
                visible = viewState == 0 || viewState == 4;
            }
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void ensureStateViews() {
        // The spinner alone marks that all three views exist, since they are always created
        // together.
        if (mProgressView != null) {
            return;
        }
        mProgressView = new ProgressBar(getContext());
        addView(mProgressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = createStateText();
        mErrorView = createStateText();
    }

    private TextView createStateText() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#8E9293"));
        textView.setCompoundDrawablePadding(20);
        // Full size so taps anywhere in the area reach the retry or empty listener; added after
        // the spinner, so these texts sit above it.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }
}
