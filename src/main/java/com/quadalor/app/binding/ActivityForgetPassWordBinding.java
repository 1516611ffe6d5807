/*
 * Binds the password-reset screen's views to a ForgetPasswordViewModel in both directions. Each of
 * six observable fields on the view model (phone, phoneCode, newPassword, title, sendCodeText,
 * submitEnabled) owns one dirty bit, and setViewModel and invalidateAll own two more. Changes set
 * those bits and request a rebind; executeBindings takes and clears them and refreshes only the
 * matching views. The three edit texts write back into phone, phoneCode and newPassword through
 * their own inverse listeners and share one after-text listener that calls updateSubmitEnabled.
 * Clicks on the send-code and confirm buttons both reach handleClick, told apart by the ids 1 and
 * 2.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.account.ForgetPasswordViewModel;

public class ActivityForgetPassWordBinding extends ViewDataBinding
    implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both this and sViewsWithIds are null, so every bound view is located by its binding tag
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * One instance serves all three edit texts. It is created on the first pass that has a view
     * model and repointed at the current one on later passes.
     */
    private ForgetPasswordViewModelTextListener mOldViewModelTextListener;
    /**
     * Click listener for the confirm button, built with id 2.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Click listener for the send-code button, built with id 1.
     */
    @Nullable
    private final View.OnClickListener sendCodeClickListener;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    private final EditText accountEditText;
    /**
     * Inverse binding for the account field: copies its text into viewModel.phone, and is skipped
     * when the view model or the phone field is null.
     */
    private InverseBindingListener accountEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String accountEditTextGetText = TextViewBindingAdapter.getTextString(accountEditText);

            // localize variables for thread safety
            // viewModel
            ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            ObservableField<String> viewModelPhone = null;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // The set notifies the field registered at index 4, which marks bit 0x10; the
                    // next pass then writes the same text back to accountEditText.
                    viewModelPhone.set(accountEditTextGetText);
                }
            }
        }
    };
    @NonNull
    private final EditText codeEditText;
    /**
     * Inverse binding for the code field: copies its text into viewModel.phoneCode under the same
     * null checks.
     */
    private InverseBindingListener codeEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String codeEditTextGetText = TextViewBindingAdapter.getTextString(codeEditText);

            // localize variables for thread safety
            // viewModel
            ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneCode
            ObservableField<String> viewModelPhoneCode = null;
            // viewModel.phoneCode != null
            boolean viewModelPhoneCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneCode = viewModel.phoneCode;

                viewModelPhoneCodeJavaLangObjectNull = (viewModelPhoneCode) != (null);
                if (viewModelPhoneCodeJavaLangObjectNull) {
                    // Notifies the index 3 registration, marking bit 0x8.
                    viewModelPhoneCode.set(codeEditTextGetText);
                }
            }
        }
    };
    @NonNull
    private final TextView sendCodeButton;
    @NonNull
    private final EditText newPasswordEditText;
    /**
     * Inverse binding for the new-password field: copies its text into viewModel.newPassword under
     * the same null checks.
     */
    private InverseBindingListener newPasswordEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            String newPasswordEditTextGetText = TextViewBindingAdapter.getTextString(newPasswordEditText);

            // localize variables for thread safety
            // viewModel
            ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.newPassword
            ObservableField<String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    // Notifies the index 0 registration, marking bit 0x1.
                    viewModelNewPassword.set(newPasswordEditTextGetText);
                }
            }
        }
    };
    @NonNull
    private final TextView confirmButton;
    @Nullable
    private ForgetPasswordViewModel viewModel;

    /**
     * Bits follow the flag mapping below: 0x1 newPassword, 0x2 title, 0x4 sendCodeText, 0x8
     * phoneCode, 0x10 phone, 0x20 submitEnabled, 0x40 viewModel, 0x80 full refresh. The value
     * starts at -1, every bit set, until invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgetPassWordBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Up to 6 observable fields can be registered, at indices 0 to 5 as listed in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Gathers 7 tagged views: root layout 0, toolbar 1, account 2, code 3, send-code button 4,
        // new password 5, confirm button 6. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountEditText = (EditText) bindings[2];
        this.accountEditText.setTag(null);
        this.codeEditText = (EditText) bindings[3];
        this.codeEditText.setTag(null);
        this.sendCodeButton = (TextView) bindings[4];
        this.sendCodeButton.setTag(null);
        this.newPasswordEditText = (EditText) bindings[5];
        this.newPasswordEditText.setTag(null);
        this.confirmButton = (TextView) bindings[6];
        this.confirmButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.sendCodeClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this one bit refreshes
                // every view and also runs the one-time setup of click listeners and fixed
                // styling.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with a ClassCastException.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 re-reads all six fields and rebuilds the three text watchers, but it skips
            // the setup that tests only 0x80.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ForgetPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match the updateRegistration calls: 0 newPassword, 1 title, 2 sendCodeText, 3
        // phoneCode, 4 phone, 5 submitEnabled. An unknown index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSendCodeText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAccount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(ObservableField<String> ViewModelNewPassword, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set sends, marks a bit; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendCodeText(ObservableField<String> ViewModelSendCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for index 3, which is registered on viewModel.phoneCode.
     */
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called for index 4, which is registered on viewModel.phone.
     */
    private boolean onChangeViewModelAccount(ObservableField<String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made while this pass runs sets
            // new bits and triggers a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        java.lang.String viewModelTitleGet = null;
        java.lang.Boolean viewModelEnabledGet = null;
        ForgetPasswordViewModelTextListener viewModelOldAndroidViewViewOnClickListener = null;
        // viewModel.sendCodeText
        ObservableField<String> viewModelSendCodeText = null;
        // viewModel.newPassword
        ObservableField<String> viewModelNewPassword = null;
        java.lang.String viewModelSendCodeTextGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelNewPasswordGet = null;
        int submitButtonAndroidViewViewViewEnabledIntViewEnabledViewColor_ffffffViewColor_a5c5fd = 0;
        // viewModel.phoneCode
        ObservableField<String> viewModelPhoneCode = null;
        // viewModel.title
        ObservableField<String> viewModelTitle = null;
        // viewModel.submitEnabled
        ObservableField<Boolean> viewModelEnabled = null;
        ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;
        // viewModel.phone
        ObservableField<String> viewModelPhone = null;
        boolean submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled = false;
        boolean viewModelEnabledAndroidDatabindingObservableNull = false;

        // 0xff spans all eight source bits; when none is set, every read below is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each field's mask is its own bit plus 0x40 and 0x80. For example, a newPassword
            // change sets 0x1, and 0x1 & 0xc1 is nonzero, so newPassword is re-read and only
            // newPasswordEditText's text is reset.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    // Attaches the listener for index 0 to the current field and drops any
                    // listener on a previous view model's field; a null field only drops it.
                    updateRegistration(0, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.get()
                        viewModelNewPasswordGet = viewModelNewPassword.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.sendCodeText;
                    }
                    updateRegistration(2, viewModelSendCodeText);


                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.get()
                        viewModelSendCodeTextGet = viewModelSendCodeText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneCode
                        viewModelPhoneCode = viewModel.phoneCode;
                    }
                    updateRegistration(3, viewModelPhoneCode);


                    if (viewModelPhoneCode != null) {
                        // read viewModel.phoneCode.get()
                        viewModelCodeGet = viewModelPhoneCode.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        viewModelEnabled = viewModel.submitEnabled;
                    }
                    updateRegistration(5, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }


                    // safeUnbox maps a null Boolean to false. With no view model, or an unset
                    // submitEnabled, the confirm button is therefore disabled and gets the
                    // color_a5c5fd text color.
                    submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled = DynamicUtil.safeUnbox(viewModelEnabledGet);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.submitEnabled.get() ? color_ffffff : color_a5c5fd
                    submitButtonAndroidViewViewViewEnabledIntViewEnabledViewColor_ffffffViewColor_a5c5fd = submitButtonViewModelEnabledFromAndroidDatabindingExpressionFromAndroidDatabindingExpressionGetViewModelEnabled ? getColorFromResource(confirmButton, R.color.color_ffffff) : getColorFromResource(confirmButton, R.color.color_a5c5fd);


                    // The same unboxed value drives setEnabled, so the enabled state and the text
                    // color always agree.
                    viewModelEnabledAndroidDatabindingObservableNull = DynamicUtil.safeUnbox(viewModelEnabledGet);
            }
            // Rebuilt only on a viewModel or full refresh. With a null view model the local
            // listener stays null, and the watchers are installed without an after-text callback.
            if ((dirtyFlags & 0xc0L) != 0) {


                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    if (mOldViewModelTextListener == null) {
                        mOldViewModelTextListener = new ForgetPasswordViewModelTextListener();
                    }
                    // Returns the shared listener, now bound to the current view model.
                    viewModelOldAndroidViewViewOnClickListener = mOldViewModelTextListener.updateViewModel(viewModel);
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Puts the phone value into the account field.
            TextViewBindingAdapter.setText(this.accountEditText, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // All three watchers share one after-text listener, so an edit in any of the fields
            // calls updateSubmitEnabled; each watcher keeps its own inverse listener for its own
            // field.
            TextViewBindingAdapter.setTextWatcher(this.accountEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, viewModelOldAndroidViewViewOnClickListener, accountEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, viewModelOldAndroidViewViewOnClickListener, codeEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, viewModelOldAndroidViewViewOnClickListener, newPasswordEditTextChanged);
        }
        // Puts the phoneCode value into the code field.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The sendCodeText value becomes the send-code button's label.
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelSendCodeTextGet);
        }
        // This setup reads no view-model value and runs only on a full refresh: it attaches both
        // click listeners, applies ViewHelper style 1 to the confirm button and sets the toolbar
        // title color from color_626262.
        if ((dirtyFlags & 0x80L) != 0) {

            this.sendCodeButton.setOnClickListener(this.sendCodeClickListener);
            ViewHelper.applyStyle(this.confirmButton, 1);
            this.confirmButton.setOnClickListener(this.submitClickListener);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // submitEnabled controls both whether the confirm button accepts clicks and the text
            // color chosen above.
            this.confirmButton.setEnabled(viewModelEnabledAndroidDatabindingObservableNull);
            this.confirmButton.setTextColor(submitButtonAndroidViewViewViewEnabledIntViewEnabledViewColor_ffffffViewColor_a5c5fd);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Shows the title value in the toolbar's centred title.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // sourceId is the id each OnClickListener was built with in the constructor; an unknown id
        // does nothing.
        switch (sourceId) {

        // Id 2 comes from the confirm button and is passed on unchanged to handleClick.
        case 2: {
            // event viewModel.handleClick
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A click that arrives while no view model is set is dropped.
            if (viewModelJavaLangObjectNull) {


                viewModel.handleClick(callbackArg_0, 2);
            }
            break;
        }
        // Id 1 comes from the send-code button and is likewise passed on to handleClick.
        case 1: {
            // event viewModel.handleClick
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ForgetPasswordViewModel viewModel = ActivityForgetPassWordBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.handleClick(callbackArg_0, 1);
            }
            break;
        }
        }
    }
    @NonNull
    public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root's layout tag in bind.
        return bind(inflater.inflate(R.layout.activity_forget_pass_word, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds the binding class for the layout, and the cast expects that class
        // to be this one.
        return (ActivityForgetPassWordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_pass_word, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityForgetPassWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetPassWordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_forget_pass_word_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetPassWordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.sendCodeText
        flag 3 (0x8L): viewModel.phoneCode
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.submitEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.submitEnabled.get() ? color_ffffff : color_a5c5fd
        flag 9 (0x200L): viewModel.submitEnabled.get() ? color_ffffff : color_a5c5fd
    flag mapping end*/
public static class ForgetPasswordViewModelTextListener implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * The view model that afterTextChanged calls; it is set only through updateViewModel.
         */
        private ForgetPasswordViewModel value;
        /**
         * Stores the given view model and returns null when it is null, so a listener is handed
         * out only when it has a target.
         */
        public ForgetPasswordViewModelTextListener updateViewModel(ForgetPasswordViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // Passes whichever field's edited text triggered the callback to updateSubmitEnabled,
            // since all three edit texts share this one listener.
            this.value.updateSubmitEnabled(arg0);
        }
}
}
