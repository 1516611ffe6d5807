/*
 * Binds an ExchangeRecordViewModel to a screen with a toolbar and a ProgressFrameLayout that wraps
 * an included refresh-list layout with its own child binding. The model's title feeds the toolbar.
 * Its view state, error message and retry listener drive the progress layout, and the model itself
 * is passed to the child binding. Three observables are watched in local slots 0 to 2. Their
 * callbacks and setViewModel set bits in mDirtyFlags under the object lock, and executeBindings
 * uses up those bits and then runs the child's pending pass. Invalidation and pending checks are
 * also forwarded to the child.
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
import android.widget.LinearLayout;

import app.quadalor.com.common.databinding.SrrlRecyclerviewRefreshLayoutBinding;
import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ProgressFrameLayout;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.ExchangeRecordViewModel;

@SuppressWarnings("unchecked")
public class ExchangeRecordBinding extends ViewDataBinding {
    /**
     * Sized for four binding slots, matching the array that mapBindings fills in the constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: title, bit 1: view state, bit 2: error message, bit 3: view model set, bit 4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    /**
     * Child binding for the included layout; this binding passes it the view model, invalidation
     * and pending passes.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedRefresh;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    @Nullable
    private ExchangeRecordViewModel viewModel;
    @NonNull
    public final CenterTitleToolbar toolbar;

    static {
        // Declares one include under binding index 2 (the progress layout): the named layout is
        // mapped to binding index 3 and inflated from its layout resource.
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
    }

    /**
     * Three local observable slots are reserved, for title, view state and error message.
     * mapBindings fills four entries: the root, the toolbar, the progress layout and, at index 3,
     * the child binding built for the include.
     */
    public ExchangeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.includedRefresh = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Registers the child as contained by this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.includedRefresh);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 16 is the full-rebind bit and is in every mask below (31, 25, 30, 24, 16); the child is
     * invalidated too, so both refresh everything on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.includedRefresh.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the child reports work; the child is checked
     * after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedRefresh.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ExchangeRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit value 8 is in masks 25, 30 and 24, so a new model re-reads the title, the state, error
     * and retry listener, and is handed to the child.
     */
    public void setViewModel(@Nullable ExchangeRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ExchangeRecordViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Slots match the registrations in executeBindings: 0 title, 1 view state, 2 error message.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelState((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelError((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like the other two handlers, this ignores any notification that is not a whole-value change
     * (field id 0) and marks only its own bit, here value 1, which is in mask 25.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks value 2, which is in mask 30, so a state change re-runs showContent.
     */
    private boolean onChangeViewModelState(ObservableInt viewModelState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Marks value 4, also in mask 30, so a new error message re-runs showContent with the state
     * currently held.
     */
    private boolean onChangeViewModelError(ObservableField<String> viewModelError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int viewModelStateGet;
        String viewModelTitleGet = null;
        String viewModelErrorGet = null;
        View.OnClickListener viewModelRetryListener = null;
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes arriving during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> viewModelTitle = null;
        ExchangeRecordViewModel viewModel = this.viewModel;
        // 31 covers all five bits; when it does not match, nothing is read and the state defaults
        // to 0.
        if ((31 & dirtyFlags) != 0) {
            // Mask 25 is title change, new model or full pass.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Re-registering slot 0 follows the current model's title field; null drops the
                // old subscription.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Mask 30 is state, error, new model or full pass, so a change to either state or
            // error re-reads both and the retry listener. Example: flags 4 (error only) gives 4 &
            // 30 = 4, so this block runs.
            if ((dirtyFlags & 30) != 0) {
                ObservableInt viewModelState = null;
                ObservableField<String> viewModelError = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getViewState();
                    viewModelError = viewModel.getErrorMsg();
                    // retryListener is a plain field, not an observable, so it is re-read only
                    // when one of the mask-30 bits is set.
                    viewModelRetryListener = viewModel.retryListener;
                }
                // Both slots are re-registered even when only one changed, so the subscriptions
                // always follow the current model.
                updateRegistration(1, viewModelState);
                updateRegistration(2, viewModelError);
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                } else {
                    // A missing state object is read as 0.
                    viewModelStateGet = 0;
                }
                if (viewModelError != null) {
                    viewModelErrorGet = viewModelError.get();
                }
            } else {
                viewModelStateGet = 0;
            }
        } else {
            viewModelStateGet = 0;
        }
        if ((dirtyFlags & 30) != 0) {
            // Passes the state, retry listener and error message; the other arguments are fixed
            // nulls and zeros.
            ProgressFrameLayout.showContent(this.progressLayout, viewModelStateGet, viewModelRetryListener, null, viewModelErrorGet, null, 0, 0);
        }
        // Mask 24: the child gets the model only when the model is replaced or on a full pass, not
        // on field changes.
        if ((dirtyFlags & 24) != 0) {
            this.includedRefresh.setViewModel(viewModel);
        }
        if ((25 & dirtyFlags) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        // The fixed title colour is applied only on a full pass.
        if ((dirtyFlags & 16) != 0) {
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs the child's pending pass after it has received the model above, so its views
        // reflect that model in the same pass.
        executeBindingsOn(this.includedRefresh);
    }

    /**
     * Inflates under an optional parent through DataBindingUtil, which builds this binding from
     * the inflated root.
     */
    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExchangeRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_dui_huan_ji_lu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and binds the resulting root directly.
     */
    @NonNull
    public static ExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_dui_huan_ji_lu, null, false), bindingComponent);
    }

    @NonNull
    public static ExchangeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root that carries this layout's expected tag; any other tag throws a
     * RuntimeException that reports the tag.
     */
    @NonNull
    public static ExchangeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_dui_huan_ji_lu_0".equals(view.getTag())) {
            return new ExchangeRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
