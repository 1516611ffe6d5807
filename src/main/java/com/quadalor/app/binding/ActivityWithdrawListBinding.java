/*
 * Binds the withdraw-record list screen to a WithdrawRecordViewModel. The toolbar title comes from
 * the model's title, and a ProgressFrameLayout shows content according to its view state and error
 * message. An included refresh-layout binding receives the same view model. Changes to the three
 * observed fields set bits through onFieldChange. executeBindings clears those bits, updates this
 * layout's views, and then runs the included binding's pending work. invalidateAll and
 * hasPendingBindings also pass through to that child binding.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.WithdrawRecordViewModel;

@SuppressWarnings("unchecked")
public class ActivityWithdrawListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 2, progressFrame, includes srrl_recyclerview_refresh_layout, and that
        // layout's binding is placed in slot 3.
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final ProgressFrameLayout progressFrame;
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    private WithdrawRecordViewModel viewModel;
    @NonNull
    private final LinearLayout root;

    public ActivityWithdrawListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: title, viewState and errorMsg. mapBindings fills 4 slots: root,
        // toolbar, progressFrame and the included binding.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.progressFrame = (ProgressFrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.refreshLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Registers the included binding as a child of this one, which is what later lets
        // executeBindingsOn run it.
        setContainedBinding(this.refreshLayout);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 4 is left set. The masks 0x19, 0x1e and 0x18 all contain 0x10, so a full
            // rebind runs every section.
            mDirtyFlags = 0x10L;
        }
        // The child binding is invalidated as well, so its views are filled in the same pass.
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
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            // Only BR.viewModel is accepted, and the value is cast to WithdrawRecordViewModel; any
            // other id returns false.
            setViewModel((WithdrawRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every field mask, so replacing the model re-reads title, viewState,
            // errorMsg and retryListener and registers on the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WithdrawRecordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 title sets 0x1, 1
        // viewState sets 0x2, 2 errorMsg sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewStateChanged((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onErrorMsgChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(android.databinding.ObservableField<String> Title,
                                   int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewStateChanged(android.databinding.ObservableInt ViewState,
                                       int fieldId) {
        // Only fieldId 0, a whole-value change, marks the view state dirty; any other id returns
        // false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onErrorMsgChanged(android.databinding.ObservableField<String> ErrorMsg,
                                      int fieldId) {
        switch (fieldId) {
            case 0:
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
        // Flags are copied and zeroed under the lock, so a change during binding is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String toolbarTitleViewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;
        android.view.View.OnClickListener viewModelOnClick = null;
        android.databinding.ObservableInt viewModelViewState = null;
        com.quadalor.app.viewmodel.bankcard.WithdrawRecordViewModel viewModel = this.viewModel;
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;


        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means title changed, the view model was replaced, or a full rebind was asked
            // for.
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    toolbarTitleViewModelTitleGet = viewModelTitle.get();
                }
            }
            // 0x1e joins viewState, errorMsg, view model and full rebind, so a change to either
            // observable reloads both values together with retryListener.
            if ((dirtyFlags & 0x1eL) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.getErrorMsg();
                    // read viewModel.retryListener
                    viewModelOnClick = viewModel.retryListener;
                }
                updateRegistration(1, viewModelViewState);
                // Both slots are registered again even when only one changed, so they always point
                // at the current model's fields.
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
        if ((dirtyFlags & 0x1eL) != 0) {

            // Passes the state, the retry listener and the error message; the second listener, the
            // second string and both int arguments are fixed as null or 0.
            ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelOnClick, (View.OnClickListener) null, viewModelErrorMsgGet, (String) null, 0, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The child binding gets the model only when it is replaced or on a full rebind, not
            // on field changes.
            this.refreshLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, toolbarTitleViewModelTitleGet);
        }
        // Full rebind only: the title color comes from a resource, not the model.
        if ((dirtyFlags & 0x10L) != 0) {

            // read @color/color_626262
            int toolbarTitleColorAndroidColorColor_626262CommonColorColor_626262 = getColorFromResource(toolbar, R.color.color_626262);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, toolbarTitleColorAndroidColorColor_626262CommonColorColor_626262);
        }
        // Runs last, so the child binds after setViewModel has handed it the current model during
        // this pass.
        executeBindingsOn(refreshLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.viewState
        flag 2 (0x4L): viewModel.errorMsg
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_withdraw_list under the given parent and return
        // its binding.
        return (ActivityWithdrawListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and wraps the view.
        return bind(inflater.inflate(R.layout.activity_withdraw_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_withdraw_list_0"; any other view is
        // rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_withdraw_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawListBinding(bindingComponent, view);
    }
}
