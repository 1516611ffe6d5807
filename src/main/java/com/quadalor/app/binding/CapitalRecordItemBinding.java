/*
 * Fills the capital_record_item layout from one CapitalRecordBean.ResultBean row: an icon image
 * and four text views. setResult, also reached through setVariable with the BR.viewModel id,
 * stores the row, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings reacts to either bit by reading the row's money, allMoney, image, time and type
 * values and writing all five views together.
 */
package com.quadalor.app.binding;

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
import com.quadalor.app.bean.CapitalRecordBean;

public class CapitalRecordItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView allMoneyText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView moneyText;
    
    // variables
    @Nullable
    private CapitalRecordBean.ResultBean result;

    public CapitalRecordItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for six slots: the root at 0, then icon 1, typeText 2, timeText 3,
        // moneyText 4 and allMoneyText 5, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CapitalRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.allMoneyText = (TextView) bindings[5];
        this.allMoneyText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.moneyText = (TextView) bindings[4];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit. The bind mask 0x3 includes it, so the pass after
            // construction writes every view even when no row has been set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and it sets the row. Other ids return false, and a value
        // that is not a ResultBean throws ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResult((CapitalRecordBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable CapitalRecordBean.ResultBean Result) {
        this.result = Result;
        synchronized(this) {
            // Bit 0x1 marks a row change. executeBindings reads the field when the pass runs, so
            // the last row set before a pass is the one shown.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CapitalRecordBean.ResultBean getResult() {
        return this.result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setResult that arrives during
            // the pass keep its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultMoney = null;
        java.lang.String resultAllMoney = null;
        int resultImage = 0;
        java.lang.String resultTime = null;
        java.lang.String resultType = null;
        com.quadalor.app.bean.CapitalRecordBean.ResultBean result = this.result;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null row every local keeps its default. The four texts are set to null, and
            // the icon receives 0 along with the xrecord_invest drawable, which is passed twice to
            // ImageLoads.loadImage.
            if (result != null) {
                // read result.money()
                resultMoney = result.money();
                // read result.allMoney()
                resultAllMoney = result.allMoney();
                // read result.image()
                resultImage = result.image();
                // read result.time()
                resultTime = result.time();
                // read result.getType()
                resultType = result.getType();
            }
        }
        // Example: setResult(row) makes the flags 0x1, 0x1 & 0x3 is non-zero, and all five views
        // are rewritten even if only one value of the row changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoads.loadImage(this.icon, resultImage, R.mipmap.xrecord_invest, R.mipmap.xrecord_invest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, resultTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.allMoneyText, resultAllMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, resultType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, resultMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static CapitalRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the new root to viewGroup when attachToViewGroup is true, and
        // its result is cast to this class.
        return (CapitalRecordItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.capital_record_item, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    public static CapitalRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.capital_record_item, null, false), bindingComponent);
    }
    @NonNull
    public static CapitalRecordItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CapitalRecordItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // raises a RuntimeException that names the tag.
        if (!"layout/capital_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CapitalRecordItemBinding(bindingComponent, view);
    }
}
