/*
 * Keeps the investment detail screen's views in step with a MyInvestViewModel. setViewModel, or a
 * change in one of the view model's observable fields, sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings then reads the flags, re-reads only the affected fields and pushes them
 * into the button, toolbar, tab strip, pager and the included top layout. Each observable read is
 * registered under a numbered slot, and onFieldChange turns that slot number back into its bit.
 * The button's one click listener comes back through _internalCallbackOnClick to the view model's
 * onBuyClick.
 */
package com.quadalor.app.binding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.viewmodel.BaseViewModel;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.licai.MyInvestViewModel;
import com.quadalor.app.widget.dragtopview.DragTopLayout;
import com.quadalor.app.widget.tablayout.SlidingTabLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityLiCaiDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes seven view slots, with the licai_detail_top layout included inside view 2 and its
     * binding placed at slot 6 of the mapped array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final DragTopLayout dragTopLayout;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView button;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    public final LiCaiDetailTopBinding topBinding;
    @Nullable
    private final View.OnClickListener callback;
    @Nullable
    private MyInvestViewModel viewModel;
    /**
     * Bits: 0x1 top binding, 0x2 buyText, 0x4 bean, 0x8 title, 0x10 tabTitles, 0x20 items, 0x40
     * buttonEnabled, 0x80 a new view model, 0x100 a full refresh; the -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 2 (dragTopLayout) hosts the include, whose binding goes to index 6; the same index
        // is read back as topBinding in the constructor.
        sIncludes.setIncludes(2, new String[]{"licai_detail_top"},
            new int[]{6}, new int[]{R.layout.licai_detail_top});
        sViewsWithIds = null;
    }

    public ActivityLiCaiDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed here is the number of observable slots, 0 to 6, that onFieldChange and
        // updateRegistration share.
        super(bindingComponent, root, 7);
        // Fills an array indexed by view slot, so every cast below depends on the layout's slot
        // numbering, for example slot 5 must be the TextView used as the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dragTopLayout = (DragTopLayout) bindings[2];
        this.dragTopLayout.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.button = (TextView) bindings[5];
        this.button.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        this.viewPager.setTag(null);
        this.tabLayout = (SlidingTabLayout) bindings[3];
        this.tabLayout.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.topBinding = (LiCaiDetailTopBinding) bindings[6];
        // Attaches the included binding to this one so that its own changes are tracked alongside
        // this binding's.
        setContainedBinding(this.topBinding);
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, and every mask in executeBindings includes it, so the
        // first pass runs every block, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 256 is 0x100, the full-refresh bit; assigning rather than OR-ing drops any partial
            // bits because a full pass covers them anyway.
            dirtyFlags = 256;
        }
        // The included layout is refreshed as well, since it holds its own flags.
        topBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included layout still counts as pending here.
        if (topBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than BR.viewModel, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
            if (com.quadalor.app.BR.viewModel == variableId) {
                setViewModel((MyInvestViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable MyInvestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every per-field mask, so a new view model makes the next pass
            // re-read every field and move each registration onto the new model's observables.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public MyInvestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateRegistration call in
        // executeBindings, so slot 1 is buyText and slot 6 is buttonEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeTopBinding((LiCaiDetailTopBinding) object, fieldId);
            case 1 :
                return onChangeViewModelName((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelResult((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelTabs((android.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelItems((android.databinding.ObservableList<BaseViewModel>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBinding(LiCaiDetailTopBinding TopBinding, int fieldId) {
        // Only a change reported with field id 0 sets the bit; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResult(android.databinding.ObservableField<LiCaiBean.ResultBean> ViewModelResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabs(android.databinding.ObservableField<String[]> ViewModelTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<BaseViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives while views are being updated
        // sets fresh bits and is picked up by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        LiCaiBean.ResultBean viewModelResultGet = null;
        OnItemBind<BaseViewModel> viewModelItemsItemBinding = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableList<BaseViewModel> viewModelItems = null;
        Drawable buttonLoadingViewDrawable = null;
        java.lang.Boolean viewModelLoadingGet1 = null;
        java.lang.String viewModelSubtitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoading = null;
        android.databinding.ObservableField<LiCaiBean.ResultBean> viewModelResult = null;
        java.lang.String[] viewModelTabsGet1 = null;
        android.databinding.ObservableField<java.lang.String[]> viewModelTabs = null;
        MyInvestViewModel viewModel = this.viewModel;

        // 0x1fe holds every bit except 0x1, so a change flagged only by the top binding skips all
        // reads; the included layout is still refreshed by executeBindingsOn at the end.
        if ((dirtyFlags & 0x1feL) != 0) {

                // 0x182 is buyText, new view model or full refresh; for example, a new view model
                // alone (0x80) still enters this block.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buyText
                            viewModelName = viewModel.buyText;
                        }
                        // Called even when viewModelName is null, so the slot follows the current
                        // model; with no model the old listener is dropped instead of being left
                        // on the previous model's field.
                        updateRegistration(1, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.buyText.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bean
                            viewModelResult = viewModel.bean;
                        }
                        updateRegistration(2, viewModelResult);


                        if (viewModelResult != null) {
                            // read viewModel.bean.get()
                            viewModelResultGet = viewModelResult.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelSubtitle = viewModel.title;
                        }
                        updateRegistration(3, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.title.get()
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabTitles
                            viewModelTabs = viewModel.tabTitles;
                        }
                        updateRegistration(4, viewModelTabs);


                        if (viewModelTabs != null) {
                            // read viewModel.tabTitles.get()
                            viewModelTabsGet1 = viewModelTabs.get();
                        }
                }
                // itemBinding is a plain field with no registration, so a new value is read only
                // together with items, a new model or a full refresh.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemsItemBinding = viewModel.itemBinding;
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        updateRegistration(5, viewModelItems);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buttonEnabled
                            viewModelLoading = viewModel.buttonEnabled;
                        }
                        updateRegistration(6, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.buttonEnabled.get()
                            viewModelLoadingGet1 = viewModelLoading.get();
                        }


                        // A null Boolean unboxes to false, so a missing buttonEnabled value leaves
                        // the button disabled with the bt_ca background.
                        viewModelLoadingGet = android.databinding.DynamicUtil.safeUnbox(viewModelLoadingGet1);
                // Bits 0x400 and 0x200 are set on the local copy only and do not reach
                // this.dirtyFlags.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // enabled buttons get the gradient background, disabled ones the plain one
                    buttonLoadingViewDrawable = viewModelLoadingGet ? getDrawableFromResource(button, R.drawable.bt_gradual) : getDrawableFromResource(button, R.drawable.bt_ca);
                }
        }
        // Background and enabled state change together, so the look always matches whether the
        // button responds.
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.button, buttonLoadingViewDrawable);
            this.button.setEnabled(viewModelLoadingGet);
        }
        // Runs only on a full refresh, because the listener, style, offscreen page limit and
        // toolbar colour do not depend on the view model.
        if ((dirtyFlags & 0x100L) != 0) {

                this.button.setOnClickListener(callback);
                ViewHelper.applyStyle(this.button, 1);
                this.viewPager.setOffscreenPageLimit(3);
                CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The button label comes from viewModel.buyText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Passing null for the adapter and page titles leaves their choice to
            // BindingCollectionAdapters.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(viewModelItemsItemBinding), viewModelItems, (BindingViewPagerAdapter) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        // R.id.pager is passed to the tab layout together with the current tabTitles array, which
        // is null when there is no view model.
        if ((dirtyFlags & 0x190L) != 0) {

            SlidingTabLayout.tabLayoutStart(this.tabLayout, R.id.pager, viewModelTabsGet1);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // With no view model this passes null to the included layout.
            this.topBinding.setResult(viewModelResultGet);
        }
        // Runs after setResult, so the included layout binds with the result just set rather than
        // the previous one.
        executeBindingsOn(topBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Read into a local once; with no view model the tap is ignored, and sourceId is not
        // checked because only one listener exists.
        MyInvestViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = (viewModel) != (null);
        if (viewModelNonNull) {



            // The 0 is passed unchanged to onBuyClick.
            viewModel.onBuyClick(callbackArg_0, 0);
        }
    }
    @NonNull
    public static ActivityLiCaiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiCaiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so that an optional parent and attachToRoot are honoured
        // and the supplied component is used for the binding.
        return (ActivityLiCaiDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.activity_li_cai_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiCaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiCaiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root view.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_li_cai_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiCaiDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiCaiDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the layout's tag; a view inflated from another layout makes
        // bind throw instead of mis-casting its children.
        if (!"layout/activity_li_cai_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiCaiDetailBinding(bindingComponent, view);
    }

}
