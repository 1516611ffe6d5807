/*
 * Binds the coupon screen's toolbar and a ProgressFrameLayout to a UsableCouponViewModel, and
 * drives an included refresh-layout binding that gets the same view model. The view model's title,
 * emptyText, emptyIcon and view-state observables are registered under local ids 0 to 3. A change
 * sets a bit in dirtyFlags and requests a rebind, and executeBindings rereads only the groups
 * whose bits are set. Full invalidation and pending checks are forwarded to the included binding,
 * and each pass ends by running that binding's own pending work.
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
import com.quadalor.app.viewmodel.bankcard.UsableCouponViewModel;

public class ActivityCouponBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots in all: view 2, the progress layout, contains the included refresh
        // layout, whose binding lands at index 3 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"},
                new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    private UsableCouponViewModel viewModel;

    /**
     * Child binding for the included layout; it receives the view model on every pass that covers
     * 0x10 or 0x20.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayoutBinding;

    /**
     * Starts with every bit set and is reset to 0x20, the full-refresh bit, by the constructor's
     * invalidateAll. Bits 0x1 to 0x8 track title, emptyText, emptyIcon and view state, and 0x10
     * the view model reference.
     */
    private long dirtyFlags = -1;

    public ActivityCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.refreshLayoutBinding = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Ties the included binding to this one, so its rebind requests are carried out through
        // this binding's passes.
        setContainedBinding(this.refreshLayoutBinding);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // Invalidates the included binding as well, so one full refresh redraws both.
        refreshLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here too, since this binding
        // executes it.
        if (refreshLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object aviewModel) {
        // Returns false for any variable id other than viewModel.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((UsableCouponViewModel) aviewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UsableCouponViewModel viewModel) {
        // Bit 0x10 is in masks 0x3e, 0x31 and 0x30, so a new view model rereads and re-registers
        // every observable and is handed to the included binding. The toolbar color, set under
        // 0x20 alone, is not redone.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public UsableCouponViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelStatus((ObservableField<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelViewState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(ObservableField<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(ObservableInt ViewModelViewState, int fieldId) {
        // Slot 3 holds the ObservableInt view state, which shares the 0x3e group with emptyText
        // and emptyIcon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive mid-pass are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel.loseCouponClick
        android.view.View.OnClickListener viewModelLoseCouponClick = null;
        // viewModel.title.get()
        String viewModelTitleA = null;
        // viewModel
        UsableCouponViewModel viewModel = this.viewModel;
        // viewModel.retryClick
        android.view.View.OnClickListener viewModelReloadDataListener;
        // viewModel.emptyText.get()
        String viewModelMessageA;
        // safeUnbox(viewModel.emptyIcon.get())
        int viewModelStatusInt;
        // viewModel.getViewState().get()
        int viewModelViewStateA;

        if ((dirtyFlags & 0x3fL) != 0) {
            // emptyText, emptyIcon, view state and both click listeners are read together, so a
            // change to any of bits 0x2 to 0x8 rereads all of them and redraws the progress
            // layout. Example: only viewState fires, giving 0x08, which passes 0x3e but fails
            // 0x31, so showContent runs again and the title is left alone.
            if ((dirtyFlags & 0x3eL) != 0) {
                ObservableField<String> viewModelMessage;
                ObservableField<Integer> viewModelStatus;
                ObservableInt viewModelViewState;
                if (viewModel != null) {
                    // loseCouponClick and retryClick are plain fields, not observables, so
                    // replacing them takes effect only on the next pass that covers 0x3e.
                    viewModelLoseCouponClick = viewModel.loseCouponClick;
                    viewModelMessage = viewModel.emptyText;
                    viewModelStatus = viewModel.emptyIcon;
                    viewModelViewState = viewModel.getViewState();
                    viewModelReloadDataListener = viewModel.retryClick;
                } else {
                    viewModelMessage = null;
                    viewModelStatus = null;
                    viewModelViewState = null;
                    viewModelReloadDataListener = null;
                }
                updateRegistration(1, viewModelMessage);
                updateRegistration(2, viewModelStatus);
                updateRegistration(3, viewModelViewState);

                // A missing field yields null text, a null icon that safeUnbox turns into 0, and
                // view state 0.
                viewModelMessageA = viewModelMessage != null ? viewModelMessage.get() : null;
                Integer viewModelStatusA = viewModelStatus != null ? viewModelStatus.get() : null;
                viewModelViewStateA = viewModelViewState != null ? viewModelViewState.get() : 0;

                viewModelStatusInt = DynamicUtil.safeUnbox(viewModelStatusA);
            } else {
                viewModelViewStateA = 0;
                viewModelReloadDataListener = null;
                viewModelLoseCouponClick = null;
                viewModelMessageA = null;
                viewModelStatusInt = 0;
            }
            // The title is read under its own mask 0x31, so a title change does not touch the
            // progress layout.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleA = viewModelTitle.get();
                }
            }
        } else {
            viewModelViewStateA = 0;
            viewModelReloadDataListener = null;
            viewModelLoseCouponClick = null;
            viewModelMessageA = null;
            viewModelStatusInt = 0;
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Passes the view state, the retry and lose-coupon listeners, the message and the
            // icon; the literal null and 0 are the same on every call.
            ProgressFrameLayout.showContent(this.progressLayout, viewModelViewStateA, viewModelReloadDataListener, viewModelLoseCouponClick, (String) null, viewModelMessageA, 0, viewModelStatusInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Gives the included layout the same view model, including null when it is cleared.
            this.refreshLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleA);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title color is set only on a full refresh.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        // Runs the included binding's pending work at the end of every pass, after it has received
        // the current view model above.
        executeBindingsOn(refreshLayoutBinding);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated view to root only when attachToRoot is true.
        return (ActivityCouponBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coupon,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag with a RuntimeException that
        // names the tag it found.
        if (!"layout/activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag()
            );
        }
        return new ActivityCouponBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.emptyText
        flag 2 (0x4L): viewModel.emptyIcon
        flag 3 (0x8L): viewModel.viewState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
