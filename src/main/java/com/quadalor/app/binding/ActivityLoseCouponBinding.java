/*
 * Binds a LoseCouponViewModel to a layout holding a centred-title toolbar and a
 * ProgressFrameLayout that wraps an included refresh-list binding. Setting the view model, or a
 * change in any of four observed fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes only the affected
 * values. The title goes to the toolbar; the emptyText, emptyIcon and view-state values go to the
 * progress layout together with retryClick; the view model goes to the included binding. The
 * included binding is invalidated along with this one, and its own bindings run at the end of each
 * pass.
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
import com.quadalor.app.viewmodel.bankcard.LoseCouponViewModel;

public class ActivityLoseCouponBinding extends ViewDataBinding {

    /**
     * Records that view 2 holds one include of the refresh layout, whose binding is stored at
     * index 3; it is filled in by the static block at the end.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings collects no views beyond the four bound ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    /**
     * Child binding for the included layout: this binding invalidates it, checks it for pending
     * work, hands it the view model and runs its bindings.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding includedLayout;
    @NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    @Nullable
    private LoseCouponViewModel viewModel;
    /**
     * Pending work as a bit set: 1 title, 2 emptyText, 4 emptyIcon and 8 view state (local slots 0
     * to 3), 16 view model replaced, 32 full rebind. It starts with every bit set, but the
     * constructor overwrites it with 32 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoseCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves four local observable slots, numbered 0 to 3, which match the
        // updateRegistration calls in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // The result holds 0 the root, 1 the toolbar, 2 the progress layout and 3 the included
        // binding, at the positions laid out by sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.includedLayout = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.includedLayout);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass must push every value, because until a view model is set every field
        // reads as null or zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 is part of every mask tested in executeBindings (63,
            // 49, 62, 48 and 32), so it alone reruns every step and any earlier bits add nothing.
            this.mDirtyFlags = 32;
        }
        // The included layout is invalidated too, so its values are refreshed in the same pass.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if either this binding or the included one still has dirty bits.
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
        // Only the viewModel variable is accepted; any other id returns false, and an object of
        // the wrong type fails the cast.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((LoseCouponViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoseCouponViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 16 appears in masks 63, 49, 62 and 48 but not in 32, so it reruns every step
            // except the toolbar colour.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LoseCouponViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local slot used in updateRegistration back to its handler; an unknown slot
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                // Slot 0 is the title field registered in executeBindings.
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                // Slot 1 is the emptyText field registered in executeBindings.
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 2:
                // Slot 2 is the emptyIcon field.
                return onChangeViewState((ObservableField) object, fieldId);
            case 3:
                // Slot 3 is the ObservableInt returned by getViewState().
                return onChangeProgressState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        // An ObservableField reports a change of its own value with field id 0; any other id
        // returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls only under masks 63 and 49, so just the toolbar title is re-read.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls under masks 63 and 62, so the progress layout step reruns.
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
            // Bit 8, like bits 2 and 4, reaches only the progress layout step.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String stateErrorText;
        int stateRetryButtonTextId;
        View.OnClickListener stateRetryButtonClick;
        int stateState;
        String viewModelTitleGet = null;
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock; a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableInt stateDataBindingComponentState = null;
        View.OnClickListener viewModelRetryClick = null;
        Integer stateDataBindingComponentErrorIcon = null;
        ObservableField<Integer> viewModelEmptyIcon = null;
        // Read once into a local so the whole pass sees one view model, even if setViewModel runs
        // meanwhile.
        LoseCouponViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            ObservableField<String> stringField;
            // Mask 49 is bits 32, 16 and 1: a full rebind, a new view model or a title change.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    stringField = viewModel.title;
                } else {
                    stringField = null;
                }
                // Moves slot 0's listener onto the current title field; passing null unregisters
                // it, so a removed view model stops triggering rebinds.
                updateRegistration(0, stringField);
                if (stringField != null) {
                    viewModelTitleGet = stringField.get();
                }
            }
            // Mask 62 is bits 32, 16, 8, 4 and 2. For example, emptyIcon.set alone leaves flags at
            // 4, which fails 49 and passes 62, so only showContent reruns and the title is not
            // read.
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
                // The emptyText value is passed to the progress layout as its error text.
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
                    // With no view model or no state field, state 0 is passed.
                    stateState = 0;
                }
                // A null emptyIcon field or a null value unboxes to 0.
                stateRetryButtonTextId = DynamicUtil.safeUnbox(stateDataBindingComponentErrorIcon);
                stateRetryButtonClick = viewModelRetryClick;
            } else {
                stateErrorText = null;
                stateRetryButtonTextId = 0;
                stateRetryButtonClick = null;
                stateState = 0;
            }
        } else {
            stateErrorText = null;
            stateRetryButtonTextId = 0;
            stateRetryButtonClick = null;
            stateState = 0;
        }
        if ((62 & dirtyFlags) != 0) {
            // Passes the view state, retryClick, the emptyText value and the emptyIcon value; the
            // second listener, the string and the 0 are the same in every call.
            ProgressFrameLayout.showContent(this.progressLayout, stateState, stateRetryButtonClick, (View.OnClickListener) null, (String) null, stateErrorText, 0, stateRetryButtonTextId);
        }
        if ((48 & dirtyFlags) != 0) {
            // Mask 48: the model is handed to the included binding only on a full rebind or when
            // the view model is replaced.
            this.includedLayout.setViewModel(viewModel);
        }
        if ((49 & dirtyFlags) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((32 & dirtyFlags) != 0) {
            // Runs only on a full rebind, since only invalidateAll sets bit 32.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs the included binding's pending work after it has received the view model.
        executeBindingsOn(this.includedLayout);
    }

    @NonNull
    public static ActivityLoseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoseCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lose_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoseCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_lose_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoseCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoseCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // being mapped with views at the wrong indexes.
        if ("layout/activity_lose_coupon_0".equals(view.getTag())) {
            return new ActivityLoseCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Four entries, matching mapBindings; view 2 receives one include of the refresh layout,
        // whose binding goes to index 3.
        IncludedLayouts includes = new IncludedLayouts(4);
        sIncludes = includes;
        includes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }
}
