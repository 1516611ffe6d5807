/*
 * Binds the home screen layout (a root LinearLayout holding a refresh layout, a GIF view and a
 * RecyclerView) to a HomeViewModel. Calling setViewModel, or a change to the view model's items
 * list, sets bits in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and pushes the layout manager, item binding and items into the RecyclerView. The
 * items list is watched through observer slot 0, so a change to the list alone reruns only the
 * adapter step and leaves the layout manager as it is. Instances come from the inflate and bind
 * factories, and bind rejects a root view without the layout's tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.utils.refresh.BindingRefreshConfig;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadalor.app.R;
import com.quadalor.app.viewmodel.home.HomeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.droidsonroids.gif.GifImageView;

public class HomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The refresh layout and GIF view carry no binding tag, so this map lets mapBindings find them
     * by id and put them into slots 2 and 3; slots 0 and 1 are found through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final GifImageView gif;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    @Nullable
    private HomeViewModel viewModel;
    /**
     * Bits: 0x1 means the items list changed, 0x2 means the view model was replaced, 0x4 means a
     * full rebind. The field starts as -1 (all bits set), but the constructor's invalidateAll
     * overwrites it with 0x4.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.gif, 3);
    }

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observer slot, which executeBindings uses for
        // viewModel.items as localFieldId 0.
        super(bindingComponent, root, 1);
        // The four entries are 0 root, 1 RecyclerView, 2 refresh layout and 3 GIF view, cast below
        // in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.gif = (GifImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views found through a binding tag have the tag cleared once mapped; the refresh layout
        // and GIF view, found by id, are left untouched.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];

        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full pass with flag 0x4.
        setRootTag(root);
        invalidateAll();
    }

    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }

    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and going through bind means the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of home_fragment carrying this exact tag; any other tag,
        // including null, throws a RuntimeException.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already matches every mask that
            // executeBindings tests (0x7, 0x6 and 0x4).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until the first executeBindings clears the
            // flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false and changes nothing; a
        // value that is not a HomeViewModel makes the cast throw ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(MergeObservableList<Object> viewModelItems, int fieldId) {
        // Only fieldId 0 marks the list dirty with 0x1; any other id returns false, so nothing is
        // marked.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MergeObservableList<Object> viewModelItems = null;
        OnItemBindClass<Object> viewModelItemBinding = null;
        LayoutManagers.LayoutManagerFactory viewModelLayoutManagerFactory = null;
        HomeViewModel viewModel = this.viewModel;
        // Example: after setViewModel with no pending flags (0x2), 0x2 & 0x7 reads items and
        // itemBinding, 0x2 & 0x6 sets the layout manager, the 0x4 step is skipped and the adapter
        // is reset. After a list change alone (0x1), only the adapter step runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // Slot 0 is moved to the current list, so a replaced list stops triggering rebinds.
            // With no view model this gets null, and the adapter step then receives a null list
            // and a null item binding.
            updateRegistration(0, viewModelItems);


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManagerFactory
                    viewModelLayoutManagerFactory = viewModel.layoutManagerFactory;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, viewModelLayoutManagerFactory);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full rebind and passes false for change animations on the
            // RecyclerView.
            BindingRefreshConfig.setSupportsChangeAnimations(this.recyclerView, DynamicUtil.safeUnbox(false));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null);
        }
    }

}
