/*
 * Binds one category cell to a ClassifyListBean and a FruitShopViewModel. The item's returnPic is
 * loaded into the image and its getClassName() is shown in the name text. A click on the root
 * passes the clicked view and the item to onClassifyClick. Setters OR a bit into dirtyFlags under
 * the instance lock and request a rebind, and executeBindings takes and clears the mask and
 * updates only the views whose bits are set. No observable fields are tracked, so views change
 * only when a variable is set or everything is invalidated.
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
import com.quadalor.app.bean.WoGuoShopBean;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

public class ShopItem1Binding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 means viewModel set, 2 classifyItem set and 4 a full refresh. The constructor's
     * invalidateAll writes 4 in place of the all-ones start value.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final TextView nameText;

    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private FruitShopViewModel viewModel;
    @Nullable
    private WoGuoShopBean.ResultBean.ClassifyListBean classifyItem;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public ShopItem1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Collects the three views by binding position: 0 root, 1 image, 2 name text. The casts
        // below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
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
        // The shopViewMode id sets the viewModel and the viewModel id sets the category item, so
        // values must be passed under these ids as mapped here. Any other id returns false.
        if (com.quadalor.app.BR.shopViewMode == variableId) {
            setViewModel((FruitShopViewModel) variable);
        } else if (com.quadalor.app.BR.viewModel == variableId) {
            setClassifyItem((WoGuoShopBean.ResultBean.ClassifyListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FruitShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 refreshes no view, since every mask tested in executeBindings is 4 or 6. The
            // viewModel is used only by the click callback, which reads it when clicked.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public FruitShopViewModel getViewModel() {
        return viewModel;
    }

    public void setClassifyItem(@Nullable WoGuoShopBean.ResultBean.ClassifyListBean classifyItem) {
        this.classifyItem = classifyItem;
        synchronized (this) {
            // Bit 2 updates both the image and the name text on the next pass.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WoGuoShopBean.ResultBean.ClassifyListBean getClassifyItem() {
        return classifyItem;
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

        WoGuoShopBean.ResultBean.ClassifyListBean classifyItem = this.classifyItem;
        String classifyItemReturnPic = null;
        String classifyItemGetClassName = null;
        // Example: after setClassifyItem alone the mask is 2. 2 & 6 reads both values, 2 & 4 is 0
        // so the listener is left as it is, and then the image and name are updated. A null item
        // binds a null URL and null text.
        if ((dirtyFlags & 6L) != 0) {


            if (classifyItem != null) {
                // read classifyItem.getClassName()
                classifyItemGetClassName = classifyItem.getClassName();
                // read classifyItem.returnPic()
                classifyItemReturnPic = classifyItem.returnPic();
            }
        }
        if ((dirtyFlags & 4L) != 0) {

            // The root listener is set only on a full refresh, i.e. once after construction unless
            // invalidateAll is called again.
            this.root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6L) != 0) {

            // The same loading mipmap is passed for both drawable arguments of
            // ImageLoads.loadImage.
            ImageLoads.loadImage(this.imageView, classifyItemReturnPic, R.mipmap.icon_loading, R.mipmap.icon_loading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, classifyItemGetClassName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel

        FruitShopViewModel viewModel = this.viewModel;
        // classifyItem

        WoGuoShopBean.ResultBean.ClassifyListBean classifyItem = this.classifyItem;
        // viewModel != null

        boolean viewModelJavaLangObjectNull = false;

        // Only the viewModel is null-checked. A null classifyItem is handed to onClassifyClick as
        // it is, and sourceId is not examined since this layout has one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClassifyClick(callbackArg_0, classifyItem);
        }
    }

    @NonNull
    public static ShopItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ShopItem1Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.shop_item1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied, then
        // checks the tag and binds.
        return bind(inflater.inflate(R.layout.shop_item1, null, false), bindingComponent);
    }

    @NonNull
    public static ShopItem1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from. A view from another layout, or one
        // with no tag, throws before any view is cast.
        if (!"layout/shop_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopItem1Binding(bindingComponent, view);
    }
}
