/*
 * Fills a ListView from a ProjectDetailViewModel2, using the bindingcollectionadapter2 library.
 * The view model's mergedItems and itemBinding become the list's adapter, and
 * ProjectDetailViewModel2.bindTouchMode is applied to the list. Besides tracking the view model
 * itself, the binding registers the merged list in observable slot 0, so a change notification on
 * that list sets a dirty bit and asks for a rebind. executeBindings splits its work by flag: the
 * adapter is reset on any change, while bindTouchMode runs only when the view model is replaced or
 * on a full refresh.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.licai.ProjectDetailViewModel2;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class XiangGuanProtocolBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ListView listView;
    @Nullable
    private ProjectDetailViewModel2 viewModel;
    /**
     * Bit 0x1 means the merged list notified, 0x2 a new view model and 0x4 a full refresh.
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public XiangGuanProtocolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observable slot that updateRegistration(0, ...) later fills
        // with the merged list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.listView = (ListView) bindings[1];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks below, 0x7 and 0x6, so a full refresh reapplies both
            // bindTouchMode and the adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            // The value is cast to ProjectDetailViewModel2, so a non-null object of another type
            // throws here.
            setViewModel((ProjectDetailViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProjectDetailViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 also lies inside both masks, so a new view model resets the adapter and
            // reapplies bindTouchMode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ProjectDetailViewModel2 getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the merged list, so this cast matches what
                // updateRegistration stored.
                return onChangeViewModelItems((MergeObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(MergeObservableList<Object> ViewModelItems, int fieldId) {
        // Field id 0 stands for a change to the whole object. Other ids return false and ask for
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MergeObservableList<Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass<java.lang.Object> viewModelItemBinding = null;
        com.quadalor.app.viewmodel.licai.ProjectDetailViewModel2 viewModel = this.viewModel;

        // Example: when only the list notifies, the flags are 0x1. That passes 0x7 but not 0x6, so
        // the adapter is updated and bindTouchMode is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.mergedItems;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
             // Runs even when viewModel is null, which passes null and unregisters the listener
             // from any earlier view model's list, so a replaced list no longer triggers rebinds.
             updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Receives the view model itself, which may be null.
            ProjectDetailViewModel2.bindTouchMode(this.listView, viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // toItemBinding wraps the OnItemBindClass for the adapter. A null view model passes
            // null for both the item binding and the items.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.listView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), (java.lang.Integer) null, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter)null, 0, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingListViewAdapter.ItemIsEnabled)null);
        }
    }

    @NonNull
    public static XiangGuanProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiangGuanProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (XiangGuanProtocolBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.xiang_guan_protocol, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XiangGuanProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiangGuanProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.xiang_guan_protocol, null, false), bindingComponent);
    }

    @NonNull
    public static XiangGuanProtocolBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XiangGuanProtocolBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        //noinspection ConstantConditions
        if (!"layout/xiang_guan_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XiangGuanProtocolBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
