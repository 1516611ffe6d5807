/*
 * Binds a CustomerSwipeRefreshLayout root and its RecyclerView child to a
 * BaseRefreshRecyclerViewModel. It pushes the model's adapter, item list, item layouts, layout
 * manager, click, scroll and refresh listeners, and refreshing flag onto the views. Setters and
 * change callbacks OR bits into mDirtyFlags and request a rebind, and executeBindings takes and
 * clears the bits and runs only the groups they select. Two slots are observed: the item list in
 * slot 0 and the refreshing ObservableBoolean in slot 1. The refreshing flag goes both ways: the
 * model's value is pushed to the layout, and an inverse listener copies the layout's state back
 * into the same ObservableBoolean.
 */
package app.quadalor.com.common.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.R;
import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;
import app.quadalor.com.common.widget.CustomerSwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SrrlRecyclerviewRefreshLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomerSwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private String mAdapterClassName;
    @Nullable
    private BaseRefreshRecyclerViewModel mViewModel;
    // databinding
    private InverseBindingListener swipeRefreshLayoutrefreshingAttrChanged = new InverseBindingListener() {
        // Reads the layout's current refreshing state and writes it into the view model's
        // refreshing flag. If the view model or its flag is null, the value is dropped. A changed
        // value fires slot 1, which sets bit 2 and later pushes the same value back through
        // setRefreshing. The listener itself is handed to
        // BindingRefreshConfig.setOnRefreshListener in executeBindings.
        @Override
        public void onChange() {
            // BindingRefreshConfig.isRefreshing
            boolean refreshingReadSwipeRefreshLayoutisRefreshingswipeRefreshLayoutBaseRefreshRecyclerViewModelRefresh = BindingRefreshConfig.isRefreshing(swipeRefreshLayout);

            // Set value to refreshing in interface implementation receiver.
            BaseRefreshRecyclerViewModel viewModel = mViewModel;
            ObservableBoolean refreshing = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                refreshing = viewModel.getRefreshing();
                if (refreshing != null) {
                    // Set value to refreshing in interface implementation.
                    refreshing.set(refreshingReadSwipeRefreshLayoutisRefreshingswipeRefreshLayoutBaseRefreshRecyclerViewModelRefresh);
                }
            }
        }
    };
    private long mDirtyFlags = -1L;
    
    public SrrlRecyclerviewRefreshLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: 0 for the item list and 1 for the refreshing flag.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The mapped array holds the root swipe layout at index 0 and the RecyclerView at index 1.
        // Both tags are cleared once mapped, so a later direct bind on the root throws.
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout = (CustomerSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches every mask in executeBindings, so a full pass re-runs all
            // groups, including the change-animation setting.
            this.mDirtyFlags = 16L;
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
        // Id 1 goes to the adapter class name and 10 to the view model. Other ids return false and
        // change nothing.
        if (1 == variableId) {
            setAdapterClassName((String) variable);
        }
        else if (10 == variableId) {
            setViewModel((BaseRefreshRecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings does
     * not read it.
     */
    public void setAdapterClassName(@Nullable String AdapterClassName) {
        this.mAdapterClassName = AdapterClassName;
    }
    
    @Nullable
    public String getAdapterClassName() {
        return this.mAdapterClassName;
    }
    
    public void setViewModel(@Nullable BaseRefreshRecyclerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 matches masks 0x18, 0x19 and 0x1a but not 0x10. A new view model, or null,
            // refreshes the listeners, adapter and refreshing state, but not the change-animation
            // setting.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public BaseRefreshRecyclerViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the refreshing flag, matching the updateRegistration
        // calls. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            case 1:
                return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModelItems(ObservableList MobservableList, int fieldId) {
        // Bit 1 later re-runs only the adapter step (mask 0x19), leaving the listeners and
        // refreshing state alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeViewModelRefreshing(ObservableBoolean MobservableBoolean, int fieldId) {
        // Example: viewModel.getRefreshing().set(true) arrives here with fieldId 0, sets bit 2 and
        // returns true. The next pass matches 0x1b and 0x1a but not 0x18 or 0x19, so only
        // setRefreshing(swipeRefreshLayout, true) runs.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        BindingRecyclerViewAdapter adapter = null;
        OnItemBind itemViews = null;
        RecyclerView.OnScrollListener onScrollListener = null;
        boolean refreshingGet = false;
        LayoutManagers.LayoutManagerFactory layoutManagerFactory = null;
        RecyclerViewItemClickSupport.OnItemClickListener onItemClick = null;
        ObservableBoolean refreshing = null;
        ObservableList items = null;
        // Bits: 1 = item list changed, 2 = refreshing flag changed, 8 = view model replaced, 16 =
        // full invalidation.
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SwipeRefreshLayout.OnRefreshListener viewModelOnRefreshListenerSwipeAndRefreshLayoutRefreshLayout = null;
        BaseRefreshRecyclerViewModel viewModel = this.mViewModel;
        // 0x1b is the union of the bits this method reacts to. When it misses, all reads are
        // skipped and the locals keep their null or false defaults.
        if (((0x1bL & dirtyFlags)) != 0) {
            // 0x18 = 8|16, so the listeners and layout manager are re-read only for a new view
            // model or a full invalidation.
            if (((0x18L & dirtyFlags)) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListenerSwipeAndRefreshLayoutRefreshLayout = viewModel.getOnRefreshListener();
                    // read viewModel.onScrollListener
                    onScrollListener = viewModel.getOnScrollListener();
                    // read viewModel.layoutManager
                    layoutManagerFactory = viewModel.getLayoutManager();
                    // read viewModel.onItemClickListener
                    onItemClick = viewModel.onItemClickListener;
                }
            }
            // 0x19 = 1|8|16. updateRegistration moves the slot-0 listener to the current list, or
            // drops it when items is null.
            if (((0x19L & dirtyFlags)) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    adapter = viewModel.getAdapter();
                    // read viewModel.itemViews
                    itemViews = viewModel.getItemViews();
                    // read viewModel.items
                    items = viewModel.getItems();
                }
                updateRegistration(0, items);
            }
            // 0x1a = 2|8|16. The flag is registered in slot 1 before it is read, so later set
            // calls come back through onChangeViewModelRefreshing. A null view model or flag
            // leaves refreshingGet false.
            if (((0x1aL & dirtyFlags)) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshing = viewModel.getRefreshing();
                }
                updateRegistration(1, refreshing);

                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingGet = refreshing.get();
                }
            }
        }
        // Only bit 16 reaches this step, so change animations are turned off once per full
        // invalidation.
        if (((0x10L & dirtyFlags)) != 0) {
            BindingRefreshConfig.setSupportsChangeAnimations(this.recyclerView, DynamicUtil.safeUnbox(Boolean.valueOf(false)));
        }
        if (((0x18L & dirtyFlags)) != 0) {
            BindingRefreshConfig.addOnItemClick(this.recyclerView, onItemClick);
            BindingRefreshConfig.addOnScrollListener(this.recyclerView, onScrollListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, layoutManagerFactory);
            // The view model's refresh listener and the inverse listener are handed over together;
            // with a null view model the refresh listener is null.
            BindingRefreshConfig.setOnRefreshListener(this.swipeRefreshLayout, viewModelOnRefreshListenerSwipeAndRefreshLayoutRefreshLayout, swipeRefreshLayoutrefreshingAttrChanged);
        }
        if (((0x19L & dirtyFlags)) != 0) {
            // The item layouts, list and adapter are handed over together; the last two arguments
            // are always null here.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemViews), items, adapter, null, null);
        }
        if (((0x1aL & dirtyFlags)) != 0) {
            // Pushes the flag read above, or false when there is no view model or flag.
            BindingRefreshConfig.setRefreshing(this.swipeRefreshLayout, refreshingGet);
        }
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SrrlRecyclerviewRefreshLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout.
        return (SrrlRecyclerviewRefreshLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.srrl_recyclerview_refresh_layout, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SrrlRecyclerviewRefreshLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return SrrlRecyclerviewRefreshLayoutBinding.bind(inflater.inflate(R.layout.srrl_recyclerview_refresh_layout, null, false), bindingComponent);
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding bind(@NonNull View view) {
        return SrrlRecyclerviewRefreshLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewRefreshLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/srrl_recyclerview_refresh_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SrrlRecyclerviewRefreshLayoutBinding(bindingComponent, view);
    }
}
