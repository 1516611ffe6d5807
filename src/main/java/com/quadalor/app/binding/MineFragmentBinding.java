/*
 * Connects the views of the mine_fragment layout to a MinePropertyViewModel, so that the account
 * header, balance figures, badges and toolbar follow the model's observable fields. It also turns
 * taps on fourteen views into numbered menu actions on the model. Model updates and observable
 * changes each set bits in one shared dirty mask and ask for a rebind. On the next frame
 * executeBindings reads and clears that mask under a lock, re-reads only the affected observables,
 * and pushes the new values into the views. The static inflate and bind factories build an
 * instance, and the constructor starts with a full invalidation so the first pass fills every
 * view.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.home.MinePropertyViewModel;

/**
 * Implements the click Listener interface so each numbered OnClickListener built in the
 * constructor routes its taps back into _internalCallbackOnClick on this instance, along with its
 * id.
 */
public class MineFragmentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the array that mapBindings
     * returns. Slots 29 to 41 are listed here, and the constructor reads the same indices to fill
     * the matching fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.refresh is placed at slot 29, and the constructor casts bindings[29]
        // to the SmartRefreshLayout stored in refreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 29);
        sViewsWithIds.put(R.id.text, 30);
        sViewsWithIds.put(R.id.tv, 31);
        sViewsWithIds.put(R.id.ivv, 32);
        sViewsWithIds.put(R.id.tvv, 33);
        sViewsWithIds.put(R.id.ivv1, 34);
        sViewsWithIds.put(R.id.tv11, 35);
        sViewsWithIds.put(R.id.iv1, 36);
        sViewsWithIds.put(R.id.iv2, 37);
        sViewsWithIds.put(R.id.iv3, 38);
        sViewsWithIds.put(R.id.iv4, 39);
        sViewsWithIds.put(R.id.iv5, 40);
        sViewsWithIds.put(R.id.iv6, 41);
    }
    // views
    @NonNull
    public final android.widget.ImageView icon1;
    @NonNull
    public final android.widget.ImageView icon2;
    @NonNull
    public final android.widget.ImageView icon3;
    @NonNull
    public final android.widget.ImageView icon4;
    @NonNull
    public final android.widget.ImageView icon5;
    @NonNull
    public final android.widget.ImageView icon6;
    @NonNull
    public final android.widget.ImageView avatarIcon;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final android.widget.TextView realMoneyText;
    @NonNull
    private final android.widget.TextView rechargeText;
    @NonNull
    private final android.widget.RelativeLayout orderLayout;
    @NonNull
    private final android.widget.ImageView vipBadge;
    @NonNull
    private final android.widget.RelativeLayout walletLayout;
    @NonNull
    private final android.widget.ImageView sizeBadge;
    @NonNull
    private final android.widget.LinearLayout signLayout;
    @NonNull
    private final android.widget.TextView cardTitleText;
    @NonNull
    private final android.widget.TextView woGuoText;
    @NonNull
    private final android.widget.LinearLayout couponLayout;
    @NonNull
    private final android.widget.TextView signStatusText;
    @NonNull
    private final android.widget.RelativeLayout levelLayout;
    @NonNull
    private final android.widget.RelativeLayout favoriteLayout;
    @NonNull
    private final android.widget.RelativeLayout addressLayout;
    @NonNull
    private final android.widget.RelativeLayout settingsLayout;
    @NonNull
    private final android.widget.RelativeLayout helpLayout;
    @NonNull
    private final android.widget.RelativeLayout aboutLayout;
    @NonNull
    private final android.widget.RelativeLayout balanceBackground;
    @NonNull
    private final android.widget.RelativeLayout balanceSection;
    @NonNull
    private final android.widget.TextView menuText;
    @NonNull
    private final android.widget.TextView totalMoneyText;
    @NonNull
    private final android.widget.TextView waitMoneyText;
    @NonNull
    private final android.widget.TextView accumulatedText;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ImageView settingsIcon;
    @NonNull
    public final app.quadalor.com.common.widget.CenterTitleToolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView logoutText;
    @NonNull
    public final android.widget.TextView versionText;
    @NonNull
    public final android.widget.TextView redPacketText;
    @NonNull
    public final android.widget.TextView remarkText;
    @NonNull
    public final android.widget.TextView jiaXiQuanText;
    @NonNull
    public final android.widget.LinearLayout balanceLayout;
    // variables
    @Nullable
    private MinePropertyViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener is built once in the constructor with a fixed callback id. The id is the only
     * thing that tells _internalCallbackOnClick which menu action a tap stands for.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Finds every view in the inflated tree, keeps references to them, builds the click listeners,
     * and schedules the first full binding pass. The root must already carry the layout tag, which
     * the static bind method checks.
     */
    public MineFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 tells the base class how many observable slots to track. It matches localFieldId
        // values 0 to 8 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 9);
        // Walks the view tree once and returns an array of 42 slots. Slots 0 to 28 hold views
        // found by their binding tags, and slots 29 to 41 hold views found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.icon1 = (android.widget.ImageView) bindings[36];
        this.icon2 = (android.widget.ImageView) bindings[37];
        this.icon3 = (android.widget.ImageView) bindings[38];
        this.icon4 = (android.widget.ImageView) bindings[39];
        this.icon5 = (android.widget.ImageView) bindings[40];
        this.icon6 = (android.widget.ImageView) bindings[41];
        this.avatarIcon = (android.widget.ImageView) bindings[32];
        this.arrowIcon = (android.widget.ImageView) bindings[34];
        // Slot 0 is the tagged root container, and every field from here through slot 28 comes
        // from a binding tag rather than a view id.
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been captured, so the tag no longer holds
        // binding data on that view. The same step follows every view taken from slots 0 to 28.
        // Views from slots 29 to 41 keep their tags because they were found by id.
        this.headerLayout.setTag(null);
        this.realMoneyText = (android.widget.TextView) bindings[10];
        this.realMoneyText.setTag(null);
        this.rechargeText = (android.widget.TextView) bindings[11];
        this.rechargeText.setTag(null);
        this.orderLayout = (android.widget.RelativeLayout) bindings[13];
        this.orderLayout.setTag(null);
        this.vipBadge = (android.widget.ImageView) bindings[15];
        this.vipBadge.setTag(null);
        this.walletLayout = (android.widget.RelativeLayout) bindings[16];
        this.walletLayout.setTag(null);
        this.sizeBadge = (android.widget.ImageView) bindings[18];
        this.sizeBadge.setTag(null);
        this.signLayout = (android.widget.LinearLayout) bindings[19];
        this.signLayout.setTag(null);
        this.cardTitleText = (android.widget.TextView) bindings[2];
        this.cardTitleText.setTag(null);
        this.woGuoText = (android.widget.TextView) bindings[20];
        this.woGuoText.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) bindings[21];
        this.couponLayout.setTag(null);
        this.signStatusText = (android.widget.TextView) bindings[22];
        this.signStatusText.setTag(null);
        this.levelLayout = (android.widget.RelativeLayout) bindings[23];
        this.levelLayout.setTag(null);
        this.favoriteLayout = (android.widget.RelativeLayout) bindings[24];
        this.favoriteLayout.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[25];
        this.addressLayout.setTag(null);
        this.settingsLayout = (android.widget.RelativeLayout) bindings[26];
        this.settingsLayout.setTag(null);
        this.helpLayout = (android.widget.RelativeLayout) bindings[27];
        this.helpLayout.setTag(null);
        this.aboutLayout = (android.widget.RelativeLayout) bindings[28];
        this.aboutLayout.setTag(null);
        this.balanceBackground = (android.widget.RelativeLayout) bindings[3];
        this.balanceBackground.setTag(null);
        this.balanceSection = (android.widget.RelativeLayout) bindings[4];
        this.balanceSection.setTag(null);
        this.menuText = (android.widget.TextView) bindings[5];
        this.menuText.setTag(null);
        this.totalMoneyText = (android.widget.TextView) bindings[7];
        this.totalMoneyText.setTag(null);
        this.waitMoneyText = (android.widget.TextView) bindings[8];
        this.waitMoneyText.setTag(null);
        this.accumulatedText = (android.widget.TextView) bindings[9];
        this.accumulatedText.setTag(null);
        // Slots 29 and above are views that are only referenced, not bound, so they get no setTag
        // call and are never written by executeBindings.
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[29];
        this.settingsIcon = (android.widget.ImageView) bindings[30];
        this.toolbar = (app.quadalor.com.common.widget.CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[31];
        this.logoutText = (android.widget.TextView) bindings[12];
        this.logoutText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[35];
        this.redPacketText = (android.widget.TextView) bindings[17];
        this.redPacketText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[33];
        this.jiaXiQuanText = (android.widget.TextView) bindings[14];
        this.jiaXiQuanText.setTag(null);
        this.balanceLayout = (android.widget.LinearLayout) bindings[6];
        this.balanceLayout.setTag(null);
        // Links this binding to the root view, which is what lets the data binding library find
        // the binding again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 13);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 14);
        // The listeners must exist before this call. The pass it schedules attaches them to their
        // views under the 0x400 bit.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x400, replacing any bits set earlier, and asks for a rebind. Every
     * section of executeBindings tests a mask that includes 0x400, such as 0x601 or 0x680, so this
     * one bit refreshes every view. It is also the only bit that attaches the click listeners and
     * the toolbar styling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment happens under the same lock that executeBindings uses to read and
                // clear the mask, so a bit set here cannot be lost between that read and the
                // reset.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set. The mask is only reset to zero at
     * the start of executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and the value is cast to MinePropertyViewModel. A value of
     * another type fails that cast, and null clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((MinePropertyViewModel) variable);
        }
        else {
            // Returning false for any other variable id lets the caller see that this layout has
            // no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new model, even null, sets bit 0x200. Every section of executeBindings tests a
     * mask containing 0x200, so every observable is read again and registered anew on the next
     * pass.
     */
    public void setViewModel(@Nullable MinePropertyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The field write happens before the lock is taken. Only the mask update itself is
            // guarded.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding with property id 10 before the rebind request, so
        // listeners on the binding see the change.
        notifyPropertyChanged(10);
        // Schedules executeBindings instead of binding right away. Several model or field changes
        // made before the next frame share one pass.
        super.requestRebind();
    }
    @Nullable
    public MinePropertyViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called by the base class when an observable registered in executeBindings changes.
     * localFieldId is the slot passed to updateRegistration, and each case casts the object to
     * that slot's field type and sets the matching bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits by powers of two: slot 0 sets 0x1, slot 3 sets 0x8, and slot 8 sets
        // 0x100. Each bit is tested in a mask next to 0x600 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelThirdCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelUserProperty((android.databinding.ObservableField<com.quadalor.app.bean.UserPropertyBean.ResultBean>) object, fieldId);
            case 7 :
                return onChangeViewModelSizeInfo((android.databinding.ObservableField<com.quadalor.app.bean.GetSizeBean>) object, fieldId);
            case 8 :
                return onChangeViewModelBadgeCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * Slot 0 is registered to the model's loggedOutVisibility field. A change with fieldId 0,
     * which means the whole value changed, sets bit 0x1, so the 0x601 section reloads and
     * balanceSection's visibility is updated.
     */
    private boolean onChangeViewModelFirstCount(android.databinding.ObservableField<java.lang.Integer> ViewModelFirstCount, int fieldId) {
        // Only fieldId 0 counts. Any other property id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to loggedInVisibility. Its bit 0x2 drives the 0x602 section, which sets
     * balanceLayout's visibility.
     */
    private boolean onChangeViewModelSecondCount(android.databinding.ObservableField<java.lang.Integer> ViewModelSecondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to newIncreaseVisibility. Bit 0x4 refreshes vipBadge through the 0x604
     * section.
     */
    private boolean onChangeViewModelThirdCount(android.databinding.ObservableField<java.lang.Integer> ViewModelThirdCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is registered to titleText. Bit 0x8 reruns the 0x608 section, which writes the
     * toolbar title.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to backgroundDrawable. Bit 0x10 reruns the 0x610 section, which sets
     * balanceBackground's background.
     */
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to accountText. Bit 0x20 reruns the 0x620 section, which writes
     * cardTitleText.
     */
    private boolean onChangeViewModelSubtitle(android.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered to userProperty. Bit 0x40 is part of mask 0x640, which also triggers
     * the login check and rewrites all four money text views.
     */
    private boolean onChangeViewModelUserProperty(android.databinding.ObservableField<com.quadalor.app.bean.UserPropertyBean.ResultBean> ViewModelUserProperty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is registered to sizeInfo. Bit 0x80 reruns the 0x680 section, which fills the four
     * text views taken from that bean.
     */
    private boolean onChangeViewModelSizeInfo(android.databinding.ObservableField<com.quadalor.app.bean.GetSizeBean> ViewModelSizeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered to newAwardVisibility. Bit 0x100 reruns the 0x700 section, which sets
     * sizeBadge's visibility.
     */
    private boolean onChangeViewModelBadgeCount(android.databinding.ObservableField<java.lang.Integer> ViewModelBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind request. It snapshots the dirty mask and re-reads only the observables
     * whose bits, or the model bit 0x200 or full bit 0x400, are set. It then writes views in a
     * second group of blocks that test the same masks, so a value is only pushed when it was just
     * computed.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside one lock. Changes that arrive while views are being
        // written set fresh bits and cause another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0, so a section that is skipped leaves its value unset.
        // The write blocks below test the same mask, so those defaults never reach a view.
        int viewModelLoggedOutVisibilityGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoggedOutVisibility = null;
        android.support.v7.widget.Toolbar.OnMenuItemClickListener viewModelMenuItemListener = null;
        android.view.View.OnClickListener viewModelSettingClickListener = null;
        int viewModelLoggedInVisibilityGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelLoggedInVisibility = null;
        int viewModelNewIncreaseVisibilityGetValue = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelNewIncreaseVisibility = null;
        int viewModelBadgeCountGetValue = 0;
        android.graphics.drawable.Drawable viewModelIconGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        com.quadalor.app.bean.UserPropertyBean.ResultBean viewModelUserPropertyGetValue = null;
        java.lang.String viewModelUserPropertyGetValueWaitTotalMoney = null;
        java.lang.String viewModelUserPropertyAccumulated = null;
        java.lang.String viewModelUserPropertyRealMoney = null;
        java.lang.String viewModelUserPropertyTotalMoney = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelBadgeCount = null;
        android.databinding.ObservableField<com.quadalor.app.bean.UserPropertyBean.ResultBean> viewModelUserProperty = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
        android.databinding.ObservableField<com.quadalor.app.bean.GetSizeBean> viewModelSizeInfo = null;
        java.lang.String viewModelSizeInfoReturnJiaXiQuan = null;
        java.lang.String viewModelSizeInfoReturnSignState = null;
        java.lang.String viewModelSizeInfoReturnWoGuo = null;
        java.lang.String viewModelSizeInfoReturnHongBao = null;
        com.quadalor.app.bean.GetSizeBean viewModelSizeInfoGetValue = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // setViewModel runs during it.
        MinePropertyViewModel viewModel = this.viewModel;

        // When the model, userProperty or a full refresh is pending, login state decides the money
        // branches. Logged in, it adds bits 0x1000, 0x4000 and 0x10000, and those bits later allow
        // realMoney, accumulated and totalMoney to be read from the bean.
        if ((dirtyFlags & 0x640L) != 0) {
                // pick the logged-in or logged-out money branches
                if (android.databinding.DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(AccountManager.INSTANCE.isLogin()))) {
                        // These bits sit above 0x7ff, so they only take part in this pass's local
                        // mask and never in the stored mask.
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                } else {
                        // The logged-out bits are never tested below. The logged-out values are
                        // set later, when the same login check is repeated inside the 0x640 block.
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                }
        }
        // 0x7ff covers the nine field bits plus 0x200 and 0x400, so this block is skipped only
        // when a pass runs with no work of those kinds pending.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Example: a change in slot 0 leaves the mask at 0x1, and 0x1 & 0x601 is not zero,
                // so only this section and its matching write at balanceSection run among the
                // field sections.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loggedOutVisibility
                            viewModelLoggedOutVisibility = viewModel.loggedOutVisibility;
                        }
                        // Re-registers slot 0 to the current observable. With a null model it
                        // passes null, which stops watching any earlier observable in that slot.
                        updateRegistration(0, viewModelLoggedOutVisibility);


                        // read viewModel.loggedOutVisibility.get()
                        viewModelLoggedOutVisibilityGetValue = android.databinding.DynamicUtil.safeUnbox(viewModelLoggedOutVisibility != null ? viewModelLoggedOutVisibility.get() : null);
                }
                // The two listeners are plain fields, not observables, so they are re-read only on
                // a model change or a full refresh. A later reassignment of them on the same model
                // is not seen until then.
                if ((dirtyFlags & 0x600L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.menuItemListener
                            viewModelMenuItemListener = viewModel.menuItemListener;
                            // read viewModel.settingClickListener
                            viewModelSettingClickListener = viewModel.settingClickListener;
                        }
                }
                // Same pattern as slot 0: look up the field, re-register slot 1, then unbox. A
                // missing model or a null value unboxes to 0.
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loggedInVisibility
                            viewModelLoggedInVisibility = viewModel.loggedInVisibility;
                        }
                        // Registering before reading means a change after this point still raises
                        // bit 0x2 for the next pass.
                        updateRegistration(1, viewModelLoggedInVisibility);


                        // read viewModel.loggedInVisibility.get()
                        viewModelLoggedInVisibilityGetValue = android.databinding.DynamicUtil.safeUnbox(viewModelLoggedInVisibility != null ? viewModelLoggedInVisibility.get() : null);
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newIncreaseVisibility
                            viewModelNewIncreaseVisibility = viewModel.newIncreaseVisibility;
                        }
                        updateRegistration(2, viewModelNewIncreaseVisibility);


                        // read viewModel.newIncreaseVisibility.get()
                        viewModelNewIncreaseVisibilityGetValue = android.databinding.DynamicUtil.safeUnbox(viewModelNewIncreaseVisibility != null ? viewModelNewIncreaseVisibility.get() : null);
                }
                // The title string is read without unboxing, so a null observable or null value
                // leaves viewModelTitleGetValue null.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.titleText
                            viewModelTitle = viewModel.titleText;
                        }
                        updateRegistration(3, viewModelTitle);


                        // The null check skips get() when the model is absent, which leaves the
                        // title null for the toolbar write below.
                        if (viewModelTitle != null) {
                            // read viewModel.titleText.get()
                            viewModelTitleGetValue = viewModelTitle.get();
                        }
                }
                // The variable named viewModelIcon holds backgroundDrawable. A null drawable is
                // passed through to setBackground unchanged.
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backgroundDrawable
                            viewModelIcon = viewModel.backgroundDrawable;
                        }
                        updateRegistration(4, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.backgroundDrawable.get()
                            viewModelIconGetValue = viewModelIcon.get();
                        }
                }
                // accountText feeds cardTitleText under mask 0x620.
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accountText
                            viewModelSubtitle = viewModel.accountText;
                        }
                        updateRegistration(5, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.accountText.get()
                            viewModelSubtitleGetValue = viewModelSubtitle.get();
                        }
                }
                // This section runs for the same mask that set the login bits above, so the bean
                // read here is the one the money getters below use.
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userProperty
                            viewModelUserProperty = viewModel.userProperty;
                        }
                        updateRegistration(6, viewModelUserProperty);


                        // The wait amount is built by concatenating with an empty string. If the
                        // bean or its value is null, the text shown becomes the four letters null,
                        // and any other value is shown through its string form.
                        if (viewModelUserProperty != null) {
                            // read viewModel.userProperty.get()
                            viewModelUserPropertyGetValue = viewModelUserProperty.get();
                        }


                        // read viewModel.userProperty.get().waitTotalMoney
                        viewModelUserPropertyGetValueWaitTotalMoney = ("") + (viewModelUserPropertyGetValue != null ? viewModelUserPropertyGetValue.getWaitTotalMoney() : null);
                }
                // All four sizeInfo strings are read only when the bean itself is non-null.
                // Otherwise they stay null, and the text views are set from null.
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sizeInfo
                            viewModelSizeInfo = viewModel.sizeInfo;
                        }
                        updateRegistration(7, viewModelSizeInfo);


                        if (viewModelSizeInfo != null) {
                            // read viewModel.sizeInfo.get()
                            viewModelSizeInfoGetValue = viewModelSizeInfo.get();
                        }


                            // The four getters are called together, so one sizeInfo change
                            // refreshes woGuoText, signStatusText, redPacketText and jiaXiQuanText
                            // in the same pass.
                            if (viewModelSizeInfoGetValue != null) {
                                // read viewModel.sizeInfo.get().returnSignState
                                viewModelSizeInfoReturnSignState = viewModelSizeInfoGetValue.returnSignState();
                                // read viewModel.sizeInfo.get().returnWoGuo
                                viewModelSizeInfoReturnWoGuo = viewModelSizeInfoGetValue.returnWoGuo();
                                // read viewModel.sizeInfo.get().returnHongBao
                                viewModelSizeInfoReturnHongBao = viewModelSizeInfoGetValue.returnHongBao();
                                // read viewModel.sizeInfo.get().returnJiaXiQuan
                                viewModelSizeInfoReturnJiaXiQuan = viewModelSizeInfoGetValue.returnJiaXiQuan();
                            }
                }
                // The local named viewModelBadgeCount holds newAwardVisibility. An absent field
                // unboxes to 0.
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.newAwardVisibility
                            viewModelBadgeCount = viewModel.newAwardVisibility;
                        }
                        updateRegistration(8, viewModelBadgeCount);


                        // read viewModel.newAwardVisibility.get()
                        viewModelBadgeCountGetValue = android.databinding.DynamicUtil.safeUnbox(viewModelBadgeCount != null ? viewModelBadgeCount.get() : null);
                }
        }
        // Runs only when the logged-in branch was taken above. It needs the bean from the 0x640
        // section, so it can only follow a pass that read userProperty.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModelUserPropertyGetValue != null) {
                    // read viewModel.userProperty.get().accumulated
                    viewModelUserPropertyAccumulated = viewModelUserPropertyGetValue.accumulated();
                }
        }
        // totalMoney is read under the same login-only bit pattern as accumulated.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModelUserPropertyGetValue != null) {
                    // read viewModel.userProperty.get().totalMoney
                    viewModelUserPropertyTotalMoney = viewModelUserPropertyGetValue.totalMoney();
                }
        }
        // realMoney is read under the same login-only bit pattern.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelUserPropertyGetValue != null) {
                    // read viewModel.userProperty.get().realMoney
                    viewModelUserPropertyRealMoney = viewModelUserPropertyGetValue.realMoney();
                }
        }

        // Logged out, the three amounts are forced to "0.0" whatever the bean holds. Logged in,
        // they keep the bean values or stay null when the bean is absent. The login check is
        // repeated here rather than read from the branch bits set earlier.
        if ((dirtyFlags & 0x640L) != 0) {

                    if (!android.databinding.DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(AccountManager.INSTANCE.isLogin()))) {
                            viewModelUserPropertyRealMoney = "0.0";
                    }

                    if (!android.databinding.DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(AccountManager.INSTANCE.isLogin()))) {
                            viewModelUserPropertyAccumulated = "0.0";
                    }

                    if (!android.databinding.DynamicUtil.safeUnbox(java.lang.Boolean.valueOf(AccountManager.INSTANCE.isLogin()))) {
                            viewModelUserPropertyTotalMoney = "0.0";
                    }
        }
        else {
            // These nulls are set only when the 0x640 mask is clear, and the money views are
            // written only under that mask.
            viewModelUserPropertyTotalMoney = null;
            viewModelUserPropertyAccumulated = null;
            viewModelUserPropertyRealMoney = null;
        }
        // All four money views are rewritten together whenever the model, userProperty or a full
        // refresh is pending. The wait amount is not replaced by "0.0" when logged out.
        if ((dirtyFlags & 0x640L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.realMoneyText, viewModelUserPropertyRealMoney);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, viewModelUserPropertyTotalMoney);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.waitMoneyText, viewModelUserPropertyGetValueWaitTotalMoney);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.accumulatedText, viewModelUserPropertyAccumulated);
        }


        // Bit 0x400 comes only from invalidateAll, so this one-time setup runs on the first pass
        // and after any later full invalidation, not on ordinary field changes.
        if ((dirtyFlags & 0x400L) != 0) {


                // Calls ViewHelper.applyStyle with 1 on the real money view. The same call is made
                // for menuText below.
                ViewHelper.applyStyle(this.realMoneyText,  1);

                // Each view gets the listener whose id maps to its menu action in
                // _internalCallbackOnClick. For example, rechargeText gets callback 3, which sends
                // action 1.
                this.rechargeText.setOnClickListener(mCallback3);
                this.orderLayout.setOnClickListener(mCallback5);
                this.walletLayout.setOnClickListener(mCallback6);
                this.signLayout.setOnClickListener(mCallback7);
                this.cardTitleText.setOnClickListener(mCallback1);
                this.couponLayout.setOnClickListener(mCallback8);
                this.levelLayout.setOnClickListener(mCallback9);
                this.favoriteLayout.setOnClickListener(mCallback10);
                this.addressLayout.setOnClickListener(mCallback11);
                this.settingsLayout.setOnClickListener(mCallback12);
                this.helpLayout.setOnClickListener(mCallback13);
                this.aboutLayout.setOnClickListener(mCallback14);
                this.menuText.setOnClickListener(mCallback2);
                ViewHelper.applyStyle(menuText, 1);

                // The toolbar's navigation icon is a fixed image resource and does not depend on
                // the model.
                app.quadalor.com.common.widget.CenterTitleToolbar.setNavigationIcon(this.toolbar,
                            R.mipmap.mine_tou_xiang);

                // Resolves the color resource through the toolbar's context, then passes it to the
                // toolbar's title color setter.
                int colorFfffff = getColorFromResource(this.toolbar,R.color.color_ffffff);
                app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar,colorFfffff);

                // logoutText gets callback 4, which sends action 2.
                this.logoutText.setOnClickListener(mCallback4);
        }
        // The unboxed visibility value goes straight to setVisibility, so a missing model gives 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x604L) != 0) {

                this.vipBadge.setVisibility(viewModelNewIncreaseVisibilityGetValue);
        }
        // sizeBadge follows newAwardVisibility, and like vipBadge it is visible when that value is
        // absent.
        if ((dirtyFlags & 0x700L) != 0) {

                this.sizeBadge.setVisibility(viewModelBadgeCountGetValue);
        }
        // A null accountText value is passed to setText as is.
        if ((dirtyFlags & 0x620L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.woGuoText, viewModelSizeInfoReturnWoGuo);
                // After woGuoText receives its text, the model's static adjustWidth is given the
                // same string.
                MinePropertyViewModel.adjustWidth(this.woGuoText,viewModelSizeInfoReturnWoGuo);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.signStatusText, viewModelSizeInfoReturnSignState);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.redPacketText, viewModelSizeInfoReturnHongBao);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.jiaXiQuanText, viewModelSizeInfoReturnJiaXiQuan);
        }
        // Sets the balance background from the drawable read in the 0x610 section.
        if ((dirtyFlags & 0x610L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.balanceBackground, viewModelIconGetValue);
        }
        // balanceSection follows loggedOutVisibility and balanceLayout follows loggedInVisibility,
        // so the two panels are set independently.
        if ((dirtyFlags & 0x601L) != 0) {

                this.balanceSection.setVisibility(viewModelLoggedOutVisibilityGetValue);
        }
        // The listeners are set again on every model change. With a null model both are passed as
        // null.
        if ((dirtyFlags & 0x600L) != 0) {

                app.quadalor.com.common.widget.CenterTitleToolbar.setNavigationClick(this.toolbar,
                            viewModelSettingClickListener);
                // The toolbar menu resource is fixed, and only the item listener comes from the
                // model.
                app.quadalor.com.common.widget.CenterTitleToolbar.setOnMenuItemClickListener(this.toolbar,
                            R.menu.home_mine_menu, viewModelMenuItemListener);
        }
        // The toolbar title follows titleText and may be set to null.
        if ((dirtyFlags & 0x608L) != 0) {

                    app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar,
                                viewModelTitleGetValue);
        }
        // loggedInVisibility feeds balanceLayout. Its default of 0 makes the layout visible.
        if ((dirtyFlags & 0x602L) != 0) {

                this.balanceLayout.setVisibility(viewModelLoggedInVisibilityGetValue);
        }
    }

    /**
     * Receives every tap from the fourteen listeners, each identified by its callback id. It reads
     * the model at tap time, so a tap made while no model is set does nothing. Ids and actions
     * differ: for example, callback 3 sends action 1, and callbacks 1 and 2 both send 14.
     */
    @Override
    public final void _internalCallbackOnClick(int mCallbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MinePropertyViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case calls onMenuAction with the tapped view and a fixed action number. No case
        // sends action 7, and an id outside 1 to 14 falls through with no effect.
        switch(mCallbackId) {
            // Callback 1 is attached to cardTitleText, and its tap is sent as action 14.
            case 1: {
                // viewModel.onMenuAction(view, 14)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null check stops a tap from failing when no model is set.
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 14;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 2 is on menuText and sends the same action 14 as cardTitleText, so both
            // views start the same model action.
            case 2: {
                // viewModel.onMenuAction(view, 14)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 14;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 3, on rechargeText, sends action 1.
            case 3: {
                // viewModel.onMenuAction(view, 1)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 1;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 4, on logoutText, sends action 2.
            case 4: {
                // viewModel.onMenuAction(view, 2)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 2;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 5, on orderLayout, sends action 3.
            case 5: {
                // viewModel.onMenuAction(view, 3)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 3;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 6, on walletLayout, sends action 4.
            case 6: {
                // viewModel.onMenuAction(view, 4)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 4;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 7, on signLayout, sends action 5.
            case 7: {
                // viewModel.onMenuAction(view, 5)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 5;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 8, on couponLayout, sends action 6.
            case 8: {
                // viewModel.onMenuAction(view, 6)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 6;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 9, on levelLayout, sends action 8, so from here on the callback id and the
            // action number no longer match.
            case 9: {
                // viewModel.onMenuAction(view, 8)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 8;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 10, on favoriteLayout, sends action 9.
            case 10: {
                // viewModel.onMenuAction(view, 9)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 9;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 11, on addressLayout, sends action 10.
            case 11: {
                // viewModel.onMenuAction(view, 10)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 10;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 12, on settingsLayout, sends action 11.
            case 12: {
                // viewModel.onMenuAction(view, 11)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 11;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 13, on helpLayout, sends action 13.
            case 13: {
                // viewModel.onMenuAction(view, 13)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 13;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
            // Callback 14, on aboutLayout, sends action 12.
            case 14: {
                // viewModel.onMenuAction(view, 12)
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    int menuAction = 12;

                    viewModel.onMenuAction(callbackArg_0, menuAction);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and hands off to the overload that inflates through
     * DataBindingUtil.
     */
    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
                                              boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // DataBindingUtil inflates the layout, which may attach it to root, and returns its
        // binding. The cast assumes mine_fragment binds to this class.
        return (MineFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.mine_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, using the default component.
     */
    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                              @Nullable android.databinding.DataBindingComponent bindingComponent) {

        // Inflates with a null parent and no attachment, so parent-based layout params are not
        // applied, then binds the new view through the tag check below.
        return bind(inflater.inflate(R.layout.mine_fragment, null, false), bindingComponent);
    }

    /**
     * Binds an existing view with the default component. The view must be the root of a
     * mine_fragment inflation.
     */
    @NonNull
    public static MineFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with the mine_fragment layout marker is accepted. Any other tag, or
        // none, throws a RuntimeException that includes the tag found.
        if (!"layout/mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        // The constructor maps the views and schedules the first full pass, so the returned
        // binding fills its views on the next frame.
        return new MineFragmentBinding(bindingComponent, view);
    }
}
