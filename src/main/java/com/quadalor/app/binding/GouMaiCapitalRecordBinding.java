/*
 * Binds the GouMai capital-record screen to a CapitalRecordType2ViewModel. The root
 * ProgressFrameLayout receives the view model's observable viewState and its retry listener
 * through showContent, and an included refresh-layout binding receives the same view model.
 * Setting the view model, or a change in viewState, sets dirty bits and schedules a rebind.
 * executeBindings then rereads viewState and the listener, pushes them into the container, passes
 * the view model down, and finally runs the included binding's own pass. invalidateAll and
 * hasPendingBindings cover the included binding too, so it is refreshed and counted together with
 * this one.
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

import com.quadalor.app.viewmodel.capital.CapitalRecordType2ViewModel;

public class GouMaiCapitalRecordBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Declares one included layout at the root (index 0). Its binding takes slot 1 of the mapped
     * array, and with the root in slot 0 the array size is 2.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(
        2);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"srrl_recyclerview_refresh_layout"}, 
            new int[] {1}, 
            new int[] {com.quadalor.app.R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding mIncludedLayout;
    @NonNull
    private final ProgressFrameLayout mProgressContainer;
    // variables
    @Nullable
    private CapitalRecordType2ViewModel mViewModel;

    /**
     * Bit 0x1 marks a viewState change, 0x2 a new view model and 0x4 a full invalidation. The
     * value -1 keeps all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    
    public GouMaiCapitalRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed local field, index 0, which executeBindings and
        // onFieldChange use for viewState.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mIncludedLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[1];
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.mIncludedLayout);
        this.mProgressContainer = (ProgressFrameLayout) bindings[0];
        this.mProgressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so a full refresh rebinds both.
        mIncludedLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are clear.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel. For any other id nothing is stored and false is returned.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.capital.CapitalRecordType2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CapitalRecordType2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass both reread viewState and hand the view model to the
            // included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CapitalRecordType2ViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole ObservableInt changed, which is how a set() is reported.
     * Other field ids are ignored.
     */
    private boolean onChangeViewState(ObservableInt ViewState, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadalor.app.viewmodel.capital.CapitalRecordType2ViewModel viewModel = mViewModel;
        android.databinding.ObservableInt viewModelViewState = null;
        int viewModelViewStateGet = 0;
        android.view.View.OnClickListener viewModelRetryClickListener = null;

        // Mask 0x7 matches any of the three bits. Example: a viewState change alone gives
        // dirtyFlags 0x1, so this block and the showContent call run. Since 0x1 & 0x6 is 0, the
        // included binding keeps its view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    // read viewModel.retryClickListener
                    viewModelRetryClickListener = viewModel.retryClickListener;
                }
                // Runs even when viewModel is null. The listener on the old viewState is removed
                // and, when a new viewState is present, attached to it.
                updateRegistration(0, viewModelViewState);


                // With no view model or no viewState, the state passed on stays 0 and the retry
                // listener stays null.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.get()
                    viewModelViewStateGet = viewModelViewState.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mIncludedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                ProgressFrameLayout.showContent(this.mProgressContainer, viewModelViewStateGet, viewModelRetryClickListener, (android.view.View.OnClickListener)null, (java.lang.String)null, (java.lang.String)null, 0, 0);
        }
        // Runs after the setViewModel call above, so the included binding binds with the new view
        // model in this same pass.
        executeBindingsOn(mIncludedLayout);
    }
    @NonNull
    public static GouMaiCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GouMaiCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GouMaiCapitalRecordBinding>inflate(inflater, com.quadalor.app.R.layout.gou_mai_capital_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GouMaiCapitalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GouMaiCapitalRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.gou_mai_capital_record, null, false), bindingComponent);
    }
    @NonNull
    public static GouMaiCapitalRecordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GouMaiCapitalRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from gou_mai_capital_record passes; any other view throws with its
        // tag.
        if (!"layout/gou_mai_capital_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GouMaiCapitalRecordBinding(bindingComponent, view);
    }

}
