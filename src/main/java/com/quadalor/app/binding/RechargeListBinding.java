/*
 * Binds a recharge list screen to a RechargeListViewModel: the toolbar title, a
 * ProgressFrameLayout driven by the model's view state and error message, and an included
 * refresh-layout binding that receives the same model. Changes set bits in dirtyFlags.
 * executeBindings applies only the affected parts, then runs the included binding's own pending
 * work. invalidateAll and hasPendingBindings both reach into the included binding, so the two
 * refresh together.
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
import com.quadalor.app.viewmodel.bankcard.RechargeListViewModel;

public class RechargeListBinding extends ViewDataBinding {
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressFrameLayout contentFrame;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    private RechargeListViewModel viewModel;
    /**
     * Bits: 1 title, 2 view state, 4 error message, 8 new view model, 16 full refresh. It starts
     * as all ones until the constructor calls invalidateAll, and is guarded by the object's lock.
     */
    private long dirtyFlags = -1L;

    public RechargeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three observed slots: title, view state and error message.
        super(bindingComponent, view, 3);
        // Four view slots: root 0, toolbar 1, content frame 2 and the included binding 3, as laid
        // out in sIncludes.
        Object[] values = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)values[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (ProgressFrameLayout)values[2];
        this.contentFrame.setTag(null);
        this.refreshLayout = (SrrlRecyclerviewRefreshLayoutBinding)values[3];
        this.setContainedBinding(this.refreshLayout);
        this.toolbar = (CenterTitleToolbar)values[1];
        this.toolbar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 16 is part of every mask in executeBindings, so the whole screen is refreshed.
            this.dirtyFlags = 16L;
        }

        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        this.refreshLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // When this binding has no bits pending, the answer comes from the included binding.
        return this.refreshLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            this.setViewModel((RechargeListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable RechargeListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public RechargeListViewModel getViewModel() {
        return this.viewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;

        // Slot numbers match updateRegistration: 0 title, 1 view state, 2 error message. Any other
        // id returns false and causes no rebind.
        switch(localFieldId) {
            case 0:
                result = this.onTitleChange((ObservableField)object, fieldId);
                break;
            case 1:
                result = this.onViewStateChange((ObservableInt)object, fieldId);
                break;
            case 2:
                result = this.onErrorMsgChange((ObservableField)object, fieldId);
                break;
        }

        return result;
    }

    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        boolean result = false;
        // Only fieldId 0, a change of the whole value, marks a bit; other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        }

        return result;
    }

    private boolean onViewStateChange(ObservableInt ViewState, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                result = true;
            }
        }

        return result;
    }

    private boolean onErrorMsgChange(ObservableField<String> ErrorMsg, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                result = true;
            }
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<String> pendingTitle = null;
        String titleGet = null;
        String viewModelErrorMsgGet = null;
        int viewModelViewStateGet = 0;
        ObservableInt pendingViewState = null;
        RechargeListViewModel viewModel = this.viewModel;
        ObservableField<String> pendingErrorMsg = null;
        android.view.View.OnClickListener viewModelRetryClick = null;
        // 31 is every bit, 25 is 16 + 8 + 1 for the title, and 30 is 16 + 8 + 4 + 2 for view state
        // and error message.
        if ((31L & dirtyFlags) != 0L) {
            if ((25L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingTitle = viewModel.title;
                }

                this.updateRegistration(0, pendingTitle);
                if (pendingTitle != null) {
                    titleGet = pendingTitle.get();
                }
            }

            // View state and error message share one mask. A change in either re-reads both, along
            // with retryClick, and leads to a single showContent call.
            if ((30L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingViewState = viewModel.getViewState();
                    pendingErrorMsg = viewModel.getErrorMsg();
                    viewModelRetryClick = viewModel.retryClick;
                }

                // With a null model both slots are unregistered, and showContent receives the
                // defaults 0 and null.
                this.updateRegistration(1, pendingViewState);
                this.updateRegistration(2, pendingErrorMsg);
                if (pendingViewState != null) {
                    viewModelViewStateGet = pendingViewState.get();
                }

                if (pendingErrorMsg != null) {
                    viewModelErrorMsgGet = pendingErrorMsg.get();
                }
            }
        }

        if ((30L & dirtyFlags) != 0L) {
            ProgressFrameLayout.showContent(this.contentFrame, viewModelViewStateGet, viewModelRetryClick, null, viewModelErrorMsgGet, null, 0, 0);
        }

        // 24 is 16 + 8, so the included binding gets the model only on a full refresh or a new
        // model, not on field changes.
        if ((24L & dirtyFlags) != 0L) {
            this.refreshLayout.setViewModel(viewModel);
        }

        if ((25L & dirtyFlags) != 0L) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, titleGet);
        }

        // The fixed title color is applied only on a full refresh.
        if ((16L & dirtyFlags) != 0L) {
            CenterTitleToolbar.setTitleTextColor(this.toolbar, this.getColorFromResource(this.toolbar, R.color.color_626262));
        }

        // Runs after the included binding has received the model above, so its pending work is
        // applied in the same pass.
        executeBindingsOn(this.refreshLayout);
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RechargeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_recharge_list, null, false), bindingComponent);
    }

    @NonNull
    public static RechargeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_recharge_list layout tag, otherwise the call throws
        // before any cast.
        if (!"layout/activity_recharge_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RechargeListBinding(bindingComponent, view);
        }
    }

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // Appears after the constructor in the file but runs at class initialization, before any
        // instance can exist.
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
    }
}
