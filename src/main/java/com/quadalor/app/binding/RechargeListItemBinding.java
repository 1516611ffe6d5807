/*
 * Binds one row of the recharge list, a RelativeLayout with money, time and status texts, to a
 * RechargeListBean.ResultBean. setResultBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the bean's time, status code, status text and money and
 * writes them to the three text views. The status text's colour depends on the numeric status. No
 * observables are registered, so later edits inside the bean show only after setResultBean or
 * invalidateAll runs again.
 */
package com.quadalor.app.binding;

import android.view.View;

import com.quadalor.app.R;

public class RechargeListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // There are no included layouts and no id-only views, so all four views are found through
        // layout tags.
        includes = null;
        viewsWithIds = null;
    }

    @android.support.annotation.Nullable
    private com.quadalor.app.bean.RechargeListBean.ResultBean resultBean;
    /**
     * statusText and moneyText are public for callers, while itemLayout and timeText stay private.
     */
    public final android.widget.TextView statusText;
    /**
     * Pending-change bits: 0x1 the bean, 0x2 a full invalidation. 0x4 and 0x8 are set only on the
     * local copy in executeBindings. The constructor's invalidateAll replaces the -1 start with
     * 0x2.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout itemLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeText;
    public final android.widget.TextView moneyText;

    public RechargeListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, which matches an onFieldChange that ignores every call.
        super(bindingComponent, root, 0);
        // Four bound views: index 0 is the root layout, 1 money, 2 time and 3 status.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[1];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough, since the 0x3 mask in executeBindings includes it.
            dirtyFlags = 0x2L;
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
        // The bean is bound under the viewModel variable id. An object of another type under that
        // id fails the cast with ClassCastException, and any other id returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResultBean((com.quadalor.app.bean.RechargeListBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResultBean(@android.support.annotation.Nullable com.quadalor.app.bean.RechargeListBean.ResultBean resultBean) {
        this.resultBean = resultBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Fires property id 10 and schedules a rebind; the texts update only when executeBindings
        // runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.bean.RechargeListBean.ResultBean getResultBean() {
        return resultBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable was registered, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes made later queue for a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resultBeanTime = null;
        java.lang.String resultBeanStatusText = null;
        int resultBeanStatusEqual1BooleanViewStatusTextColorResourceTextBlueViewStatusTextColorResourceTextRed = 0;
        java.lang.String resultBeanMoney = null;
        int resultBeanStatus = 0;
        com.quadalor.app.bean.RechargeListBean.ResultBean resultBean = this.resultBean;

        // 0x3 matches either a new bean (0x1) or a full invalidation (0x2); either one re-reads
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves the three strings null and the status 0, and 0 then counts as
                // not equal to 1.
                if (resultBean != null) {
                    // read resultBean.time()
                    resultBeanTime = resultBean.time();
                    // read resultBean.getStatus()
                    resultBeanStatus = resultBean.getStatus();
                    // read resultBean.status()
                    resultBeanStatusText = resultBean.status();
                    // read resultBean.money()
                    resultBeanMoney = resultBean.money();
                }


                // read !(resultBean.getStatus() == 1)
                boolean resultBeanStatusNotEqual1 = android.databinding.DynamicUtil.safeUnbox(resultBeanStatus != 1);
            // Records the status branch in the local flags: 0x8 when the status is not 1, 0x4 when
            // it is. Example: status 2 gives 2 != 1 as true, so 0x8 is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(resultBeanStatusNotEqual1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // red text unless the status is 1, which is shown in blue
                resultBeanStatusEqual1BooleanViewStatusTextColorResourceTextBlueViewStatusTextColorResourceTextRed = resultBeanStatusNotEqual1 ? getColorFromResource(statusText, R.color.text_red) : getColorFromResource(statusText, R.color.text_blue);
        }
        // With a null bean every text is set to null and the colour is text_red, because the
        // default status 0 is not 1.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, resultBeanStatusText);
                // setTextColor takes the colour int resolved from resources, not the resource id
                // itself.
                this.statusText.setTextColor(resultBeanStatusEqual1BooleanViewStatusTextColorResourceTextBlueViewStatusTextColorResourceTextRed);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, resultBeanTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, resultBeanMoney);
        }
    }

    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.quadalor.app.binding.RechargeListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, (com.quadalor.app.R.layout.recharge_list_item), root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag before binding.
        return bind(inflater.inflate(com.quadalor.app.R.layout.recharge_list_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeListItemBinding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged "layout/recharge_list_item_0", including an untagged one, is
        // rejected with a RuntimeException.
        if (!"layout/recharge_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.RechargeListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): resultBean
        flag 1 (0x2L): null
        flag 2 (0x4L): resultBean.getStatus() == 1
        flag 3 (0x8L): resultBean.getStatus() != 1
    flag mapping end*/
}
