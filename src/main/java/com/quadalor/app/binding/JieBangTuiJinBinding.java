/*
 * Ties one screen's views to an UnbindPhoneViewModel in both directions. Changes to the model's
 * observable fields set bits in a shared dirty mask, and executeBindings later reads and clears
 * that mask to refresh only the views whose inputs changed. Text edits in the bound views flow
 * back into the model through the inverse listeners, and taps on the action view reach the model's
 * onUnbindClick. Instances come from the static inflate and bind methods, which check the root
 * view's tag before building the binding.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.quadalor.app.viewmodel.bankcard.UnbindPhoneViewModel;

/**
 * The binding is its own click callback target, so the click listener it creates routes taps back
 * into _internalCallbackOnClick.
 */
public class JieBangTuiJinBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bindings get fixed slots in the bindings array, so tv3, tv1 and tv2
     * land at indices 7, 8 and 9, which the constructor reads back.
     */
    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.tv3, 7);
        sViewIds.put(R.id.tv1, 8);
        sViewIds.put(R.id.tv2, 9);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView hintView;
    @NonNull
    private final EditText descEdit;
    @NonNull
    private final TextView subHintView;
    @NonNull
    private final TextView actionView;
    /**
     * Runs when the user changes nameView's text and writes that text into viewModel.bankName; it
     * does nothing when the model or the field is null.
     */
    private InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(nameView);
            UnbindPhoneViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                ObservableField<String> bankName = viewModel1.bankName;
                if (bankName != null) {
                    bankName.set(text);
                }
            }
        }
    };
    /**
     * Writes hintView's text back into maskedPhone; subHintView's listener below writes into the
     * same field, so an edit in either view updates the one shared value.
     */
    private InverseBindingListener hintChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(hintView);
            UnbindPhoneViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                ObservableField<String> maskedPhone = viewModel1.maskedPhone;
                if (maskedPhone != null) {
                    maskedPhone.set(text);
                }
            }
        }
    };
    private InverseBindingListener descChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descEdit);
            UnbindPhoneViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                ObservableField<String> validCode = viewModel1.validCode;
                if (validCode != null) {
                    validCode.set(text);
                }
            }
        }
    };
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    private UnbindPhoneViewModel viewModel;
    /**
     * A single AfterTextChangedListener is kept and re-pointed at the current model on each rebind
     * rather than created anew.
     */
    private JieBangTuiJinBinding.AfterTextChangedListener listener;
    @NonNull
    public final TextView labelOne;
    /**
     * Created once in the constructor with source id 1 and attached to actionView during the first
     * full binding pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    private InverseBindingListener subHintChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(subHintView);
            UnbindPhoneViewModel viewModel1 = viewModel;
            if (viewModel1 != null) {
                ObservableField<String> maskedPhone = viewModel1.maskedPhone;
                if (maskedPhone != null) {
                    maskedPhone.set(text);
                }
            }
        }
    };
    /**
     * Bit map of pending work: 0x1 title, 0x2 maskedPhone, 0x4 bankName, 0x8 validCode, 0x10
     * submitEnabled, 0x20 a new view model, 0x40 a full rebind. It starts as all ones, so
     * everything is treated as stale until the first pass.
     */
    private long mDirtyFlags = -1L;

    public JieBangTuiJinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots, which matches registrations 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5);
        // The 10 is the number of view slots, 0 to 9; indices 0 to 6 hold the tagged views and 7
        // to 9 come from sViewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to locate the view, so the tag is free once the view has been found.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.hintView = (TextView) bindings[3];
        this.hintView.setTag(null);
        this.descEdit = (EditText) bindings[4];
        this.descEdit.setTag(null);
        this.subHintView = (TextView) bindings[5];
        this.subHintView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // The label views keep their tags because they are found by id and never bound.
        this.labelOne = (TextView) bindings[8];
        this.labelTwo = (TextView) bindings[9];
        this.labelThree = (TextView) bindings[7];
        setRootTag(root);
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind, so every view gets its initial values and listeners before it
        // is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x40 rather than OR-ing it in. Because 0x40 is part of every mask tested in
                // executeBindings, this one bit is enough to refresh every view and also runs the
                // listener and color setup that only happens on a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 a full rebind sets, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was ignored.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((UnbindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UnbindPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every per-field mask except the one-time 0x40 block, so a new model
            // re-reads all five fields but does not reinstall the setup listeners.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that property id 10 changed, before the rebind is
        // queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public UnbindPhoneViewModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 title, 1 maskedPhone, 2 bankName, 3
     * validCode, 4 submitEnabled. Each handler marks only its own bit and returns true so a rebind
     * is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleField((ObservableField) object, fieldId);
            case 1 :
                return onChangeHintField((ObservableField) object, fieldId);
            case 2 :
                return onChangeNameField((ObservableField) object, fieldId);
            case 3 :
                return onChangeDescField((ObservableField) object, fieldId);
            case 4 :
                return onChangeEnabledField((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the view dirty; other ids
        // return false and cause no rebind.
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
    private boolean onChangeHintField(ObservableField<String> HintField, int fieldId) {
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
    private boolean onChangeNameField(ObservableField<String> NameField, int fieldId) {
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
    private boolean onChangeDescField(ObservableField<String> DescField, int fieldId) {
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
    private boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the mask under the lock, so a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelMaskedPhoneValue = null;
        String viewModelBankNameValue = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleValue = null;
        UnbindPhoneViewModel viewModel = this.viewModel;
        String viewModelValidCodeValue;
        JieBangTuiJinBinding.AfterTextChangedListener listenerValue;
        boolean viewModelSubmitEnabledGet;
        Drawable viewModelSubmitEnabledDrawable;

        // 0x7f covers all seven bits; if none is set, all values stay null or false and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x61 is title, a new model or a full rebind. Each block below tests its own
                // field bit together with 0x60, so a model swap re-reads every field.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Moves slot 0 to the current title observable so its later changes come
                        // back through onFieldChange; a null model leaves the slot with no
                        // observable.
                        updateRegistration(0, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleValue = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        ObservableField<String> viewModelMaskedPhone;
                        if (viewModel != null) {
                            // read viewModel.maskedPhone
                            viewModelMaskedPhone = viewModel.maskedPhone;
                        } else {
                            viewModelMaskedPhone = null;
                        }
                        updateRegistration(1, viewModelMaskedPhone);
                        if (viewModelMaskedPhone != null) {
                            viewModelMaskedPhoneValue = viewModelMaskedPhone.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        ObservableField<String> viewModelBankName;
                        if (viewModel != null) {
                            // read viewModel.bankName
                            viewModelBankName = viewModel.bankName;
                        } else {
                            viewModelBankName = null;
                        }
                        updateRegistration(2, viewModelBankName);
                        if (viewModelBankName != null) {
                            viewModelBankNameValue = viewModelBankName.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        ObservableField<String> viewModelValidCode;
                        if (viewModel != null) {
                            // read viewModel.validCode
                            viewModelValidCode = viewModel.validCode;
                        } else {
                            viewModelValidCode = null;
                        }
                        updateRegistration(3, viewModelValidCode);
                        if (viewModelValidCode != null) {
                            viewModelValidCodeValue = viewModelValidCode.get();
                        } else {
                            viewModelValidCodeValue = null;
                        }
                } else {
                        viewModelValidCodeValue = null;
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        ObservableField<Boolean> viewModelSubmitEnabled;
                        if (viewModel != null) {
                            // read viewModel.submitEnabled
                            viewModelSubmitEnabled = viewModel.submitEnabled;
                        } else {
                            viewModelSubmitEnabled = null;
                        }
                        updateRegistration(4, viewModelSubmitEnabled);
                        Boolean viewModelSubmitEnabledValue;
                        if (viewModelSubmitEnabled != null) {
                            viewModelSubmitEnabledValue = viewModelSubmitEnabled.get();
                        } else {
                            viewModelSubmitEnabledValue = null;
                        }
                        // safeUnbox turns a null Boolean into false. For example, with no model or
                        // an unset submitEnabled, the action view gets the bg_box_solid_color_ca
                        // drawable and is disabled.
                        boolean viewModelSubmitEnabledGetBoolean = DynamicUtil.safeUnbox(viewModelSubmitEnabledValue);
                        viewModelSubmitEnabledGet = DynamicUtil.safeUnbox(viewModelSubmitEnabledValue);
                        if ((dirtyFlags & 0x70L) != 0) {
                            if (viewModelSubmitEnabledGetBoolean) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        // submit button background follows viewModel.submitEnabled
                        viewModelSubmitEnabledDrawable = viewModelSubmitEnabledGetBoolean ? getDrawableFromResource(actionView, R.drawable.bt_blue)
                                : getDrawableFromResource(actionView, R.drawable.bg_box_solid_color_ca);
                } else {
                        viewModelSubmitEnabledDrawable = null;
                        viewModelSubmitEnabledGet = false;
                }
                // The code watcher is rebuilt only when the model changes or on a full rebind.
                // With no model, listenerValue stays null, so descEdit gets only the inverse
                // listener.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        JieBangTuiJinBinding.AfterTextChangedListener reusedListener;
                        if (listener == null) {
                            reusedListener = new JieBangTuiJinBinding.AfterTextChangedListener();
                            listener = reusedListener;
                        } else {
                            reusedListener = listener;
                        }
                        listenerValue = reusedListener.withViewModel(viewModel);
                } else {
                        listenerValue = null;
                }
        } else {
                listenerValue = null;
                viewModelSubmitEnabledDrawable = null;
                viewModelSubmitEnabledGet = false;
                viewModelBankNameValue = null;
                viewModelValidCodeValue = null;
                viewModelTitleValue = null;
                viewModelMaskedPhoneValue = null;
        }
        // Each view update below uses the same mask as the read above. For example, a lone
        // bankName change sets 0x4, passes the 0x7f and 0x64 tests, and only nameView's text is
        // reset.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelBankNameValue);
        }
        // Runs only on a full rebind: it attaches the inverse listeners, the click listener and
        // the toolbar title color once, while later model swaps leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.hintView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hintChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.subHintView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, subHintChangedListener);
            this.actionView.setOnClickListener(clickListener);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        // hintView and subHintView both display maskedPhone, so a change to it refreshes both.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, viewModelMaskedPhoneValue);
            TextViewBindingAdapter.setText(this.subHintView, viewModelMaskedPhoneValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.descEdit, viewModelValidCodeValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Installs both watchers on descEdit together, so typing first calls the model's
            // onCodeChanged through listenerValue and then writes the text back into validCode.
            TextViewBindingAdapter.setTextWatcher(this.descEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, listenerValue, descChangedListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The background and the enabled state are set together from one snapshot of
            // submitEnabled, so the look and the clickability stay in step.
            ViewBindingAdapter.setBackground(this.actionView, viewModelSubmitEnabledDrawable);
            this.actionView.setEnabled(viewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        UnbindPhoneViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model attached is dropped; otherwise the view and the constant 0 are
        // passed to onUnbindClick.
        if (viewModelJavaLangObjectNull) {
            viewModel.onUnbindClick(callbackArg_0, 0);
        }
    }
    @NonNull
    public static JieBangTuiJinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JieBangTuiJinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (JieBangTuiJinBinding)DataBindingUtil.inflate(inflater, R.layout.activity_jie_bang_tui_jin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static JieBangTuiJinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JieBangTuiJinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root's tag is checked by bind.
        return bind(inflater.inflate(R.layout.activity_jie_bang_tui_jin, null, false), bindingComponent);
    }
    @NonNull
    public static JieBangTuiJinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static JieBangTuiJinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_jie_bang_tui_jin carries this tag; any other view
        // throws instead of being cast into the wrong slots.
        if (!"layout/activity_jie_bang_tui_jin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JieBangTuiJinBinding(bindingComponent, view);
    }

    /**
     * Forwards descEdit's afterTextChanged to the model's onCodeChanged.
     */
    public static class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged {

        private UnbindPhoneViewModel viewModel;

        public JieBangTuiJinBinding.AfterTextChangedListener withViewModel(UnbindPhoneViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model so the caller installs no forwarding watcher. That is
            // why afterTextChanged can call the model without a null check while it stays
            // installed.
            return viewModel == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.onCodeChanged(editable);
        }
    }
}
