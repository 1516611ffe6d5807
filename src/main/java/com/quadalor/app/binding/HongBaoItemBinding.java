/*
 * Binds one list-row layout to a nullable HongBaoBean.ResultBean and copies four strings from the
 * bean into four TextViews. Callers get an instance from inflate or bind, and both end in the
 * constructor. The constructor maps the five views and asks for a full pass. setResult or
 * setVariable store the bean and raise a dirty bit. The base class later runs executeBindings,
 * which snapshots and clears the bits and writes the texts. Every read and write of the dirty bits
 * happens under the object's lock, so setters and the binding pass need not share a thread.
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
import com.quadalor.app.bean.HongBaoBean;

public class HongBaoItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView awardAliasView;
    @NonNull
    private final TextView conditionView;
    // bit 1: result changed, bit 2: rebind everything
    private long dirtyFlags = -1;
    @Nullable
    private HongBaoBean.ResultBean result;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView moneyView;

    public HongBaoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree into a five-slot array. The slot order (root, money,
        // alias, condition, time) must match the indexes read below. Both lookup tables are null
        // because no view is reached by id alone.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared, so any tag read later from these views comes from the
        // app.
        this.root.setTag(null);
        this.moneyView = (TextView) bindings[1];
        this.moneyView.setTag(null);
        this.awardAliasView = (TextView) bindings[2];
        this.awardAliasView.setTag(null);
        this.conditionView = (TextView) bindings[3];
        this.conditionView.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        // Links the root view back to this binding before the first pass is scheduled.
        setRootTag(root);
        // Replaces the starting -1 with the full-rebind bit, so the first pass writes all four
        // views even if no bean has been set yet; they then get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped; that is harmless
            // because executeBindings tests both bits with one mask.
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
        // Only BR.viewModel is accepted, and its value is cast to ResultBean. Any other id returns
        // false, meaning the layout has no such variable. An object of another type under that id
        // throws ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((HongBaoBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResult(@Nullable HongBaoBean.ResultBean result) {
        this.result = result;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        // requestRebind schedules a pass rather than running one now, so several setter calls in a
        // row end in one executeBindings.
        super.requestRebind();
    }

    @Nullable
    public HongBaoBean.ResultBean getResult() {
        return this.result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered here, so no field change needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        String resultReturnCondition = null;
        String resultReturnTime = null;
        String resultReturnMoney = null;
        String resultGetAwardAlias = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HongBaoBean.ResultBean result = this.result;
        // Mask 3 covers both the bean bit and the full-rebind bit. For example, after construction
        // plus one setResult the flags are 2|1 = 3. With a null bean the four strings stay null.
        if ((dirtyFlags & 3) != 0 && result != null) {
            resultReturnMoney = result.returnMoney();
            resultReturnCondition = result.returnCondition();
            resultReturnTime = result.returnTime();
            resultGetAwardAlias = result.getAwardAlias();
        }
        // Null strings blank the TextViews, so binding a null bean clears the row instead of
        // leaving the previous row's text behind.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.moneyView, resultReturnMoney);
            TextViewBindingAdapter.setText(this.awardAliasView, resultGetAwardAlias);
            TextViewBindingAdapter.setText(this.conditionView, resultReturnCondition);
            TextViewBindingAdapter.setText(this.timeView, resultReturnTime);
        }
    }

    @NonNull
    public static HongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and binds in one step. attachToRoot
        // decides whether the row is added to that parent.
        return (HongBaoItemBinding) DataBindingUtil.inflate(inflater, R.layout.mine_hong_bao_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HongBaoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HongBaoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means the root layout parameters in the XML are not applied.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.mine_hong_bao_item, null, false), bindingComponent);
    }

    @NonNull
    public static HongBaoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HongBaoItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag string is accepted. Any other view,
        // including one with a null tag, causes a RuntimeException that reports the tag it found.
        if ("layout/mine_hong_bao_item_0".equals(view.getTag())) {
            return new HongBaoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
