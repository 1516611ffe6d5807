/*
 * Binds the project_tou_zi_ji_lu_item layout to a ProjectDetailBean.ResultBean.OrderListBean,
 * showing the item's phone, time and money strings in three TextViews. setOrderItem stores the
 * item, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * takes and clears the flags under the lock and rewrites all three texts when either bit was set.
 * setVariable accepts the item under the id BR.viewModel, so callers setting it by id must use
 * that one.
 */
package com.quadalor.app.binding;

import android.view.View;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.ProjectDetailBean;

/**
 * 项目投资记录
 */
public class ProjectTouZiJiLuItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id. All four are found through their binding tags: the root in
     * slot 0 and the text views in slots 1 to 3.
     */
    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView moneyView;
    @android.support.annotation.NonNull
    public final TextView phoneView;
    @android.support.annotation.NonNull
    public final TextView timeView;
    // variables
    @android.support.annotation.Nullable
    private ProjectDetailBean.ResultBean.OrderListBean orderItem;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ProjectTouZiJiLuItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots follow the tag order, not the field order: phone is 1, time 2 and money 3.
        this.moneyView = (TextView) bindings[3]
                ;
        this.moneyView.setTag(null);
        this.phoneView = (TextView) bindings[1]
                ;
        this.phoneView.setTag(null);
        this.timeView = (TextView) bindings[2]
                ;
        this.timeView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; if no item is set by then, all three texts are written as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the BR id of the layout variable
        if (com.quadalor.app.BR.viewModel == variableId) {
            // The cast accepts null but throws ClassCastException for any other type. Any other id
            // returns false.
            setOrderItem((ProjectDetailBean.ResultBean.OrderListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrderItem(@android.support.annotation.Nullable ProjectDetailBean.ResultBean.OrderListBean orderItem) {
        this.orderItem = orderItem;
        synchronized(this) {
            // The lock pairs with executeBindings' read-and-clear, so the bit is either taken by
            // the next pass or kept for the one after.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding for property id 10, then requestRebind schedules
        // executeBindings rather than running it inside this call.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public ProjectDetailBean.ResultBean.OrderListBean getOrderItem() {
        return orderItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item show only after
        // setOrderItem or invalidateAll starts another pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderItemTime = null;
        java.lang.String orderItemPhone = null;
        // Read once into a local, so a setOrderItem from another thread cannot mix values from two
        // items during the pass.
        com.quadalor.app.bean.ProjectDetailBean.ResultBean.OrderListBean orderItem = this.orderItem;
        java.lang.String orderItemMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, so the pass clears the row's texts
                // instead of leaving the previous item's values on screen.
                if (orderItem != null) {
                    // read orderItem.time()
                    orderItemTime = orderItem.time();
                    // read orderItem.phone()
                    orderItemPhone = orderItem.phone();
                    // read orderItem.money()
                    orderItemMoney = orderItem.money();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // repeated passes with the same item do not reset it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, orderItemMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, orderItemPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, orderItemTime);
        }
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ProjectTouZiJiLuItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.project_tou_zi_ji_lu_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.project_tou_zi_ji_lu_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ProjectTouZiJiLuItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of project_tou_zi_ji_lu_item carries this tag; another layout's view, or
        // one already bound whose tag was cleared, throws.
        if (!"layout/project_tou_zi_ji_lu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProjectTouZiJiLuItemBinding(bindingComponent, view);
    }

}
