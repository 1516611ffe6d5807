/*
 * A Toolbar whose title is drawn by its own centred TextView, with an optional text button at the
 * end. Both views are created on first use and added as child views. The static binding adapters
 * route layout attributes to them, or to the Toolbar's navigation and menu methods.
 */
package app.quadalor.com.common.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 标题居中的 Toolbar, 右侧可放一个文字按钮; 静态方法供 binding 调用
 */
public class CenterTitleToolbar extends Toolbar {

    private TextView mTitleView;
    private TextView mRightView;

    public CenterTitleToolbar(Context context) {
        super(context);
    }

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 父类构造时就可能设置标题, 所以按需创建
     */
    private TextView getTitleView() {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setSingleLine();
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Gravity.CENTER asks Toolbar to centre this child view rather than placing it after
            // the navigation icon as the built-in title is placed.
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return mTitleView;
    }

    private TextView getRightView() {
        if (mRightView == null) {
            mRightView = new TextView(getContext());
            mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 15 dp is converted to pixels with the display density; for example, density 3 gives
            // 45 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            mRightView.setPadding(padding, 0, padding, 0);
            mRightView.setGravity(Gravity.CENTER);
            // Full height with end gravity makes the whole toolbar-tall strip at the end edge the
            // tap target.
            addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return mRightView;
    }

    @Override
    public void setTitle(CharSequence title) {
        // setTitle does not call super, so titles set this way, including resource titles routed
        // here by Toolbar, go to the centred view and the built-in title view is not created.
        getTitleView().setText(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        // The colour applies to the centred view, since that view is the one showing the title.
        getTitleView().setTextColor(color);
    }

    @BindingAdapter("titleText")
    public static void setTitleTextView(CenterTitleToolbar toolbar, String title) {
        // The title is routed through the overridden setTitle, so it lands in the centred view.
        toolbar.setTitle(title);
    }

    @BindingAdapter("titleColor")
    public static void setTitleTextColor(CenterTitleToolbar toolbar, int color) {
        toolbar.setTitleTextColor(color);
    }

    @BindingAdapter("rightText")
    public static void setRightTextView(CenterTitleToolbar toolbar, String text) {
        toolbar.getRightView().setText(text);
        // Null or empty text hides the button, so it takes no room.
        toolbar.getRightView().setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("rightTextColor")
    public static void setRightTextColor(CenterTitleToolbar toolbar, int color) {
        toolbar.getRightView().setTextColor(color);
    }

    @BindingAdapter("rightClick")
    public static void setRightClick(CenterTitleToolbar toolbar, View.OnClickListener listener) {
        toolbar.getRightView().setOnClickListener(listener);
    }

    @BindingAdapter("navigationClick")
    public static void setNavigationClick(CenterTitleToolbar toolbar, View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    @BindingAdapter("navigationIcon")
    public static void setNavigationIcon(CenterTitleToolbar toolbar, int resId) {
        toolbar.setNavigationIcon(resId);
    }

    /**
     * 加载菜单 menuRes 并设置菜单点击
     */
    @BindingAdapter({"menu", "onMenuItemClick"})
    public static void setOnMenuItemClickListener(CenterTitleToolbar toolbar, int menuRes, OnMenuItemClickListener listener) {
        // Clearing first stops repeated binds from adding the same menu items again.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuRes);
        // Both attributes are required, so the menu and its listener are always bound together.
        toolbar.setOnMenuItemClickListener(listener);
    }
}
