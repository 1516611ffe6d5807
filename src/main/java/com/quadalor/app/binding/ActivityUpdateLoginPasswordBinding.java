/*
 * Two-way binding between the change-password layout and a ChangePasswordViewModel. When the view
 * model's observable fields change, bits are set in a dirty mask through onFieldChange.
 * executeBindings later reads only the fields whose bits are set, re-registers observers, and
 * pushes the values into the three password edits, the toolbar title and the submit button. Typing
 * flows back the other way: three inverse listeners write the edit text into the matching
 * ObservableField, and one shared PasswordWatcher forwards each edit to updateSubmitState. Cancel
 * and submit clicks reach onOptionSelected through two callback objects tagged 1 and 2. Every
 * access to the mask happens under synchronized(this).
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.account.ChangePasswordViewModel;

/**
 * Implementing the click Listener lets both callback objects built in the constructor route their
 * clicks back into _internalCallbackOnClick, carrying the source id they were created with.
 */
public class ActivityUpdateLoginPasswordBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * Both lookup tables are null because the layout has no included layouts and no id-only views,
   * so mapBindings finds every view by its tag alone.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  
  /**
   * Created lazily on the first executeBindings that sees a non-null view model, then reused. Each
   * later pass re-points this one instance at the current view model rather than allocating a new
   * one.
   */
  private PasswordWatcher passwordWatcher;
  /**
   * Inverse side of the old-password binding: it reads the current text of oldPasswordEdit and
   * stores it in viewModel.oldPassword.
   */
  private android.databinding.InverseBindingListener oldPasswordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String oldPasswordGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordEdit);
      ChangePasswordViewModel viewModel = ActivityUpdateLoginPasswordBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelOldPassword = false;
      boolean viewModelOldPasswordJavaLangObjectNull = false;



      // With no view model bound, the typed text is simply dropped rather than throwing.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelOldPasswordJavaLangObjectNull = (viewModel.oldPassword) != (null);
        viewModelOldPassword = viewModelOldPasswordJavaLangObjectNull;
      }
      // The write happens only when both the view model and its oldPassword field exist. Setting
      // the field notifies its observer, which sets dirty bit 0x4 and later runs setText on this
      // same edit.
      if (viewModelOldPassword) {
        viewModel.oldPassword.set(oldPasswordGetValue);
      }
    }
  };
  /**
   * Same pattern as oldPasswordWatcher, but for newPasswordEdit and viewModel.newPassword (dirty
   * bit 0x1).
   */
  private android.databinding.InverseBindingListener newPasswordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String newPasswordEditGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
      ChangePasswordViewModel viewModel = ActivityUpdateLoginPasswordBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelNewPassword = false;
      boolean viewModelNewPasswordJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelNewPasswordJavaLangObjectNull = (viewModel.newPassword) != (null);
        viewModelNewPassword = viewModelNewPasswordJavaLangObjectNull;
      }
      // A null newPassword field leaves the edit and the model out of sync until the view model
      // supplies one.
      if (viewModelNewPassword) {
        viewModel.newPassword.set(newPasswordEditGetValue);
      }
    }
  };
  /**
   * Same pattern for confirmPasswordEdit and viewModel.confirmPassword (dirty bit 0x8).
   */
  private android.databinding.InverseBindingListener confirmPasswordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      java.lang.String confirmPasswordEditGetValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEdit);
      ChangePasswordViewModel viewModel = ActivityUpdateLoginPasswordBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = false;
      boolean viewModelConfirmPassword = false;
      boolean viewModelConfirmPasswordJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelConfirmPasswordJavaLangObjectNull = (viewModel.confirmPassword) != (null);
        viewModelConfirmPassword = viewModelConfirmPasswordJavaLangObjectNull;
      }
      if (viewModelConfirmPassword) {
        viewModel.confirmPassword.set(confirmPasswordEditGetValue);
      }
    }
  };
  // dirty flags, see the flag mapping below
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final ClearableEditText oldPasswordEdit;
  @NonNull
  private final android.widget.TextView cancelButton;
  @NonNull
  private final ClearableEditText newPasswordEdit;
  @NonNull
  private final ClearableEditText confirmPasswordEdit;
  @NonNull
  private final android.widget.TextView submitButton;
  /**
   * Only the toolbar is public; callers reach the other views through the view model or not at
   * all.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;
  // variables
  @Nullable
  private ChangePasswordViewModel viewModel;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback22;
  /**
   * Both are built once in the constructor: mCallback21 carries id 1 and goes on cancelButton, and
   * mCallback22 carries id 2 and goes on submitButton. The ids pick the branch in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback21;

  /**
   * The 5 passed to super is the number of observable slots, ids 0 to 4 as used by
   * updateRegistration and onFieldChange. The 7 passed to mapBindings is the count of bound views,
   * indexes 0 to 6.
   */
  public ActivityUpdateLoginPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // mapBindings locates views by their tags, so each tag is cleared once its view has been
    // captured.
    this.rootLayout.setTag(null);
    this.oldPasswordEdit = (ClearableEditText) bindings[2];
    this.oldPasswordEdit.setTag(null);
    this.cancelButton = (android.widget.TextView) bindings[3];
    this.cancelButton.setTag(null);
    this.newPasswordEdit = (ClearableEditText) bindings[4];
    this.newPasswordEdit.setTag(null);
    this.confirmPasswordEdit = (ClearableEditText) bindings[5];
    this.confirmPasswordEdit.setTag(null);
    this.submitButton = (android.widget.TextView) bindings[6];
    this.submitButton.setTag(null);
    this.toolbar = (CenterTitleToolbar) bindings[1];
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 2);
    mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Schedules the first full bind, so the views are filled and the listeners attached without
    // the caller doing anything more.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bit 0x40 is part of every mask tested in executeBindings. For example, 0x61 is
        // 0x40|0x20|0x1 and 0x70 is 0x40|0x20|0x10. So setting this one bit re-runs every block,
        // including the one-time listener and style setup.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any change until executeBindings copies and zeroes the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the viewModel variable id is accepted. For any other id the object is ignored and
      // false is returned.
      if (com.quadalor.app.BR.viewModel == variableId) {
        setViewModel((ChangePasswordViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x20 also appears in every per-field mask. Swapping the view model therefore re-reads
      // all five fields and re-attaches the text watchers, but it skips the 0x40-only block.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 newPassword, 1
    // title, 2 oldPassword, 3 confirmPassword, 4 submitEnabled. A true result means a bit was set
    // and a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onNewPasswordChange((android.databinding.ObservableField) object, fieldId);
      case 1 :
        return onTitleChange((android.databinding.ObservableField) object, fieldId);
      case 2 :
        return onOldPasswordChange((android.databinding.ObservableField) object, fieldId);
      case 3 :
        return onConfirmPasswordChange((android.databinding.ObservableField) object, fieldId);
      case 4 :
        return onSubmitEnabledChange((android.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is what an ObservableField reports when set() is called. Any other id is ignored and
   * returns false.
   */
  private boolean onNewPasswordChange(android.databinding.ObservableField<String> ViewModelNewPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onTitleChange(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onOldPasswordChange(android.databinding.ObservableField<String> ViewModelOldPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onConfirmPasswordChange(android.databinding.ObservableField<String> ViewModelConfirmPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSubmitEnabledChange(android.databinding.ObservableField<Boolean> ViewModelSubmitEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed in one locked step. A change that arrives while binding runs
    // therefore sets a fresh bit and gets another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults carry through when the view model or a field is null. Text becomes null and
    // submitEnabled unboxes to false.
    android.databinding.ObservableField<String> viewModelNewPassword = null;
    int viewModelSubmitEnabledTextColor = 0;
    java.lang.String viewModelNewPasswordGetValue = null;
    boolean ViewModelSubmitEnabledJavaLangObjectNull = false;
    java.lang.String viewModelTitleGetValue = null;
    android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;
    PasswordWatcher viewModelPasswordWatcher = null;
    com.quadalor.app.viewmodel.account.ChangePasswordViewModel viewModel = this.viewModel;
    java.lang.String viewModelOldPasswordGetValue = null;
    android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
    android.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
    boolean ViewModelSubmitEnabledGetV = false;
    java.lang.Boolean viewModelSubmitEnabledGetValue = null;
    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
    java.lang.String viewModelConfirmPasswordGetValue = null;

    // 0x7f covers flags 0 to 6, so the reads below are skipped entirely when nothing is dirty.
    if ((dirtyFlags & 0x7fL) != 0) {


        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                  // read viewModel.newPassword
                  viewModelNewPassword = viewModel.newPassword;
                }
                // The observer is registered on whatever instance is current; passing null drops
                // the registration held for slot 0. A view model swap thus stops listening to the
                // old field.
                updateRegistration(0, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                  // read viewModel.newPassword.get()
                  viewModelNewPasswordGetValue = viewModelNewPassword.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                  // read viewModel.title
                  viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                  // read viewModel.title.get()
                  viewModelTitleGetValue = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                  // read viewModel.oldPassword
                  viewModelOldPassword = viewModel.oldPassword;
                }
                updateRegistration(2, viewModelOldPassword);


                if (viewModelOldPassword != null) {
                  // read viewModel.oldPassword.get()
                  viewModelOldPasswordGetValue = viewModelOldPassword.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                  // read viewModel.confirmPassword
                  viewModelConfirmPassword = viewModel.confirmPassword;
                }
                updateRegistration(3, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                  // read viewModel.confirmPassword.get()
                  viewModelConfirmPasswordGetValue = viewModelConfirmPassword.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                  // read viewModel.submitEnabled
                  viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                updateRegistration(4, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                  // read viewModel.submitEnabled.get()
                  viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.get();
                }


                // safeUnbox turns a null Boolean into false. With submitEnabled unset, the button
                // ends up disabled with color_a5c5fd; with TRUE, it is enabled with color_ffffff.
                ViewModelSubmitEnabledJavaLangObjectNull = android.databinding.DynamicUtil.safeUnbox(viewModelSubmitEnabledGetValue);
                ViewModelSubmitEnabledGetV = android.databinding.DynamicUtil.safeUnbox(viewModelSubmitEnabledGetValue);
            if ((dirtyFlags & 0x70L) != 0) {
                if(ViewModelSubmitEnabledJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.submitEnabled.get() ? @color/color_ffffff : @color/color_a5c5fd
                viewModelSubmitEnabledTextColor = ViewModelSubmitEnabledJavaLangObjectNull ? getColorFromResource(submitButton, R.color.color_ffffff) : getColorFromResource(submitButton, R.color.color_a5c5fd);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // With a null view model, viewModelPasswordWatcher stays null, and the watchers
                // below are attached without an after-text callback.
                if (viewModel != null) {
                  // reuse one watcher bound to the current viewModel
                  viewModelPasswordWatcher = (((passwordWatcher == null) ? (passwordWatcher = new PasswordWatcher()) : passwordWatcher).setViewModel(viewModel));
                }
        }
    }
    // The text adapter leaves the edit untouched when its text already matches. A value just
    // written back by oldPasswordWatcher therefore does not reset the cursor or loop.
    if ((dirtyFlags & 0x64L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelOldPasswordGetValue);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // All three edits share the same PasswordWatcher instance. The adapter runs each inverse
        // listener during onTextChanged and the PasswordWatcher in afterTextChanged, so the
        // ObservableField is already updated when updateSubmitState runs.
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelPasswordWatcher, oldPasswordWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelPasswordWatcher, newPasswordWatcher);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewModelPasswordWatcher, confirmPasswordWatcher);
    }
    // This block runs only after invalidateAll, because no field or view model change sets 0x40.
    // Click listeners, the submit style and the toolbar title color are applied once per full
    // rebind.
    if ((dirtyFlags & 0x40L) != 0) {

        this.cancelButton.setOnClickListener(mCallback21);
        ViewHelper.applyStyle(this.submitButton, 1);
        this.submitButton.setOnClickListener(mCallback22);
        CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
    }
    if ((dirtyFlags & 0x61L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordGetValue);
    }
    // Color and enabled state come from the same unboxed value, so they always change together.
    if ((dirtyFlags & 0x70L) != 0) {

        this.submitButton.setTextColor(viewModelSubmitEnabledTextColor);
        this.submitButton.setEnabled(ViewModelSubmitEnabledGetV);
    }
    // A null title, from a missing view model or field, is passed on to the toolbar as is.
    if ((dirtyFlags & 0x62L) != 0) {

        CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Source id 2 comes from submitButton and 1 from cancelButton. The same id and the clicked
    // view are handed to onOptionSelected. The field is copied to a local so a concurrent
    // setViewModel cannot null it between the check and the call.
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.quadalor.app.viewmodel.account.ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // callback invoked.
          viewModel.onOptionSelected(callbackArg_0, 2);
        }
        break;
      }
      // When no view model is bound, the cancel click does nothing.
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.quadalor.app.viewmodel.account.ChangePasswordViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          // callback invoked.
          viewModel.onOptionSelected(callbackArg_0, 1);
        }
        break;
      }
    }
  }

  /**
   * Uses the default DataBindingComponent. The other overloads follow the same path with a
   * caller-chosen component.
   */
  @NonNull
  public static ActivityUpdateLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUpdateLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and, for this layout, ends in bind via its tag check.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_update_login_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityUpdateLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUpdateLoginPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller must add the returned root view
    // itself.
    return bind(inflater.inflate(R.layout.activity_update_login_password, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityUpdateLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityUpdateLoginPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_update_login_password carries this tag. Any other view,
    // or one already bound and cleared, throws here instead of failing later in a cast.
    if (!"layout/activity_update_login_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUpdateLoginPasswordBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.newPassword
      flag 1 (0x2L): viewModel.title
      flag 2 (0x4L): viewModel.oldPassword
      flag 3 (0x8L): viewModel.confirmPassword
      flag 4 (0x10L): viewModel.submitEnabled
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
    public static class PasswordWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        private com.quadalor.app.viewmodel.account.ChangePasswordViewModel viewModel;
        /**
         * Returns null when given null, so a caller chaining this call gets no watcher rather than
         * one holding a null view model.
         */
        public PasswordWatcher setViewModel(com.quadalor.app.viewmodel.account.ChangePasswordViewModel viewModel) {
            this.viewModel = viewModel;
            return (this.viewModel == null ? null : this);
        }
        /**
         * Receives the Editable of whichever of the three edits changed. updateSubmitState is
         * called after the matching inverse listener has stored that text.
         */
        @Override
        public void afterTextChanged(android.text.Editable s) {
            viewModel.updateSubmitState(s);
        }
    }
}
