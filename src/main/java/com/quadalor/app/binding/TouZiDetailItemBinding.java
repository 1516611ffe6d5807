/*
 * Binds one row of a collection list to a nullable CollectListBean. It shows the time, real money,
 * interest and status text, and picks the status view's background from the bean's numeric status.
 * inflate and bind both end in the constructor, which maps five views and requests a full pass.
 * setCollect, or setVariable under BR.viewModel, stores the bean and sets bit 1. executeBindings
 * then snapshots and clears the bits under the lock, derives the four strings and one drawable,
 * and writes them to the views.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.TouZiDetailBean;

public class TouZiDetailItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private TouZiDetailBean.ResultBean.CollectListBean collect;
    // bit 1: collect changed, bit 2: rebind everything, bits 4/8: background branch taken
    private long dirtyFlags = -1;
    @NonNull
    private final TextView interestView;
    @NonNull
    private final TextView realMoneyView;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView timeView;

    public TouZiDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 are root, time, real money, interest and status, in the order the casts
        // below expect. No view is looked up by id alone, so both tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Only mapped views are reached, and each has its tag cleared after mapping.
        this.root.setTag(null);
        this.timeView = (TextView) bindings[1];
        this.timeView.setTag(null);
        this.realMoneyView = (TextView) bindings[2];
        this.realMoneyView.setTag(null);
        this.interestView = (TextView) bindings[3];
        this.interestView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with bit 2 and schedules a first pass. Before a bean is set,
        // that pass shows blank texts and the blue background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing is enough, because the binding pass tests bits 1 and
            // 2 through one mask.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel binds the row bean; other ids return false. An object of another type
        // under that id throws ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setCollect((TouZiDetailBean.ResultBean.CollectListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCollect(@Nullable TouZiDetailBean.ResultBean.CollectListBean collect) {
        this.collect = collect;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        // Scheduling instead of binding at once lets several setter calls share one pass.
        super.requestRebind();
    }

    @Nullable
    public TouZiDetailBean.ResultBean.CollectListBean getCollect() {
        return this.collect;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        String resultBeanCollectListBeanGetRealMoney = null;
        String resultBeanCollectListBeanTime = null;
        Drawable statusViewBgBtRedBgStatusViewBgBtBlue = null;
        String resultBeanCollectListBeanStatus = null;
        String resultBeanCollectListBeanGetInterest = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags together under the lock means a setCollect during this
            // pass raises a new bit and causes a new pass.
            this.dirtyFlags = 0;
        }
        TouZiDetailBean.ResultBean.CollectListBean collect = this.collect;
        // Mask 3 is met after construction (2), after setCollect (1), or both (3).
        if ((dirtyFlags & 3) != 0) {
            boolean statusEquals1;
            if (collect != null) {
                resultBeanCollectListBeanTime = collect.time();
                // The background choice depends only on the numeric status being exactly 1. For
                // example, a status of 1 gives bt_red_bg, while 0 or 2 give bt_blue. The displayed
                // status text comes separately from status().
                statusEquals1 = collect.getStatus() == 1;
                resultBeanCollectListBeanStatus = collect.status();
                resultBeanCollectListBeanGetInterest = collect.getInterest();
                resultBeanCollectListBeanGetRealMoney = collect.getRealMoney();
            } else {
                // Without a bean the flag is false and the four strings stay null, so an empty row
                // shows the blue background and blank text.
                statusEquals1 = false;
            }
            // Unboxing a freshly boxed boolean gives back the same value, so the branch below sees
            // statusEquals1 unchanged.
            boolean safeUnboxStatusEquals1 = DynamicUtil.safeUnbox(Boolean.valueOf(statusEquals1));
            if ((dirtyFlags & 3) != 0) {
                if (safeUnboxStatusEquals1) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (safeUnboxStatusEquals1) {
                // The drawable is loaded through the status view on every qualifying pass, even
                // when the status is unchanged from the last pass.
                statusViewBgBtRedBgStatusViewBgBtBlue = getDrawableFromResource(this.statusView, R.drawable.bt_red_bg);
            } else {
                statusViewBgBtRedBgStatusViewBgBtBlue = getDrawableFromResource(this.statusView, R.drawable.bt_blue);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.timeView, resultBeanCollectListBeanTime);
            TextViewBindingAdapter.setText(this.realMoneyView, resultBeanCollectListBeanGetRealMoney);
            TextViewBindingAdapter.setText(this.interestView, resultBeanCollectListBeanGetInterest);
            // The background and the status text are both written on each pass, so a recycled row
            // always gets its colour from its current bean.
            ViewBindingAdapter.setBackground(this.statusView, statusViewBgBtRedBgStatusViewBgBtBlue);
            TextViewBindingAdapter.setText(this.statusView, resultBeanCollectListBeanStatus);
        }
    }

    @NonNull
    public static TouZiDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout into the given parent, attaching only when
        // attachToRoot is true, and returns this binding type.
        return (TouZiDetailItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_tou_zi_detail_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TouZiDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root layout parameters in the XML are not applied before bind
        // checks the tag.
        return bind(inflater.inflate(R.layout.mine_tou_zi_detail_item, null, false), bindingComponent);
    }

    @NonNull
    public static TouZiDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this row layout's tag string, including a null tag, causes a
        // RuntimeException that reports the tag it found.
        if ("layout/mine_tou_zi_detail_item_0".equals(view.getTag())) {
            return new TouZiDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
