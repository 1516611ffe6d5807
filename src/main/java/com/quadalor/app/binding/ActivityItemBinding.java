/*
 * Binds one list item to an ActivityBean.ResultBean: state, name, image URL and time go into three
 * text views and an image view, and actStatus picks the title colour. The bean is a plain variable
 * with no observable fields. So the views change only when setResult or invalidateAll marks
 * mDirtyFlags and executeBindings runs, and editing the bean in place does nothing by itself. The
 * name text style is applied only on a full invalidate.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;

import com.quadalor.app.R;
import com.quadalor.app.bean.ActivityBean;
import com.quadalor.app.util.ViewHelper;

public class ActivityItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView timeText;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private ActivityBean.ResultBean result;
    /**
     * Only bits 0x1 (new result) and 0x2 (invalidate all) are ever stored here. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observable slots, so onFieldChange has nothing to handle; mapBindings fills
        // 5 view slots.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        iconView = (ImageView) bindings[3];
        iconView.setTag(null);
        // Slot 0 is the root layout. Slots 1 to 4 hold the name, title, icon and time views.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        timeText = (TextView) bindings[4];
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment leaves only 0x2 set. That bit is part of the 0x3 mask, so the
            // bean-derived views are still refreshed as well.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id checked is BR.viewModel, and it is routed to setResult. Any other id
        // returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((ActivityBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable ActivityBean.ResultBean result) {
        this.result = result;
        synchronized (this) {
            // Bit 0x1 is in the 0x3 mask, so a new bean, including null, refreshes every
            // bean-derived view. It does not reapply the nameText style, which runs only under
            // 0x2.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ActivityBean.ResultBean getResult() {
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding never registers an observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int resultActStatus = 0;
        int resultActStatusInt1Resint1ResColorTextColorBlueColorColor_999999 = 0;
        ActivityBean.ResultBean result = this.result;
        boolean resultActStatusInt1 = false;
        String resultSetTime = null;
        String resultReturnUrl = null;
        String resultName = null;
        String resultSetState = null;
        // Runs for a new bean or invalidate all. With a null bean, actStatus stays 0, every text
        // is null and the title is grey.
        if ((dirtyFlags & 0x3L) != 0) {


            if (result != null) {
                resultSetTime = result.setTime();
                resultSetState = result.setState();
                resultActStatus = result.getActStatus();
                resultName = result.getName();
                resultReturnUrl = result.returnUrl();
            }


            // Example: actStatus 1 gives true and text_blue. A value of 0 or 2, or a missing bean,
            // gives false and color_999999.
            resultActStatusInt1 = DynamicUtil.safeUnbox(Boolean.valueOf(resultActStatus == (1)));
            if ((dirtyFlags & 0x3L) != 0) {
                if (resultActStatusInt1) {
                    // These branch bits change only the local copy; mDirtyFlags itself is not
                    // touched.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // active items are shown in blue, others in grey
            resultActStatusInt1Resint1ResColorTextColorBlueColorColor_999999 = resultActStatusInt1
                    ? getColorFromResource(this.titleText, R.color.text_blue)
                    : getColorFromResource(this.titleText, R.color.color_999999);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, resultSetState);
            this.titleText.setTextColor(resultActStatusInt1Resint1ResColorTextColorBlueColorColor_999999);
            TextViewBindingAdapter.setText(this.nameText, resultName);
            // The image load is repeated on every bean change, not only when the URL differs. A
            // null bean passes a null URL.
            ImageLoads.loadImage(this.iconView, resultReturnUrl, 0, 0);
            TextViewBindingAdapter.setText(this.timeText, resultSetTime);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Guarded by 0x2 only, so the style is applied once per full invalidate and not again
            // when setResult binds a new bean.
            ViewHelper.applyStyle(this.nameText, 1);
        }
    }

    @NonNull
    public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding object for this layout.
        return (ActivityItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): result.actStatus == 1 is false
        flag 3 (0x8L): result.actStatus == 1 is true
    flag mapping end*/
}
