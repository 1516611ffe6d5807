/*
 * Binds a RecyclerView layout root to a BaseRecyclerViewModel and copies the model's adapter, item
 * list, item layouts, layout manager, decoration, click listener and scroll listener onto the
 * view. Setters and list-change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes only the groups they select. The
 * item list is observed through registration slot 0, so changes to the list re-run only the
 * adapter step. Instances come from the inflate overloads or from bind, which checks the root's
 * layout tag before constructing.
 */
package app.quadalor.com.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.R;
import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;
import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;
import app.quadalor.com.common.viewmodel.BaseRecyclerViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class SrrlRecyclerviewLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private String mAdapterClassName;
    @Nullable
    private BaseRecyclerViewModel mViewModel;
    // databinding
    private long mDirtyFlags = -1L;
    
    public SrrlRecyclerviewLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, used for the item list in slot 0.
        super(bindingComponent, root, 1);
        // The layout declares no includes and no id'd views, so the mapped array holds only the
        // root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root is the RecyclerView itself, at index 0.
        this.recyclerView = (RecyclerView) bindings[0];
        // Clears the layout tag that bind checked; a later direct bind on this same view will
        // therefore throw.
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone matches masks 0xd, 0xc and 0x8, so every step
            // in executeBindings runs, including the change-animation setting.
            this.mDirtyFlags = 8L;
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
        // Id 1 goes to the adapter class name and 10 to the view model. Any other id returns false
        // and changes nothing, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setAdapterClassName((String) variable);
        }
        else if (10 == variableId) {
            setViewModel((BaseRecyclerViewModel) variable);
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
    
    public void setViewModel(@Nullable BaseRecyclerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 4 matches masks 0xd and 0xc but not 0x8. A new view model, or null, therefore
        // refreshes the adapter and the listeners but not the change-animation setting.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public BaseRecyclerViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list registered in executeBindings; any other slot returns false, so
        // no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeViewModelItems(ObservableList MobservableList, int fieldId) {
        // Returning true makes the base class schedule a rebind. Example: adding an item sets bit
        // 1, mask 0xd matches and 0xc does not, so only the adapter step re-runs and the listeners
        // are not added again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        RecyclerView.OnScrollListener onScrollListener = null;
        RecyclerViewItemClickSupport.OnItemClickListener onItemClick = null;
        LayoutManagers.LayoutManagerFactory layoutManagerFactory = null;
        RecyclerView.ItemDecoration itemDecoration = null;
        // Bits: 1 = observed item list changed, 4 = view model replaced, 8 = full invalidation.
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so bits set while this pass runs survive
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingRecyclerViewAdapter adapter = null;
        ObservableList items = null;
        OnItemBind itemViews = null;
        BaseRecyclerViewModel viewModel = this.mViewModel;
        // Mask 0xd = 1|4|8. With a null view model the locals stay null, and updateRegistration
        // with null drops the listener on the old list. Otherwise the listener moves to the
        // current list.
        if (((0xdL & dirtyFlags)) != 0) {
            if (viewModel != null) {
                adapter = viewModel.getAdapter();
                items = viewModel.getItems();
                itemViews = viewModel.getItemViews();
            }
            updateRegistration(0, items);
        }
        
        // Mask 0xc = 4|8, so these values are re-read only on a new view model or a full
        // invalidation, never on a list change.
        if (((0xcL & dirtyFlags)) != 0) {
            if (viewModel != null) {
                // read viewModel.onScrollListener
                onScrollListener = viewModel.getOnScrollListener();
                // read viewModel.layoutManager
                layoutManagerFactory = viewModel.getLayoutManager();
                // read viewModel.onItemClickListener
                onItemClick = viewModel.onItemClickListener;
                // read viewModel.itemDecoration
                itemDecoration = viewModel.getItemDecoration();
            }
        }
        // Runs even when viewModel is null, in which case each helper receives null.
        if (((0xcL & dirtyFlags)) != 0) {
            BindingRefreshConfig.addItemDecoration(this.recyclerView, itemDecoration);
            BindingRefreshConfig.addOnItemClick(this.recyclerView, onItemClick);
            BindingRefreshConfig.addOnScrollListener(this.recyclerView, onScrollListener);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, layoutManagerFactory);
        }
        // Only bit 8 reaches this step, so change animations are switched off once per full
        // invalidation.
        if (((0x8L & dirtyFlags)) != 0) {
            BindingRefreshConfig.setSupportsChangeAnimations(this.recyclerView, DynamicUtil.safeUnbox(Boolean.valueOf(false)));
        }
        if (((0xdL & dirtyFlags)) != 0) {
            // The item layouts, list and adapter are handed over together; the last two arguments
            // are always null here.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemViews), items, adapter, null, null);
        }
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return SrrlRecyclerviewLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout.
        return (SrrlRecyclerviewLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.srrl_recyclerview_layout, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return SrrlRecyclerviewLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return SrrlRecyclerviewLayoutBinding.bind(inflater.inflate(R.layout.srrl_recyclerview_layout, null, false), bindingComponent);
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding bind(@NonNull View view) {
        return SrrlRecyclerviewLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static SrrlRecyclerviewLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; any other tag, including null,
        // throws.
        if (!"layout/srrl_recyclerview_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SrrlRecyclerviewLayoutBinding(bindingComponent, view);
    }
}
