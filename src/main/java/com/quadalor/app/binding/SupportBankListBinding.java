/*
 * Binds the supported-bank list screen's layout to a SelectBankViewModel: a toolbar, a progress
 * frame, and an included refresh-list layout that has its own child binding. Pending work is kept
 * as bits in dirtyFlags, set by setViewModel, by changes on the title, viewState and errorMsg
 * observables watched in slots 0 to 2, or by invalidateAll. executeBindings takes and clears those
 * bits, re-reads the view-model members tied to them, updates the toolbar and progress frame,
 * hands the view model to the child binding, and then runs the child's own pending bindings.
 */
package com.quadalor.app.binding;

import android.databinding.ObservableInt;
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
import com.quadalor.app.viewmodel.bankcard.SelectBankViewModel;

/** 支持银行列表 */
public class SupportBankListBinding extends android.databinding.ViewDataBinding {
    @Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    static {
        // A 4-entry binding array: the included srrl_recyclerview_refresh_layout sits inside entry
        // 2, the progress frame, and its child binding is stored at entry 3.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
    }
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 title, 0x2 viewState, 0x4 errorMsg, 0x8 new view model, 0x10 full invalidation; -1
     * holds only until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressFrame;
    /**
     * Child binding for the included list layout; it receives the view model from executeBindings.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedLayout;

    public SupportBankListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressFrame = (ProgressFrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.includedLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Links the child to this binding so the child's rebind requests go through this one.
        setContainedBinding(this.includedLayout);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full pass redraws both layouts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone also counts, since it runs as part of this binding's
        // pass.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((SelectBankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectBankViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in the masks 0x1f, 0x19, 0x1e and 0x18, so a new view model re-reads all
            // three observables and is handed to the child.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public SelectBankViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot from executeBindings: 0 title, 1 viewState, 2 errorMsg;
        // a true return schedules a rebind.
        switch (localFieldId) {
        case 0:
            return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        case 1:
            return onViewStateChanged((ObservableInt) object, fieldId);
        case 2:
            return onErrorMsgChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> title, int fieldId) {
        // Only fieldId 0, a whole-value change, marks its bit; the other two handlers follow the
        // same rule.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewStateChanged(ObservableInt viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorMsgChanged(android.databinding.ObservableField<String> errorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step so changes during this pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleViewModelGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;
        android.view.View.OnClickListener viewModelRetryListener = null;
        SelectBankViewModel viewModel = this.viewModel;
        int viewModelViewStateGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableInt viewModelViewState = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1: a full pass, a new view model, or a title change.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    titleViewModelGet = viewModelTitle.get();
                }
            }
            // viewState and errorMsg share one block, so a change in either re-reads both and the
            // retry listener. Example: errorMsg.set sets 0x4; 0x4 & 0x1e is non-zero so
            // showContent runs, while 0x4 & 0x18 is zero and the child is not handed the view
            // model again.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.getErrorMsg();
                    // read viewModel.retryListener
                    viewModelRetryListener = viewModel.retryListener;
                }
                // Passing null here drops the old registration, so a cleared view model stops
                // triggering rebinds.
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
        if ((dirtyFlags & 0x1eL) != 0) {
            // Passes the retry listener and the error text; the second listener and the later text
            // argument are null on this screen.
            ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelRetryListener, (android.view.View.OnClickListener) null, viewModelErrorMsgGet, (java.lang.String) null, 0, 0);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The view model is handed over even when it is null.
            this.includedLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, titleViewModelGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on a full invalidation, since the color does not depend on the view model.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs last so the child's pass sees the view model set just above.
        executeBindingsOn(includedLayout);
    }
    @Nullable
    private SelectBankViewModel viewModel;

    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SupportBankListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_support_bank_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportBankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(R.layout.activity_support_bank_list, null, false), bindingComponent);
    }
    @NonNull
    public static SupportBankListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SupportBankListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws before a binding is
        // built.
        if (!"layout/activity_support_bank_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SupportBankListBinding(bindingComponent, view);
    }
}
