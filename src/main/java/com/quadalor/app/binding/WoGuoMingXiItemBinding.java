/*
 * Fills one list row from a WoGuoMingXiBean.ResultBean.FruitDetailListBean, with type, time and
 * amount text and the amount colored by whether the income value is zero. setFruitDetail, or
 * setVariable under the viewModel id, stores the bean, marks a dirty bit and requests a rebind.
 * executeBindings then reads the bean once and writes to the three TextViews. No field of the bean
 * is observed, so the row changes only when a bean is set or the binding is invalidated.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.WoGuoMingXiBean;

public class WoGuoMingXiItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;
    /**
     * Dirty bits: 1 means a new bean was set and 2 means a full rebind; executeBindings treats
     * both alike through mask 3. It starts at -1, and the constructor's invalidateAll replaces it
     * with 2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private WoGuoMingXiBean.ResultBean.FruitDetailListBean fruitDetail;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WoGuoMingXiItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four tagged views are mapped: the root at 0, type at 1, time at 2 and amount at 3,
        // matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.amountText = ((TextView) bindings[3]);
        this.amountText.setTag(null);
        this.timeText = ((TextView) bindings[2]);
        this.timeText.setTag(null);
        this.typeText = ((TextView) bindings[1]);
        this.typeText.setTag(null);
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
        // The bean is accepted under the viewModel id; any other id returns false, and a value of
        // another type fails the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setFruitDetail((WoGuoMingXiBean.ResultBean.FruitDetailListBean) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is accepted. The next pass writes null text to all three views, and with income read as
     * 0 it colors the amount blue.
     */
    public void setFruitDetail(@Nullable WoGuoMingXiBean.ResultBean.FruitDetailListBean fruitDetail) {
        this.fruitDetail = fruitDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WoGuoMingXiBean.ResultBean.FruitDetailListBean getFruitDetail() {
        return this.fruitDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean fruitDetailIncomeEq0 = false;
        int fruitDetailIncome = 0;
        java.lang.String type = null;
        WoGuoMingXiBean.ResultBean.FruitDetailListBean fruitDetail = this.fruitDetail;
        java.lang.String fruitDetailTime = null;
        java.lang.String fruitDetailAmount = null;
        boolean fruitDetailIncomeEq01 = false;
        int amountTextColorFromResource = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a bean set during the pass marks a fresh bit and is
            // bound in the next pass.
            this.mDirtyFlags = 0;
        }
        if ((3 & dirtyFlags) != 0) {

            // With a null bean the locals keep their defaults: null strings and income 0.
            if (fruitDetail != null) {
                // read fruitDetail.time()
                fruitDetailTime = fruitDetail.time();
                // read fruitDetail.income
                fruitDetailIncome = fruitDetail.getIncome();
                // read fruitDetail.typeStr
                type = fruitDetail.getTypeStr();
                // read fruitDetail.amount()
                fruitDetailAmount = fruitDetail.amount();
            }


            // The color depends only on getIncome(); the shown amount comes from the separate
            // amount() call.
            fruitDetailIncomeEq0 = (fruitDetailIncome) == (0);
        }
        if ((3 & dirtyFlags) != 0) {
            fruitDetailIncomeEq01 = android.databinding.DynamicUtil.safeUnbox(fruitDetailIncomeEq0);
            if ((dirtyFlags & 3) != 0) {
                // The chosen branch is recorded as bit 8 (income zero) or bit 4 on the local copy
                // only; mDirtyFlags is not touched.
                dirtyFlags |= ((fruitDetailIncomeEq01) ? (8L) : (4L));
            }
            // Example: getIncome() of 0 gives text_blue. A value of 5 or -3 gives text_red. A null
            // bean also reads 0 and so gets blue.
            amountTextColorFromResource = ((fruitDetailIncomeEq01) ? getColorFromResource(amountText, R.color.text_blue) : getColorFromResource(amountText, R.color.text_red));
        }
        if ((3 & dirtyFlags) != 0) {

            // These views are updated with the TextView's own setText, so each pass writes the
            // text even when it has not changed.
            this.amountText.setTextColor(amountTextColorFromResource);
            this.amountText.setText(fruitDetailAmount);
            this.timeText.setText(fruitDetailTime);
            this.typeText.setText(type);
        }
    }
    @NonNull
    public static WoGuoMingXiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil,
        // which honours root and attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoMingXiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WoGuoMingXiItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.wo_guo_ming_xi_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WoGuoMingXiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoMingXiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check there applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.wo_guo_ming_xi_item, null, false), bindingComponent);
    }

    @NonNull
    public static WoGuoMingXiItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoMingXiItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/wo_guo_ming_xi_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WoGuoMingXiItemBinding(bindingComponent, view);
    }
}
