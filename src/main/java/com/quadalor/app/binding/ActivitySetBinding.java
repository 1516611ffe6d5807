/*
 * Connects the settings layout to a SettingViewModel: the constructor captures the views from the
 * inflated tree, and executeBindings copies the view model's observable fields into text,
 * visibility and drawable properties. State is carried in the mDirtyFlags bit mask. The per-field
 * handlers set one bit per observed field, setViewModel sets 0x100 and invalidateAll sets 0x200,
 * and each rebind pass reads and then clears the mask. Taps on the rows and on the login button
 * arrive at _internalCallbackOnClick, which passes the view and a fixed action code to
 * viewModel.handleAction. Four inverse listeners push the text of nameValue, phoneValue,
 * cacheValue and versionValue back into the matching fields, and the static inflate and bind
 * methods build instances.
 */
package com.quadalor.app.binding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.SettingViewModel;

/**
 * Also acts as the listener behind every click callback field, so each OnClickListener created in
 * the constructor reports back to this instance with its own source id.
 */
public class ActivitySetBinding extends android.databinding.ViewDataBinding
implements android.databinding.generated.callback.OnClickListener.Listener {

/**
 * There are no included sub-layouts, so mapBindings receives null for them.
 */
@Nullable
private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
/**
 * Maps view ids to binding-array slots for the two views that are found by id rather than by tag:
 * iv1 lands at index 22 and iv2 at 23, the two slots after the tagged views 0 to 21.
 */
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.quadalor.app.R.id.iv1, 22);
    sViewsWithIds.put(com.quadalor.app.R.id.iv2, 23);
}
// views
@NonNull
public final ImageView firstImage;
@NonNull
public final ImageView secondImage;
@NonNull
private final LinearLayout settingsContainer;
@NonNull
private final RelativeLayout accountRow;
@NonNull
private final RelativeLayout passwordRow;
@NonNull
private final RelativeLayout privacyRow;
@NonNull
private final ImageView switchImage;
@NonNull
private final RelativeLayout aboutRow;
@NonNull
private final RelativeLayout feedbackRow;
@NonNull
private final RelativeLayout updateRow;
@NonNull
private final TextView nameValue;
@NonNull
private final RelativeLayout phoneRow;
@NonNull
private final TextView phoneValue;
@NonNull
private final RelativeLayout logoutContainer;
@NonNull
private final RelativeLayout clearCacheRow;
@NonNull
private final TextView loginButton;
@NonNull
private final TextView cacheValue;
@NonNull
private final RelativeLayout versionRow;
@NonNull
private final TextView versionValue;
@NonNull
private final RelativeLayout pushRow;
@NonNull
private final RelativeLayout messageRow;
@NonNull
private final RelativeLayout helpRow;
@NonNull
private final RelativeLayout shareRow;
@NonNull
public final CenterTitleToolbar toolbar;
// variables
@Nullable
private SettingViewModel viewModel;
// listeners
@Nullable
private final View.OnClickListener mCallback7;
@Nullable
private final View.OnClickListener mCallback14;
@Nullable
private final View.OnClickListener mCallback3;
@Nullable
private final View.OnClickListener mCallback4;
@Nullable
private final View.OnClickListener mCallback10;
@Nullable
private final View.OnClickListener mCallback1;
@Nullable
private final View.OnClickListener mCallback5;
@Nullable
private final View.OnClickListener mCallback2;
@Nullable
private final View.OnClickListener mCallback8;
@Nullable
private final View.OnClickListener mCallback13;
@Nullable
private final View.OnClickListener mCallback9;
@Nullable
private final View.OnClickListener mCallback12;
@Nullable
private final View.OnClickListener mCallback6;
/**
 * Two-way path for nameValue: it copies the TextView's current text into viewModel.realName. If
 * either the view model or the field is null, the edit is dropped.
 */
private android.databinding.InverseBindingListener firstTextListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.realName.get()
        String viewModelNameValueGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameValue);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = ActivitySetBinding.this.viewModel;
        // viewModel.realName != null
        boolean viewModelNameValueJavaLangObjectNull = false;
        // viewModel.realName
        android.databinding.ObservableField<String> viewModelNameValue = null;

        // The view model was read once into a local, so the null check and the set below both act
        // on the same instance even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelNameValue = viewModel.realName;

            viewModelNameValueJavaLangObjectNull = (viewModelNameValue) != (null);
            if (viewModelNameValueJavaLangObjectNull) {

                viewModelNameValue.set(viewModelNameValueGet);
            }
        }
    }
};
/**
 * Mirrors the listener above for phoneValue, writing its text into viewModel.account; a null view
 * model or a null account field drops the edit.
 */
private android.databinding.InverseBindingListener secondTextListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.account.get()
        String viewModelPhoneValueGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneValue);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = ActivitySetBinding.this.viewModel;
        // viewModel.account != null
        boolean viewModelPhoneValueJavaLangObjectNull = false;
        // viewModel.account
        android.databinding.ObservableField<String> viewModelPhoneValue = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelPhoneValue = viewModel.account;

            viewModelPhoneValueJavaLangObjectNull = (viewModelPhoneValue) != (null);
            if (viewModelPhoneValueJavaLangObjectNull) {

                viewModelPhoneValue.set(viewModelPhoneValueGet);
            }
        }
    }
};
/**
 * Same inverse path for cacheValue, writing into viewModel.cacheSize under the same two null
 * checks.
 */
private android.databinding.InverseBindingListener thirdTextListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.cacheSize.get()
        String viewModelCacheValueGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(cacheValue);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = ActivitySetBinding.this.viewModel;
        // viewModel.cacheSize != null
        boolean viewModelCacheValueJavaLangObjectNull = false;
        // viewModel.cacheSize
        android.databinding.ObservableField<String> viewModelCacheValue = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelCacheValue = viewModel.cacheSize;

            viewModelCacheValueJavaLangObjectNull = (viewModelCacheValue) != (null);
            if (viewModelCacheValueJavaLangObjectNull) {

                viewModelCacheValue.set(viewModelCacheValueGet);
            }
        }
    }
};
/**
 * Same inverse path for versionValue, writing into viewModel.version under the same two null
 * checks.
 */
private android.databinding.InverseBindingListener fourthTextListener = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.version.get()
        String viewModelVersionValueGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(versionValue);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = ActivitySetBinding.this.viewModel;
        // viewModel.version != null
        boolean viewModelVersionValueJavaLangObjectNull = false;
        // viewModel.version
        android.databinding.ObservableField<String> viewModelVersionValue = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelVersionValue = viewModel.version;

            viewModelVersionValueJavaLangObjectNull = (viewModelVersionValue) != (null);
            if (viewModelVersionValueJavaLangObjectNull) {

                viewModelVersionValue.set(viewModelVersionValueGet);
            }
        }
    }
};

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any pass runs. Bits 0x1 to 0x80 match observable slots 0 to 7, 0x100 marks a new view model
     * and 0x200 a full invalidate.
     */
    private long mDirtyFlags = -1;

  public ActivitySetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 8 is the number of observable slots, matching the ids passed to updateRegistration and the
      // cases in onFieldChange.
      super(bindingComponent, root, 8);
    // Fills a 24-entry array. Indices 0 to 21 come from the layout's binding tags and 22 and 23
    // from sViewsWithIds; index 0 is the root container.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, includes, sViewsWithIds);
    this.firstImage = (ImageView) bindings[22];
    this.secondImage = (ImageView) bindings[23];
    this.settingsContainer = (LinearLayout) bindings[0];
    // Each view found by tag has its tag reset to null once it is captured, so the binding tag
    // does not stay on the view.
    this.settingsContainer.setTag(null);
    this.accountRow = (RelativeLayout) bindings[10];
    this.accountRow.setTag(null);
    this.passwordRow = (RelativeLayout) bindings[11];
    this.passwordRow.setTag(null);
    this.privacyRow = (RelativeLayout) bindings[12];
    this.privacyRow.setTag(null);
    this.switchImage = (ImageView) bindings[13];
    this.switchImage.setTag(null);
    this.aboutRow = (RelativeLayout) bindings[14];
    this.aboutRow.setTag(null);
    this.feedbackRow = (RelativeLayout) bindings[15];
    this.feedbackRow.setTag(null);
    this.updateRow = (RelativeLayout) bindings[16];
    this.updateRow.setTag(null);
    this.nameValue = (TextView) bindings[17];
    this.nameValue.setTag(null);
    this.phoneRow = (RelativeLayout) bindings[18];
    this.phoneRow.setTag(null);
    this.phoneValue = (TextView) bindings[19];
    this.phoneValue.setTag(null);
    this.logoutContainer = (RelativeLayout) bindings[2];
    this.logoutContainer.setTag(null);
    this.clearCacheRow = (RelativeLayout) bindings[20];
    this.clearCacheRow.setTag(null);
    this.loginButton = (TextView) bindings[21];
    this.loginButton.setTag(null);
    this.cacheValue = (TextView) bindings[3];
    this.cacheValue.setTag(null);
    this.versionRow = (RelativeLayout) bindings[4];
    this.versionRow.setTag(null);
    this.versionValue = (TextView) bindings[5];
    this.versionValue.setTag(null);
    this.pushRow = (RelativeLayout) bindings[6];
    this.pushRow.setTag(null);
    this.messageRow = (RelativeLayout) bindings[7];
    this.messageRow.setTag(null);
    this.helpRow = (RelativeLayout) bindings[8];
    this.helpRow.setTag(null);
    this.shareRow = (RelativeLayout) bindings[9];
    this.shareRow.setTag(null);
    this.toolbar = (CenterTitleToolbar) bindings[1];
    this.toolbar.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    // listeners
    mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 5);
    // The number in a field's name and the source id it carries differ, for example mCallback14
    // carries 6 and mCallback10 carries 13. _internalCallbackOnClick switches on the carried id,
    // so a row's action follows that id, not the field name.
    mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 6);
    mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 13);
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 9);
    mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
    mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 7);
    mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 11);
    mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 10);
    mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 12);
    mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 8);
    // Runs last, after every view and listener exists, because the first pass attaches those
    // listeners to the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns instead of ORing: 0x200 lies in every mask executeBindings tests, so the
            // full pass covers any bits that were already pending.
            mDirtyFlags = 0x200L;
    }
    // Schedules executeBindings for later instead of running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass clears the mask, and again after any tracked
      // change.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // An id other than BR.viewModel returns false without touching state; for BR.viewModel, a
      // value of the wrong type throws ClassCastException at the cast.
      if (com.quadalor.app.BR.viewModel == variableId) {
        setViewModel((SettingViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable SettingViewModel ViewModel) {
    // Null is accepted. The next pass then shows the null-model defaults, for example the
    // logged-out form: logoutContainer GONE, pushRow VISIBLE and R.string.logout on loginButton.
    this.viewModel = ViewModel;
    synchronized(this) {
        // ORed so that pending field bits stay; 0x100 lies in every per-field mask, so the next
        // pass rereads all fields from the new model.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Nullable
  public SettingViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so the case picks the handler for
    // whichever field fired; an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
      case 1 :
        return onNicknameChanged((android.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onPhoneChanged((android.databinding.ObservableField<String>) object, fieldId);
      case 3 :
        return onEmailChanged((android.databinding.ObservableField<String>) object, fieldId);
      case 4 :
        return onLoggedInChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
      case 5 :
        return onCacheSizeChanged((android.databinding.ObservableField<String>) object, fieldId);
      case 6 :
        return onHasGesturePwdChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
      case 7 :
        return onShareEnabledChanged((android.databinding.ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks the slot dirty; any other id returns false and leaves the mask as it is.
   * Every handler below follows the same pattern with its own bit.
   */
  private boolean onTitleChanged(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 1 is registered with viewModel.version, so bit 0x2 set here drives the versionValue text
   * in executeBindings.
   */
  private boolean onNicknameChanged(android.databinding.ObservableField<String> ViewModelNickname, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 2 holds viewModel.account; bit 0x4 reruns the phoneValue text.
   */
  private boolean onPhoneChanged(android.databinding.ObservableField<String> ViewModelPhone, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  /**
   * Slot 3 holds viewModel.realName; bit 0x8 reruns the nameValue text.
   */
  private boolean onEmailChanged(android.databinding.ObservableField<String> ViewModelEmail, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x10 falls in both 0x310 and 0x350, so a login change updates the login views and also the
   * switch drawable.
   */
  private boolean onLoggedInChanged(android.databinding.ObservableField<Boolean> ViewModelLoggedIn, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x20 reruns only the cacheValue text.
   */
  private boolean onCacheSizeChanged(android.databinding.ObservableField<String> ViewModelCacheSize, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x40 is in 0x350 but not in 0x310, so the switch drawable is recomputed while loginButton
   * and the row visibilities are left alone.
   */
  private boolean onHasGesturePwdChanged(android.databinding.ObservableField<Boolean> ViewModelHasGesturePwd, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
    }
    return false;
  }
  /**
   * Bit 0x80 reruns the versionRow and messageRow visibilities.
   */
  private boolean onShareEnabledChanged(android.databinding.ObservableField<Boolean> ViewModelShareEnabled, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
    }
    return false;
  }

  /**
   * Runs one pass. Each block below fires when its mask meets the snapshot, and each mask is the
   * field's own bit plus 0x100 and 0x200. For example, a title change alone leaves 0x1, which
   * meets 0x301 but none of the other masks, so only the toolbar title is rewritten.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a field that changes during this pass sets a fresh bit
    // and gets a later pass of its own instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // viewModel.title
      android.databinding.ObservableField<String> viewModelTitle = null;
      // viewModel.realName.get()
      java.lang.String viewModelNameValueGet = null;
      // viewModel.title.get()
      java.lang.String viewModelTitleGet = null;
      // viewModel.version.get()
      java.lang.String viewModelVersionValueGet = null;
      // viewModel.account.get()
      java.lang.String viewModelPhoneValueGet = null;
      // viewModel
      SettingViewModel viewModel = this.viewModel;
      // viewModel.isLoggedIn.get() ? View.GONE : View.VISIBLE
      int viewModelLoggedInViewGONEViewVISIBLE;
      // viewModel.isRealNameVerified.get() ? View.VISIBLE : View.GONE
      int viewModelShareEnabledViewVISIBLEViewGONE;
      // viewModel.isLoggedIn.get() ? View.VISIBLE : View.GONE
      int viewModelLoggedInViewVISIBLEViewGONE;
      // viewModel.cacheSize.get()
      java.lang.String viewModelCacheValueGet;
      // viewModel.isLoggedIn.get() ? R.string.login : R.string.logout
      int viewModelLoggedInStringLoginStringLogout;
      // viewModel.isLoggedIn.get()
      boolean viewModelLoggedInGet;
      // viewModel.isRealNameVerified.get() ? View.GONE : View.VISIBLE
      int viewModelShareEnabledViewGONEViewVISIBLE;

      // Any of the ten low bits enters the reading stage. Otherwise the else branch zeroes the
      // derived values, and no setter below uses them because every setter mask lies inside 0x3ff
      // or depends on bits set only in this stage.
      if ((dirtyFlags & 0x3ffL) != 0) {
                if ((dirtyFlags & 0x301L) != 0) {
                        if(viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Points slot 0 at the current title field; with a null view model the
                        // field is null and the slot is unregistered.
                        updateRegistration(0, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                // Slot 1 follows viewModel.version; its text feeds versionValue at the end of the
                // pass.
                if ((dirtyFlags & 0x302L) != 0) {
                        android.databinding.ObservableField<String> viewModelVersionValue;
                        if(viewModel != null) {
                            // read viewModel.version
                            viewModelVersionValue = viewModel.version;
                        }
                        else {
                            viewModelVersionValue = null;
                        }
                        updateRegistration(1, viewModelVersionValue);

                        if (viewModelVersionValue != null) {
                            // read viewModel.version.get()
                            viewModelVersionValueGet = viewModelVersionValue.get();
                        }
                }
                // Slot 2 follows viewModel.account, which is shown in phoneValue.
                if ((dirtyFlags & 0x304L) != 0) {
                        android.databinding.ObservableField<String> viewModelPhoneValue;
                        if(viewModel != null) {
                            // read viewModel.account
                            viewModelPhoneValue = viewModel.account;
                        }
                        else {
                            viewModelPhoneValue = null;
                        }
                        updateRegistration(2, viewModelPhoneValue);

                        if (viewModelPhoneValue != null) {
                            // read viewModel.account.get()
                            viewModelPhoneValueGet = viewModelPhoneValue.get();
                        }
                }
                // Slot 3 follows viewModel.realName, which is shown in nameValue.
                if ((dirtyFlags & 0x308L) != 0) {
                        android.databinding.ObservableField<String> viewModelNameValue;
                        if(viewModel != null) {
                            // read viewModel.realName
                            viewModelNameValue = viewModel.realName;
                        }
                        else {
                            viewModelNameValue = null;
                        }
                        updateRegistration(3, viewModelNameValue);

                        if (viewModelNameValue != null) {
                            // read viewModel.realName.get()
                            viewModelNameValueGet = viewModelNameValue.get();
                        }
                }
                // 0x350 is loggedIn (0x10), hasGesturePwd (0x40), view model and full invalidate.
                // loggedIn is read here because the switch icon depends on both loggedIn and
                // hasGesturePwd.
                if ((dirtyFlags & 0x350L) != 0) {
                        android.databinding.ObservableField<Boolean> viewModelLoggedIn;
                        if(viewModel != null) {
                            // read viewModel.isLoggedIn
                            viewModelLoggedIn = viewModel.isLoggedIn;
                        }
                        else {
                            viewModelLoggedIn = null;
                        }
                        updateRegistration(4, viewModelLoggedIn);

                        // isLoggedIn stays boxed until safeUnbox, which turns null into false.
                        java.lang.Boolean viewModelLoggedInJavaLangObjectGet;
                        if (viewModelLoggedIn != null) {
                            // read viewModel.isLoggedIn.get()
                            viewModelLoggedInJavaLangObjectGet = viewModelLoggedIn.get();
                        }
                        else {
                            viewModelLoggedInJavaLangObjectGet = null;
                        }

                        // read android.databinding.DynamicUtil.safeUnbox(viewModel.isLoggedIn.get())
                        viewModelLoggedInGet = android.databinding.DynamicUtil.safeUnbox(viewModelLoggedInJavaLangObjectGet);
                        // The bits at 0x400 and above are set only in this local copy, to record
                        // which branch of a condition was taken. Of these, only 0x80000 is read
                        // later. It is set when loggedIn is true and gates the read of
                        // hasGesturePwd.
                        if((dirtyFlags & 0x350L) != 0) {
                                if(viewModelLoggedInGet) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                        }
                        if((dirtyFlags & 0x310L) != 0) {
                                if(viewModelLoggedInGet) {
                                        dirtyFlags |= 0x800000L;
                                }
                                else {
                                        dirtyFlags |= 0x400000L;
                                }
                        }

                        // The login/logout text only changes with loggedIn (0x10) itself, not with
                        // hasGesturePwd. Here the label shows R.string.login when loggedIn is true.
                        if ((dirtyFlags & 0x310L) != 0) {
                            // read viewModel.isLoggedIn.get() ? R.string.login : R.string.logout
                            viewModelLoggedInStringLoginStringLogout = ((viewModelLoggedInGet) ? (R.string.login) : (R.string.logout));
                        }
                        else {
                            viewModelLoggedInStringLoginStringLogout = 0;
                        }

                        // A null isLoggedIn value unboxes to false, so a missing value shows the
                        // logged-out layout: logoutContainer GONE and pushRow VISIBLE.
                        if ((dirtyFlags & 0x310L) != 0) {
                                boolean androidDatabindingDynamicUtilSafeUnboxViewModelLoggedInGet = android.databinding.DynamicUtil.safeUnbox(viewModelLoggedInJavaLangObjectGet);
                                if((dirtyFlags & 0x310L) != 0) {
                                        if(androidDatabindingDynamicUtilSafeUnboxViewModelLoggedInGet) {
                                                dirtyFlags |= 0x2000L | 0x200000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x1000L | 0x100000L;
                                        }
                                }

                                // read viewModel.isLoggedIn.get() ? View.GONE : View.VISIBLE
                                viewModelLoggedInViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxViewModelLoggedInGet) ? (View.GONE) : (View.VISIBLE));
                                // read viewModel.isLoggedIn.get() ? View.VISIBLE : View.GONE
                                viewModelLoggedInViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelLoggedInGet) ? (View.VISIBLE) : (View.GONE));
                        }
                        else {
                                viewModelLoggedInViewGONEViewVISIBLE = 0;
                                viewModelLoggedInViewVISIBLEViewGONE = 0;
                        }
                }
                else {
                        // Zero defaults for a pass that skipped loggedIn. They never reach a view,
                        // because their setters run under 0x310 or 0x350, and both masks lie
                        // inside the one that skipped this block.
                        viewModelLoggedInStringLoginStringLogout = 0;
                        viewModelLoggedInViewGONEViewVISIBLE = 0;
                        viewModelLoggedInViewVISIBLEViewGONE = 0;
                        viewModelLoggedInGet = false;
                }
                // Slot 5 follows viewModel.cacheSize, which is shown in cacheValue.
                if ((dirtyFlags & 0x320L) != 0) {
                        android.databinding.ObservableField<String> viewModelCacheValue;
                        if(viewModel != null) {
                            // read viewModel.cacheSize
                            viewModelCacheValue = viewModel.cacheSize;
                        }
                        else {
                            viewModelCacheValue = null;
                        }
                        updateRegistration(5, viewModelCacheValue);

                        if (viewModelCacheValue != null) {
                            // read viewModel.cacheSize.get()
                            viewModelCacheValueGet = viewModelCacheValue.get();
                        }
                        else {
                            viewModelCacheValueGet = null;
                        }
                }
                else {
                        viewModelCacheValueGet = null;
                }
                // isRealNameVerified drives two opposite visibilities: true shows versionRow and
                // hides messageRow, while false or null does the reverse.
                if ((dirtyFlags & 0x380L) != 0) {
                        android.databinding.ObservableField<Boolean> viewModelShareEnabled;
                        if(viewModel != null) {
                            // read viewModel.isRealNameVerified
                            viewModelShareEnabled = viewModel.isRealNameVerified;
                        }
                        else {
                            viewModelShareEnabled = null;
                        }
                        // Slot 7 (bit 0x80) holds shareEnabled. Slot 6 is registered further down,
                        // only on the hasGesturePwd path.
                        updateRegistration(7, viewModelShareEnabled);

                        // read android.databinding.DynamicUtil.safeUnbox(viewModel.isRealNameVerified.get())
                        boolean androidDatabindingDynamicUtilSafeUnboxViewModelShareEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelShareEnabled != null ? viewModelShareEnabled.get() : null);
                        if((dirtyFlags & 0x380L) != 0) {
                                if(androidDatabindingDynamicUtilSafeUnboxViewModelShareEnabledGet) {
                                        dirtyFlags |= 0x8000L | 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L | 0x10000L;
                                }
                        }

                        // read viewModel.isRealNameVerified.get() ? View.VISIBLE : View.GONE
                        viewModelShareEnabledViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShareEnabledGet) ? (View.VISIBLE) : (View.GONE));
                        // read viewModel.isRealNameVerified.get() ? View.GONE : View.VISIBLE
                        viewModelShareEnabledViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxViewModelShareEnabledGet) ? (View.GONE) : (View.VISIBLE));
                }
                else {
                        viewModelShareEnabledViewVISIBLEViewGONE = 0;
                        viewModelShareEnabledViewGONEViewVISIBLE = 0;
                }
      }
      else {
                viewModelLoggedInStringLoginStringLogout = 0;
                viewModelLoggedInViewGONEViewVISIBLE = 0;
                viewModelShareEnabledViewVISIBLEViewGONE = 0;
                viewModelLoggedInGet = false;
                viewModelLoggedInViewVISIBLEViewGONE = 0;
                viewModelShareEnabledViewGONEViewVISIBLE = 0;
                viewModelCacheValueGet = null;
      }
      // viewModel.hasGesturePwd.get()
      java.lang.Boolean viewModelHasGesturePwdGet;
      // hasGesturePwd is read, and slot 6 registered, only when this pass saw loggedIn as true (bit
      // 0x80000). While logged out, slot 6 keeps whatever registration it had before.
      if ((dirtyFlags & 0x80000L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelHasGesturePwd;
                if(viewModel != null) {
                    // read viewModel.hasGesturePwd
                    viewModelHasGesturePwd = viewModel.hasGesturePwd;
                }
                else {
                    viewModelHasGesturePwd = null;
                }
                // For example, with loggedIn true, a later hasGesturePwd change sets 0x40, which
                // meets 0x350, sets 0x80000 again and rereads this field.
                updateRegistration(6, viewModelHasGesturePwd);

                if (viewModelHasGesturePwd != null) {
                    // read viewModel.hasGesturePwd.get()
                    viewModelHasGesturePwdGet = viewModelHasGesturePwd.get();
                }
                else {
                    viewModelHasGesturePwdGet = null;
                }
      }
      else {
                viewModelHasGesturePwdGet = null;
      }
      // viewModel.isLoggedIn.get() && viewModel.hasGesturePwd.get() ? list_switch_on : list_switch_off
      Drawable viewModelSwitchDrawable;
      if ((dirtyFlags & 0x350L) != 0) {
                // When viewModelLoggedInGet is false, the condition short-circuits to false
                // without touching viewModelHasGesturePwdGet. So a logged-out user always sees
                // list_switch_off.
                boolean viewModelLoggedInAndHasGesturePwd = android.databinding.DynamicUtil.safeUnbox(Boolean.valueOf(viewModelLoggedInGet ? android.databinding.DynamicUtil.safeUnbox(viewModelHasGesturePwdGet) : false));
                if((dirtyFlags & 0x350L) != 0) {
                        if(viewModelLoggedInAndHasGesturePwd) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                }
                // Both loggedIn and hasGesturePwd must be true for list_switch_on. Any other
                // combination gives list_switch_off.
                viewModelSwitchDrawable = viewModelLoggedInAndHasGesturePwd ? getDrawableFromResource(switchImage, R.drawable.list_switch_on)
                        : getDrawableFromResource(switchImage, R.drawable.list_switch_off);
      }
      else {
                // This null is never applied, because the switch image is set only under the same
                // 0x350 mask.
                viewModelSwitchDrawable = null;
      }

      // Listeners and text watchers are attached only on a full invalidate, not on setViewModel
      // alone. Click callbacks read this.viewModel at tap time, so they follow a replaced model
      // without being attached again.
      if ((dirtyFlags & 0x200L) != 0) {
        this.accountRow.setOnClickListener(mCallback7);
        this.passwordRow.setOnClickListener(mCallback14);
        this.privacyRow.setOnClickListener(mCallback8);
        this.aboutRow.setOnClickListener(mCallback6);
        this.feedbackRow.setOnClickListener(mCallback5);
        this.updateRow.setOnClickListener(mCallback9);
        // The fourth argument wires firstTextListener, so user edits in nameValue flow back into
        // viewModel.realName.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
        this.phoneRow.setOnClickListener(mCallback13);
        // phoneValue edits flow back into viewModel.account through secondTextListener.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        this.clearCacheRow.setOnClickListener(mCallback12);
        this.loginButton.setOnClickListener(mCallback10);
        // thirdTextListener and fourthTextListener carry the cacheValue and versionValue text back
        // into viewModel.cacheSize and viewModel.version.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cacheValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.versionValue, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
        this.pushRow.setOnClickListener(mCallback1);
        this.messageRow.setOnClickListener(mCallback2);
        this.helpRow.setOnClickListener(mCallback3);
        this.shareRow.setOnClickListener(mCallback4);
        // The toolbar title colour is fixed, so it is set once per full invalidate rather than on
        // field changes.
        CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
      }
      // Uses the same mask that computed viewModelSwitchDrawable, so the null default is never
      // applied.
      if ((dirtyFlags & 0x350L) != 0) {
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.switchImage, viewModelSwitchDrawable);
      }
      if ((dirtyFlags & 0x308L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, viewModelNameValueGet);
      }
      if ((dirtyFlags & 0x304L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, viewModelPhoneValueGet);
      }
      // Logged in gives logoutContainer VISIBLE, pushRow GONE and R.string.login on loginButton.
      // Logged out reverses both visibilities and shows R.string.logout.
      if ((dirtyFlags & 0x310L) != 0) {
        this.logoutContainer.setVisibility(viewModelLoggedInViewVISIBLEViewGONE);
        this.loginButton.setText(viewModelLoggedInStringLoginStringLogout);
        this.pushRow.setVisibility(viewModelLoggedInViewGONEViewVISIBLE);
      }
      if ((dirtyFlags & 0x320L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.cacheValue, viewModelCacheValueGet);
      }
      if ((dirtyFlags & 0x380L) != 0) {
        this.versionRow.setVisibility(viewModelShareEnabledViewVISIBLEViewGONE);
        this.messageRow.setVisibility(viewModelShareEnabledViewGONEViewVISIBLE);
      }
      if ((dirtyFlags & 0x302L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.versionValue, viewModelVersionValueGet);
      }
      // A null view model or a null title field passes null to setTitleTextView.
      if ((dirtyFlags & 0x301L) != 0) {
        CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
      }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingViewModel viewModel = this.viewModel;

    // Each sourceId maps to one view and one action code; for example, a tap on accountRow arrives
    // as id 5 from mCallback7 and calls handleAction(view, 4). With no view model the tap is
    // ignored, and an id outside 1 to 13 matches no case.
    switch(sourceId) {
      case 5: {
        // callbackArg_0
        android.view.View callbackArg_05 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_05, 4);
                }
                break;
            }
            // passwordRow, through mCallback14, sends code 11.
            case 6: {
        // callbackArg_0
        android.view.View callbackArg_06 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_06, 11);
                }
                break;
            }
            // helpRow, through mCallback3, sends code 2.
            case 3: {
        // callbackArg_0
        android.view.View callbackArg_03 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_03, 2);
                }
                break;
            }
            // shareRow, through mCallback4, sends code 3.
            case 4: {
        // callbackArg_0
        android.view.View callbackArg_04 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_04, 3);
                }
                break;
            }
            // loginButton, through mCallback10, sends code 10.
            case 13: {
        // callbackArg_0
        android.view.View callbackArg_013 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_013, 10);
                }
                break;
            }
            // pushRow, through mCallback1, sends code 0.
            case 1: {
        // callbackArg_0
        android.view.View callbackArg_01 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_01, 0);
                }
                break;
            }
            // feedbackRow, through mCallback5, sends code 7.
            case 9: {
        // callbackArg_0
        android.view.View callbackArg_09 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_09, 7);
                }
                break;
            }
            // messageRow, through mCallback2, sends code 1.
            case 2: {
        // callbackArg_0
        android.view.View callbackArg_02 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_02, 1);
                }
                break;
            }
            // privacyRow, through mCallback8, sends code 5.
            case 7: {
        // callbackArg_0
        android.view.View callbackArg_07 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_07, 5);
                }
                break;
            }
            // phoneRow, through mCallback13, sends code 12.
            case 11: {
        // callbackArg_0
        android.view.View callbackArg_011 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_011, 12);
                }
                break;
            }
            // updateRow, through mCallback9, sends code 8.
            case 10: {
        // callbackArg_0
        android.view.View callbackArg_010 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_010, 8);
                }
                break;
            }
            // clearCacheRow, through mCallback12, sends code 9.
            case 12: {
        // callbackArg_0
        android.view.View callbackArg_012 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_012, 9);
                }
                break;
            }
            // aboutRow, through mCallback6, sends code 6.
            case 8: {
        // callbackArg_0
        android.view.View callbackArg_08 = callbackArg_0;
        // viewModel

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

                    viewModel.handleAction(callbackArg_08, 6);
                }
                break;
            }
      }
  }
  /**
   * Uses the default DataBindingComponent; the parent and attach flag pass straight through to
   * DataBindingUtil.inflate.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.activity_set through DataBindingUtil, which returns the binding for that
   * layout.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySetBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_set, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, then hands the root to bind, which checks its
   * layout tag.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_set, null, false), bindingComponent);
  }
  @NonNull
  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/activity_set_0". Any other tag, or none, throws
    // RuntimeException with the tag in the message; for example, a null tag gives "view tag isn't
    // correct on view:null".
    if (!"layout/activity_set_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySetBinding(bindingComponent, view);
  }
}
