/*
 * Binds one list row to a nullable SelectCouponBean.ResultBean and fills four TextViews with the
 * coupon's rate, name, condition and time strings. Both inflate and bind end in the constructor,
 * which maps the five views and requests a full pass. setResult, or setVariable under
 * BR.viewModel, stores the bean and sets a dirty bit. Later the base class calls executeBindings,
 * which takes and zeroes the bits under the object lock before reading the bean and writing the
 * views. All dirty-bit access shares that lock.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.SelectCouponBean;

public class LoseCouponItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView apprView;
    @NonNull
    private final TextView conditionView;
    // bit 1: result changed, bit 2: rebind everything
    private long dirtyFlags = -1;
    @NonNull
    private final TextView increaseNameView;
    @Nullable
    private SelectCouponBean.ResultBean result;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView timeView;

    public LoseCouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: root at 0, then the rate, name, condition and time views at 1
        // to 4. These indexes must stay in step with the casts below. Both tables are null because
        // this layout has no view found only by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clearing each mapped view's tag leaves it free for app use after binding.
        this.root.setTag(null);
        this.apprView = (TextView) bindings[1];
        this.apprView.setTag(null);
        this.increaseNameView = (TextView) bindings[2];
        this.increaseNameView.setTag(null);
        this.conditionView = (TextView) bindings[3];
        this.conditionView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Overwrites the initial -1 with bit 2 and schedules the first pass. Until a bean arrives,
        // that pass writes null text to every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending bit 1, which is safe here because the binding pass
            // treats bits 1 and 2 alike.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            // Any nonzero value counts as pending, from construction until a pass has cleared the
            // flags.
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel binds the coupon bean; other ids return false. The cast throws
        // ClassCastException if the object is not a SelectCouponBean.ResultBean.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((SelectCouponBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable SelectCouponBean.ResultBean result) {
        // The field is written outside the lock; only the dirty bit is set inside it.
        this.result = result;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        // The pass is scheduled, not run, so views change only when the base class calls
        // executeBindings.
        super.requestRebind();
    }

    @Nullable
    public SelectCouponBean.ResultBean getResult() {
        return this.result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        String resultReturnApr = null;
        String resultReturnCondition = null;
        String resultReturnTime = null;
        String resultGetIncreaseName = null;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setResult arriving mid-pass
            // raises a new bit and a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectCouponBean.ResultBean result = this.result;
        // For example, flags of 1 after a later setResult, or 2 after invalidateAll, both pass
        // mask 3. A null bean skips the getters and leaves all four strings null.
        if ((dirtyFlags & 3) != 0 && result != null) {
            resultGetIncreaseName = result.getIncreaseName();
            resultReturnCondition = result.returnCondition();
            resultReturnTime = result.returnTime();
            resultReturnApr = result.returnApr();
        }
        // All four views are written together; a null string empties that TextView, so a recycled
        // row never keeps old coupon text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.apprView, resultReturnApr);
            TextViewBindingAdapter.setText(this.increaseNameView, resultGetIncreaseName);
            TextViewBindingAdapter.setText(this.conditionView, resultReturnCondition);
            TextViewBindingAdapter.setText(this.timeView, resultReturnTime);
        }
    }

    @NonNull
    public static LoseCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoseCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the coupon-row layout into the given parent, adding it only
        // when attachToRoot is true, and returns the matching binding.
        return (LoseCouponItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_lose_coupon_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoseCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoseCouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the XML root's layout parameters, then hands the view
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.mine_lose_coupon_item, null, false), bindingComponent);
    }

    @NonNull
    public static LoseCouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoseCouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag string. A view inflated from a
        // different layout, or one with no tag, triggers the RuntimeException.
        if ("layout/mine_lose_coupon_item_0".equals(view.getTag())) {
            return new LoseCouponItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
