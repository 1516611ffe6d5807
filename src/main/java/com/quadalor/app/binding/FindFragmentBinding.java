/*
 * Binds the find_fragment screen to an ActivityViewModel: the toolbar shows the model's title, a
 * ProgressFrameLayout switches on viewState and errorMsg, and an included refresh-list layout gets
 * the same model through its own binding. Observables title, viewState and errorMsg are registered
 * under local ids 0, 1 and 2, and each change sets dirty bit 0x1, 0x2 or 0x4 through
 * onFieldChange; setViewModel sets 0x8 and invalidateAll 0x10. executeBindings takes and clears
 * the flags, reads only the values whose masks match, updates the views, then runs the included
 * binding's work. invalidateAll and hasPendingBindings cover the included binding as well.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;

public class FindFragmentBinding extends android.databinding.ViewDataBinding {
   
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the view in slot 2 includes srrl_recyclerview_refresh_layout and its binding
        // goes in slot 3.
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
    private com.quadalor.app.viewmodel.home.ActivityViewModel viewModel;

    /**
     * Every bit set at the start, so the binding is pending until invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FindFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of observables that can be registered, one per local id 0 to 2.
        super(bindingComponent, root, 3);
        // Slot 0 root, 1 toolbar, 2 progress layout, 3 included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (app.quadalor.com.common.widget.ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.refreshLayoutBinding = (app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Records this binding as the container of the included one.
        setContainedBinding(this.refreshLayoutBinding);
        this.toolbar = (app.quadalor.com.common.widget.CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x10 is set, and it alone triggers the toolbar title
                // color in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the included binding as well, so a full rebind reaches the list layout.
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
        // The included binding's pending work is reported as this binding's.
        if (refreshLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only id handled; its value is cast to ActivityViewModel, and a wrong
        // type throws ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.home.ActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.quadalor.app.viewmodel.home.ActivityViewModel viewModel) {
        // Stored before the 0x8 bit is set, then property id 10 is announced and a rebind is
        // scheduled.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.viewmodel.home.ActivityViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls below; any other id returns false and
        // leaves the flags alone.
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
        // Only fieldId 0, a change of the whole value, sets bit 0x1 and returns true to ask for a
        // rebind.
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
        // Sets 0x2; through mask 0x1e this rereads state, message and listener together for the
        // one showContent call.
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
        // Sets 0x4, which also falls in mask 0x1e.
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
        android.view.View.OnClickListener viewModelBtnRetryListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelErrorMsgGet = null;
        int viewModelViewStateGet = 0;
        // The model field is read once, so values in this pass cannot mix two models.
        com.quadalor.app.viewmodel.home.ActivityViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt viewModelViewState = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;

        // 0x1f spans all five bits; zero flags skip every read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                    // 0x19 is title, model and full rebind; e.g. only errorMsg changed gives 0x4 &
                    // 0x19 = 0, so the title is not read.
                    if ((dirtyFlags & 0x19L) != 0) {
                            if (viewModel != null) {
                                // read viewModel.title
                                viewModelTitle = viewModel.title;
                            }
                            // Registering null drops the title watched before, so an old model's
                            // field stops triggering rebinds.
                            updateRegistration(0, viewModelTitle);


                            if (viewModelTitle != null) {
                                // read viewModel.title.get()
                                viewModelTitleGet = viewModelTitle.get();
                            }
                    }
                    // 0x1e is viewState, errorMsg, model and full rebind; a title-only change
                    // (0x1) skips it.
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
                            // Re-registered with the current values, null included, so stale
                            // observables are dropped when the model is replaced.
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
        // Matches the read mask; with no model the state passed is 0 and the message null.
        if ((dirtyFlags & 0x1eL) != 0) {

            // State, retry listener and message come from the model; the other arguments stay null
            // or 0.
            app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.progressLayout, viewModelViewStateGet, viewModelBtnRetryListener, null, viewModelErrorMsgGet, null, 0, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Mask 0x18 passes the model on only when it was set or a full rebind runs.
            this.refreshLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 matches the title read, so the toolbar text is only written after that
            // read.
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Applied only under 0x10, since the color is a fixed resource.
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs the included binding in this pass, after it may have received the model above.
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
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates find_fragment and builds this binding through the given
        // component.
        return (FindFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.find_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view goes through bind's tag check.
        return bind(inflater.inflate(com.quadalor.app.R.layout.find_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static FindFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FindFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag "layout/find_fragment_0"; any other tag, or none,
        // throws.
        if (!"layout/find_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindFragmentBinding(bindingComponent, view);
    }
}
