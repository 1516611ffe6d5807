/*
 * Binds a shop screen's views to a FruitShopViewModel: a centered-title toolbar, a swipe-refresh
 * layout, three RecyclerViews and an included shop_head binding. Observable fields of the view
 * model set bits in dirtyFlags through onFieldChange. setViewModel sets the view-model bit, and
 * invalidateAll sets the bit that forces every binding. requestRebind then leads to
 * executeBindings, which takes a copy of the bits, clears them and pushes only the affected values
 * into the views. The refresh layout is bound both ways: refreshing flows from the view model into
 * the layout, and refreshingCallback copies the layout's state back. Instances come from the
 * static inflate and bind methods, which require this layout's tag on the root view.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.FruitShopViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ActivityShopBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Eight slots match the eight entries that mapBindings fills in the constructor, indices 0
        // to 7.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(
                        8);
        // The view at index 3 contains the shop_head include, and its child binding lands at index
        // 7, which the constructor casts to ShopHeadBinding.
        includedLayouts.setIncludes(
                3,
                new java.lang.String[] {"shop_head"},
                new int[] {7},
                new int[] {
                        R.layout.shop_head
                });
    }
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // No view is looked up by id; every view is reached through the tagged indices mapped in
        // the constructor.
        viewsWithIds = null;
    }
    /**
     * Read by executeBindings and refreshingCallback outside the lock; when it is null, every
     * value read from it stays null and the views receive null.
     */
    @Nullable
    private FruitShopViewModel viewModel;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Binding of the included shop_head layout; it gets the same view model and its pending work
     * is run at the end of each executeBindings pass.
     */
    @Nullable
    private final ShopHeadBinding shopHeadBinding;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView thirdRecyclerView;
    @NonNull
    public final CustomerSwipeRefreshLayout refreshLayout;
    @NonNull
    public final CenterTitleToolbar titleToolbar;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener refreshingCallback = new android.databinding.InverseBindingListener() {
        // Runs when the refresh layout reports a change of its refreshing state; with no view
        // model, or a null refreshing field, the value is dropped.
        @Override
        public void onChange() {
            // Writes the refresh layout's state back into viewModel.refreshing
            // viewModel.refreshing
            ObservableBoolean viewModelRefreshing = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // BindingRefreshConfig.isRefreshing(refreshLayout)
            boolean refreshLayoutIsRefreshing = false;



            refreshLayoutIsRefreshing = BindingRefreshConfig.isRefreshing(refreshLayout);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRefreshing = viewModel.getRefreshing();

                if (viewModelRefreshing != null) {
                    viewModelRefreshing.set(refreshLayoutIsRefreshing);
                }
            }
        }
    };
    /**
     * Pending work, one bit per entry of the flag mapping below; the field starts with all bits
     * set, but the constructor's invalidateAll replaces that with 0x80 before any pass runs.
     */
    private long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.myFruitTitle
        flag 1 (0x2L): viewModel.bannerList
        flag 2 (0x4L): viewModel.classifyList
        flag 3 (0x8L): viewModel.hotPrizeList
        flag 4 (0x10L): viewModel.ruleTitle
        flag 5 (0x20L): viewModel.refreshing
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end

    public ActivityShopBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, local field ids 0 to 5, that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 6);
        // Returns the tagged views by index: 0 root, 1 toolbar, 2 refresh layout, 3 content, 4 to
        // 6 the three lists, 7 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag each view carried for mapBindings, now that the view has been
        // mapped.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.shopHeadBinding = (ShopHeadBinding) bindings[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.shopHeadBinding);
        this.firstRecyclerView = (RecyclerView) bindings[4];
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView = (RecyclerView) bindings[5];
        this.secondRecyclerView.setTag(null);
        this.thirdRecyclerView = (RecyclerView) bindings[6];
        this.thirdRecyclerView.setTag(null);
        this.refreshLayout = (CustomerSwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.titleToolbar = (CenterTitleToolbar) bindings[1];
        this.titleToolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so all views receive their initial values.
        invalidateAll();
    }

    @Override



    public void invalidateAll() {synchronized(this) {
            // Assigning replaces any pending bits rather than adding to them; 0x80 alone is enough
            // because every block mask in executeBindings contains it, so every value is read
            // again.
            dirtyFlags = 0x80L;
        }
        // The child is invalidated too, so its views are refreshed when executeBindingsOn runs it
        // at the end of this binding's pass.
        this.shopHeadBinding.invalidateAll();
        requestRebind();}
    @Override


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding.
        if (this.shopHeadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; a value of another type fails with
        // ClassCastException on the cast, and any other id returns false and changes nothing.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((FruitShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FruitShopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only the view-model bit is set; the observable fields are read and registered again
            // in executeBindings because every per-field mask also contains 0x40.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public FruitShopViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case sends the
        // notification to the helper for that observable.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFirstItems((MergeObservableList<Object>) object, fieldId);
            case 2 :
                return onChangeSecondItems((MergeObservableList<Object>) object, fieldId);
            case 3 :
                return onChangeThirdItems((MergeObservableList<Object>) object, fieldId);
            case 4 :
                return onChangeSubtitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        // Only a notification with fieldId 0 sets the title bit and returns true; a notification
        // with any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItems(MergeObservableList<Object> viewModelFirstItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItems(MergeObservableList<Object> viewModelSecondItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItems(MergeObservableList<Object> viewModelThirdItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(android.databinding.ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which the 0xe0 masks in executeBindings test, so the next pass reads refreshing
     * again and pushes it to refreshLayout.
     */
    private boolean onChangeRefreshing(ObservableBoolean viewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives while this
        // pass runs sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        MergeObservableList<Object> viewModelFirstItems = null;
        OnItemBindClass<Object> viewModelFirstItemsItemBind = null;
        MergeObservableList<Object> viewModelThirdItems = null;
        OnItemBindClass<Object> viewModelThirdItemsItemBind = null;
        boolean viewModelRefreshingJava = false;
        com.quadalor.app.viewmodel.address.FruitShopViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        MergeObservableList<Object> viewModelSecondItems = null;
        OnItemBindClass<Object> viewModelSecondItemsItemBind = null;
        ObservableBoolean viewModelRefreshing = null;
        SwipeRefreshLayout.OnRefreshListener viewModelGetOnRefreshListener = null;
        LayoutManagers.LayoutManagerFactory viewModelFirstItemsLayoutManagers = null;
        LayoutManagers.LayoutManagerFactory viewModelSecondItemsLayoutManagers = null;
        LayoutManagers.LayoutManagerFactory viewModelThirdItemsLayoutManagers = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelFirstItemsItemClickListener = null;
        View.OnClickListener viewModelOnClickEventButtonOnMyFruitClick = null;

        // When no bit in 0xff is set, all reads are skipped and each value stays null or false.
        if ((dirtyFlags & 0xffL) != 0) {
                // 0xc0 means the view model was replaced or everything was invalidated; the
                // listeners and layout managers are plain fields, not observables, so only these
                // bits bring them up to date.
                if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelGetOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.hotPrizeLayout
                        viewModelThirdItemsLayoutManagers = viewModel.hotPrizeLayout;
                        // read viewModel.bannerLayout
                        viewModelFirstItemsLayoutManagers = viewModel.bannerLayout;
                        // read viewModel.itemClickListener
                        viewModelFirstItemsItemClickListener = viewModel.itemClickListener;
                        // read viewModel.classifyLayout
                        viewModelSecondItemsLayoutManagers = viewModel.classifyLayout;
                        // read viewModel.myFruitClickListener
                        viewModelOnClickEventButtonOnMyFruitClick = viewModel.myFruitClickListener;
                    }
                }

                // Example: a title change sets 0x1; 0x1 & 0xc1 is nonzero, so the title is read
                // again, while 0x1 masked with 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 gives zero and
                // those blocks are skipped.
                if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myFruitTitle
                        viewModelTitle = viewModel.myFruitTitle;
                    }

                    // Registers the title under slot 0 so its changes reach onChangeTitle; this
                    // runs even when the value is null, which leaves the slot without an
                    // observable.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.myFruitTitle.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerList
                        viewModelFirstItems = viewModel.bannerList;
                        // read viewModel.bannerItemBinding
                        viewModelFirstItemsItemBind = viewModel.bannerItemBinding;
                    }

                    // The banner list is observed in slot 1, so a change to it sets 0x2 and resets
                    // the first list's adapter data; the item binding read beside it is not
                    // observed.
                    updateRegistration(1, viewModelFirstItems);
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.classifyList
                        viewModelSecondItems = viewModel.classifyList;
                        // read viewModel.classifyItemBinding
                        viewModelSecondItemsItemBind = viewModel.classifyItemBinding;
                    }

                    // Slot 2, so a change to the classify list sets 0x4 and updates only the
                    // second list.
                    updateRegistration(2, viewModelSecondItems);
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hotPrizeList
                        viewModelThirdItems = viewModel.hotPrizeList;
                        // read viewModel.hotPrizeItemBinding
                        viewModelThirdItemsItemBind = viewModel.hotPrizeItemBinding;
                    }

                    // Slot 3, so a change to the hot prize list sets 0x8 and updates only the
                    // third list.
                    updateRegistration(3, viewModelThirdItems);
                }
                if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ruleTitle
                        viewModelSubtitle = viewModel.ruleTitle;
                    }

                    // Slot 4 ties ruleTitle to the toolbar's right text through the 0xd0 masks.
                    updateRegistration(4, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.ruleTitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }

                    // Slot 5 ties refreshing to onChangeRefreshing; refreshingCallback writes into
                    // the same ObservableBoolean, so a value copied from the layout also sets
                    // 0x20.
                    updateRegistration(5, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingJava = viewModelRefreshing.get();
                    }
                }
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Hands the same view model, possibly null, to the included binding; its views are
            // updated later by executeBindingsOn.
            this.shopHeadBinding.setViewModel(viewModel);

            BindingRefreshConfig.addOnItemClick(this.firstRecyclerView, viewModelFirstItemsItemClickListener);

            BindingRecyclerViewAdapters.setLayoutManager(this.firstRecyclerView, viewModelFirstItemsLayoutManagers);

            BindingRecyclerViewAdapters.setLayoutManager(this.secondRecyclerView, viewModelSecondItemsLayoutManagers);


            BindingRecyclerViewAdapters.setLayoutManager(this.thirdRecyclerView, viewModelThirdItemsLayoutManagers);


            // refreshingCallback goes along with the listener so the layout can report its
            // refreshing state back into the view model.
            BindingRefreshConfig.setOnRefreshListener(this.refreshLayout, viewModelGetOnRefreshListener, refreshingCallback);

            CenterTitleToolbar.setRightClick(this.titleToolbar, viewModelOnClickEventButtonOnMyFruitClick);
        }
        // Runs only after invalidateAll: turns off change animations on the three lists and sets
        // fixed toolbar text colors from color resources.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingRefreshConfig.setSupportsChangeAnimations(this.firstRecyclerView, android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(false)));

            BindingRefreshConfig.setSupportsChangeAnimations(this.secondRecyclerView, android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(false)));

            BindingRefreshConfig.setSupportsChangeAnimations(this.thirdRecyclerView, android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(false)));

            CenterTitleToolbar.setRightTextColor(this.titleToolbar, getColorFromResource(this.titleToolbar, R.color.color_7e7e7e));

            CenterTitleToolbar.setTitleTextColor(this.titleToolbar, getColorFromResource(this.titleToolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Runs when the view model changes, on a full invalidate or when bannerList reports a
            // change; with no view model both the item binding and the list passed here are null.
            BindingRecyclerViewAdapters.setAdapter(this.firstRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelFirstItemsItemBind), viewModelFirstItems, null, null, null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.secondRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelSecondItemsItemBind), viewModelSecondItems, null, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.thirdRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelThirdItemsItemBind), viewModelThirdItems, null, null, null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Pushes the refreshing value, false when the view model or its field is null.
            BindingRefreshConfig.setRefreshing(this.refreshLayout, viewModelRefreshingJava);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The right text is null when the view model or ruleTitle is null.
            CenterTitleToolbar.setRightTextView(this.titleToolbar, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.titleToolbar, viewModelTitleGet);
        }
        // Runs after setViewModel above, so the included binding works with the current view
        // model.
        executeBindingsOn(shopHeadBinding);
    }
    @NonNull
    public static ActivityShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the result is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShopBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.activity_wo_guo_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so the root view is not attached
        // anywhere.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_wo_guo_shop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or an untagged one, is rejected
        // with a RuntimeException that shows the tag found.
        if (!"layout/activity_wo_guo_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.myFruitTitle
        flag 1 (0x2L): viewModel.bannerList
        flag 2 (0x4L): viewModel.classifyList
        flag 3 (0x8L): viewModel.hotPrizeList
        flag 4 (0x10L): viewModel.ruleTitle
        flag 5 (0x20L): viewModel.refreshing
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
