/*
 * Binds the finance_fragment screen to a LiCaiViewModel: the toolbar shows the model's title, a
 * ProgressFrameLayout switches on the model's viewState and errorMsg, and an included refresh-list
 * layout receives the same model through its own binding. Three observables are watched under
 * local ids 0 (title), 1 (viewState) and 2 (errorMsg); a change to one sets its dirty bit through
 * onFieldChange, while setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings clears
 * the flags, reads only the values whose masks match, updates the matching views and then runs the
 * included binding. invalidateAll and hasPendingBindings also reach into the included binding, so
 * the two are refreshed and reported together.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;

public class FinanceFragmentBinding extends android.databinding.ViewDataBinding {
   
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all; the view in slot 2 includes srrl_recyclerview_refresh_layout,
        // whose binding is placed in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2
            , new String[] {"srrl_recyclerview_refresh_layout"}
            , new int[] {3}
            , new int[] {com.quadalor.app.R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final app.quadalor.com.common.widget.ProgressFrameLayout progressLayout;
    @Nullable
    private final app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding refreshLayoutBinding;
    @NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    // variables
    @Nullable
    private com.quadalor.app.viewmodel.home.LiCaiViewModel viewModel;

    /**
     * -1 sets every bit, so the binding is pending until the constructor's invalidateAll sets it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FinanceFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding can register, matching local ids 0 to 2
        // in onFieldChange.
        super(bindingComponent, root, 3);
        // Slot 0 is the root, 1 the toolbar, 2 the progress layout and 3 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (app.quadalor.com.common.widget.ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.refreshLayoutBinding = (app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Marks this binding as the container of the included one.
        setContainedBinding(this.refreshLayoutBinding);
        this.toolbar = (app.quadalor.com.common.widget.CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and the only one that sets the toolbar title color,
                // so the color is applied on the first pass and after each invalidateAll.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full rebind here also redraws the list
        // layout.
        refreshLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here.
        if (refreshLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled, and the value is cast to LiCaiViewModel, so another type
        // throws ClassCastException; other ids return false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.home.LiCaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quadalor.app.viewmodel.home.LiCaiViewModel viewModel) {
        // The field is set before the 0x8 bit, so the scheduled rebind sees the new model;
        // property id 10 is then announced.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.viewmodel.home.LiCaiViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings; an unknown id
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewStateChange((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onErrorMsgChange((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(android.databinding.ObservableField<java.lang.String> TitleObservableField, int fieldId) {
        // fieldId 0 means the whole observable changed; returning true lets the base class
        // schedule a rebind for bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewStateChange(android.databinding.ObservableInt ViewStateObservableInt, int fieldId) {
        // A viewState change sets 0x2, which falls in mask 0x1e, so state, message and retry
        // listener are all read again.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onErrorMsgChange(android.databinding.ObservableField<java.lang.String> ErrorMsgObservableField, int fieldId) {
        // An errorMsg change sets 0x4, which also falls in mask 0x1e.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        // The model is read once, so every value in this pass comes from the same object.
        com.quadalor.app.viewmodel.home.LiCaiViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        android.view.View.OnClickListener viewModelBtnRetryListener = null;
        android.databinding.ObservableInt viewModelViewState = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;

        // 0x1f covers all five bits; when none is set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                    // 0x19 is title, model and full rebind; a lone viewState change (0x2) gives
                    // 0x2 & 0x19 = 0, so the title is skipped.
                    if ((dirtyFlags & 0x19L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.title
                                viewModelTitle = viewModel.title;
                            }
                            // Called even with null, which drops the title that was watched
                            // before, so a replaced model's old field stops triggering rebinds.
                            updateRegistration(0, viewModelTitle);


                            if (viewModelTitle != null) {
                                // read viewModel.title.get()
                                viewModelTitleGet = viewModelTitle.get();
                            }
                    }
                    // 0x1e is viewState, errorMsg, model and full rebind; a lone title change
                    // (0x1) skips this block.
                    if ((dirtyFlags & 0x1eL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.reloadClickListener
                                viewModelBtnRetryListener = viewModel.reloadClickListener;
                            }

                            if (viewModel != null) {
                                // read viewModel.viewState
                                viewModelViewState = viewModel.getViewState();
                                // read viewModel.errorMsg
                                viewModelErrorMsg = viewModel.getErrorMsg();
                            }
                            // Both are re-registered with the values just read, null included, so
                            // the watched observables always belong to the current model.
                            updateRegistration(1, viewModelViewState);
                            updateRegistration(2, viewModelErrorMsg);


                            if (viewModelViewState != null) {
                                // read viewModel.viewState.get()
                                viewModelViewStateGet = viewModelViewState.get();
                            }
                            if (viewModelErrorMsg != null) {
                                // read viewModel.errorMsg.get()
                                viewModelErrorMsgGet = viewModelErrorMsg.get();
                            }
                    }
            }
        }
        // Uses the read mask 0x1e; with a null model the state passed is 0 and the message null.
        if ((dirtyFlags & 0x1eL) != 0) {

            // Only the state, retry listener and error message come from the model; the remaining
            // arguments are fixed at null or 0.
            app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.progressLayout, viewModelViewStateGet, viewModelBtnRetryListener, null, viewModelErrorMsgGet, null, 0, 0);
        }
        // 0x18 is the model and full-rebind bits, so title, state or message changes alone do not
        // hand the model over again.
        if ((dirtyFlags & 0x18L) != 0) {

            refreshLayoutBinding.setViewModel(viewModel);
        }
        // Same mask as the title read, so the toolbar only changes when the title was just read.
        if ((dirtyFlags & 0x19L) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only under the full-rebind bit 0x10, since the color comes from a resource and
            // not from the model.
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Brings the included binding up to date in this same pass, after it may have just
        // received the model.
        executeBindingsOn(refreshLayoutBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.errorMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FinanceFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.finance_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FinanceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quadalor.app.R.layout.finance_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static FinanceFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FinanceFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/finance_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinanceFragmentBinding(bindingComponent, view);
    }
}
