/*
 * Binds one banner cell to a BannerListBean and a FruitShopViewModel. The item's returnUrl is
 * loaded into the image, and the image and viewModel are handed to
 * FruitShopViewModel.bindSquareHeight. A click on the root passes the clicked view and the item to
 * onBannerClick. Setters OR a bit into dirtyFlags under the instance lock and request a rebind,
 * and executeBindings takes and clears the mask and updates only the matching views. No observable
 * fields are tracked, so views change only when a variable is set or everything is invalidated.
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
import com.quadalor.app.bean.WoGuoShopBean;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

public class ShopItem0Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 means viewModel set, 2 bannerItem set and 4 a full refresh. The constructor's
     * invalidateAll writes 4 in place of the all-ones start value.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView imageView;

    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private WoGuoShopBean.ResultBean.BannerListBean bannerItem;
    @Nullable
    private FruitShopViewModel viewModel;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ShopItem0Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The shopViewMode id sets the viewModel and the viewModel id sets the banner item, so
        // callers must pass values under these ids as mapped here. Any other id returns false.
        if (com.quadalor.app.BR.shopViewMode == variableId) {
            setViewModel((FruitShopViewModel) variable);
        } else if (com.quadalor.app.BR.viewModel == variableId) {
            setBannerItem((WoGuoShopBean.ResultBean.BannerListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FruitShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public FruitShopViewModel getViewModel() {
        return viewModel;
    }

    public void setBannerItem(@Nullable WoGuoShopBean.ResultBean.BannerListBean bannerItem) {
        this.bannerItem = bannerItem;
        synchronized (this) {
            // Bit 2 reloads the image only. The click callback reads bannerItem at click time, so
            // the listener needs no update.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WoGuoShopBean.ResultBean.BannerListBean getBannerItem() {
        return bannerItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FruitShopViewModel viewModel = this.viewModel;

        WoGuoShopBean.ResultBean.BannerListBean bannerItem = this.bannerItem;
        String bannerItemReturnUrl = null;
        // Example: after setBannerItem alone the mask is 2. 2 & 6 reads returnUrl, 2 & 4 and 2 & 5
        // are 0, so only the image load runs. A null item loads a null URL.
        if ((dirtyFlags & 6L) != 0) {
            if (bannerItem != null) {
                // read bannerItem.returnUrl()
                bannerItemReturnUrl = bannerItem.returnUrl();
            }
        }
        if ((dirtyFlags & 4L) != 0) {

            // The root listener is set only on a full refresh, i.e. once after construction unless
            // invalidateAll is called again.
            this.root.setOnClickListener(clickListener);
        }
        // Mask 5 = 1 | 4: bindSquareHeight runs after a new viewModel, even a null one, or a full
        // refresh.
        if ((dirtyFlags & 5L) != 0) {

            FruitShopViewModel.bindSquareHeight(this.imageView, viewModel);
        }
        if ((dirtyFlags & 6L) != 0) {

            // Mask 6 = 2 | 4. The same loading mipmap is passed for both drawable arguments of
            // ImageLoads.loadImage.
            ImageLoads.loadImage(this.imageView, bannerItemReturnUrl, R.mipmap.activity_loading, R.mipmap.activity_loading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel

        FruitShopViewModel viewModel = this.viewModel;
        // bannerItem

        WoGuoShopBean.ResultBean.BannerListBean bannerItem = this.bannerItem;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // Only the viewModel is null-checked. A null bannerItem is handed to onBannerClick as it
        // is, and sourceId is not examined since this layout has one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBannerClick(callbackArg_0, bannerItem);
        }
    }

    @NonNull
    public static ShopItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopItem0Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.shop_item0, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopItem0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem0Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied, then
        // checks the tag and binds.
        return bind(inflater.inflate(R.layout.shop_item0, null, false), bindingComponent);
    }

    @NonNull
    public static ShopItem0Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem0Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. A view from another layout, or one
        // with no tag, throws before any view is cast.
        if (!"layout/shop_item0_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItem0Binding(bindingComponent, view);
    }
}
