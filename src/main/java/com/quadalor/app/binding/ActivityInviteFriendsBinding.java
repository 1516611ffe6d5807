/*
 * Keeps the invite screen's views in step with an InviteViewModel through a dirty-bit scheme.
 * Setting the model or any of its three registered observables (qrCode, title, inviteInfo) marks a
 * bit and requests a rebind. executeBindings then reads only the flagged fields and rewrites the
 * views that depend on them. Click listeners, the invite button style and the toolbar colour
 * depend on no model data, so they are applied only under the invalidate-all bit. The generated
 * OnClickListener objects each carry a source id, and _internalCallbackOnClick turns that id into
 * a channel number at click time.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.bean.InviteFriendsBean;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.address.InviteViewModel;

/**
 * Binds the invite screen: the QR image, the invite totals from viewModel.inviteInfo, and four click
 * targets that pass different channel numbers to handleShareChannel.
 */
public class ActivityInviteFriendsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final PercentRelativeLayout bottomLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final TextView earningsText;
    @NonNull
    public final TextView inviteText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView inviteCountText;
    @NonNull
    private final TextView inviteRecordText;
    @NonNull
    private final TextView inviteInvestText;
    @NonNull
    private final TextView drawChanceText;
    @NonNull
    private final TextView inviteButton;
    /**
     * mCallback1 to mCallback4 carry source ids 2, 3, 1 and 4 respectively. The id, not the
     * field's number, selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private InviteViewModel viewModel;
    /**
     * Bit set of pending updates, guarded by synchronized(this). The -1 start value is overwritten
     * by the constructor's invalidateAll with the invalidate-all bit 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 10 to 12 are found by view id rather than by binding tag. These views get no
        // bindings in executeBindings, and the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrv, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.llv, 12);
    }

    public ActivityInviteFriendsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots (qrCode, title, inviteInfo) are declared, while mapBindings scans
        // 13 view slots, 0 to 12.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        rootLayout = (PercentRelativeLayout) bindings[0];
        rootLayout.setTag(null);
        avatarImage = (ImageView) bindings[8];
        avatarImage.setTag(null);
        listContainer = (LinearLayout) bindings[12];
        // bottomLayout (slot 10) and listContainer (slot 12) are id-located, so their tags are
        // left as they are.
        bottomLayout = (PercentRelativeLayout) bindings[10];
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        inviteCountText = (TextView) bindings[4];
        inviteCountText.setTag(null);
        inviteRecordText = (TextView) bindings[5];
        inviteRecordText.setTag(null);
        inviteInvestText = (TextView) bindings[6];
        inviteInvestText.setTag(null);
        drawChanceText = (TextView) bindings[7];
        drawChanceText.setTag(null);
        inviteButton = (TextView) bindings[9];
        inviteButton.setTag(null);
        toolbar = (CenterTitleToolbar) bindings[1];
        toolbar.setTag(null);
        earningsText = (TextView) bindings[3];
        earningsText.setTag(null);
        inviteText = (TextView) bindings[11];
        setRootTag(root);
        // Each listener is built once here. It is attached to its view only when executeBindings
        // runs with the invalidate-all bit.
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops other pending bits, which loses nothing: 0x10 is in every mask
            // executeBindings tests, so the next pass redoes all views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false and changes
        // nothing.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((InviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InviteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in the qrCode, title and inviteInfo masks (0x19, 0x1a, 0x1c), so all three
            // fields are re-read and re-registered on the new model. It is not in the 0x10-only
            // block, so listeners and styles are not set again.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public InviteViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 match the updateRegistration calls for qrCode, title and inviteInfo. A
        // true return means a bit was marked and a rebind will follow.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatar((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelInvest((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Despite the method name, slot 0 is registered on the model's qrCode field. Only fieldId 0,
     * the whole-object change, marks bit 0x1.
     */
    private boolean onChangeViewModelAvatar(ObservableField<Bitmap> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered on inviteInfo. A change marks 0x4, which refreshes all four count and
     * earnings texts.
     */
    private boolean onChangeViewModelInvest(ObservableField<InviteFriendsBean.InvestBean> ViewModelInvest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a change that arrives during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String stringValueOfInviteEarnings = null;
        ObservableField<Bitmap> viewModelAvatar = null;
        ObservableField<String> viewModelTitle = null;
        Bitmap viewModelAvatarGet = null;
        String viewModelInviteEarningsCiShu = null;
        ObservableField<InviteFriendsBean.InvestBean> viewModelInvest = null;
        String viewModelInviteEarningsInviteCount = null;
        String viewModelInviteEarningsInviteInvestCount = null;
        InviteViewModel viewModel = this.viewModel;
        String viewModelTitleGet = null;
        double viewModelInviteEarningsInviteEarnings = 0;
        InviteFriendsBean.InvestBean viewModelInviteEarnings = null;
        // 0x1f is every defined bit, so when none is set no model field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelAvatar = viewModel.qrCode;
                }
                // Moves slot 0's listener to the current qrCode field and drops any listener on a
                // previous model's field; a null field leaves the slot unregistered.
                updateRegistration(0, viewModelAvatar);


                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Same re-registration for slot 1 and the model's title field.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelInvest = viewModel.inviteInfo;
                }
                // Same re-registration for slot 2 and inviteInfo. Swapping the bean inside
                // inviteInfo, rather than editing it, is what triggers a change here.
                updateRegistration(2, viewModelInvest);


                if (viewModelInvest != null) {
                    viewModelInviteEarnings = viewModelInvest.get();
                }


                // A null inviteInfo field or a null bean leaves the three count strings null and
                // the earnings at 0.
                if (viewModelInviteEarnings != null) {
                    viewModelInviteEarningsInviteEarnings = viewModelInviteEarnings.getInviteEarnings();
                    viewModelInviteEarningsCiShu = viewModelInviteEarnings.ciShu();
                    viewModelInviteEarningsInviteCount = viewModelInviteEarnings.getInviteCount();
                    viewModelInviteEarningsInviteInvestCount = viewModelInviteEarnings.getInviteInvestCount();
                }


                // String concatenation uses Java's default double format: 12.5 becomes "12.5", 3
                // becomes "3.0", and a missing bean gives "0.0".
                stringValueOfInviteEarnings = viewModelInviteEarningsInviteEarnings + "";
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for a qrCode change, a new model or invalidate all. A null bitmap is passed to
            // bindQrCode as it is.
            InviteViewModel.bindQrCode(this.avatarImage, viewModelAvatarGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Wired once per full invalidate: titleText gets source id 1, inviteRecordText 2,
            // drawChanceText 3 and the invite button 4.
            this.titleText.setOnClickListener(mCallback3);
            this.inviteRecordText.setOnClickListener(mCallback1);
            this.drawChanceText.setOnClickListener(mCallback2);

            ViewHelper.applyStyle(this.inviteButton, 1);
            this.inviteButton.setOnClickListener(mCallback4);

            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        // All four texts are rewritten together on any inviteInfo change, a new model or
        // invalidate all.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.inviteCountText, viewModelInviteEarningsInviteCount);
            TextViewBindingAdapter.setText(this.inviteInvestText, viewModelInviteEarningsInviteInvestCount);
            TextViewBindingAdapter.setText(this.drawChanceText, viewModelInviteEarningsCiShu);
            TextViewBindingAdapter.setText(this.earningsText, stringValueOfInviteEarnings);
        }
        // Only the title bit, a new model or invalidate all (mask 0x1a) rewrites the toolbar
        // title.
        if ((dirtyFlags & 0x1aL) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull1 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull4 = false;
        switch (sourceId) {
            case 1: {

                viewModelNotNull1 = (viewModel) != (null);
                if (viewModelNotNull1) {


                    viewModel.handleShareChannel(callbackArg_0, (0));
                }
                break;
            }
            case 2: {

                viewModelNotNull2 = (viewModel) != (null);
                if (viewModelNotNull2) {


                    viewModel.handleShareChannel(callbackArg_0, (3));
                }
                break;
            }
            case 3: {

                viewModelNotNull3 = (viewModel) != (null);
                if (viewModelNotNull3) {


                    viewModel.handleShareChannel(callbackArg_0, (4));
                }
                break;
            }
            case 4: {

                viewModelNotNull4 = (viewModel) != (null);
                if (viewModelNotNull4) {


                    viewModel.handleShareChannel(callbackArg_0, (1));
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding object for this layout.
        return (ActivityInviteFriendsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_invite_friends, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws, and the message includes
        // the tag actually found.
        if (!"layout/activity_invite_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteFriendsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.qrCode
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.inviteInfo
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
