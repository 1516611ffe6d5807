/*
 * Binds the coupon selection screen to a CouponSelectViewModel. The toolbar shows the model's
 * title, and a ProgressFrameLayout gets the view state, error message, empty hint, empty image and
 * the model's refreshClick and loseCouponClick listeners. The model is also handed on to an
 * included refresh-layout binding. Changes set bits in mDirtyFlags: 0x1 title, 0x2 emptyHint, 0x4
 * emptyImage, 0x8 viewState, 0x10 errorMsg, 0x20 a new view model and 0x40 a full refresh.
 * executeBindings updates the views whose masks match, then runs the included binding's own
 * pending updates.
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
import com.quadalor.app.viewmodel.licai.CouponSelectViewModel;

/**
 * Owns the toolbar, the progress frame and the included refresh-layout binding. After
 * construction, mDirtyFlags is only written under this object's lock.
 */
public class ActivitySelectCouponBinding extends ViewDataBinding {

    /**
     * Sized for the four binding indices; index 3 holds the included layout's binding rather than
     * a plain view.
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
    private CouponSelectViewModel viewModel;

    @NonNull
    public final CenterTitleToolbar toolbar;

    private long mDirtyFlags = -1L;

    public ActivitySelectCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five listener slots, 0 to 4, for title, emptyHint, emptyImage, viewState and errorMsg,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5);
        final Object[] bindings =
            mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressFrame = (ProgressFrameLayout) bindings[2];
        this.progressFrame.setTag(null);
        this.refreshLayoutBinding = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Makes this binding the container of the included one, so the child's updates are driven
        // from this binding's passes.
        setContainedBinding(this.refreshLayoutBinding);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings (0x7f, 0x7e, 0x61, 0x60 and
                // 0x40), so all views are redone. The child is invalidated as well, since this
                // binding only passes it a view model.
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
        // Pending work in the included binding counts here too, because executeBindings ends by
        // running it.
        if (refreshLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is rejected with false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((CouponSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 matches 0x7e, 0x61 and 0x60 but not 0x40. A new model therefore rereads every
     * field, reshows the progress frame, updates the title and passes the model to the refresh
     * layout, but keeps the title color.
     */
    public void setViewModel(@Nullable CouponSelectViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public CouponSelectViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration order. Each listener sets its own bit and returns
        // true only for fieldId 0; other ids return false.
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
     * Serves slot 1, which holds the emptyHint field, and sets bit 0x2.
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
     * Serves slot 2, which holds the emptyImage field, and sets bit 0x4.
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
        // Copies and zeroes the mask in one locked step, so changes that arrive during this pass
        // start a new one.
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
        CouponSelectViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelEmptyHint = null;
        ObservableField<java.lang.Integer> viewModelEmptyImage = null;
        android.view.View.OnClickListener viewModelRefreshClickListener = null;
        java.lang.Integer viewModelEmptyImageGet = null;

        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x7e covers every progress-frame input. Any one change rereads all of them; for
                // example, errorMsg alone gives 0x10, which misses 0x61 and 0x60, so the title and
                // refresh layout stay untouched.
                if ((dirtyFlags & 0x7eL) != 0) {
                    // With a null model every value stays at its default: state 0, null strings
                    // and listeners, and an image of 0.
                    if (viewModel != null) {
                        // read viewModel.loseCouponClick
                        viewModelChooseBtnListener = viewModel.loseCouponClick;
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
                    // Moves slots 1 to 4 onto the current model's fields, or clears them for a
                    // null model. The two click listeners are plain reads with no registration, so
                    // replacing them in the model shows up only on the next pass that hits 0x7e.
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


                // 0x61 is a title change, a new model or a full refresh.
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

            // All frame inputs go in one call, so state, error message and empty content are
            // applied together from the same snapshot.
            app.quadalor.com.common.widget.ProgressFrameLayout.showContent(this.progressFrame, viewModelViewStateGet, viewModelRefreshClickListener, viewModelChooseBtnListener, viewModelErrorMsgGet, viewModelEmptyHintGet, 0, androidDatabindingSafeUnboxViewModelEmptyImageGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Only a new model or a full refresh reaches this line; field changes never do.
            this.refreshLayoutBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only 0x40 sets the color, so it is applied at construction and on invalidateAll
            // alone.
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        // Comes after setViewModel above, so the included binding applies the model it was just
        // given within this same pass.
        executeBindingsOn(refreshLayoutBinding);
    }
    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectCouponBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including one with no tag, by
        // throwing a RuntimeException.
        if (!"layout/activity_select_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCouponBinding(bindingComponent, view);
    }
}
