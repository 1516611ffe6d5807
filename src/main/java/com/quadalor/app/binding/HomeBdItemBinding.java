/*
 * Fills one home list item from a LiCaiBean.ResultBean. The item's getName, getApr, deadline and
 * surplus1 values go into four texts, progress() goes into a CircleProgressBar, and
 * HomeViewModel.bindItemClick installs a click handler on the root LinearLayout. Setting the item
 * sets a dirty bit and schedules a rebind. executeBindings then reads all five values once and
 * writes them to the views. The HomeViewModel reference is only stored and returned; no binding
 * step reads it.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.quadalor.app.viewmodel.home.HomeViewModel;

public class HomeBdItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ID map is needed: all six views carry binding expressions, so mapBindings finds them by
     * their tags. The root is at 0 and the others are at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final TextView mAprText;
    @NonNull
    private final TextView mDeadlineText;
    @NonNull
    private final TextView mSurplusText;
    @NonNull
    public final CircleProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    private HomeViewModel mViewModel;
    @Nullable
    private LiCaiBean.ResultBean mItem;

    /**
     * Bit 0x2 marks a new item and 0x4 a full invalidation; the mask 0x6 in executeBindings tests
     * for either.
     */
    private long mDirtyFlags = -1L;
    
    
    public HomeBdItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Each view's marker tag is cleared once the view has been mapped.
        this.mRoot.setTag(null);
        this.mAprText = (TextView) bindings[2];
        this.mAprText.setTag(null);
        this.mDeadlineText = (TextView) bindings[3];
        this.mDeadlineText.setTag(null);
        this.mSurplusText = (TextView) bindings[4];
        this.mSurplusText.setTag(null);
        this.progressBar = (CircleProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.homeViewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.home.HomeViewModel) variable);
        }
        else if (com.quadalor.app.BR.viewModel == variableId) {
            setItem((LiCaiBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
    public void setItem(@Nullable LiCaiBean.ResultBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 is what executeBindings tests, so without it a new item would not reach the
            // views until invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public LiCaiBean.ResultBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiCaiBean.ResultBean item = mItem;
        java.lang.String aprJavaLangString = null;
        java.lang.String deadlineJavaLangString = null;
        int itemProgress = 0;
        java.lang.String surplusJavaLangString = null;
        java.lang.String itemName = null;

        // Example: after setItem, dirtyFlags is 0x2 and 0x2 & 0x6 is 2, so every value is read.
        // After a pass with nothing set, 0 & 0x6 is 0 and the views are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item leaves name, deadline and surplus null and progress 0, so those texts
            // are emptied and the bar is reset.
            if (item != null) {
                aprJavaLangString = item.getApr();
                deadlineJavaLangString = item.deadline();
                itemProgress = item.progress();
                surplusJavaLangString = item.surplus1();
                itemName = item.getName();
            }
            aprJavaLangString = ("" + aprJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // bindItemClick receives the item as it stands, null included.
                com.quadalor.app.viewmodel.home.HomeViewModel.bindItemClick(this.mRoot, item);
                // TextViewBindingAdapter.setText skips the update when the contents are unchanged,
                // so rebinding the same item leaves those texts untouched.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mAprText, aprJavaLangString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mDeadlineText, deadlineJavaLangString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mSurplusText, surplusJavaLangString);
                this.progressBar.setProgress(itemProgress);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    @NonNull
    public static HomeBdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HomeBdItemBinding>inflate(inflater, com.quadalor.app.R.layout.home_bd_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeBdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.home_bd_item, null, false), bindingComponent);
    }
    @NonNull
    public static HomeBdItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeBdItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from home_bd_item passes this tag check.
        if (!"layout/home_bd_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBdItemBinding(bindingComponent, view);
    }

}
