/*
 * Binds a six-view list row to a prize bean and a shop view model. Each setter stores its object,
 * marks a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the instance lock and pushes only the affected values into the views. Bit 1 tracks the view
 * model, bit 2 the bean, and bit 4 is set by invalidateAll for the one-time click listener. A
 * click on the root layout comes back through _internalCallbackOnClick, which hands the clicked
 * view and the current bean to the view model. Instances come from the static inflate and bind
 * factories.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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
import com.quadalor.app.bean.WoGuoShopBean.ResultBean.HotPrizeListBean;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

public class ShopItem2Binding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView prizeImage;
    @NonNull
    private final RelativeLayout prizeLayout;
    @NonNull
    private final TextView marketNameText;
    @NonNull
    private final TextView sizeText;
    @NonNull
    private final TextView prizeNameText;
    @Nullable
    private HotPrizeListBean hotPrizeBean;
    @Nullable
    private FruitShopViewModel hotPrizeViewModel;
    /**
     * Built once in the constructor with callback number 1; it routes clicks on the root back to
     * _internalCallbackOnClick of this binding.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Set of pending update bits; it starts as all ones until the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public ShopItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fetches six views: index 0 is the root, and 1 to 5 are cast in the order below, each
        // with its tag cleared after mapping.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prizeLayout = (RelativeLayout) bindings[1];
        this.prizeLayout.setTag(null);
        this.prizeImage = (ImageView) bindings[2];
        this.prizeImage.setTag(null);
        this.prizeNameText = (TextView) bindings[3];
        this.prizeNameText.setTag(null);
        this.marketNameText = (TextView) bindings[4];
        this.marketNameText.setTag(null);
        this.sizeText = (TextView) bindings[5];
        this.sizeText.setTag(null);
        this.setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it under bit 4.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 4 alone is enough because every branch in executeBindings
            // tests a mask that includes 4 (6, 4, 5 and 6).
            this.mDirtyFlags = 4L;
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
        if (com.quadalor.app.BR.shopViewMode == variableId) {
            this.setHotPrizeViewModel((FruitShopViewModel) variable);
        } else if (com.quadalor.app.BR.viewModel == variableId) {
            this.setHotPrizeBean((HotPrizeListBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHotPrizeViewModel(@Nullable FruitShopViewModel HotPrizeViewModel) {
        this.hotPrizeViewModel = HotPrizeViewModel;
        synchronized (this) {
            // OR keeps bits already pending, so a bean set just before is not lost when the view
            // model is set.
            this.mDirtyFlags = 1L | mDirtyFlags;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public FruitShopViewModel getHotPrizeViewModel() {
        return this.hotPrizeViewModel;
    }

    public void setHotPrizeBean(@Nullable HotPrizeListBean HotPrizeBean) {
        this.hotPrizeBean = HotPrizeBean;
        synchronized (this) {
            this.mDirtyFlags = 2L | mDirtyFlags;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public HotPrizeListBean getHotPrizeBean() {
        return this.hotPrizeBean;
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
        String prizeBeanReturnPic = null;
        String prizeBeanShiChangJia = null;
        String prizeBeanGetPrizeName = null;
        String prizeBeanWoGuoSize = null;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during the rest of
            // this pass marks a fresh bit and triggers another pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HotPrizeListBean prizeBean = this.hotPrizeBean;
        final FruitShopViewModel viewModel = this.hotPrizeViewModel;
        // Bean strings are read only when bit 2 or 4 is set. With a null bean they stay null, so
        // the views below receive a null image path and null texts.
        if ((dirtyFlags & 6L) != 0) {
            if (prizeBean != null) {
                prizeBeanReturnPic = prizeBean.returnPic();
                prizeBeanShiChangJia = prizeBean.shiChangJia();
                prizeBeanGetPrizeName = prizeBean.getPrizeName();
                prizeBeanWoGuoSize = prizeBean.woGuoSize();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Runs for bit 1 or 4. For example, flags 1 after only setHotPrizeViewModel gives 1 &
            // 5 = 1, so the width is rebound while the bean views under mask 6 are skipped.
            FruitShopViewModel.bindWidth(this.prizeLayout, viewModel);
        }
        if ((dirtyFlags & 6L) != 0) {
            // The same placeholder resource is passed for both image arguments.
            ImageLoads.loadImage(this.prizeImage, prizeBeanReturnPic, R.mipmap.shangping_loading, R.mipmap.shangping_loading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeNameText, prizeBeanGetPrizeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.marketNameText, prizeBeanShiChangJia);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, prizeBeanWoGuoSize);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNum, View callbackArg_0) {
        // Fields are read at click time, so the click reports whatever bean is bound then,
        // possibly null; with no view model the click is dropped.
        final HotPrizeListBean prizeBean = this.hotPrizeBean;
        // localize instance var
        final FruitShopViewModel viewModel = this.hotPrizeViewModel;
        // localize boolean
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onHotPrizeClick(callbackArg_0, prizeBean);
        }
    }

    @NonNull
    public static ShopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShopItem2Binding) DataBindingUtil.inflate(inflater, R.layout.shop_item2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShopItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.shop_item2, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ShopItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShopItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag string; otherwise a RuntimeException naming the
        // actual tag is thrown instead of binding an unmatched layout.
        if (!"layout/shop_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ShopItem2Binding(bindingComponent, view);
        }
    }
}
