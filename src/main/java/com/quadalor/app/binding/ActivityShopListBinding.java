/*
 * Binds a prize list screen to a PrizeListViewModel: a toolbar, a ProgressFrameLayout state
 * container, a swipe-refresh layout and one RecyclerView. Four observables (the title, view state,
 * items and refreshing flag) set bits 0x1 to 0x8 in dirtyFlags through onFieldChange. setViewModel
 * sets 0x10, and invalidateAll sets 0x20. executeBindings copies and clears those bits, reads
 * again only what they cover and calls the matching static setters. refreshingCallback returns the
 * refresh layout's state to the view model's refreshing field, and the static inflate and bind
 * methods create instances after checking the root's layout tag.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.PrizeListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityShopListBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // No includes and no id lookups; all five views come from tagged indices.
        includedLayouts = null;
    }
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    /**
     * May be null; executeBindings then pushes null, false or 0 into every bound view.
     */
    @Nullable
    private PrizeListViewModel viewModel;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout stateLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomerSwipeRefreshLayout refreshLayout;
    @NonNull
    public final CenterTitleToolbar titleToolbar;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener refreshingCallback = new android.databinding.InverseBindingListener() {
        // Copies the layout's refreshing state into the view model's ObservableBoolean; nothing
        // happens when the view model or that field is null.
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
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    public ActivityShopListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, ids 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots: 0 root, 1 toolbar, 2 state layout, 3 refresh layout, 4 list.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateLayout = (ProgressFrameLayout) bindings[2];
        this.stateLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.refreshLayout = (CustomerSwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.titleToolbar = (CenterTitleToolbar) bindings[1];
        this.titleToolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override


    public void invalidateAll() {synchronized(this) {
            // 0x20 alone is enough because every block mask in executeBindings contains it.
            dirtyFlags = 0x20L;
        }
        requestRebind();}
    @Override


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, and a value of the
        // wrong type fails on the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((PrizeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrizeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Sets only the view-model bit; every per-field mask contains 0x10, so all fields are
            // read and registered again.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public PrizeListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot number matches the one given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 3 :
                return onChangeRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(ObservableInt viewModelViewState, int fieldId) {
        // Only fieldId 0 sets 0x2 and returns true, which leads to the state layout being updated.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshing(ObservableBoolean viewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during this pass set
            // new bits for a later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelRefreshingJava = false;
        ObservableInt viewModelViewState = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        android.databinding.ObservableList viewModelItems = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemViews = null;
        int viewModelViewStateJava = 0;
        ObservableBoolean viewModelRefreshing = null;
        com.quadalor.app.viewmodel.address.PrizeListViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnReloadBtnClick = null;
        SwipeRefreshLayout.OnRefreshListener viewModelGetOnRefreshListener = null;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClick = null;

        // 0x3f covers all six bits; with none set, every read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
                // The three listeners are plain values, updated only when the view model is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshListener
                        viewModelGetOnRefreshListener = viewModel.getOnRefreshListener();
                        // read viewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.getOnScrollListener();
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.onItemClickListener;
                    }
                }
                // Example: a title change sets 0x1; 0x1 & 0x31 is nonzero, while 0x1 masked with
                // 0x34, 0x32 and 0x38 gives zero, so only the title is read and only
                // setTitleTextView runs at the end.
                if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }

                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                // The adapter, item views and items are read together, but only the items are
                // observed, in slot 2.
                if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.itemViews
                        viewModelItemViews = viewModel.getItemViews();
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }

                    updateRegistration(2, viewModelItems);
                }
                // The view state and reload listener are read together; the state number stays 0
                // when the view model or the state field is null.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                        // read viewModel.reloadListener
                        viewModelOnReloadBtnClick = viewModel.reloadListener;
                    }

                    // Slot 1 ties viewState to onChangeViewState and the 0x32 masks.
                    updateRegistration(1, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.get()
                        viewModelViewStateJava = viewModelViewState.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }

                    // Slot 3; a value written by refreshingCallback also sets 0x8 through this
                    // registration.
                    updateRegistration(3, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.get()
                        viewModelRefreshingJava = viewModelRefreshing.get();
                    }
                }
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the current state number and the reload listener to the state layout each
            // time the view state or the view model changes.
            ProgressFrameLayout.showContent(this.stateLayout, viewModelViewStateJava, viewModelOnReloadBtnClick, null, null, null, 0, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            BindingRefreshConfig.addOnItemClick(this.recyclerView, viewModelOnItemClick);

            BindingRefreshConfig.addOnScrollListener(this.recyclerView, viewModelOnScrollListener);

            // refreshingCallback goes with the listener so the layout can write its refreshing
            // state back to the view model.
            BindingRefreshConfig.setOnRefreshListener(this.refreshLayout, viewModelGetOnRefreshListener, refreshingCallback);
        }
        // Runs only after invalidateAll: turns off change animations and sets a fixed title color
        // from a color resource.
        if ((dirtyFlags & 0x20L) != 0) {

            BindingRefreshConfig.setSupportsChangeAnimations(this.recyclerView, android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(false)));

            CenterTitleToolbar.setTitleTextColor(this.titleToolbar, getColorFromResource(this.titleToolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The view model's own adapter is passed along with the item binding and items; all
            // three are null when no view model is set.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemViews), viewModelItems, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes false when the view model or its refreshing field is null.
            BindingRefreshConfig.setRefreshing(this.refreshLayout, viewModelRefreshingJava);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The title is null when the view model or its title field is null.
            CenterTitleToolbar.setTitleTextView(this.titleToolbar, viewModelTitleGet);
        }
    }
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is attached to the parent only when attachToRoot is true.
        return (ActivityShopListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.activity_wo_guo_shop_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result, so nothing is attached.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_wo_guo_shop_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's tag with a RuntimeException naming the tag it
        // found.
        if (!"layout/activity_wo_guo_shop_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.refreshing
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
