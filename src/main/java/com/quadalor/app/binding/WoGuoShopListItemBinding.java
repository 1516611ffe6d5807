/*
 * Binds one shop list row from a single nullable WoGuoListBean.ResultBean. The row is a root
 * LinearLayout holding a container, an image and three text views. setItem and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the item's four getters once, and pushes the values into the views. Every
 * static inflate and bind path ends in the constructor, which maps the six views and queues the
 * first full bind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;

import com.quadalor.app.R;
import com.quadalor.app.bean.WoGuoListBean;
import com.quadalor.app.viewmodel.address.PrizeListViewModel;

public class WoGuoShopListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView image;
    @NonNull
    private final TextView prizeNameView;
    @NonNull
    private final TextView marketPriceView;
    @NonNull
    private final TextView sizeView;
    @Nullable
    private WoGuoListBean.ResultBean item;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it. Bit 0x1
     * means the item was set and 0x2 means a full refresh; executeBindings tests both at once with
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public WoGuoShopListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The six slots follow the casts below: 0 root, 1 container, 2 image, 3 name, 4 market
        // price, 5 size. The tags were only needed to find the views, so each one is cleared once
        // the view is held in a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.prizeNameView = (TextView) bindings[3];
        this.prizeNameView.setTag(null);
        this.marketPriceView = (TextView) bindings[4];
        this.marketPriceView.setTag(null);
        this.sizeView = (TextView) bindings[5];
        this.sizeView.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are filled even if setItem is never called; with a
        // null item the text views get null and the image loader gets a null url.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; 0x2 alone still passes the 0x3 test
            // in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The row item is accepted under the viewModel variable id, and the value is cast to
        // ResultBean, so an object of another type throws ClassCastException. Any other id returns
        // false, telling the caller nothing was set.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setItem((WoGuoListBean.ResultBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any value, null or the same item as before, sets bit 0x1 and requests a rebind; no equality
     * check skips the work.
     */
    public void setItem(@Nullable WoGuoListBean.ResultBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WoGuoListBean.ResultBean getItem() {
        return item;
    }

    /**
     * The superclass was given zero observable slots and nothing is registered, so no field change
     * ever reaches this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setItem that lands during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrizeName = null;
        java.lang.String itemShiChangJia = null;
        java.lang.String WoGuoListBeanWoGuoSize = null;
        java.lang.String itemReturnPic = null;
        com.quadalor.app.bean.WoGuoListBean.ResultBean item = this.item;

        // With a null item all four strings stay null, so the views are cleared rather than
        // keeping a previous row's values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getPrizeName()
                itemPrizeName = item.getPrizeName();
                // read item.shiChangJia()
                itemShiChangJia = item.shiChangJia();
                // read item.woGuoSize()
                WoGuoListBeanWoGuoSize = item.woGuoSize();
                // read item.returnPic()
                itemReturnPic = item.returnPic();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives the item itself, which may be null, rather than one of its fields.
            PrizeListViewModel.bindItemSize(this.container, item);
            ImageLoads.loadImage(this.image, itemReturnPic, R.mipmap.shangping_loading, R.mipmap.shangping_loading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeNameView, itemPrizeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketPriceView, itemShiChangJia);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, WoGuoListBeanWoGuoSize);
        }
    }

    @NonNull
    public static WoGuoShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WoGuoShopListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.woguo_shop_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WoGuoShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoShopListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so this path also gets the tag check.
        return bind(inflater.inflate(R.layout.woguo_shop_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static WoGuoShopListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoShopListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        //noinspection ConstantConditions
        if (!"layout/woguo_shop_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WoGuoShopListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
