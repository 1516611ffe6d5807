/*
 * Binds a password-check screen to a PasswordVerifyViewModel. The password text, toolbar title and
 * submit button state follow the model's observable fields, and edits and clicks flow back to the
 * model. setViewModel, invalidateAll and the field-change callbacks record changes as bits in
 * dirtyFlags. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose bits are set. Typed text goes back through editTextCallback into viewModel.password
 * and through EditTextListener into updateSubmitEnabled, and clicks on the two text views reach
 * handleClick with source id 1 or 2.
 */
package com.quadalor.app.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.widget.CenterTitleToolbar;
import app.quadalor.com.common.widget.ClearableEditText;

import com.quadalor.app.R;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.account.PasswordVerifyViewModel;

/**
 * Implementing Listener lets the two click wrappers built in the constructor call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class SafetyVerificationBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are set to null in the static block at the end, so mapBindings gets no included
     * layouts and no extra id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ClearableEditText editText;
    @NonNull
    private final TextView cancelText;
    @NonNull
    private final TextView submitText;
    /**
     * firstClickListener goes on cancelText with source id 1, and secondClickListener goes on
     * submitText with id 2. Both are made once in the constructor and kept for the life of the
     * binding.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * The model is read on each rebind and again at click time. A null model is allowed and leaves
     * the views with null text and a disabled submit button.
     */
    @Nullable
    private PasswordVerifyViewModel viewModel;
    /**
     * Created lazily on the first rebind that sees a non-null model, then reused, with setValue
     * pointing it at the current model.
     */
    private EditTextListener editTextListener;
    /**
     * Two-way binding back-path. Whenever the edit text changes, its current text is pushed into
     * viewModel.password. Nothing happens if the view model or that field is null.
     */
    private android.databinding.InverseBindingListener editTextCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean viewModelInputPasswordJavaLangObjectNull = false;
            // The text is read before the model is checked. If the model or its password field is
            // null, the text is simply dropped.
            String viewModelInputPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.password : null
            android.databinding.ObservableField<String> viewModelInputPassword1 = null;
            if (viewModelJavaLangObjectNull) {


                viewModelInputPassword1 = viewModel.password;

                viewModelInputPasswordJavaLangObjectNull = (viewModelInputPassword1) != (null);
            }
            if (viewModelInputPasswordJavaLangObjectNull) {


                // When the value differs, setting the field fires its change callback. That sets
                // bit 0x1 and schedules a rebind that writes the same text back into editText.
                viewModelInputPassword1.set(viewModelInputPassword);
            }
        }
    };
    // views
    public final CenterTitleToolbar toolbar;
    /**
     * Bits: 0x1 password field changed, 0x2 title changed, 0x4 submitEnabled changed, 0x8 model
     * replaced, 0x10 refresh everything. The field starts at -1, with all bits set, until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    public SafetyVerificationBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable-field slots. They are ids 0 to 2, which match the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Maps the 5 bound views into an array indexed 0 to 4. The casts below depend on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (ClearableEditText) bindings[2];
        this.editText.setTag(null);
        this.cancelText = (TextView) bindings[3];
        this.cancelText.setTag(null);
        this.submitText = (TextView) bindings[4];
        this.submitText.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, so listeners, style and colors are applied even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 overlaps every mask in executeBindings, so the next pass refreshes all views.
            // Assigning it rather than OR-ing drops pending field bits, which 0x10 already covers.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change notice until executeBindings clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not handled.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((PasswordVerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PasswordVerifyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 alone is enough because every field mask includes it. The next pass re-reads
            // password, title and submitEnabled from the new model and moves the field
            // registrations over to it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public PasswordVerifyViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is password,
        // 1 is title and 2 is submitEnabled. Returning true tells the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInput((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInput(android.databinding.ObservableField<String> ViewModelInput, int fieldId) {
        // fieldId 0 means the whole field changed. Any other property id is ignored and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(android.databinding.ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelInputPassword = null;
        android.databinding.ObservableField<String> viewModelInputPassword1 = null;
        String viewModelTitleGet = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        Boolean viewModelEnabledGet = null;
        android.databinding.ObservableField<Boolean> viewModelEnabled = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        boolean viewModelJavaLangObjectNull = false;
        int viewModelEnabledGetViewColorA5c5fdViewColorFfffff = 0;
        EditTextListener editTextListenerValue = null;
        PasswordVerifyViewModel viewModel = this.viewModel;

        // 0x1f is any of the five bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers a password change, a model swap or a full refresh. updateRegistration(0,
            // ...) moves listening to the current field, or drops it when the field is null.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelInputPassword1 = viewModel.password;
                }
                updateRegistration(0, viewModelInputPassword1);

                if (viewModelInputPassword1 != null) {
                    // read viewModel.password.get()
                    viewModelInputPassword = viewModelInputPassword1.get();
                }
            }
            // 0x1a covers a title change, a model swap or a full refresh. The title is handled the
            // same way, in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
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
            // 0x1c covers a submitEnabled change, a model swap or a full refresh. For example, a
            // null field or null value unboxes to false, so the button is disabled and gets
            // color_a5c5fd; true enables it and gives color_ffffff.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelEnabled = viewModel.submitEnabled;
                }
                updateRegistration(2, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }


                // unbox viewModel.submitEnabled.get(), null counts as false
                androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelEnabledGet);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // enabled ? color_ffffff : color_a5c5fd
                viewModelEnabledGetViewColorA5c5fdViewColorFfffff = androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet ? getColorFromResource(submitText, R.color.color_ffffff) : getColorFromResource(submitText, R.color.color_a5c5fd);
            }
            // 0x18 means the text watcher is rebuilt only on a model swap or full refresh, because
            // it depends on the model object and not on its fields. With a null model,
            // editTextListenerValue stays null and no afterTextChanged handler is set.
            if ((dirtyFlags & 0x18L) != 0) {


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (editTextListener == null) {
                        editTextListener = new EditTextListener();
                    }
                    editTextListenerValue = editTextListener.setValue(viewModel);
                }
            }
        }
        // Uses the same mask as the read above, so viewModelInputPassword is current here. A null
        // model or field writes null text.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelInputPassword);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Installs editTextCallback for the path back to the model and the listener for
            // submit-state updates. The before-change and on-change hooks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, editTextListenerValue, editTextCallback);
        }
        // Click listeners, the submit style and the toolbar title color do not depend on the
        // model. They are set only on a full refresh, which the constructor triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelText.setOnClickListener(firstClickListener);
            this.submitText.setOnClickListener(secondClickListener);
            ViewHelper.applyStyle(this.submitText, 1);
            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.submitText.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
            this.submitText.setTextColor(viewModelEnabledGetViewColorA5c5fdViewColorFfffff);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.quadalor.com.common.widget.CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int mSourceId, View callbackArg0) {
        switch (mSourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg0, 1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick(callbackArg0, 2);
                }
                break;
            }
        }
    }

    @NonNull
    public static SafetyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SafetyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SafetyVerificationBinding>inflate(inflater, R.layout.activity_safety_verification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SafetyVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SafetyVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.activity_safety_verification, null, false), bindingComponent);
    }

    @NonNull
    public static SafetyVerificationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SafetyVerificationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout fails here with a
        // RuntimeException rather than with a cast error in the constructor.
        if (!"layout/activity_safety_verification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafetyVerificationBinding(bindingComponent, view);
    }
    /**
     * Passes each finished edit to the model's updateSubmitEnabled, so the submit button can
     * follow the typed text.
     */
    public static class EditTextListener implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        private com.quadalor.app.viewmodel.account.PasswordVerifyViewModel value;
        @Override
        public void afterTextChanged(Editable arg0) {
            // value must already be set. The binding installs this listener only after setValue
            // has returned it for a non-null model.
            this.value.updateSubmitEnabled(arg0);
        }
        public EditTextListener setValue(com.quadalor.app.viewmodel.account.PasswordVerifyViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no handler at all.
            return value == null ? null : this;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
