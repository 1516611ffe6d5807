/*
 * Binds a coupon entry in the select_coupon_item layout, a LinearLayout holding four text views,
 * to a SelectCouponBean.ResultBean. Calling setCouponItem stores the item, marks bit 0x2 and
 * schedules a rebind. The later executeBindings pass reads the apr, increase name, condition and
 * time strings from the item and sets them on the matching text views. The CouponSelectViewModel
 * setter just keeps a reference and triggers nothing. Because no observable is registered, changes
 * made inside the item are shown only after the item is set again or invalidateAll is called.
 */
package com.quadalor.app.binding;

import android.view.View;

public class SelectCouponItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Neither included layouts nor id-only views exist here, so every view is located by its
        // layout tag.
        includes = null;
        viewsWithIds = null;
    }
    @android.support.annotation.Nullable
    private com.quadalor.app.viewmodel.licai.CouponSelectViewModel viewModel;
    @android.support.annotation.Nullable
    private com.quadalor.app.bean.SelectCouponBean.ResultBean couponItem;
    /**
     * Bits: 0x2 for the coupon item, 0x4 for a full invalidation. The view model is listed as 0x1,
     * yet setViewModel never sets it. The -1 start is overwritten with 0x4 by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView aprText;
    @android.support.annotation.NonNull
    private final android.widget.TextView increaseNameText;
    @android.support.annotation.NonNull
    private final android.widget.TextView conditionText;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeText;

    public SelectCouponItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observable slots are reserved, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Five views are bound: the root at index 0, then apr, increase name, condition and time
        // at indexes 1 through 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aprText = (android.widget.TextView) bindings[1];
        this.aprText.setTag(null);
        this.increaseNameText = (android.widget.TextView) bindings[2];
        this.increaseNameText.setTag(null);
        this.conditionText = (android.widget.TextView) bindings[3];
        this.conditionText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x4 is enough, as the 0x6 mask used in executeBindings contains it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 (selectCouponViewMode) sets the ViewModel and id 10 the coupon item; any other id
        // returns false.
        if (com.quadalor.app.BR.selectCouponViewMode == variableId) {
            // Passing an object of another type under this id throws ClassCastException at the
            // cast.
            setViewModel((com.quadalor.app.viewmodel.licai.CouponSelectViewModel) variable);
        } else
        if (com.quadalor.app.BR.viewModel == variableId) {
            setCouponItem((com.quadalor.app.bean.SelectCouponBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quadalor.app.viewmodel.licai.CouponSelectViewModel viewModel) {
        // Stores the reference and nothing more: no bit, no property notification and no rebind
        // follow, so the views do not react.
        this.viewModel = viewModel;
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.viewmodel.licai.CouponSelectViewModel getViewModel() {
        return viewModel;
    }

    public void setCouponItem(@android.support.annotation.Nullable com.quadalor.app.bean.SelectCouponBean.ResultBean couponItem) {
        // The field is assigned without the lock; only the flag change is synchronized.
        this.couponItem = couponItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property id 10, then requests the rebind that will rewrite the four texts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.bean.SelectCouponBean.ResultBean getCouponItem() {
        return couponItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false every time, because no observable was ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags while holding the lock, so updates arriving afterwards
            // are kept for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String couponItemTime = null;
        java.lang.String couponItemApr = null;
        java.lang.String couponItemIncreaseName = null;
        com.quadalor.app.bean.SelectCouponBean.ResultBean couponItem = this.couponItem;
        java.lang.String couponItemCondition = null;

        // True for a new item or a full invalidation. Example: a fresh binding holds 0x4, and 0x4
        // & 0x6 = 0x4, so the item is read even when it is still null.
        if ((dirtyFlags & 0x6L) != 0) {


                // When the item is null the four strings remain null, and each text view below is
                // cleared to null.
                if (couponItem != null) {
                    // read couponItem.time
                    couponItemTime = couponItem.returnTime();
                    // read couponItem.apr
                    couponItemApr = couponItem.returnApr();
                    // read couponItem.increaseName
                    couponItemIncreaseName = couponItem.getIncreaseName();
                    // read couponItem.condition
                    couponItemCondition = couponItem.returnCondition();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The four texts are written together, each from one item value, matching the
                // bound view order 1 to 4.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.aprText, couponItemApr);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.increaseNameText, couponItemIncreaseName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, couponItemCondition);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, couponItemTime);
        }
    }

    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.quadalor.app.binding.SelectCouponItemBinding)android.databinding.DataBindingUtil.inflate(inflater, (com.quadalor.app.R.layout.select_coupon_item), root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent or attaching, then binds it after the tag check.
        return bind(inflater.inflate(com.quadalor.app.R.layout.select_coupon_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectCouponItemBinding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Unless the root carries the tag "layout/select_coupon_item_0", a RuntimeException is
        // thrown, including when there is no tag.
        if (!"layout/select_coupon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.SelectCouponItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): couponItem
        flag 2 (0x4L): null
    flag mapping end*/
}
