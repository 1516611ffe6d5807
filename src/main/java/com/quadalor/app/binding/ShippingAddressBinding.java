/*
 * Binds the shipping-address screen's layout to a ShippingAddressViewModel: it locates the
 * toolbar, progress frame, swipe layout, list and action text, then pushes view-model values into
 * them. Work is requested in three ways, by setViewModel, by a change on one of six observables
 * watched through registration slots 0 to 5, or by invalidateAll, and each sets a bit in
 * dirtyFlags before asking for a rebind. executeBindings later takes and clears those bits and,
 * through masks, re-reads and re-applies only the view-model members tied to the bits that are
 * set. Refresh gestures on the swipe layout flow back through an inverse listener into the view
 * model's refreshing flag.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address2.ShippingAddressViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/** 收货地址 */
public class ShippingAddressBinding extends android.databinding.ViewDataBinding {
    /**
     * Bit set of pending work: 0x1 title, 0x2 emptyText, 0x4 scrollDistance, 0x8 viewState, 0x10
     * items, 0x20 refreshing, 0x40 a new view model, 0x80 a full invalidation. It holds -1 (every
     * bit) only until the constructor's invalidateAll replaces it with 0x80, and every read or
     * write of it here is made under the binding's own lock.
     */
    private long dirtyFlags = -1;
    /**
     * Created on the first pass that rebinds listeners and reused after that, with its view model
     * swapped on each such pass.
     */
    private ClickHandler clickHandler;

    // Writes the swipe layout's refreshing state back into the view model.
    private android.databinding.InverseBindingListener refreshingCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the layout's current refreshing state and stores it in the view model's
            // ObservableBoolean; if the value differs, that set notifies slot 5, which marks 0x20
            // and leads to setRefreshing with the same value, so the layout and the flag stay in
            // step. With no view model or no flag the gesture state is dropped.
            boolean refresh = BindingRefreshConfig.isRefreshing(swipeRefresh);
            // The field is read once into a local so the null check and the use see the same view
            // model.
            ShippingAddressViewModel currentViewModel = viewModel;
            if (currentViewModel != null) {
                ObservableBoolean observableRefresh = currentViewModel.getRefreshing();
                if (observableRefresh != null) {
                    observableRefresh.set(refresh);
                }
            }
        }
    };

    /** Forwards clicks on the action text to the view model. */
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Set through setViewModel on each listener rebind; read only when the action text is
         * clicked.
         */
        private ShippingAddressViewModel viewModel;

        /**
         * Returns itself for a non-null view model and null otherwise, so a null view model leaves
         * actionText with no click listener and onClick is not reached with a null view model
         * through that path.
         */
        public ClickHandler setViewModel(ShippingAddressViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view itself on to openAddAddress.
            this.viewModel.openAddAddress(v);
        }
    }
    /**
     * No included layouts and no id-only views, so mapBindings finds all six views through their
     * binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * May be null; executeBindings then reads none of its members and pushes defaults (state 0,
     * false, null text and listeners) to the views.
     */
    @Nullable
    private ShippingAddressViewModel viewModel;
    @NonNull
    public final CustomerSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressFrame;
    @NonNull
    private final TextView actionText;

    public ShippingAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the count of registration slots, matching the six cases in onFieldChange;
        // mapBindings then fills a 6-entry array whose indexes the casts below rely on.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag once the view has been located through it.
        this.rootLayout.setTag(null);
        this.progressFrame = (ProgressFrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.swipeRefresh = (CustomerSwipeRefreshLayout) bindings[3];
        this.swipeRefresh.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks the full-invalidation bit so the first pass applies everything, including the
        // one-time toolbar color and list animation setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone selects every block in executeBindings, because
            // every mask used there includes it.
            dirtyFlags = 0x80L;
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
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout does not declare it.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ShippingAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShippingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask except the 0x80-only one, so a new view model re-reads all
            // members and re-registers all six observables.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ShippingAddressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot, the first argument of each updateRegistration in
        // executeBindings: 0 title, 1 emptyText, 2 scrollDistance, 3 viewState, 4 items, 5
        // refreshing. A true return makes the framework schedule a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
        case 0:
            return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        case 1:
            return onMessageChanged((android.databinding.ObservableField<String>) object, fieldId);
        case 2:
            return onPaddingChanged((android.databinding.ObservableField<Integer>) object, fieldId);
        case 3:
            return onViewStateChanged((ObservableInt) object, fieldId);
        case 4:
            return onItemsChanged((android.databinding.ObservableList) object, fieldId);
        case 5:
            return onRefreshingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> title, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports when it is set; any other id
        // is ignored and no rebind follows. The five handlers below follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(android.databinding.ObservableField<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPaddingChanged(android.databinding.ObservableField<Integer> padding, int fieldId) {
        // Slot 2 is registered on viewModel.scrollDistance, so this bit, 0x4, leads to the
        // scrollListBy call in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewStateChanged(ObservableInt viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsChanged(android.databinding.ObservableList items, int fieldId) {
        // Marks 0x10, which re-runs the setAdapter call with the current list, adapter and item
        // views.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(ObservableBoolean refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that lands while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelAddClickListener = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemViews = null;
        android.databinding.ObservableList items = null;
        ShippingAddressViewModel viewModel = this.viewModel;
        RecyclerView.ItemDecoration viewModelItemDecoration = null;
        View.OnClickListener viewModelReloadListener = null;
        ClickHandler viewModelClickHandler = null;
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListener = null;
        boolean viewModelRefreshingGet = false;
        RecyclerViewItemClickSupport.OnItemClickListener viewModelOnItemClickListener = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManager = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        String viewModelEmptyTextGet = null;
        int viewModelScrollDistanceGet = 0;
        String viewModelTitleValue = null;
        RecyclerView.OnScrollListener scrollListener = null;
        int viewModelViewStateGet = 0;

        // 0xff covers every bit; with nothing pending all reads are skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xca is 0x80, 0x40, 0x8 and 0x2: a full pass, a new view model, or a viewState or
            // emptyText change. Example: emptyText.set fires slot 1 and sets 0x2; 0x2 & 0xca is
            // non-zero so this block and showContent run, while 0x2 & 0xc0 is zero and the
            // listeners are left alone.
            if ((dirtyFlags & 0xcaL) != 0) {
                android.databinding.ObservableField<String> emptyText = null;
                ObservableInt viewState = null;
                if (viewModel != null) {
                    // read viewModel.addClickListener
                    viewModelAddClickListener = viewModel.addClickListener;
                    // read viewModel.emptyText
                    emptyText = viewModel.emptyText;
                    // read viewModel.getViewState()
                    viewState = viewModel.getViewState();
                    // read viewModel.reloadListener
                    viewModelReloadListener = viewModel.reloadListener;
                }
                // Re-registering with the current objects keeps slots 1 and 3 on what the view
                // model holds now; passing null drops the old registration, so a cleared view
                // model stops triggering rebinds.
                updateRegistration(1, emptyText);
                updateRegistration(3, viewState);

                if (emptyText != null) {
                    // read viewModel.emptyText.get()
                    viewModelEmptyTextGet = emptyText.get();
                }
                if (viewState != null) {
                    // read viewModel.getViewState().get()
                    viewModelViewStateGet = viewState.get();
                }
            }
            // 0xc0 means only a full pass or a new view model re-reads the listeners, layout
            // manager and decoration, since none of them is observed.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.getOnRefreshListener()
                viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                // read viewModel.scrollListener
                scrollListener = viewModel.scrollListener;
                // read viewModel.getOnScrollListener()
                viewModelOnScrollListener = viewModel.getOnScrollListener();
                // read viewModel.getLayoutManager()
                viewModelLayoutManager = viewModel.getLayoutManager();
                // read viewModel.onItemClickListener
                viewModelOnItemClickListener = viewModel.onItemClickListener;

                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                }
                // The view model is non-null inside this block, so this yields the shared handler
                // rather than null.
                viewModelClickHandler = clickHandler.setViewModel(viewModel);
                // read viewModel.getItemDecoration()
                viewModelItemDecoration = viewModel.getItemDecoration();
            }
            // 0xc1 adds the title bit, so a title change re-reads and re-registers only the title.
            if ((dirtyFlags & 0xc1L) != 0) {
                android.databinding.ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleValue = viewModelTitle.get();
                }
            }
            // 0xd0 adds the items bit; the adapter and item views are read alongside, but only the
            // list is registered, in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemViews
                    viewModelItemViews = viewModel.getItemViews();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                updateRegistration(4, items);
            }
            // 0xc4 adds the scrollDistance bit registered in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {
                android.databinding.ObservableField<Integer> scrollDistance = null;
                Integer viewModelScrollDistance = null;
                if (viewModel != null) {
                    // read viewModel.scrollDistance
                    scrollDistance = viewModel.scrollDistance;
                }
                updateRegistration(2, scrollDistance);

                if (scrollDistance != null) {
                    // read viewModel.scrollDistance.get()
                    viewModelScrollDistance = scrollDistance.get();
                }
                // safeUnbox turns a null Integer (no view model, no field, or an unset value) into
                // 0.
                viewModelScrollDistanceGet = android.databinding.DynamicUtil.safeUnbox(viewModelScrollDistance);
            }
            // 0xe0 adds the refreshing bit registered in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean refreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshing = viewModel.getRefreshing();
                }
                updateRegistration(5, refreshing);

                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = refreshing.get();
                }
            }
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            // Applies the state read in the 0xca block: reload listener, add listener, null, empty
            // text, then two zeros; with a null view model it passes state 0 and null listeners
            // and text.
            ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelReloadListener, viewModelAddClickListener, (String) null, viewModelEmptyTextGet, 0, 0);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Gives actionText the shared ClickHandler, or null when there is no view model.
            this.actionText.setOnClickListener(viewModelClickHandler);
            BindingRefreshConfig.addItemDecoration(this.recyclerView, viewModelItemDecoration);
            BindingRefreshConfig.addOnItemClick(this.recyclerView, viewModelOnItemClickListener);
            BindingRefreshConfig.addOnScrollListener(this.recyclerView, viewModelOnScrollListener);
            ShippingAddressViewModel.addScrollListener(this.recyclerView, scrollListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelLayoutManager);
            // The refresh listener is paired with refreshingCallback so that swipe gestures are
            // written back into the view model.
            BindingRefreshConfig.setOnRefreshListener(this.swipeRefresh, viewModelOnRefreshListener, refreshingCallback);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Runs on a scrollDistance change or a full or new-model pass; a missing distance
            // arrives here as 0.
            ShippingAddressViewModel.scrollListBy(this.recyclerView, viewModelScrollDistanceGet);
        }
        // Only on a full invalidation: these settings don't depend on the view model, so later
        // passes skip them.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingRefreshConfig.setSupportsChangeAnimations(this.recyclerView, android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(false)));
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Wraps the item layout selector as an item binding and passes it with the observed
            // list and the view model's adapter; no stable ids or holder factory are supplied.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemViews), items, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Pushes the refreshing value read above, false when there is no view model or flag.
            BindingRefreshConfig.setRefreshing(this.swipeRefresh, viewModelRefreshingGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shows the title read above, null when there is no view model or title field.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleValue);
        }
    }

    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout, optionally attaches it to root,
        // and creates this binding for it.
        return (ShippingAddressBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_shipping_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShippingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_shipping_address, null, false), bindingComponent);
    }
    @NonNull
    public static ShippingAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShippingAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view, including an untagged one,
        // throws before a binding is built.
        if (!"layout/activity_shipping_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShippingAddressBinding(bindingComponent, view);
    }
}
