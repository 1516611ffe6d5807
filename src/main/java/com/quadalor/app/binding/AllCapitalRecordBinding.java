/*
 * Binds the all-capital-record screen: a ProgressFrameLayout root that wraps an included
 * refresh-layout binding, driven by CapitalRecordAllViewModel. setViewModel stores the model and
 * sets bit 0x4. executeBindings reads the model's viewState (ObservableInt) and errorMsg
 * (ObservableField<String>) and registers them as local fields 0 and 1, so their later changes
 * come back through onFieldChange as bits 0x1 and 0x2. It then passes the state, retry listener
 * and error text to ProgressFrameLayout.showContent. The included binding gets the same view model
 * and is invalidated, queried and executed along with this one.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableInt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.capital.CapitalRecordAllViewModel;

public class AllCapitalRecordBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // One include is declared on the root at index 0; the srrl_recyclerview_refresh_layout
        // binding is placed at index 1 of the two-slot bindings array.
        sIncludes.setIncludes(0, new String[] {"srrl_recyclerview_refresh_layout"}, new int[] {1}, new int[] {R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means viewState changed, 0x2 errorMsg changed, 0x4 view model replaced and 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @android.support.annotation.NonNull
    private final ProgressFrameLayout progressLayout;
    @android.support.annotation.Nullable
    private CapitalRecordAllViewModel viewModel;

    public AllCapitalRecordBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 here is the number of local observable fields, matching registration ids 0 and 1
        // in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        // Attaches the included binding to this one as its parent.
        setContainedBinding(this.refreshLayout);
        this.progressLayout = (ProgressFrameLayout) bindings[0];
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full refresh also redraws the refresh layout.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding makes this binding pending too.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 10 holds the view model
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CapitalRecordAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable CapitalRecordAllViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public CapitalRecordAllViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 is viewState and 1 is errorMsg.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeErrorMsg((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(ObservableInt ViewState, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt and ObservableField report on
        // set. It is turned into a dirty bit, and returning true makes the framework schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMsg(android.databinding.ObservableField<java.lang.String> ErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        ObservableInt viewState = null;
        com.quadalor.app.viewmodel.capital.CapitalRecordAllViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> errorMsg = null;
        android.view.View.OnClickListener viewStateAndErrorMsgRetryClickListener = null;

        // Mask 0xf matches any of the four bits. For example, if only errorMsg changed (0x2), both
        // observables are still re-read and showContent runs, but the child's setViewModel is
        // skipped because 0x2 & 0xc is 0.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewState
                    viewState = viewModel.getViewState();
                    // read errorMsg
                    errorMsg = viewModel.getErrorMsg();
                    // read viewModel.retryClickListener
                    viewStateAndErrorMsgRetryClickListener = viewModel.retryClickListener;
                }
                // Registering a different or null observable under the same id drops the listener
                // on the previous one, so replacing the view model moves change tracking to the
                // new fields.
                updateRegistration(0, viewState);
                updateRegistration(1, errorMsg);


                // With a null view model, showContent receives state 0, a null listener and a null
                // message.
                if (viewState != null) {
                    // read viewState.get()
                    viewModelViewStateGet = viewState.get();
                }
                // read errorMsg.get()
                if (errorMsg != null) {
                    viewModelErrorMsgGet = errorMsg.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
                // pass viewModel to the included refresh layout
                this.refreshLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // read ProgressFrameLayout.showContent(progressLayout, viewState.get(), viewModel.retryClickListener, null, errorMsg.get(), null, 0, 0)
                ProgressFrameLayout.showContent(this.progressLayout, viewModelViewStateGet, viewStateAndErrorMsgRetryClickListener, (android.view.View.OnClickListener) (null), viewModelErrorMsgGet, (java.lang.String) (null), 0, 0);
        }
        // Always runs the included binding's pending work, even when this binding had no dirty
        // bits.
        executeBindingsOn(refreshLayout);
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AllCapitalRecordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.all_capital_record, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.all_capital_record, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static AllCapitalRecordBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/all_capital_record_0; otherwise a
        // RuntimeException is thrown.
        if (!"layout/all_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AllCapitalRecordBinding(bindingComponent, view);
    }
}
