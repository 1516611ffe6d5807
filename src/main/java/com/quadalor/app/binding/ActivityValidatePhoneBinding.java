/*
 * Binds the phone-validation screen's views to a BindBankCardViewModel and keeps the two in sync.
 * The constructor maps the inflated views and schedules a full bind. Observable fields on the view
 * model and setViewModel raise bits in dirtyFlags. executeBindings then reads only the changed
 * fields and pushes them into the toolbar, texts, phone input and submit button. Inverse listeners
 * and PhoneTextWatcher carry user edits back into the view model, and the submit click is
 * forwarded to bindBankCard.
 */
package com.quadalor.app.binding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.BindBankCardViewModel;

public class ActivityValidatePhoneBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three plain view ids to binding slots 7, 8 and 9, after the seven tagged views that
     * take slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvHeader;
    @NonNull
    private final android.widget.TextView tvTip;
    @NonNull
    private final android.widget.EditText etPhone;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.TextView btnSubmit;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvTipOne;
    @NonNull
    public final android.widget.TextView tvTipTwo;
    /**
     * May be null at any time, so every read below copies it to a local and checks it before use.
     */
    @Nullable
    private BindBankCardViewModel viewModel;
    /**
     * Created lazily on the first bind that has a view model, and reused on later rebinds. Only
     * its target view model is swapped.
     */
    private PhoneTextWatcher phoneWatcher;
    @NonNull
    public final android.widget.TextView tvTipThree;
    // Inverse binding: etPhone text -> viewModel.validCode
    private android.databinding.InverseBindingListener phoneTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of the phone input and stores the text in validCode. If no view
            // model is set yet, or the field is null, the edit is dropped and is not replayed
            // later.
            java.lang.String tvEtPhoneGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            BindBankCardViewModel viewModel = ActivityValidatePhoneBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelValidCode = viewModel.validCode;
                if (viewModelValidCode != null) {
                    viewModelValidCode.set(tvEtPhoneGetText);
                }
            }
        }
    };
    // Inverse binding: tvHeader text -> viewModel.bankName
    private android.databinding.InverseBindingListener headerTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the header text back into bankName. Because executeBindings also writes
            // bankName into this view, the round trip only settles if setText skips unchanged
            // text.
            java.lang.String tvTvHeaderGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvHeader);
            BindBankCardViewModel viewModel = ActivityValidatePhoneBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelBankName = viewModel.bankName;
                if (viewModelBankName != null) {
                    viewModelBankName.set(tvTvHeaderGetText);
                }
            }
        }
    };
    // Inverse binding: tvTip text -> viewModel.maskedPhone
    private android.databinding.InverseBindingListener codeTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // tvTip and tvLabel both write maskedPhone, so whichever view changed last decides the
            // stored value. Both views are then refilled from it on the next rebind.
            java.lang.String tvTvTipGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvTip);
            BindBankCardViewModel viewModel = ActivityValidatePhoneBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelMaskedPhone = viewModel.maskedPhone;
                if (viewModelMaskedPhone != null) {
                    viewModelMaskedPhone.set(tvTvTipGetText);
                }
            }
        }
    };
    // Inverse binding: tvLabel text -> viewModel.maskedPhone
    private android.databinding.InverseBindingListener labelTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the tvTip listener, into the same maskedPhone field.
            java.lang.String tvTvLabelGetText = android.databinding.adapters.TextViewBindingAdapter.getTextString(tvLabel);
            BindBankCardViewModel viewModel = ActivityValidatePhoneBinding.this.viewModel;
            if (viewModel != null) {
                android.databinding.ObservableField<java.lang.String> viewModelMaskedPhone = viewModel.maskedPhone;
                if (viewModelMaskedPhone != null) {
                    viewModelMaskedPhone.set(tvTvLabelGetText);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 title, 0x2 maskedPhone, 0x4 bankName, 0x8 validCode, 0x10 canSubmit, 0x20
     * view model replaced, 0x40 full rebind. 0x80 and 0x100 record which canSubmit branch was
     * taken. The constructor replaces the initial all-ones value with 0x40.
     */
    private long dirtyFlags = -1L;
    /**
     * Single click listener for the submit button. It routes clicks to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback7;

    public ActivityValidatePhoneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves local observable ids 0 to 4, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 5);
        // Walks the view tree into 10 slots. Tagged layout views fill slots 0 to 6 and the
        // sViewsWithIds entries fill 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout binding tag so the view is not treated as unbound later. Slots 7 to 9
        // were found by id and keep their tags.
        this.rootLayout.setTag(null);
        this.tvHeader = (android.widget.TextView) bindings[2];
        this.tvHeader.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[3];
        this.tvTip.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPhone.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.btnSubmit = (android.widget.TextView) bindings[6];
        this.btnSubmit.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.tvTipOne = (android.widget.TextView) bindings[8];
        this.tvTipTwo = (android.widget.TextView) bindings[9];
        this.tvTipThree = (android.widget.TextView) bindings[7];
        setRootTag(root);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view field and the click callback exist, because the
        // scheduled bind touches them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x40 is enough, because every mask tested in executeBindings
                // includes 0x40.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a change that arrived while a bind was running, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((BindBankCardViewModel) variable);
        }
        else {
            // Unknown variable ids are left untouched and reported as false, so the caller can
            // tell the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BindBankCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every per-field mask, so a new view model makes executeBindings
            // re-read all five fields and move each listener registration onto the new fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BindBankCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 title to 0x1, 1 maskedPhone to 0x2, 2 bankName to 0x4, 3 validCode to
        // 0x8, 4 canSubmit to 0x10. The handler names follow their call sites, not the fields they
        // watch.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onLabelChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onHeaderChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the title
        // dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(android.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(android.databinding.ObservableField<java.lang.String> Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(android.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(android.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands while this method
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMaskedPhoneGet = null;
        java.lang.String viewModelBankNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        BindBankCardViewModel viewModel = this.viewModel;
        java.lang.String viewModelValidCodeGet = null;
        PhoneTextWatcher viewModelPhoneWatcher = null;
        boolean viewModelEnabledGet = false;
        Drawable btnSubmitBackground = null;

        // 0x7f covers every input bit. When only the 0x80 or 0x100 branch bits are set, nothing is
        // read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is 0x40, 0x20 and 0x1. The title is re-read on a full rebind, a new view model,
            // or a title change, but not when only bankName (0x4) changed.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Moves the listener for slot 0 to the current field, or drops it when the field
                // or view model is null. Reading a field without this would miss its later
                // changes.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelMaskedPhone = null;
                if (viewModel != null) {
                    viewModelMaskedPhone = viewModel.maskedPhone;
                }
                updateRegistration(1, viewModelMaskedPhone);
                if (viewModelMaskedPhone != null) {
                    viewModelMaskedPhoneGet = viewModelMaskedPhone.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelBankName = null;
                if (viewModel != null) {
                    viewModelBankName = viewModel.bankName;
                }
                updateRegistration(2, viewModelBankName);
                if (viewModelBankName != null) {
                    viewModelBankNameGet = viewModelBankName.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelValidCode = null;
                if (viewModel != null) {
                    viewModelValidCode = viewModel.validCode;
                }
                updateRegistration(3, viewModelValidCode);
                if (viewModelValidCode != null) {
                    viewModelValidCodeGet = viewModelValidCode.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.canSubmit;
                }
                updateRegistration(4, viewModelEnabled);
                java.lang.Boolean viewModelEnabledValue = null;
                if (viewModelEnabled != null) {
                    viewModelEnabledValue = viewModelEnabled.get();
                }
                // A null or missing canSubmit unboxes to false. The button is then disabled and
                // gets the bg_box_solid_color_ca background.
                boolean enabledUnboxed = android.databinding.DynamicUtil.safeUnbox(viewModelEnabledValue);
                viewModelEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelEnabledValue);
                // Records the branch taken in the 0x100 (true) or 0x80 (false) bit of the local
                // copy.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (enabledUnboxed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // submit button background follows the enabled state
                btnSubmitBackground = enabledUnboxed ? getDrawableFromResource(btnSubmit, R.drawable.bt_blue)
                        : getDrawableFromResource(btnSubmit, R.drawable.bg_box_solid_color_ca);
            }
            // The watcher is only prepared when the view model was replaced or everything is
            // rebound. With no view model it stays null, so no after-change callback is installed.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                PhoneTextWatcher watcher;
                if (phoneWatcher == null) {
                    watcher = new PhoneTextWatcher();
                    phoneWatcher = watcher;
                } else {
                    watcher = phoneWatcher;
                }
                // The shared watcher is retargeted at the current view model, and that same
                // instance is returned because the view model is non-null here.
                viewModelPhoneWatcher = watcher.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, viewModelBankNameGet);
        }
        // Runs only on a full rebind (0x40): it attaches the inverse listeners, the button style
        // and the click callback, and sets the toolbar title colour once.
        if ((dirtyFlags & 0x40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvHeader, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, headerTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTip, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLabel, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, labelTextListener);
            com.quadalor.app.util.ViewHelper.applyStyle(this.btnSubmit, 1);
            this.btnSubmit.setOnClickListener(mCallback7);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        // One maskedPhone value feeds both tvTip and tvLabel.
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelMaskedPhoneGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelMaskedPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The text is written before the watcher is replaced below. On the first bind, filling
            // the input therefore does not reach the new PhoneTextWatcher.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelValidCodeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Installs PhoneTextWatcher as the after-change callback and phoneTextListener as the
            // inverse listener. Each edit both calls onValidCodeChanged and stores validCode.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelPhoneWatcher, phoneTextListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The background and the enabled state come from the same canSubmit value, so they
            // always change together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSubmit, btnSubmitBackground);
            this.btnSubmit.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        BindBankCardViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.bindBankCard(callbackArg_0, 0);
        }
    }
    @NonNull
    public static ActivityValidatePhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityValidatePhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityValidatePhoneBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_validate_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityValidatePhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityValidatePhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_validate_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityValidatePhoneBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityValidatePhoneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_validate_phone. Any other view,
        // including an untagged one, throws before a binding is built.
        if (!"layout/activity_validate_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityValidatePhoneBinding(bindingComponent, view);
    }
    /**
     * Adapter that forwards the phone input's after-change event to the bound view model,
     * retargeted through withViewModel on rebinds.
     */
    public static class PhoneTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

        private BindBankCardViewModel value;

        @Override
        public void afterTextChanged(Editable s) {
            // value is whatever withViewModel last stored. executeBindings only installs this
            // watcher after passing a non-null view model.
            value .onValidCodeChanged(s);
        }

        public PhoneTextWatcher withViewModel(BindBankCardViewModel value) {

            this.value = value;

            // Returns null for a null view model, so the caller installs no after-change callback
            // at all. The null is still stored in value.
            return (value == null) ? null : this;
        }
    }
}
