/*
 * Binds a ProjectRecordViewModel to a layout in which a root ProgressFrameLayout holds a ListView.
 * A change to the view model or to any of its three observables (the merged item list, the view
 * state and the error message) sets a bit in mDirtyFlags, and requestRebind schedules
 * executeBindings. executeBindings takes and clears those bits, then refreshes only the views tied
 * to the bits that were set. The list gets an adapter built from the view model's item binding and
 * merged list. The progress layout is driven by the view state, the error text and the retry
 * listener.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.licai.ProjectRecordViewModel;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class RecordListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ProgressFrameLayout progressFrameLayout;
    @NonNull
    public final ListView listView;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single 0x10 bit.
     */
    private long mDirtyFlags = -1L;

    /**
     * Takes the two tagged views from the root in layout order (index 0 is the progress layout,
     * index 1 the list), clears their lookup tags, marks the root and schedules the first full
     * bind. The 3 passed to super sizes the registration table behind updateRegistration ids 0 to
     * 2.
     */
    public RecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.progressFrameLayout = (ProgressFrameLayout) bindings[0];
        this.progressFrameLayout.setTag(null);
        this.listView = (ListView) bindings[1];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x10 bit alone matches every mask in
                // executeBindings: 0x10 & 0x19, 0x10 & 0x1e and 0x10 & 0x18 are all non-zero, so
                // the next pass refreshes every view.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings, which clears them all at once.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than viewModel, so the caller knows this layout did not
        // take the variable. A value of the wrong type for viewModel fails at the cast.
        boolean variableSet = true;
        // 10 is the variable id of viewModel
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ProjectRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProjectRecordViewModel viewModel) {
        // The model is stored before bit 0x8 is set. The next pass reads this.viewModel and moves
        // the observable registrations from the old model's fields to the new one's.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ProjectRecordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the item list, 1 for the view
        // state, 2 for the error message. Returning true asks for a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((MergeObservableList<Object>) object, fieldId);
            case 1 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeErrorMsg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(MergeObservableList<Object> Items, int fieldId) {
        // Only fieldId 0 marks the bit. Any other property id reported by the observable is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewState(ObservableInt ViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMsg(ObservableField<String> ErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change arriving while views are updating
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBindClass<Object> viewModelItemBinding = null;
        MergeObservableList<Object> viewModelItems = null;
        View.OnClickListener viewModelOnTryListener = null;
        final ProjectRecordViewModel viewModel = this.viewModel;
        int viewModelViewStateGet = 0;
        String viewModelErrorMsgGet = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers the list bit, the view model bit and the invalidate bit. For example, a
            // change to the items sets only 0x1, which passes this test but fails the 0x1e and
            // 0x18 tests, so only the adapter is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.mergedItems;
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Registering under id 0 replaces any listener on a previously bound list. With no
                // view model, null is registered and nothing is observed.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableInt viewModelViewState = null;
                ObservableField<String> viewModelErrorMsg = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                    viewModelErrorMsg = viewModel.getErrorMsg();
                    viewModelOnTryListener = viewModel.onTryListener;
                }
                updateRegistration(1, viewModelViewState);
                updateRegistration(2, viewModelErrorMsg);
                // With a null view model the defaults stay: state 0, null error text and a null
                // retry listener.
                if (viewModelViewState != null) {
                    viewModelViewStateGet = viewModelViewState.get();
                }
                if (viewModelErrorMsg != null) {
                    viewModelErrorMsgGet = viewModelErrorMsg.get();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            ProgressFrameLayout.showContent(this.progressFrameLayout, viewModelViewStateGet, viewModelOnTryListener, null, viewModelErrorMsgGet, null, 0, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Guarded by 0x18, so it runs only for a new view model or a full invalidate, since it
            // depends on the model itself and not on any observable.
            ProjectRecordViewModel.bindTouchMode(this.listView, viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The item binding and the merged list are handed over together, so both must come
            // from the same view model read above.
            BindingCollectionAdapters.setAdapter(this.listView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), (Integer)null, viewModelItems, (BindingListViewAdapter)null, 0, (BindingListViewAdapter.ItemIds)null, (BindingListViewAdapter.ItemIsEnabled)null);
        }
    }
    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default DataBindingComponent. The parent-taking
        // form inflates through DataBindingUtil, the parentless form through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.tou_zi_ji_lu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tou_zi_ji_lu, null, false), bindingComponent);
    }
    @NonNull
    public static RecordListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs, including a view inflated from another layout, is rejected
        // with a RuntimeException instead of being wrapped.
        if (!"layout/tou_zi_ji_lu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecordListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mergedItems
        flag 1 (0x2L): viewModel.ViewState
        flag 2 (0x4L): viewModel.ErrorMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @Nullable
    private ProjectRecordViewModel viewModel;
}
