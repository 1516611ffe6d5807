/*
 * Binds a MyInvestViewModel to a layout whose root ProgressFrameLayout contains an included
 * refresh-layout binding. Three observables on the view model (emptyIconRes, the view state and
 * the error message), plus the view model itself, set bits in mDirtyFlags, and executeBindings
 * refreshes the progress layout from them. The included child binding is given the same view
 * model. It is invalidated, checked for pending work and executed alongside this binding, so it is
 * updated within the parent's pass. The static inflate and bind factories check the root tag
 * before constructing.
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

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.MyInvestViewModel;

public class RefreshBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include on the view at index 0: the srrl_recyclerview_refresh_layout
        // layout. Its binding is placed at index 1 of the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"srrl_recyclerview_refresh_layout"},
            new int[] {1},
            new int[] {R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @NonNull
    private final ProgressFrameLayout progressFrameLayout;
    private long mDirtyFlags = -1L;

    /**
     * The child binding is registered with setContainedBinding before any bind runs, so it treats
     * this binding as its container. The root's lookup tag is then cleared and the first full bind
     * is scheduled.
     */
    public RefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        setContainedBinding(this.refreshLayout);
        this.progressFrameLayout = (ProgressFrameLayout) bindings[0];
        this.progressFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches both masks in executeBindings (0x1f and 0x18), so every
                // expression here is re-evaluated.
                mDirtyFlags = 16L;
        }
        // The child is invalidated too, so a full refresh of this binding also rebinds every
        // expression in the included layout.
        refreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts, so a caller waiting on
        // hasPendingBindings also waits for the child.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of viewModel
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((MyInvestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyInvestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public MyInvestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeErrorMsg((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> Progress, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelProgressGet = null;
        int viewModelProgressGet1 = 0;
        final MyInvestViewModel viewModel = this.viewModel;
        String viewModelErrorMsgGet = null;
        View.OnClickListener viewModelRetryListener = null;
        int viewModelViewStateGet = 0;
        // One mask, 0x1f, guards all three reads, so a change to any one observable re-reads and
        // re-registers all of them. For example, an error text change sets 0x4, which matches here
        // and again at the showContent call.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Integer> viewModelProgress = null;
            ObservableInt viewModelViewState = null;
            ObservableField<String> viewModelErrorMsg = null;
            if (viewModel != null) {
                viewModelProgress = viewModel.emptyIconRes;
                viewModelViewState = viewModel.getViewState();
                viewModelErrorMsg = viewModel.getErrorMsg();
                viewModelRetryListener = viewModel.retryListener;
            }
            // These ids must match the cases in onFieldChange: emptyIconRes is 0, view state is 1,
            // error message is 2.
            updateRegistration(0, viewModelProgress);
            updateRegistration(1, viewModelViewState);
            updateRegistration(2, viewModelErrorMsg);
            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }
            if (viewModelViewState != null) {
                viewModelViewStateGet = viewModelViewState.get();
            }
            if (viewModelErrorMsg != null) {
                viewModelErrorMsgGet = viewModelErrorMsg.get();
            }
            // safeUnbox turns a null emptyIconRes value into 0, which is the same value used when
            // there is no view model.
            viewModelProgressGet1 = android.databinding.DynamicUtil.safeUnbox(viewModelProgressGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Only a new view model (0x8) or a full invalidate (0x10) passes 0x18, so
                // observable changes never reassign the child's view model.
                this.refreshLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The unboxed emptyIconRes value goes into the last argument. The error text and retry
            // listener go in the same positions as in the list layout.
            ProgressFrameLayout.showContent(this.progressFrameLayout, viewModelViewStateGet, viewModelRetryListener, null, viewModelErrorMsgGet, null, 0, viewModelProgressGet1);
        }
        // Runs the child's pending bindings at the end of this pass, so the child binds after
        // receiving the view model set above.
        executeBindingsOn(refreshLayout);
    }
    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.tou_zi_zhong, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.tou_zi_zhong, null, false), bindingComponent);
    }
    @NonNull
    public static RefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with any other tag is rejected with a RuntimeException, so a view from a
        // different layout is never wrapped by this class.
        if (!"layout/tou_zi_zhong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.Progress
        flag 1 (0x2L): viewModel.ViewState
        flag 2 (0x4L): viewModel.ErrorMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @Nullable
    private MyInvestViewModel viewModel;
}
