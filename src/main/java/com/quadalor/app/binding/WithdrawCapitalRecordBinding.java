/*
 * Binds a screen whose root is a ProgressFrameLayout wrapping an included refresh-and-list layout
 * to a CapitalRecordType4ViewModel. Setting the view model, or a change to its observable view
 * state, marks a bit in mDirtyFlags and asks for a rebind. executeBindings then reads those bits,
 * passes the integer view state and retry listener to ProgressFrameLayout.showContent, and hands
 * the same view model down to the included binding. The included binding is flushed at the end of
 * each pass, and its pending work counts toward this binding's own.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.viewmodel.capital.CapitalRecordType4ViewModel;

public class WithdrawCapitalRecordBinding extends android.databinding.ViewDataBinding {

    /**
     * Include table: the root (slot 0) holds the refresh layout, whose binding lands at index 1 of
     * the mapped bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ProgressFrameLayout progressFrameLayout;

    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedLayout;
    /**
     * Dirty bits: 1 means the registered view state changed, 2 means a new view model was set, 4
     * means a full rebind. It starts at -1, but the constructor's invalidateAll replaces it with 4
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private CapitalRecordType4ViewModel viewModel;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{1}, new int[]{com.quadalor.app.R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }

    public WithdrawCapitalRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, slot 0, which executeBindings fills with
        // the view model's view state.
        super(bindingComponent, root, 1);
        // Two tagged views are mapped: the root at index 0 and the included layout at index 1,
        // matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.includedLayout = ((SrrlRecyclerviewRefreshLayoutBinding) bindings[1]);
        setContainedBinding(this.includedLayout);
        this.progressFrameLayout = ((ProgressFrameLayout) bindings[0]);
        this.progressFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because bit 4 alone selects every branch
            // of executeBindings (both mask 7 and mask 6 contain it).
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child's pending work counts, because executeBindings flushes it as part of this
        // binding's pass.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = false;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CapitalRecordType4ViewModel) variable);
            handled = true;
        }
        return handled;
    }

    public void setViewModel(@Nullable CapitalRecordType4ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read and re-register the view state from the new model,
            // and pass that model to the included layout.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public CapitalRecordType4ViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewState(ObservableInt viewState, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableInt sends from set; only that
        // id marks bit 1.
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
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CapitalRecordType4ViewModel viewModel = this.viewModel;
        // These defaults apply when the view model is null: state 0 and no retry listener reach
        // showContent.
        int viewModelViewStateGet = 0;
        View.OnClickListener viewModelRetryClickListener = null;
        if ((7L & dirtyFlags) != 0L) {
            ObservableInt viewState;
            if (viewModel != null) {
                viewState = viewModel.getViewState();
                viewModelRetryClickListener = viewModel.retryClickListener;
            } else {
                viewState = null;
            }
            // Registering on every pass where the model or state may have changed keeps slot 0 on
            // the current model's observable; with a null model the slot is given null, which
            // drops any earlier observable.
            updateRegistration(0, viewState);
            if (viewState != null) {
                viewModelViewStateGet = viewState.get();
            }
        }
        // Mask 6 leaves out bit 1. When only the view state changed (flags 1), the included layout
        // keeps its model; a new model (2) or a full rebind (4) passes it on.
        if ((6L & dirtyFlags) != 0L) {
            this.includedLayout.setViewModel(viewModel);
        }
        if ((7L & dirtyFlags) != 0L) {
            // Example: with flags 1 after the view state is set, the new value read above goes to
            // showContent with the current retry listener. The three nulls and two zeros are
            // passed the same way on every call.
            ProgressFrameLayout.showContent(this.progressFrameLayout, viewModelViewStateGet, viewModelRetryClickListener, null, null, null, 0, 0);
        }
        // Runs the included binding's pending work after this layout's own, so the model handed
        // down above takes effect in the same pass.
        executeBindingsOn(this.includedLayout);
    }
    @NonNull
    public static WithdrawCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil,
        // which honours root and attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WithdrawCapitalRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.withdraw_capital_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawCapitalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check there applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.withdraw_capital_record, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawCapitalRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawCapitalRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view from any other layout is
        // rejected with a RuntimeException that shows the tag it found.
        if (!"layout/withdraw_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawCapitalRecordBinding(bindingComponent, view);
    }
}
