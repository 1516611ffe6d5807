/*
 * Keeps a screen's toolbar, progress frame and included refresh layout in step with a
 * PrizeRecordViewModel. Three observables (title, view state and error message) set bits 1, 2 and
 * 4 when they change, a new view model sets 8 and invalidateAll sets 16. executeBindings clears
 * the bits and writes only the views whose mask they hit. The progress frame shows the state
 * together with the error text and the retry listener, and the include receives the same view
 * model and runs last.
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
import com.quadalor.app.viewmodel.address.PrizeRecordViewModel;

public class WoGuoMingXiBinding extends ViewDataBinding {
    /**
     * Four view slots; view 2, the progress frame, holds the include at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding srrlRefreshLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    /**
     * Bits: 1 title, 2 view state, 4 error message, 8 new view model, 16 full rebind. The field is
     * all ones until invalidateAll sets exactly 16.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PrizeRecordViewModel mViewModel;
    @NonNull
    private final ProgressFrameLayout progressFrame;
    @NonNull
    private final LinearLayout rootLayout;
    static {
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        // No views are bound only by id here.
        sViewsWithIds = null;
    }
    public WoGuoMingXiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots, matching the onFieldChange cases 0 to 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.progressFrame = ((ProgressFrameLayout)bindings[2]);
        this.progressFrame.setTag(null);
        this.srrlRefreshLayout = ((SrrlRecyclerviewRefreshLayoutBinding)bindings[3]);
        setContainedBinding(this.srrlRefreshLayout);
        this.toolbar = ((CenterTitleToolbar)bindings[1]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is in every mask of executeBindings, so the next pass rebuilds every view; the
            // include is invalidated on its own flags.
            this.mDirtyFlags = 16;
        }
        this.srrlRefreshLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.srrlRefreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case com.quadalor.app.BR.viewModel:
                setViewModel((PrizeRecordViewModel) variable);

                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PrizeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is part of masks 31, 25, 30 and 24, so a new view model re-reads the title,
            // state, message and listener and is handed to the include.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public PrizeRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration in executeBindings: 0 title, 1 view state, 2
        // error message.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewStateChanged((ObservableInt) object, fieldId);
            case 2:
                return onErrorMsgChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0 (the whole object changed) sets the bit; other ids return false. The two
        // handlers below work the same way.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    private boolean onViewStateChanged(ObservableInt ViewState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }
    private boolean onErrorMsgChanged(ObservableField<String> ErrorMsg, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so changes arriving during this pass mark the next
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewViewModelViewState = 0;
        View.OnClickListener retryListener = null;
        ObservableField<String> viewmodelErrorMsg = null;
        ObservableInt viewViewModelViewState2 = null;
        ObservableField<String> titleViewModelTitle = null;
        String viewModelErrorMsg2 = null;
        String viewModelTitle = null;
        PrizeRecordViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 31) != 0) {

            // 25 = 16 + 8 + 1: re-read the title on a full rebind, a new view model or a title
            // change.
            if ((dirtyFlags & 25) != 0) {


                if (viewModel != null) {

                    titleViewModelTitle = viewModel.title;
                }
                updateRegistration(0, titleViewModelTitle);

                if (titleViewModelTitle != null) {

                    viewModelTitle = titleViewModelTitle.get();
                }
            }
            // 30 = 16 + 8 + 4 + 2: state and message share one block because showContent needs
            // both. reloadListener is a plain field, so it is re-read only when one of these bits
            // is set.
            if ((dirtyFlags & 30) != 0) {


                if (viewModel != null) {

                    viewViewModelViewState2 = viewModel.getViewState();
                    viewmodelErrorMsg = viewModel.getErrorMsg();
                    retryListener = viewModel.reloadListener;
                }
                // Registering null drops the slot's watch, so without a view model no stale
                // observable marks this binding dirty.
                updateRegistration(1, viewViewModelViewState2);
                updateRegistration(2, viewmodelErrorMsg);


                if (viewViewModelViewState2 != null) {

                    viewViewModelViewState = viewViewModelViewState2.get();
                }

                if (viewmodelErrorMsg != null) {

                    viewModelErrorMsg2 = viewmodelErrorMsg.get();
                }
            }
        }


        if ((dirtyFlags & 30) != 0) {

            // State, retry listener and error text are applied together; the remaining arguments
            // are passed as null or 0.
            ProgressFrameLayout.showContent(this.progressFrame, viewViewModelViewState, retryListener, (View.OnClickListener) null, viewModelErrorMsg2, (String) null, 0, 0);
        }
        // 24 = 16 + 8: the include gets the view model only when it changes or on a full rebind.
        if ((dirtyFlags & 24) != 0) {

            this.srrlRefreshLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 25) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitle);
        }
        // The title color is applied only on a full rebind.
        if ((dirtyFlags & 16) != 0) {


            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // The include runs last with its own dirty flags.
        executeBindingsOn(this.srrlRefreshLayout);

    }
    @NonNull
    public static WoGuoMingXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoMingXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type, attaching to root
        // only when attachToRoot is true.
        return (WoGuoMingXiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wo_guo_ming_xi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WoGuoMingXiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoMingXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and binds the result.
        return bind(inflater.inflate(R.layout.activity_wo_guo_ming_xi, null, false), bindingComponent);
    }
    @NonNull
    public static WoGuoMingXiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoMingXiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker is rejected with a RuntimeException.
        if (!"layout/activity_wo_guo_ming_xi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WoGuoMingXiBinding(bindingComponent, view);
    }
}
