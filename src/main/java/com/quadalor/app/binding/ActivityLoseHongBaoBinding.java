/*
 * Binds a LoseHongBaoViewModel to a layout made of a centred-title toolbar and a
 * ProgressFrameLayout that wraps an included refresh-list binding. Four observed fields and the
 * view model setter each set a bit in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits, then updates only the targets those bits reach: the toolbar title, the
 * progress layout's state, text, icon and retry listener, and the included binding's view model.
 * The included binding is invalidated together with this one and is executed last in every pass.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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
import com.quadalor.app.viewmodel.bankcard.LoseHongBaoViewModel;

public class ActivityLoseHongBaoBinding extends ViewDataBinding {

    /**
     * Describes the single include: the refresh layout sits inside view 2, and its binding is
     * stored at index 3.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Null, so only the four bound views are collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    /**
     * Child binding that shares this binding's invalidation, pending-work check, view model and
     * execution.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedLayout;
    @NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    @Nullable
    private LoseHongBaoViewModel viewModel;
    /**
     * Bits: 1 title, 2 emptyText, 4 emptyIcon, 8 view state (slots 0 to 3), 16 new view model, 32
     * full rebind. The initial all-ones value is replaced by 32 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoseHongBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four local observable slots, 0 to 3, shared by updateRegistration in executeBindings and
        // the switch in onFieldChange.
        super(bindingComponent, root, 4);
        // The result holds 0 the root, 1 the toolbar, 2 the progress layout and 3 the included
        // binding.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.includedLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Makes the included binding a child of this one.
        setContainedBinding(this.includedLayout);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Schedules a first pass that writes every value before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits; bit 32 is in all five masks tested in executeBindings,
            // so nothing is skipped.
            this.mDirtyFlags = 32;
        }
        // Keeps the included layout in step, so it also refreshes fully.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when either this binding or the included one has dirty bits
            // left.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel id and returns false for any other; an object of another type
        // fails the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((LoseHongBaoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoseHongBaoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in masks 63, 49, 62 and 48, so a new model reruns everything except the
            // title colour.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LoseHongBaoViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns the slot number from updateRegistration into the matching dirty bit; any other
        // slot is ignored.
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title field.
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                // Slot 1 is the emptyText field.
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                // Slot 2 is the emptyIcon field.
                return onChangeViewState((ObservableField) object, fieldId);
            case 3:
                // Slot 3 is the ObservableInt from getViewState().
                return onChangeProgressState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        // Only field id 0, the id an ObservableField sends when its value is set, marks the bit;
        // other ids return false and do not rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reaches masks 63 and 49, so only the toolbar title updates.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches masks 63 and 62, so showContent reruns.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewState(ObservableField<Integer> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeProgressState(ObservableInt ObservableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 also reaches only mask 62 and the showContent step.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int stateState;
        String stateErrorText;
        int stateRetryButtonTextId;
        View.OnClickListener stateRetryButtonClick;
        String viewModelTitleGet = null;
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableInt stateDataBindingComponentState = null;
        View.OnClickListener viewModelRetryClick = null;
        Integer stateDataBindingComponentErrorIcon = null;
        ObservableField<Integer> viewModelEmptyIcon = null;
        // A single local read keeps this pass on one view model.
        LoseHongBaoViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> stringField;
            // Mask 49: bit 32, bit 16 or the title bit 1.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    stringField = viewModel.title;
                } else {
                    stringField = null;
                }
                // Rebinds slot 0 to the current title field, or unregisters it when there is none.
                updateRegistration(0, stringField);
                if (stringField != null) {
                    viewModelTitleGet = stringField.get();
                }
            }
            // Mask 62 covers bits 32, 16, 8, 4 and 2. For example, a view state change gives flags
            // 8, which passes 62 and fails 49 and 48, so only showContent runs.
            if ((62 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    stringField = viewModel.emptyText;
                } else {
                    stringField = null;
                }
                updateRegistration(1, stringField);
                if (viewModel != null) {
                    viewModelEmptyIcon = viewModel.emptyIcon;
                }
                updateRegistration(2, viewModelEmptyIcon);
                if (viewModel != null) {
                    stateDataBindingComponentState = viewModel.getViewState();
                }
                updateRegistration(3, stateDataBindingComponentState);
                if (viewModel != null) {
                    viewModelRetryClick = viewModel.retryClick;
                }
                // The emptyText value becomes the progress layout's error text.
                if (stringField != null) {
                    stateErrorText = stringField.get();
                } else {
                    stateErrorText = null;
                }
                if (viewModelEmptyIcon != null) {
                    stateDataBindingComponentErrorIcon = viewModelEmptyIcon.get();
                }
                if (stateDataBindingComponentState != null) {
                    stateState = stateDataBindingComponentState.get();
                } else {
                    // Without a view model or a state field, state 0 is used.
                    stateState = 0;
                }
                // A null emptyIcon field or value gives 0.
                stateRetryButtonTextId = DynamicUtil.safeUnbox(stateDataBindingComponentErrorIcon);
                stateRetryButtonClick = viewModelRetryClick;
            } else {
                stateState = 0;
                stateErrorText = null;
                stateRetryButtonTextId = 0;
                stateRetryButtonClick = null;
            }
        } else {
            stateState = 0;
            stateErrorText = null;
            stateRetryButtonTextId = 0;
            stateRetryButtonClick = null;
        }
        if ((62 & dirtyFlags) != 0) {
            // The view state, retryClick, the emptyText value and the emptyIcon value vary; the
            // remaining arguments are fixed.
            ProgressFrameLayout.showContent(this.progressLayout, stateState, stateRetryButtonClick, (View.OnClickListener) null, (String) null, stateErrorText, 0, stateRetryButtonTextId);
        }
        if ((48 & dirtyFlags) != 0) {
            // The model reaches the included binding only on a full rebind or a new view model
            // (mask 48).
            this.includedLayout.setViewModel(viewModel);
        }
        if ((49 & dirtyFlags) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((32 & dirtyFlags) != 0) {
            // Runs only for bit 32, which only invalidateAll sets.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Executes the included binding after it has been given the view model.
        executeBindingsOn(this.includedLayout);
    }

    @NonNull
    public static ActivityLoseHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoseHongBaoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lose_hong_bao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoseHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds.
        return bind(inflater.inflate(R.layout.activity_lose_hong_bao, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoseHongBaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseHongBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout and throws for any other view.
        if ("layout/activity_lose_hong_bao_0".equals(view.getTag())) {
            return new ActivityLoseHongBaoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Four entries to match mapBindings, with one include in view 2 stored at index 3.
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
}
