/*
 * Binds the invite-friends list screen to an InviteFriendsListViewModel. The model's title goes to
 * a centred toolbar. Its view state, empty text, empty image and retry listener go into a
 * ProgressFrameLayout. The same model is passed to an included refresh-list binding. Setters and
 * observable callbacks mark bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose inputs are flagged. The
 * included binding is invalidated, checked for pending work and executed together with this one,
 * so both stay in step.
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
import com.quadalor.app.viewmodel.address.InviteFriendsListViewModel;

public class ActivityInviteFriendCountBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CenterTitleToolbar toolbar;
    /**
     * Binding of the included refresh-list layout. It gets the same view model, and this binding
     * drives its invalidate, pending-check and execute calls.
     */
    @Nullable
    private final SrrlRecyclerviewRefreshLayoutBinding mboundView2;
    @NonNull
    private final ProgressFrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private InviteFriendsListViewModel viewModel;
    /**
     * Bit set of pending updates, guarded by synchronized(this). The bits are listed in the flag
     * mapping at the end of the class. The -1 start value is replaced at once by the constructor's
     * invalidateAll with the invalidate-all bit 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        // Layout slot 2 holds the refresh-list include, and its binding is stored in slot 3 of the
        // four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(2, new String[]{"srrl_recyclerview_refresh_layout"}, new int[]{3}, new int[]{R.layout.srrl_recyclerview_refresh_layout});
        sViewsWithIds = null;
    }

    public ActivityInviteFriendCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, 0 to 3, that onFieldChange handles for title,
        // emptyText, emptyImage and viewState.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Slot 2 holds the progress layout, while slot 1 holds the toolbar further down. Keep
        // these indices when editing the layout slots.
        mboundView1 = (ProgressFrameLayout) bindings[2];
        mboundView1.setTag(null);
        mboundView2 = (SrrlRecyclerviewRefreshLayoutBinding) bindings[3];
        // Registers the include as contained in this binding, so rebind requests from the include
        // go through this binding.
        setContainedBinding(mboundView2);
        toolbar = (CenterTitleToolbar) bindings[1];
        toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view gets model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so other pending bits are dropped. That loses
            // nothing, because 0x20 is part of every mask tested in executeBindings and so redoes
            // everything.
            mDirtyFlags = 32L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local bits set, reports pending work when the include still has some.
        return mboundView2.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false, so the caller
        // knows it was not set.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((InviteFriendsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InviteFriendsListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 marks a new model and is in the title mask 0x31, the state mask 0x3e and
            // the include mask 0x30. So every model-derived view is refreshed, and the observers
            // move to the new model's fields.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public InviteFriendsListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the case
        // numbers must match those slots. A true return means a bit was marked and a rebind will
        // follow.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelState((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelViewState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField reports on set. A change
        // reported under any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableField<Integer> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(ObservableInt viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means any change during this pass
            // marks fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<Integer> viewModelState = null;
        ObservableInt viewModelViewState = null;
        View.OnClickListener viewModelRetryClickListener = null;
        String viewModelSubtitleGet = null;
        InviteFriendsListViewModel viewModel = this.viewModel;
        Integer viewModelStateGet = null;
        int viewModelStateUnboxed = 0;
        int viewModelViewStateGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers a title change, a new model or invalidate all. For example, a title set
            // alone gives flags 0x1: this test passes but 0x3e fails, so only the toolbar title is
            // rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Moves slot 0's listener to the current title field, dropping the listener on any
                // previous model's field; with no model the slot stays unregistered.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // emptyText, emptyImage, viewState and retryListener are read as one group, so a
            // change to any one of them re-applies all four to the progress layout.
            if ((dirtyFlags & 0x3eL) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.emptyText;
                    viewModelState = viewModel.emptyImage;
                    viewModelViewState = viewModel.getViewState();
                    viewModelRetryClickListener = viewModel.retryListener;
                }
                updateRegistration(1, viewModelSubtitle);
                updateRegistration(2, viewModelState);
                updateRegistration(3, viewModelViewState);


                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
                if (viewModelState != null) {
                    viewModelStateGet = viewModelState.get();
                }
                if (viewModelViewState != null) {
                    viewModelViewStateGet = viewModelViewState.get();
                }

                // A null emptyImage value unboxes to 0 instead of throwing. Likewise, a missing
                // viewState field leaves the state at 0.
                viewModelStateUnboxed = DynamicUtil.safeUnbox(viewModelStateGet);
            }
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // With no model, this passes view state 0, a null listener, null text and image 0.
            ProgressFrameLayout.showContent(this.mboundView1, viewModelViewStateGet, viewModelRetryClickListener, (android.view.View.OnClickListener) null, null, viewModelSubtitleGet, 0, viewModelStateUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only a new model or invalidate all (mask 0x30) pushes the model into the include.
            // Field changes inside the model do not trigger this call.
            this.mboundView2.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The toolbar title colour is a fixed resource, so it is set only on invalidate all
            // (0x20).
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // Runs the include's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(mboundView2);
    }

    @NonNull
    public static ActivityInviteFriendCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding object for this layout.
        return (ActivityInviteFriendCountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friend_count, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_invite_friend_count, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws, and the
        // message shows the tag it actually has.
        if (!"layout/activity_invite_friend_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteFriendCountBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.emptyText
        flag 2 (0x4L): viewModel.emptyImage
        flag 3 (0x8L): viewModel.viewState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
