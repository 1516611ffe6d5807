/*
 * Binds a capital-record screen to a CapitalRecordType1ViewModel. The screen is a
 * ProgressFrameLayout root that wraps an included refresh-list layout. Setting the view model, a
 * change in its observable view state, or invalidateAll each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, hands the view model to
 * the included binding, and passes the state value and retry listener to the progress layout. The
 * included binding is invalidated, checked for pending work and executed together with this one.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.capital.CapitalRecordType1ViewModel;

public class HuiKuanCapitalRecordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedLayout;
    @NonNull
    private final ProgressFrameLayout progressFrameLayout;

    @Nullable
    private CapitalRecordType1ViewModel viewModel;

    private long mDirtyFlags = -1L;

    static {
        // Declares that the root (view index 0) includes the refresh-list layout, whose binding
        // lands in slot 1 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] { "srrl_recyclerview_refresh_layout" },
                new int[] { 1 }, new int[] { R.layout.srrl_recyclerview_refresh_layout });
        sViewsWithIds = null;
    }
    public HuiKuanCapitalRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used as slot 0 for the view model's view
        // state.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includedLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        // Marks the included binding as contained by this one, so it is driven as part of this
        // binding.
        setContainedBinding(this.includedLayout);
        this.progressFrameLayout = (ProgressFrameLayout) bindings[0];
        this.progressFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale, and both of executeBindings' masks (0x7 and
                // 0x6) contain it. The next pass therefore refreshes the progress layout and the
                // included layout.
                mDirtyFlags = 4;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, because this binding executes it
        // during its own pass.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CapitalRecordType1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CapitalRecordType1ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which triggers both a fresh read of its view state
            // and a hand-off to the included layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CapitalRecordType1ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked observable: the view model's ViewState, registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onViewStateChanged(ObservableInt ViewState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a
            // rebind; other field ids are ignored.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewStateGet = null;
        int viewStateProgressContentViewStateProgressContentViewStateError = 0;
        android.view.View.OnClickListener viewModelRetryClickListener = null;
        CapitalRecordType1ViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewStateGet = viewModel.getViewState();
                    viewModelRetryClickListener = viewModel.retryClickListener;
                }
                // Registering on every pass moves the listener to the current view model's
                // ViewState. With a null view model the slot is cleared and the state stays 0.
                updateRegistration(0, viewStateGet);


                if (viewStateGet != null) {
                    viewStateProgressContentViewStateProgressContentViewStateError = viewStateGet.get();
                }
        }
        // A view-state change alone does not pass this mask, so the included layout is not handed
        // the view model again; for example, 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {
            includedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model the progress layout receives state 0 and a null retry listener.
            ProgressFrameLayout.showContent(this.progressFrameLayout, viewStateProgressContentViewStateProgressContentViewStateError, viewModelRetryClickListener, (android.view.View.OnClickListener) null, (java.lang.String) null, (java.lang.String) null, 0, 0);
        }
        // Runs the included binding's pending work in the same pass, after it has received the
        // view model.
        executeBindingsOn(includedLayout);
    }

    @NonNull
    public static HuiKuanCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HuiKuanCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HuiKuanCapitalRecordBinding)DataBindingUtil.inflate(inflater, R.layout.hui_kuan_capital_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HuiKuanCapitalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HuiKuanCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.hui_kuan_capital_record, null, false), bindingComponent);
    }
    @NonNull
    public static HuiKuanCapitalRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HuiKuanCapitalRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the inflated layout carries this tag; any other view, or one without a tag,
        // throws before a binding is built.
        if (!"layout/hui_kuan_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HuiKuanCapitalRecordBinding(bindingComponent, view);
    }

}
