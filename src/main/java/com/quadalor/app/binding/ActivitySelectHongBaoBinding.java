/*
 * Binds the red-packet selection screen to a RedPacketSelectViewModel. The toolbar title follows
 * the model's title. A ProgressFrameLayout receives the view state, error message, empty hint,
 * empty image and the refreshClick and loseRedPacketClick listeners. The model is passed down to
 * an included refresh-layout binding. Setters, field listeners and invalidateAll each set one bit
 * of mDirtyFlags (0x1 title, 0x2 emptyHint, 0x4 emptyImage, 0x8 viewState, 0x10 errorMsg, 0x20
 * view model, 0x40 full refresh). executeBindings redoes the matching views and finishes by
 * running the included binding.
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
import com.quadalor.app.viewmodel.licai.RedPacketSelectViewModel;

/**
 * Holds the toolbar, progress frame, included refresh-layout binding, the current model and a
 * dirty-bit mask that is only written under this object's lock after construction.
 */
public class ActivitySelectHongBaoBinding extends ViewDataBinding {

    /**
     * Four binding indices; the included layout's binding sits at index 3 inside the progress
     * frame at index 2.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray sViewsWithIds = null;

    static {
        // the refresh layout is included inside the view at index 2
        includes.setIncludes(2, new String[] {"srrl_recyclerview_refresh_layout"}, new int[] {3},
                new int[] {R.layout.srrl_recyclerview_refresh_layout});
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ProgressFrameLayout progressFrame;

    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding refreshLayoutBinding;

    @Nullable
    private RedPacketSelectViewModel viewModel;

    @NonNull
    public final CenterTitleToolbar toolbar;

    private long mDirtyFlags = -1L;

    public ActivitySelectHongBaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves listener slots 0 to 4 for title, emptyHint, emptyImage, viewState and errorMsg,
        // in the order executeBindings registers them.
        super(bindingComponent, root, 5);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressFrame = (ProgressFrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.refreshLayoutBinding = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Attaches the included binding as a child, so its updates run as part of this binding's
        // passes.
        setContainedBinding(this.refreshLayoutBinding);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone satisfies every mask used in executeBindings, so the next pass redoes
                // all views. The child is invalidated too, since this binding only gives it a
                // model.
                mDirtyFlags = 64L;
        }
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
        // The included binding's pending work is reported here because executeBindings ends by
        // running it.
        if (refreshLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other returns false with nothing changed.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((RedPacketSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 hits masks 0x7e, 0x61 and 0x60 but not 0x40: the fields are reread, the frame and
     * title redone and the model passed to the refresh layout, while the title color stays. A null
     * model clears all of them to defaults.
     */
    public void setViewModel(@Nullable RedPacketSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public RedPacketSelectViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots given to updateRegistration. Each listener reacts only to
        // fieldId 0 and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCodeChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onViewStateChanged((ObservableInt) object, fieldId);
            case 4 :
                return onErrorMsgChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, the emptyHint field, by setting bit 0x2.
     */
    private boolean onMessageChanged(ObservableField<String> viewModelEmptyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, the emptyImage field, by setting bit 0x4.
     */
    private boolean onCodeChanged(ObservableField<Integer> viewModelEmptyImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewStateChanged(ObservableInt viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorMsgChanged(ObservableField<String> viewModelErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask atomically, so a change during this pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyHintGet = null;
        android.view.View.OnClickListener viewModelChooseBtnListener = null;
        java.lang.String viewModelTitleGet = null;
        ObservableInt viewModelViewState = null;
        int androidDatabindingSafeUnboxViewModelEmptyImageGet = 0;
        java.lang.String viewModelErrorMsgGet = null;
        int viewModelViewStateGet = 0;
        ObservableField<java.lang.String> viewModelErrorMsg = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelEmptyHint = null;
        RedPacketSelectViewModel viewModel = this.viewModel;
        ObservableField<java.lang.Integer> viewModelEmptyImage = null;
        android.view.View.OnClickListener viewModelRefreshClickListener = null;
        java.lang.Integer viewModelEmptyImageGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {


                // Any progress-frame input rereads all of them. For example, a viewState change
                // gives 0x8, which matches 0x7e but neither 0x61 nor 0x60, so only the frame is
                // redone.
                if ((dirtyFlags & 0x7eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loseRedPacketClick
                        viewModelChooseBtnListener = viewModel.loseRedPacketClick;
                        // read viewModel.emptyHint
                        viewModelEmptyHint = viewModel.emptyHint;
                        // read viewModel.emptyImage
                        viewModelEmptyImage = viewModel.emptyImage;
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                        // read viewModel.errorMsg
                        viewModelErrorMsg = viewModel.getErrorMsg();
                        // read viewModel.refreshClick
                        viewModelRefreshClickListener = viewModel.refreshClick;
                    }
                    // Rebinds slots 1 to 4 to the current model's fields, or clears them when the
                    // model is null. loseRedPacketClick and refreshClick are read without
                    // registration, so replacing them in the model takes effect only on the next
                    // pass matching 0x7e.
                    updateRegistration(1, viewModelEmptyHint);
                    updateRegistration(2, viewModelEmptyImage);
                    updateRegistration(3, viewModelViewState);
                    updateRegistration(4, viewModelErrorMsg);

                    if(viewModelEmptyHint != null) {
                        // read viewModel.emptyHint.get()
                        viewModelEmptyHintGet = viewModelEmptyHint.get();
                    }
                    if(viewModelEmptyImage != null) {
                        // read viewModel.emptyImage.get()
                        viewModelEmptyImageGet = viewModelEmptyImage.get();
                    }
                    if(viewModelViewState != null) {
                        // read viewModel.viewState.get()
                        viewModelViewStateGet = viewModelViewState.get();
                    }
                    if(viewModelErrorMsg != null) {
                        // read viewModel.errorMsg.get()
                        viewModelErrorMsgGet = viewModelErrorMsg.get();
                    }

                        // unbox viewModel.emptyImage.get(), null counts as 0
                        androidDatabindingSafeUnboxViewModelEmptyImageGet = android.databinding.DynamicUtil.safeUnbox(viewModelEmptyImageGet);
                }


                // Entered for a title change, a new model or a full refresh.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            // A null emptyImage reaches the frame as 0 through the unboxing above; the other
            // values pass as read.
            app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelRefreshClickListener, viewModelChooseBtnListener, viewModelErrorMsgGet, viewModelEmptyHintGet, 0, androidDatabindingSafeUnboxViewModelEmptyImageGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only a new model or a full refresh sets 0x20 or 0x40, so field changes never reach
            // this line.
            this.refreshLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The title color depends on no model value, so it is only applied on a full refresh.
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        // Runs last, so the included binding applies the model set on it above in this same pass.
        executeBindingsOn(refreshLayoutBinding);
    }
    @NonNull
    public static ActivitySelectHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectHongBaoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_hong_bao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectHongBaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectHongBaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_hong_bao, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectHongBaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectHongBaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not this layout's root tag,
        // including one with no tag.
        if (!"layout/activity_select_hong_bao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectHongBaoBinding(bindingComponent, view);
    }
}
