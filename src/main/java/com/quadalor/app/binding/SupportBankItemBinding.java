/*
 * Binds a bank list row, made of a RelativeLayout root, an icon and two text views, to one bank
 * result item. setBankItem stores the item, marks bit 1 and requests a rebind, while invalidateAll
 * marks bit 2. executeBindings takes and clears both bits under the lock and, when either is set,
 * reads the name, url and description and pushes them into the views. The icon and name views are
 * public fields, so callers can reach them directly; the root and description stay private.
 * Instances come from the inflate and bind factories, which verify the root tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;

import com.quadalor.app.R;
import com.quadalor.app.bean.SelectBankBean;

public class SupportBankItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView bankIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView descText;
    @Nullable
    private SelectBankBean.ResultBean bankItem;
    private long mDirtyFlags = -1L;

    public SupportBankItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views are mapped. The indexes, not the order of the assignments below, decide which
        // view each field receives.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bankIcon = (ImageView) bindings[1];
        this.bankIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 2 still refreshes every view, since the single mask in
            // executeBindings, 3, includes it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The bank item arrives under the viewModel id; a value of another type throws
        // ClassCastException at the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            this.setBankItem((SelectBankBean.ResultBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setBankItem(@Nullable SelectBankBean.ResultBean BankItem) {
        this.bankItem = BankItem;
        synchronized (this) {
            // OR keeps an invalidate that is already pending, so both are served by one pass.
            this.mDirtyFlags = 1L | mDirtyFlags;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public SelectBankBean.ResultBean getBankItem() {
        return this.bankItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Zeroing under the same lock as the read means a setBankItem that runs afterwards
            // marks a new bit and is not erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectBankBean.ResultBean bankItem = this.bankItem;
        String bankItemName = null;
        String bankItemUrl = null;
        String bankItemDesc = null;
        // With a null item all three strings stay null, so the icon gets a null url and both text
        // views receive null.
        if ((dirtyFlags & 3L) != 0L) {
            if (bankItem != null) {
                bankItemName = bankItem.getName();
                bankItemUrl = bankItem.getUrl();
                bankItemDesc = bankItem.getDesc();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The same placeholder resource is passed for both image arguments.
            ImageLoads.loadImage(this.bankIcon, bankItemUrl, R.mipmap.abc, R.mipmap.abc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, bankItemDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bankItemName);
        }
    }

    @NonNull
    public static SupportBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SupportBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SupportBankItemBinding) DataBindingUtil.inflate(inflater, R.layout.support_bank_item, root, attachToRoot, bindingComponent);
        }

    @NonNull
    public static SupportBankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

    @NonNull
    public static SupportBankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.support_bank_item, (ViewGroup) null, false), bindingComponent);
            }

    @NonNull
    public static SupportBankItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
        }

    @NonNull
    public static SupportBankItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; otherwise a RuntimeException showing the
        // actual tag is thrown rather than binding an unmatched layout.
        if (!"layout/support_bank_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SupportBankItemBinding(bindingComponent, view);
        }
    }
}
