/*
 * Binds the recharge_capital_record layout, a progress frame that wraps an included refresh-layout
 * binding, to a CapitalRecordType3ViewModel. Three things set a bit in dirtyFlags and request a
 * rebind: setting the view model, a change to its observable view state, and invalidateAll.
 * executeBindings later takes and clears those bits under the lock, then pushes only the values
 * the bits cover. The view state integer and the retry listener go to
 * ProgressFrameLayout.showContent, and the view model is forwarded to the included binding, which
 * is executed in the same pass. Instances come from the static inflate and bind factories, which
 * end in the constructor.
 */
package com.quadalor.app.binding;

import android.view.View;

public class RechargeCapitalRecordBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes one included layout, srrl_recyclerview_refresh_layout, placed under the view at
     * binding index 0 and stored at index 1 of the mapped bindings array; the size 2 matches the
     * count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{1}, new int[]{com.quadalor.app.R.layout.srrl_recyclerview_refresh_layout});
        // No views are looked up by id alone, so mapBindings receives null for this table.
        viewsWithIds = null;
    }
    @android.support.annotation.Nullable
    private com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel viewModel;
    /**
     * Pending-change bits: 0x1 the view state, 0x2 the view model, 0x4 a full invalidation. The -1
     * start sets every bit, but the constructor's invalidateAll call replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    @android.support.annotation.NonNull
    private final app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @android.support.annotation.NonNull
    private final app.quadalor.com.common.widget.ProgressFrameLayout progressFrame;

    public RechargeCapitalRecordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 1 reserves one observable slot, which executeBindings fills with
        // updateRegistration(0, viewState).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.refreshLayout = (app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.refreshLayout);
        this.progressFrame = (app.quadalor.com.common.widget.ProgressFrameLayout) bindings[0];
        // Clears the layout marker tag that mapBindings matched on to find this view.
        this.progressFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 alone covers every branch, because both masks in
            // executeBindings, 0x7 and 0x6, include it.
            dirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts; without this check an unbound child
        // would be reported as up to date.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Another type under that id fails the cast with
        // ClassCastException, and any other id returns false with nothing changed.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Fires property id 10 and then asks for a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the slot that updateRegistration(0, viewState) fills in
                // executeBindings, so changes to that observable arrive here.
                return onViewStateChanged((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onViewStateChanged(android.databinding.ObservableInt ViewState, int fieldId) {
        // Only a whole-object change (BR._all) marks the view state dirty; any other field id
        // returns false, so nothing is rebound.
        if (fieldId == com.quadalor.app.BR._all) {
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
        // Copies and clears the flags under the lock, so a change that arrives mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelViewStateGet = 0;
        android.view.View.OnClickListener viewModelRetryClickListener = null;
        android.databinding.ObservableInt viewModelViewState = null;
        com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel viewModel = this.viewModel;

        // Any of the three bits requires re-reading the state. Example: a view state change alone
        // gives 0x1, and 0x1 & 0x7 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, viewState stays null, the state value stays 0 and the retry
                // listener stays null.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    // read viewModel.retryClickListener
                    viewModelRetryClickListener = viewModel.retryClickListener;
                }
                // Registers whatever observable is current at slot 0, including null, so a
                // replaced view model's old view state no longer feeds change events.
                updateRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.get()
                    viewModelViewStateGet = viewModelViewState.get();
                }
        }
        // 0x6 leaves out the view-state bit, so a state change alone (0x1 & 0x6 = 0) does not
        // re-push the view model to the included layout.
        if ((dirtyFlags & 0x6L) != 0) {

                this.refreshLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Only the state value and the retry listener vary; the second listener, both
                // strings and both ints are fixed at null or 0.
                app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelRetryClickListener, (android.view.View.OnClickListener) null, (java.lang.String) null, (java.lang.String) null, 0, 0);
        }
        // Runs the included binding's pending work in this same pass, after its view model was set
        // above.
        executeBindingsOn(refreshLayout);
    }

    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; DataBindingUtil.inflate creates the binding and
        // attaches it to root when asked.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.quadalor.app.binding.RechargeCapitalRecordBinding)android.databinding.DataBindingUtil.inflate(inflater, (com.quadalor.app.R.layout.recharge_capital_record), root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding inflate(android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates and binds the new root.
        return bind(inflater.inflate(com.quadalor.app.R.layout.recharge_capital_record, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.RechargeCapitalRecordBinding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the marker tag "layout/recharge_capital_record_0". Any other tag, or
        // no tag, throws a RuntimeException instead of binding the wrong layout.
        if (!"layout/recharge_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.RechargeCapitalRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
