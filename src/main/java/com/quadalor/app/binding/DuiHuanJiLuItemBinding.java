/*
 * Binds one row of the dui_huan_ji_lu_item layout to a ResultBean: an image view and five text
 * views take their content from the bean, and a divider view is only looked up. setResultBean, or
 * setVariable with BR.viewModel, stores the bean and sets dirty bit 0x1, while invalidateAll sets
 * 0x2. executeBindings runs later, reads all six values from the bean when either bit is set, and
 * pushes them to the views. A null bean leaves every value null, so the texts are cleared and the
 * image loader gets a null source. The static factories all end in the constructor, which needs
 * the root view to carry this layout's tag.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.utils.ImageLoads;

import com.quadalor.app.R;

public class DuiHuanJiLuItemBinding extends android.databinding.ViewDataBinding {
   
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; the view with id vv is stored in slot 7,
     * which becomes dividerView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadalor.app.R.id.vv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView duiHuanSizeView;
    @NonNull
    private final android.widget.TextView xiaoHaoSizeView;
    @NonNull
    private final android.widget.TextView timeView;
    @NonNull
    private final android.widget.TextView sendDescView;
    @NonNull
    public final android.widget.ImageView picView;
    @NonNull
    public final android.widget.TextView prizeNameView;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Nullable
    private com.quadalor.app.bean.DuiHuanJiLuBean.ResultBean resultBean;

    /**
     * -1 sets every bit, so the binding is pending from the start; the constructor's invalidateAll
     * then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DuiHuanJiLuItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the bound image and text views, and 7 is the
        // id-only divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.duiHuanSizeView = (android.widget.TextView) bindings[3];
        this.duiHuanSizeView.setTag(null);
        this.xiaoHaoSizeView = (android.widget.TextView) bindings[4];
        this.xiaoHaoSizeView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[5];
        this.timeView.setTag(null);
        this.sendDescView = (android.widget.TextView) bindings[6];
        this.sendDescView.setTag(null);
        this.picView = (android.widget.ImageView) bindings[1];
        this.picView.setTag(null);
        this.prizeNameView = (android.widget.TextView) bindings[2];
        this.prizeNameView.setTag(null);
        this.dividerView = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests 0x3, so the bean values are
                // read again even when setResultBean was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and its value is cast to ResultBean, so an object of
        // another type throws ClassCastException; any other id returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setResultBean((com.quadalor.app.bean.DuiHuanJiLuBean.ResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultBean(@Nullable com.quadalor.app.bean.DuiHuanJiLuBean.ResultBean resultBean) {
        // The field is written before the flag is set, so the rebind that the flag triggers sees
        // the new bean.
        this.resultBean = resultBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property id 10, then requestRebind schedules executeBindings instead
        // of running it here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.bean.DuiHuanJiLuBean.ResultBean getResultBean() {
        return this.resultBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so edits inside a bean do not refresh the row;
        // setResultBean must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String resultBeanPrizeName = null;
        java.lang.String resultBeanTime = null;
        java.lang.String resultBeanXiaoHaoSize = null;
        java.lang.String resultBeanSendDesc = null;
        java.lang.String resultBeanReturnPic = null;
        // The field is read once, so all six values below come from the same bean.
        com.quadalor.app.bean.DuiHuanJiLuBean.ResultBean resultBean = this.resultBean;
        java.lang.String resultBeanDuiHuanSize = null;

        // 0x3 covers both the bean bit and the full-rebind bit; after the constructor the flags
        // are 0x2, and 0x2 & 0x3 = 0x2, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the six locals stay null.
                if (resultBean != null) {
                    // read resultBean.prizeName
                    resultBeanPrizeName = resultBean.getPrizeName();
                    // read resultBean.time()
                    resultBeanTime = resultBean.time();
                    // read resultBean.xiaoHaoSize()
                    resultBeanXiaoHaoSize = resultBean.xiaoHaoSize();
                    // read resultBean.sendDesc
                    resultBeanSendDesc = resultBean.getSendDesc();
                    // read resultBean.returnPic()
                    resultBeanReturnPic = resultBean.returnPic();
                    // read resultBean.duiHuanSize()
                    resultBeanDuiHuanSize = resultBean.duiHuanSize();
                }
        }
        // Same mask as the reads, so views are only written when their values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.duiHuanSizeView, resultBeanDuiHuanSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.xiaoHaoSizeView, resultBeanXiaoHaoSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, resultBeanTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendDescView, resultBeanSendDesc);
            // The same loading mipmap is given for both drawable arguments of
            // ImageLoads.loadImage.
            ImageLoads.loadImage(this.picView, resultBeanReturnPic, R.mipmap.shangping_loading, R.mipmap.shangping_loading);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.prizeNameView, resultBeanPrizeName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resultBean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static DuiHuanJiLuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuiHuanJiLuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and builds this binding through the given
        // component.
        return (DuiHuanJiLuItemBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.dui_huan_ji_lu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DuiHuanJiLuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuiHuanJiLuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is detached and goes through bind's tag check.
        return bind(inflater.inflate(com.quadalor.app.R.layout.dui_huan_ji_lu_item, null, false), bindingComponent);
    }
    @NonNull
    public static DuiHuanJiLuItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DuiHuanJiLuItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly the tag "layout/dui_huan_ji_lu_item_0"; any other tag, or
        // none, throws.
        if (!"layout/dui_huan_ji_lu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DuiHuanJiLuItemBinding(bindingComponent, view);
    }
}
