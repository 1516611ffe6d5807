/*
 * Binds three EditTexts (receiver name, phone and address) both ways to the inputName, inputPhone
 * and inputAddress ObservableFields of an ExchangeDetailViewModel. Going out, executeBindings
 * registers each field in its own observable slot, reads its value and sets it on the matching
 * EditText. A later change to a field comes back through onFieldChange as a dirty bit that re-runs
 * only that field's branch. Coming in, three InverseBindingListeners attached as text watchers
 * copy typed text back into the same fields. Only bit 16, set by invalidateAll, installs those
 * watchers, so the constructor's first pass has to run before typed text can reach the view model.
 */
package com.quadalor.app.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quadalor.app.viewmodel.address.ExchangeDetailViewModel;

public class WoGuoDuiHuanAddAddressBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final EditText receiverNameEdit;

    @NonNull
    private final EditText receiverPhoneEdit;

    @NonNull
    private final EditText receiverAddressEdit;
    /**
     * Dirty bits, by what the code registers: 1 is the address field (slot 0), 2 the name field
     * (slot 1), 4 the phone field (slot 2), 8 a new view model, and 16 a full rebind. It starts at
     * -1 and the constructor replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private ExchangeDetailViewModel viewModel;

    /**
     * Copies the name box's current text into viewModel.inputName. It reads this.viewModel on each
     * call, so after setViewModel the edits go to the new model. With no model, or no inputName
     * field, the typed text is dropped.
     */
    private android.databinding.InverseBindingListener firstTextWatcher = new android.databinding.InverseBindingListener() {

        @Override
        public void onChange() {

            java.lang.String receiverNameValue = TextViewBindingAdapter.getTextString(receiverNameEdit);

            boolean viewModelIsNotNull = (viewModel) != null;

            if (viewModelIsNotNull) {

                boolean viewModelInputNameIsNotNull = (viewModel.inputName) != null;

                if (viewModelInputNameIsNotNull) {
                    viewModel.inputName.set(receiverNameValue);
                }
            }
        }
    };

    /**
     * Copies the phone box's text into viewModel.inputPhone, with the same call-time model lookup
     * and the same drop on a null model or field.
     */
    private android.databinding.InverseBindingListener secondTextWatcher = new android.databinding.InverseBindingListener() {

        @Override
        public void onChange() {

            java.lang.String receiverPhoneValue = TextViewBindingAdapter.getTextString(receiverPhoneEdit);

            boolean viewModelIsNotNull = (viewModel) != null;

            if (viewModelIsNotNull) {

                boolean viewModelInputPhoneIsNotNull = (viewModel.inputPhone) != null;

                if (viewModelInputPhoneIsNotNull) {
                    viewModel.inputPhone.set(receiverPhoneValue);
                }
            }
        }
    };

    /**
     * Copies the address box's text into viewModel.inputAddress, with the same call-time model
     * lookup and the same drop on a null model or field.
     */
    private android.databinding.InverseBindingListener thirdTextWatcher = new android.databinding.InverseBindingListener() {

        @Override
        public void onChange() {

            java.lang.String receiverAddressValue = TextViewBindingAdapter.getTextString(receiverAddressEdit);

            boolean viewModelIsNotNull = (viewModel) != null;

            if (viewModelIsNotNull) {

                boolean viewModelInputAddressIsNotNull = (viewModel.inputAddress) != null;

                if (viewModelInputAddressIsNotNull) {
                    viewModel.inputAddress.set(receiverAddressValue);
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WoGuoDuiHuanAddAddressBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots are reserved. executeBindings fills them with inputAddress at 0,
        // inputName at 1 and inputPhone at 2.
        super(bindingComponent, root, 3);
        // Four tagged views are mapped: the root at 0, name at 1, phone at 2 and address at 3,
        // matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.receiverNameEdit = ((EditText) bindings[1]);
        this.receiverNameEdit.setTag(null);
        this.receiverPhoneEdit = ((EditText) bindings[2]);
        this.receiverPhoneEdit.setTag(null);
        this.receiverAddressEdit = ((EditText) bindings[3]);
        this.receiverAddressEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask of executeBindings (25, 26, 28 and 16), so on its own it
            // refreshes all three texts and installs the watchers.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((ExchangeDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ExchangeDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new model re-reads and re-registers all three
            // fields. The watchers, keyed on bit 16, are not re-attached, because they look up the
            // model at call time anyway.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ExchangeDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the order of updateRegistration calls in executeBindings. Slot 0
        // holds inputAddress, so address changes arrive through onChangeNameText and set bit 1,
        // which only the address branch (mask 25) tests.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeAddressText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNameText(android.databinding.ObservableField<java.lang.String> nameText, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableField sends from set; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneText(android.databinding.ObservableField<java.lang.String> phoneText, int fieldId) {
        // Slot 1 holds inputName. Bit 2 re-runs only the name branch (mask 26).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddressText(android.databinding.ObservableField<java.lang.String> addressText, int fieldId) {
        // Slot 2 holds inputPhone. Bit 4 re-runs only the phone branch (mask 28).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGet = null;
        java.lang.String viewModelAddressTextGet = null;
        ExchangeDetailViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAddressText = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhoneText = null;
        java.lang.String viewModelPhoneTextGet = null;
        synchronized (this) {
            // Copying and clearing under the lock means a field change during the pass sets a
            // fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 31 is the union of all five bits, so this outer test only skips a pass with nothing
        // dirty.
        if ((31L & dirtyFlags) != 0) {


            // Mask 25 is 16 + 8 + 1: a full rebind, a new model, or a change to the address field.
            if ((25L & dirtyFlags) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputAddress
                    viewModelAddressText = viewModel.inputAddress;
                }
                // With a null model the local stays null, and registering null in slot 0 drops the
                // listener on any earlier model's field.
                updateRegistration(0, viewModelAddressText);


                if (viewModelAddressText != null) {
                    // read viewModel.inputAddress.get()
                    viewModelAddressTextGet = viewModelAddressText.get();
                }
            }
            // Mask 26 is 16 + 8 + 2: a full rebind, a new model, or a change to the name field.
            if ((26L & dirtyFlags) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputName
                    viewModelNameText = viewModel.inputName;
                }
                updateRegistration(1, viewModelNameText);


                if (viewModelNameText != null) {
                    // read viewModel.inputName.get()
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            // Mask 28 is 16 + 8 + 4: a full rebind, a new model, or a change to the phone field.
            if ((28L & dirtyFlags) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputPhone
                    viewModelPhoneText = viewModel.inputPhone;
                }
                updateRegistration(2, viewModelPhoneText);


                if (viewModelPhoneText != null) {
                    // read viewModel.inputPhone.get()
                    viewModelPhoneTextGet = viewModelPhoneText.get();
                }
            }
        }
        // Example: typing "Ann" in the name box runs firstTextWatcher, which sets inputName. That
        // field notifies slot 1 and bit 2 is set, so this pass writes "Ann" back to the same box
        // while phone and address are skipped. TextViewBindingAdapter.setText returns early when
        // the text already matches, so this echo leaves the box unchanged.
        if ((26L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.receiverNameEdit, viewModelNameTextGet);
        }
        // setTextWatcher swaps out the watcher the adapter put on the view earlier, so repeated
        // invalidateAll calls do not stack watchers.
        if ((16L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.receiverNameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.receiverPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.receiverAddressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdTextWatcher);
        }
        if ((28L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.receiverPhoneEdit, viewModelPhoneTextGet);
        }
        // A null model or null inputAddress sets null text here, as do the name and phone branches
        // for their fields.
        if ((25L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.receiverAddressEdit, viewModelAddressTextGet);
        }
    }
    @NonNull
    public static WoGuoDuiHuanAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates through DataBindingUtil,
        // which honours root and attachToRoot.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoDuiHuanAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WoGuoDuiHuanAddAddressBinding) android.databinding.DataBindingUtil.inflate(inflater, com.quadalor.app.R.layout.wo_guo_dui_huan_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WoGuoDuiHuanAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoDuiHuanAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check there applies.
        return bind(inflater.inflate(com.quadalor.app.R.layout.wo_guo_dui_huan_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static WoGuoDuiHuanAddAddressBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WoGuoDuiHuanAddAddressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. Any other view is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/wo_guo_dui_huan_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WoGuoDuiHuanAddAddressBinding(bindingComponent, view);
    }
}
