/*
 * Binds the activity_mine_hong_bao layout to a HongBaoViewModel through a toolbar, a
 * ProgressFrameLayout and an included refresh-list binding that sits inside that progress layout.
 * setViewModel, and the listeners on four observables in the view model, each OR a bit into
 * dirtyFlags and ask for a rebind. executeBindings later copies and clears those bits, then
 * updates only the views whose mask overlaps them. The view model is also passed down to the
 * included binding, and that binding's pending state and execution are chained into this one.
 * Instances come from the inflate and bind factories, which require the root view to carry this
 * layout's tag.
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
import com.quadalor.app.viewmodel.bankcard.HongBaoViewModel;

public class MineHongBaoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final ProgressFrameLayout progressLayout;
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding contentBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private HongBaoViewModel viewModel;
    // Pending changes: bits 0-3 the observed view model fields, bit 4 the view model, bit 5 a full rebind
    private long dirtyFlags = -1;

    static {
        // There are four view slots. The included refresh layout fills slot 3 and lives inside the
        // view in slot 2, which the constructor casts to the progress layout.
        includes = new IncludedLayouts(4);
        includes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        // No view is bound only by its id, so mapBindings fills slots only from tagged views and
        // the include.
        viewsWithIds = null;
    }

    public MineHongBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 4 here is the number of observable slots, matching the ids 0 to 3 that onFieldChange
        // switches on.
        super(bindingComponent, view, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Bound child views lose the tag used to find them in mapBindings; only the root keeps a
        // binding tag, through setRootTag.
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.contentBinding = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Links the included binding to this one as its container.
        setContainedBinding(this.contentBinding);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(view);
        // The first executeBindings pass is a full rebind (bit 5). That is also the only pass that
        // sets the toolbar title colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value instead of OR-ing it is enough, because bit 5 is in every mask
            // executeBindings tests, so all views refresh whatever bits were pending.
            this.dirtyFlags = 32;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 maps to the view model. Any other id returns false, so the caller
        // can tell the variable was not taken.
        if (10 != variableId) {
            return false;
        }
        setViewModel((HongBaoViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable HongBaoViewModel viewModel) {
        // Bit 4 makes executeBindings re-register all four observables, refresh every view that
        // reads the model and push the new model into the included binding.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Notifies observers of this binding under the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public HongBaoViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot used by updateRegistration in executeBindings: 0 title, 1
        // emptyHint, 2 emptyIcon, 3 the view-state ObservableInt. Returning true tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCount((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false and causes no rebind; the three
        // handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 2 leads executeBindings to reread emptyIcon and redraw the progress layout.
     */
    private boolean onChangeViewModelCount(ObservableField<Integer> viewModelCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelState(ObservableInt viewModelState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String viewModelTitleGet = null;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelGetViewStateGet = 0;
        int viewModelLoseCountGet = 0;
        View.OnClickListener viewModelRetryClick = null;
        View.OnClickListener viewModelLoseClick = null;
        String viewModelSubtitleGet = null;
        HongBaoViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            // Mask 62 (bits 1 to 5) covers everything the progress layout shows. For example, a
            // change only to emptyHint gives flags 2: that passes this test but fails mask 49 and
            // mask 48, so only the progress layout is refreshed.
            if ((62 & dirtyFlags) != 0) {
                ObservableField<String> viewModelSubtitle;
                ObservableField<Integer> viewModelLoseCount;
                ObservableInt viewModelGetViewState;
                // With no view model the observables are null, which makes updateRegistration drop
                // the old listeners, and both click listeners stay null.
                if (viewModel != null) {
                    viewModelLoseClick = viewModel.loseClick;
                    viewModelSubtitle = viewModel.emptyHint;
                    viewModelLoseCount = viewModel.emptyIcon;
                    viewModelGetViewState = viewModel.getViewState();
                    viewModelRetryClick = viewModel.retryClick;
                } else {
                    viewModelSubtitle = null;
                    viewModelLoseCount = null;
                    viewModelGetViewState = null;
                }
                updateRegistration(1, viewModelSubtitle);
                updateRegistration(2, viewModelLoseCount);
                updateRegistration(3, viewModelGetViewState);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
                // Without an observable the boxed value is null, which safeUnbox turns into 0,
                // just as a missing view state stays 0.
                Integer viewModelLoseCountBoxed = viewModelLoseCount != null ? viewModelLoseCount.get() : null;
                if (viewModelGetViewState != null) {
                    viewModelGetViewStateGet = viewModelGetViewState.get();
                }
                viewModelLoseCountGet = DynamicUtil.safeUnbox(viewModelLoseCountBoxed);
            }
            // Mask 49 is the title bit together with the model bit and the full-rebind bit.
            if ((49 & dirtyFlags) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((62 & dirtyFlags) != 0) {
            // The null and 0 arguments are fixed. The view state, both click listeners, the hint
            // text and the emptyIcon value come from the view model.
            ProgressFrameLayout.showContent(this.progressLayout, viewModelGetViewStateGet, viewModelRetryClick, viewModelLoseClick, null, viewModelSubtitleGet, 0, viewModelLoseCountGet);
        }
        if ((48 & dirtyFlags) != 0) {
            // The model is re-sent to the included binding only when it is replaced or on a full
            // rebind; a field change alone does not re-send it.
            this.contentBinding.setViewModel(viewModel);
        }
        if ((49 & dirtyFlags) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((32 & dirtyFlags) != 0) {
            // The title colour does not depend on the view model, so it is applied only on a full
            // rebind.
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs the included binding's pending work in the same pass, after it has received the
        // view model above.
        executeBindingsOn(this.contentBinding);
    }

    @NonNull
    public static MineHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the result is cast back
        // to this type.
        return (MineHongBaoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_hong_bao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached (no parent, not attached), then lets bind check the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_mine_hong_bao, null, false), bindingComponent);
    }

    @NonNull
    public static MineHongBaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineHongBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with no
        // tag, raises a RuntimeException.
        if ("layout/activity_mine_hong_bao_0".equals(view.getTag())) {
            return new MineHongBaoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
