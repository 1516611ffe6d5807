/*
 * Fills one list row from a RechargeListBean.ResultBean, with money, time and status text and a
 * status-dependent text color. The bean arrives through setResultBean, or through setVariable
 * under the viewModel id, which marks a dirty bit and requests a rebind. executeBindings then
 * reads the bean's four values once and writes them to the three TextViews. No field of the bean
 * is observed, so the row changes only when a bean is set or the binding is invalidated.
 */
package com.quadalor.app.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.RechargeListBean;

public class WithdrawListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView statusText;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView timeText;

    @NonNull
    public final TextView moneyText;
    /**
     * Dirty bits: 1 means a new bean was set and 2 means a full rebind; executeBindings treats
     * both alike through mask 3. It starts at -1, and the constructor's invalidateAll replaces it
     * with 2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private RechargeListBean.ResultBean resultBean;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WithdrawListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing on the bean is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Four tagged views are mapped: the root layout at 0, money at 1, time at 2 and status at
        // 3. The casts below follow that order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.statusText = ((TextView) bindings[3]);
        this.statusText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.timeText = ((TextView) bindings[2]);
        this.timeText.setTag(null);
        this.moneyText = ((TextView) bindings[1]);
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The bean is accepted under the viewModel variable id, so code that sets viewModel on
        // this row reaches setResultBean. Any other id returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResultBean((RechargeListBean.ResultBean) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is accepted. The next pass writes null text to all three views and, with the status
     * read as 0, picks the red color.
     */
    public void setResultBean(@Nullable RechargeListBean.ResultBean resultBean) {
        this.resultBean = resultBean;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public RechargeListBean.ResultBean getResultBean() {
        return this.resultBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean statusNotEq1Unboxed = false;
        int resultBeanStatus = 0;
        java.lang.String resultBeanMoney1 = null;
        RechargeListBean.ResultBean resultBean = this.resultBean;
        java.lang.String resultBeanTime = null;
        java.lang.String resultBeanStatus2 = null;
        boolean resultBeanGetStatusNotEq1 = false;
        int statusTextColorFromResource = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a bean set during the pass marks a
            // new bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both dirty bits lead to the same full refresh, so any change re-reads every value.
        if ((3 & dirtyFlags) != 0) {

            // With a null bean the locals keep their defaults: null strings and status 0.
            if (resultBean != null) {
                // read resultBean.time()
                resultBeanTime = resultBean.time();
                // read resultBean.getStatus()
                resultBeanStatus = resultBean.getStatus();
                // read resultBean.status()
                resultBeanStatus2 = resultBean.status();
                // read resultBean.money1()
                resultBeanMoney1 = resultBean.money1();
            }


            // The shown status text comes from status(), while the color is decided from the
            // integer getStatus(); these are two separate calls on the bean.
            resultBeanGetStatusNotEq1 = (resultBeanStatus) != (1);
        }
        if ((3 & dirtyFlags) != 0) {
            statusNotEq1Unboxed = android.databinding.DynamicUtil.safeUnbox(resultBeanGetStatusNotEq1);
            if ((dirtyFlags & 3) != 0) {
                // The chosen branch is recorded as bit 8 (status not 1) or bit 4 on the local copy
                // only; mDirtyFlags is not touched.
                dirtyFlags |= ((statusNotEq1Unboxed) ? (8L) : (4L));
            }
            // any status other than 1 is shown in red
            statusTextColorFromResource = ((statusNotEq1Unboxed) ? getColorFromResource(statusText, R.color.text_red) : getColorFromResource(statusText, R.color.text_blue));
        }
        // Example: getStatus() of 1 gives text_blue. A status of 0 or 2, or a null bean, gives
        // text_red. The label itself is whatever status() returns.
        if ((3 & dirtyFlags) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // rebinding the same bean does not rewrite unchanged text.
            TextViewBindingAdapter.setText(this.statusText, resultBeanStatus2);
            this.statusText.setTextColor(statusTextColorFromResource);
            TextViewBindingAdapter.setText(this.timeText, resultBeanTime);
            TextViewBindingAdapter.setText(this.moneyText, resultBeanMoney1);
        }
    }
    @NonNull
    public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil,
        // which honours root and attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WithdrawListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.withdraw_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check there applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.withdraw_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/withdraw_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawListItemBinding(bindingComponent, view);
    }
}
