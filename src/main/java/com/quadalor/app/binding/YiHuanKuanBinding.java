/*
 * Drives a ProgressFrameLayout root and an included refresh layout from a MineInvestViewModel.
 * Three observables on the view model, emptyIcon, viewState and errorMsg, are watched, and a
 * change to any of them, a new view model, or a full refresh sets bits in mDirtyFlags.
 * executeBindings reads the current values and passes them, with the retry listener, to
 * ProgressFrameLayout.showContent. It hands the view model to the included binding only when the
 * view model itself changed or on a full refresh, then runs the included binding's pending work.
 * invalidateAll and hasPendingBindings also take the included binding into account.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.MineInvestViewModel;

public class YiHuanKuanBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // Records that the view at index 0 includes the refresh layout, whose binding is placed at
        // index 1 of the array mapBindings returns.
        sIncludes.setIncludes(0, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{1}, new int[]{com.quadalor.app.R.layout.srrl_recyclerview_refresh_layout});
    }
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ProgressFrameLayout progressFrame;
    /**
     * Binding of the included layout. It is given the same view model and executed at the end of
     * every pass here.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding srrlLayout;
    @Nullable
    private MineInvestViewModel viewModel;
    /**
     * Only the five low bits are used, from 0x1 to 0x10. The constructor's invalidateAll replaces
     * the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;

    public YiHuanKuanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 emptyIcon, 1 viewState, 2 errorMsg.
        super(bindingComponent, root, 3);
        // Two slots: 0 is the progress frame and 1 the included binding, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.srrlLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        setContainedBinding(this.srrlLayout);
        this.progressFrame = (ProgressFrameLayout) bindings[0];
        this.progressFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also rewrites every view in
        // the refresh layout.
        this.srrlLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either binding has some, so callers see the included layout's state
        // as well.
        if (srrlLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            // The value is cast to MineInvestViewModel, so a non-null object of another type
            // throws here.
            setViewModel((MineInvestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MineInvestViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in both masks, 0x1f and 0x18, so a new view model refreshes the progress
            // frame and is passed to the included binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public MineInvestViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is cast to the type registered for it in executeBindings; the order must stay
        // aligned with the updateRegistration calls there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyIcon((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMsg((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyIcon(android.databinding.ObservableField<Integer> ViewModelEmptyIcon, int fieldId) {
        // Field id 0 means the whole observable changed. Other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(android.databinding.ObservableInt ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(android.databinding.ObservableField<String> ViewModelErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // Zeroing inside the lock means a field change that arrives during the pass sets fresh
            // bits and triggers another bind.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelEmptyIconGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelEmptyIcon = null;
        int progressFrameEmptyIcon = 0;
        com.quadalor.app.viewmodel.bankcard.MineInvestViewModel viewModel = this.viewModel;
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        android.view.View.OnClickListener viewModelRetryClickListener = null;
        android.databinding.ObservableInt viewModelViewState = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;

        // Example: when only errorMsg changes, the flags are 0x4. That passes 0x1f but not 0x18,
        // so showContent runs again but the included binding is not handed the view model.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // read viewModel.emptyIcon
                viewModelEmptyIcon = viewModel.emptyIcon;
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
                // read viewModel.errorMsg
                viewModelErrorMsg = viewModel.getErrorMsg();
                // read viewModel.retryClickListener
                viewModelRetryClickListener = viewModel.retryClickListener;
            }
             // These run even with a null view model, passing null and so unregistering listeners
             // from a replaced view model's fields.
             updateRegistration(0, viewModelEmptyIcon);
             updateRegistration(1, viewModelViewState);
             updateRegistration(2, viewModelErrorMsg);


            // Without a view model or with empty fields, the defaults stay: a null icon, state 0
            // and a null message.
            if (viewModelEmptyIcon != null) {
                // read viewModel.emptyIcon.get()
                viewModelEmptyIconGet = viewModelEmptyIcon.get();
            }
            if (viewModelViewState != null) {
                // read viewModel.viewState.get()
                viewModelViewStateGet = viewModelViewState.get();
            }
            if (viewModelErrorMsg != null) {
                // read viewModel.errorMsg.get()
                viewModelErrorMsgGet = viewModelErrorMsg.get();
            }

                // unbox viewModel.emptyIcon.get()
                progressFrameEmptyIcon = android.databinding.DynamicUtil.safeUnbox(viewModelEmptyIconGet);
        }
        // Field changes on the current view model leave this alone, because the included binding
        // already holds that same view model.
        if ((dirtyFlags & 0x18L) != 0) {
            this.srrlLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // The view state, retry listener, error message and empty icon come from the view
            // model. The other listener, string and int arguments are fixed at null or 0.
            ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelRetryClickListener, (android.view.View.OnClickListener)null, viewModelErrorMsgGet, (java.lang.String)null, 0, progressFrameEmptyIcon);
        }
        // Runs after setViewModel above, so the included layout binds with the value just handed
        // to it during this same pass.
        executeBindingsOn(srrlLayout);
    }

    @NonNull
    public static YiHuanKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YiHuanKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (YiHuanKuanBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.yi_huan_kuan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static YiHuanKuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YiHuanKuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.yi_huan_kuan, null, false), bindingComponent);
    }

    @NonNull
    public static YiHuanKuanBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YiHuanKuanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        //noinspection ConstantConditions
        if (!"layout/yi_huan_kuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YiHuanKuanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyIcon
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.errorMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
