/*
 * Shows one picture from a nullable PicListBean in a row made of a LinearLayout wrapping an
 * ImageView. setPicItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings swaps the flags out under the lock and passes the item's url to
 * ImageLoads.loadImage. The inflate and bind helpers check the view's tag and then run the
 * constructor, which queues the first bind.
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

import app.quadalor.com.common.utils.ImageLoads;

import com.quadalor.app.R;
import com.quadalor.app.bean.ProjectDetailBean;

public class XiYiItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    /**
     * Public so callers can reach the view, but the next bind reloads its image from picItem and
     * overwrites whatever was set on it.
     */
    @NonNull
    public final ImageView image;
    @Nullable
    private ProjectDetailBean.ResultBean.PicListBean picItem;
    /**
     * Bit 0x1 marks a new picItem and 0x2 a full refresh. The constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public XiYiItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root layout and 1 the image, matching the casts below. Their binding
        // tags are cleared once the fields hold them.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The picture is accepted under the viewModel variable id. A non-null value of any other
        // type fails the cast with ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setPicItem((com.quadalor.app.bean.ProjectDetailBean.ResultBean.PicListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted and marks bit 0x1 just like a real item, so the image is reloaded with a
     * null url.
     */
    public void setPicItem(@Nullable com.quadalor.app.bean.ProjectDetailBean.ResultBean.PicListBean PicItem) {
        this.picItem = PicItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public com.quadalor.app.bean.ProjectDetailBean.ResultBean.PicListBean getPicItem() {
        return picItem;
    }

    /**
     * Zero observable slots were passed to the superclass, so no field listener ever calls this.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a setPicItem that arrives mid-bind schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String picItemUrl = null;
        com.quadalor.app.bean.ProjectDetailBean.ResultBean.PicListBean picItem = this.picItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null picItem leaves the url null, so the loader is called with null rather than
            // skipping the call and keeping the previous picture.
            if (picItem != null) {
                // read picItem.url
                picItemUrl = picItem.getUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is 0 and only the fourth is the placeholder mipmap, unlike the
            // shop row, which passes its loading mipmap for both.
            ImageLoads.loadImage(this.image, picItemUrl, 0, R.mipmap.placeholder);
        }
    }

    @NonNull
    public static XiYiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiYiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns this class; the
        // parentless overloads inflate directly and go through bind.
        return (XiYiItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.xi_yi_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XiYiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiYiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xi_yi_item, null, false), bindingComponent);
    }

    @NonNull
    public static XiYiItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiYiItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        //noinspection ConstantConditions
        if (!"layout/xi_yi_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XiYiItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): picItem
        flag 1 (0x2L): null
    flag mapping end*/
}
