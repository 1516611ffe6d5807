/*
 * Fills the four TextViews of one red packet row from a HongBaoBean.ResultBean using data
 * binding's dirty-flag cycle. The constructor finds the five views and calls invalidateAll, which
 * marks a full rebind. setHongBaoItem marks bit 0x2 and asks for a rebind. The framework then
 * calls executeBindings, which takes a copy of the flags, clears them, and copies the item's
 * money, alias, condition and time strings into the views. The static inflate and bind factories
 * create instances, and bind rejects any view whose tag is not this layout's.
 */
package com.quadalor.app.binding;

import android.view.View;

/**
 * Binds one select_hong_bao_item row of the red packet picker from a HongBaoBean.ResultBean (money, alias,
 * condition and time). Variable 7 is the RedPacketSelectViewModel, stored but bound to nothing.
 */
public class SelectHongBaoItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both lookup tables are null because the layout has no included layouts and no views bound
     * only by id, so mapBindings finds every view through its binding tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }
    @android.support.annotation.Nullable
    private com.quadalor.app.viewmodel.licai.RedPacketSelectViewModel viewModel;
    @android.support.annotation.Nullable
    private com.quadalor.app.bean.HongBaoBean.ResultBean hongBaoItem;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x4. Setters and executeBindings both take the instance lock when they read or write it.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView moneyText;
    @android.support.annotation.NonNull
    private final android.widget.TextView awardAliasText;
    @android.support.annotation.NonNull
    private final android.widget.TextView conditionText;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeText;

    public SelectHongBaoItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 5 views: index 0 is the root and 1 to 4 are the money, alias,
        // condition and time texts, the same order executeBindings writes them in.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[1];
        this.moneyText.setTag(null);
        this.awardAliasText = (android.widget.TextView) bindings[2];
        this.awardAliasText.setTag(null);
        this.conditionText = (android.widget.TextView) bindings[3];
        this.conditionText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        // Marks the first full bind, so the texts are written even if no item is ever set; with a
        // null item all four are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already falls inside the 0x6 mask that
            // executeBindings tests, so earlier bits would add nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a rebind is owed, that is after construction (0x4) or after
            // setHongBaoItem (0x2), until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 (selectHongBaoViewModel) sets the ViewModel and id 10 the red packet item.
        if (com.quadalor.app.BR.selectHongBaoViewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.licai.RedPacketSelectViewModel) variable);
        } else
        if (com.quadalor.app.BR.viewModel == variableId) {
            setHongBaoItem((com.quadalor.app.bean.HongBaoBean.ResultBean) variable);
        } else {
            // Unknown ids return false, so the caller can tell this layout does not declare that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quadalor.app.viewmodel.licai.RedPacketSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.viewmodel.licai.RedPacketSelectViewModel getViewModel() {
        return viewModel;
    }

    public void setHongBaoItem(@android.support.annotation.Nullable com.quadalor.app.bean.HongBaoBean.ResultBean hongBaoItem) {
        this.hongBaoItem = hongBaoItem;
        synchronized (this) {
            // Bit 0x2 is inside executeBindings' 0x6 mask, so the next pass rewrites all four
            // texts even when the same item object is set again.
            dirtyFlags |= 0x2L;
        }
        // Notifies with id 10, the same id setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.bean.HongBaoBean.ResultBean getHongBaoItem() {
        return hongBaoItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (super was given 0 local fields), so there is never a
        // field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String hongBaoItemMoney = null;
        java.lang.String hongBaoItemAwardAlias = null;
        java.lang.String hongBaoItemCondition = null;
        java.lang.String hongBaoItemTime = null;
        com.quadalor.app.bean.HongBaoBean.ResultBean hongBaoItem = this.hongBaoItem;

        // Passes for either 0x2 (item set) or 0x4 (full rebind). For example, after setHongBaoItem
        // the flags are 0x2, and 0x2 & 0x6 = 0x2, so the getters run. A null item skips them and
        // leaves all four strings null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (hongBaoItem != null) {
                    // read hongBaoItem.returnMoney()
                    hongBaoItemMoney = hongBaoItem.returnMoney();
                    // read hongBaoItem.awardAlias
                    hongBaoItemAwardAlias = hongBaoItem.getAwardAlias();
                    // read hongBaoItem.returnCondition()
                    hongBaoItemCondition = hongBaoItem.returnCondition();
                    // read hongBaoItem.returnTime()
                    hongBaoItemTime = hongBaoItem.returnTime();
                }
        }
        // Uses the same mask as the read block, so the texts are written only when the values
        // above were computed; a null item clears all four views.
        if ((dirtyFlags & 0x6L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, hongBaoItemMoney);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.awardAliasText, hongBaoItemAwardAlias);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, hongBaoItemCondition);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, hongBaoItemTime);
        }
    }

    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. The four-argument form lets DataBindingUtil choose
        // the binding class from the layout id.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.quadalor.app.binding.SelectHongBaoItemBinding)android.databinding.DataBindingUtil.inflate(inflater, (com.quadalor.app.R.layout.select_hong_bao_item), root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.select_hong_bao_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItemBinding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view from any other layout, including
        // select_hong_bao_item1, throws here.
        if (!"layout/select_hong_bao_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.SelectHongBaoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): hongBaoItem
        flag 2 (0x4L): null
    flag mapping end*/
}
