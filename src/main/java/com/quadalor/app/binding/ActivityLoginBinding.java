/*
 * Wires the login screen to a LoginViewModel in both directions. Changes in the view model's
 * observable fields set bits in dirtyFlags, and executeBindings pushes the affected values into
 * the toolbar, the two edit fields, the password visibility and the login button. In the other
 * direction, the two inverse listeners copy typed text back into account and password, and
 * InputWatcher forwards every edit to onTextChanged. Taps on the forget-password, login and
 * register views arrive in _internalCallbackOnClick by source id and are passed to onEntryClick
 * with index 0, 1 or 2. ClickHandler sends clear-button taps to togglePasswordVisibility.
 */
package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.LoginViewModel;
import com.quadalor.app.viewmodel.account.RegisterViewModel;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; views 8 and 9 are found by id through sViewsWithIds instead.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView registerButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    private final ClearableEditText phoneEdit;
    /**
     * Runs when phoneEdit's text changes and copies the text into viewModel.account.
     * executeBindings writes account back to phoneEdit, and the adapter's setText leaves the field
     * alone when the text already matches, which keeps this round trip from looping. If the view
     * model or account is null, the typed text is not stored anywhere.
     */
    private android.databinding.InverseBindingListener usernameWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.get()
            //         is viewModel.account.set((java.lang.String) TextViewBindingAdapter.getTextString(phoneEdit))
            java.lang.String viewModelAccountGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            // viewModel.account
            android.databinding.ObservableField<java.lang.String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



            if (viewModelJavaLangObjectNull) {
                viewModelAccount = viewModel.account;
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    viewModelAccount.set(((java.lang.String) (viewModelAccountGet)));
                }
            }
        }
    };
    @NonNull
    private final ClearableEditText passwordEdit;
    /**
     * Same round trip as usernameWatcher, between passwordEdit and viewModel.password; it does
     * nothing while the view model or its password field is null.
     */
    private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) TextViewBindingAdapter.getTextString(passwordEdit))
            java.lang.String viewModelPasswordGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            // viewModel
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.password;
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (viewModelPasswordGet)));
                }
            }
        }
    };
    @NonNull
    private final ImageView clearButton;
    @NonNull
    private final TextView loginButton;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final TextView forgetPasswordText;
    @Nullable
    private final View.OnClickListener loginClickListener;
    @Nullable
    private final View.OnClickListener registerClickListener;
    @Nullable
    private final View.OnClickListener forgetPasswordClickListener;
    @Nullable
    private LoginViewModel viewModel;
    /**
     * Created on first use and then reused for every later view model, so rebinding swaps the
     * model inside one object instead of allocating a new listener.
     */
    private ClickHandler clickHandler;
    private InputWatcher inputWatcher;
    /**
     * Bits: 0x1 title, 0x2 account, 0x4 password, 0x8 loginEnabled, 0x10 passwordVisible, 0x20 a
     * new view model, 0x40 a full refresh.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are matched by id to slots 8 and 9, which is why the constructor does
        // not clear their tags.
        sViewsWithIds.put(R.id.iv, 8);
        sViewsWithIds.put(R.id.iv1, 9);
    }

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, 0 to 4, shared by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5);
        // 10 view slots; slot 0 is the root layout and the index of each cast below has to match
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerButton = (TextView) bindings[7];
        this.registerButton.setTag(null);
        this.logoImage = (ImageView) bindings[8];
        this.closeIcon = (ImageView) bindings[9];
        this.phoneEdit = (ClearableEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (ClearableEditText) bindings[3];
        this.passwordEdit.setTag(null);
        this.clearButton = (ImageView) bindings[4];
        this.clearButton.setTag(null);
        this.loginButton = (TextView) bindings[6];
        this.loginButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.forgetPasswordText = (TextView) bindings[5];
        this.forgetPasswordText.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        registerClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        forgetPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the -1 start value with only the full-refresh bit, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any id other than BR.viewModel returns false and changes nothing.
            if (com.quadalor.app.BR.viewModel == variableId) {
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 sits in every per-field mask, so a new view model re-reads and re-registers
            // every field and also rebinds the click handler and text watchers.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not the method
        // names: slot 0 is viewModel.title, slot 3 loginEnabled and slot 4 passwordVisible.
        switch (localFieldId) {
            case 0 :
                return onChangePhone((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeUsername((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangePassword((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeRemember((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeLoading((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        // Only field id 0 marks a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(android.databinding.ObservableField<java.lang.String> Username, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(android.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemember(android.databinding.ObservableField<java.lang.Boolean> Remember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(android.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so edits made while views update set fresh bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loginButtonViewColorGetLoginButtonViewColorInt = 0;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelLoadingGet = false;
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelLoginEnableGet = false;
        java.lang.String viewModelPhoneGet = null;
        boolean viewModelPasswordVisibleGet = false;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPasswordVisible = null;
        java.lang.Boolean viewModelPasswordVisibleGet1 = null;
        java.lang.Boolean viewModelLoginEnableGet1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelLoginEnable = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        ClickHandler viewModelClickHandler = null;
        InputWatcher viewModelInputWatcher = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is title, new view model or full refresh; a new title alone (0x1) re-reads
                // only this field and updates only the toolbar.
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
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.account
                            viewModelUsername = viewModel.account;
                        }
                        // Registration goes ahead even with a null field, which drops the listener
                        // left on a previous model's account.
                        updateRegistration(1, viewModelUsername);


                        if (viewModelUsername != null) {
                            // read viewModel.account.get()
                            viewModelPhoneGet = viewModelUsername.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(2, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginEnabled
                            viewModelLoginEnable = viewModel.loginEnabled;
                        }
                        updateRegistration(3, viewModelLoginEnable);


                        if (viewModelLoginEnable != null) {
                            // read viewModel.loginEnabled.get()
                            viewModelLoginEnableGet1 = viewModelLoginEnable.get();
                        }


                        // A null loginEnabled unboxes to false, leaving the login button disabled
                        // and drawn in the disabled colour.
                        viewModelLoginEnableGet = android.databinding.DynamicUtil.safeUnbox(viewModelLoginEnableGet1);
                // Bits 0x100 and 0x80 go only into the local copy and never reach this.dirtyFlags.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelLoginEnableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // white text while login is possible, pale blue otherwise
                    loginButtonViewColorGetLoginButtonViewColorInt = viewModelLoginEnableGet ? getColorFromResource(loginButton, R.color.color_ffffff) : getColorFromResource(loginButton, R.color.color_a5c5fd);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.passwordVisible
                            viewModelPasswordVisible = viewModel.passwordVisible;
                        }
                        updateRegistration(4, viewModelPasswordVisible);


                        if (viewModelPasswordVisible != null) {
                            // read viewModel.passwordVisible.get()
                            viewModelPasswordVisibleGet1 = viewModelPasswordVisible.get();
                        }


                        // As with loginEnabled, a null value means false.
                        viewModelPasswordVisibleGet = android.databinding.DynamicUtil.safeUnbox(viewModelPasswordVisibleGet1);
                }
                // Only for a non-null view model; otherwise both handlers stay null, so the clear
                // button loses its listener and the watchers get no afterTextChanged callback.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                        // reuse the cached handlers, rebound to the current view model
                        ClickHandler handler;
                        if (clickHandler == null) {
                            handler = new ClickHandler();
                            clickHandler = handler;
                        } else {
                            handler = clickHandler;
                        }
                        viewModelClickHandler = handler.setViewModel(viewModel);
                        InputWatcher watcher;
                        if (inputWatcher == null) {
                            watcher = new InputWatcher();
                            inputWatcher = watcher;
                        } else {
                            watcher = inputWatcher;
                        }
                        viewModelInputWatcher = watcher.setViewModel(viewModel);
                }
        }
        // One-time setup, run only on a full refresh because none of it depends on the view model.
        if ((dirtyFlags & 0x40L) != 0) {

                this.registerButton.setOnClickListener(registerClickListener);
                ViewHelper.applyStyle(this.loginButton, 1);
                this.loginButton.setOnClickListener(loginClickListener);
                CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
                this.forgetPasswordText.setOnClickListener(forgetPasswordClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Sets the account text from the view model, with null when there is no model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both fields share one InputWatcher for afterTextChanged, while each has its own
            // inverse listener to copy its text back; this wiring runs only when the model changes
            // or on a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelInputWatcher, usernameWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelInputWatcher, passwordWatcher);
            this.clearButton.setOnClickListener(viewModelClickHandler);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Re-applied whenever passwordVisible, the model or a full refresh is flagged, so a
            // fresh model starts from its own visibility value.
            RegisterViewModel.applyPasswordVisibility(this.passwordEdit, viewModelPasswordVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Colour and enabled state are set together from the same value, so the look always
            // follows whether login is allowed.
            this.loginButton.setTextColor(loginButtonViewColorGetLoginButtonViewColorInt);
            this.loginButton.setEnabled(viewModelLoginEnableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each id maps to a fixed onEntryClick index: 1, forget password, gives 0; 2, login, gives
        // 1; 3, register, gives 2. Taps with no view model are ignored.
        switch(sourceId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.onEntryClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.onEntryClick(callbackArg_0, 1);
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    viewModel.onEntryClick(callbackArg_0, 2);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so that an optional parent and attachToRoot are honoured.
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting view.
        return bind(inflater.inflate(com.quadalor.app.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view without this layout's tag before any child is cast.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    /**
     * Click listener for the clear button that forwards to the view model held at the time of the
     * tap.
     */
    public static class ClickHandler implements View.OnClickListener{
        private LoginViewModel viewModel;
        public ClickHandler setViewModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller set no listener at all rather than
            // one that would fail on click.
            return (viewModel == null) ? null: this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.togglePasswordVisibility(arg0);
        }
    }
    /**
     * afterTextChanged callback shared by both edit fields; every edit in either field reaches
     * onTextChanged with the changed Editable.
     */
    public static class InputWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private LoginViewModel viewModel;
        public InputWatcher setViewModel(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            // As in ClickHandler, a null model yields null, so no callback is installed.
            return (viewModel == null) ? null: this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onTextChanged(arg0);
        }
    }

}
