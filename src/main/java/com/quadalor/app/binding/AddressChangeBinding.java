/*
 * Binds an address-editing screen to an EditAddressViewModel. Three EditTexts show the view
 * model's name, phone and address fields and write edits back; a toolbar shows its title; a
 * confirm TextView follows its saveEnabled flag and forwards clicks to onSubmitClick. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits and updates just the views whose bits are set. Each
 * ObservableField is registered under a local id from 0 to 4 during executeBindings, and
 * onFieldChange maps that id back to its dirty bit. Text edits flow back through the three
 * InverseBindingListener fields and through ViewModelTextListener, which calls checkInput after
 * each change.
 */
package com.quadalor.app.binding;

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
import com.quadalor.app.viewmodel.address2.EditAddressViewModel;

/**
 * Implements the click callback interface so the one OnClickListener built in the constructor
 * routes clicks back into _internalCallbackOnClick.
 */
public class AddressChangeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final EditText editFirst;
    /**
     * Writes editFirst's text back into viewModel.name. It reads mViewModel at call time, so after
     * setViewModel edits go to the new view model, and with no view model or a null name field the
     * edit is dropped.
     */
    private android.databinding.InverseBindingListener editFirstWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editFirst);
            EditAddressViewModel viewModelName = mViewModel;
            if(viewModelName != null) {
                android.databinding.ObservableField<String> shopName = viewModelName.name;
                if(shopName != null) {
                    shopName.set(callbackArg_0);
                }
            }
        }

    };
    @NonNull
    private final EditText editSecond;
    /**
     * Same write-back for editSecond, into viewModel.phone.
     */
    private android.databinding.InverseBindingListener editSecondWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editSecond);
            EditAddressViewModel viewModelPhone = mViewModel;
            if(viewModelPhone != null) {
                android.databinding.ObservableField<String> phone = viewModelPhone.phone;
                if(phone != null) {
                    phone.set(callbackArg_0);
                }
            }
        }

    };
    @NonNull
    private final EditText editThird;
    /**
     * Same write-back as editFirstWatcher, for editThird into viewModel.address.
     */
    private android.databinding.InverseBindingListener editThirdWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editThird);
            EditAddressViewModel viewModelAddr = mViewModel;
            if(viewModelAddr != null) {
                android.databinding.ObservableField<String> addr = viewModelAddr.address;
                if(addr != null) {
                    addr.set(callbackArg_0);
                }
            }
        }

    };
    @NonNull
    private final TextView confirmButton;
    // variables
    @Nullable
    private EditAddressViewModel mViewModel;
    // listeners
    private ViewModelTextListener mViewModelListener;

    /**
     * The 5 passed to super is how many observable fields this binding can register (local ids 0
     * to 4); the 6 passed to mapBindings is the number of view slots, 0 to 5.
     */
    public AddressChangeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on; the same is done for each mapped view below.
        this.rootLayout.setTag(null);
        this.editFirst = (EditText) bindings[2];
        this.editFirst.setTag(null);
        this.editSecond = (EditText) bindings[3];
        this.editSecond.setTag(null);
        this.editThird = (EditText) bindings[4];
        this.editThird.setTag(null);
        this.confirmButton = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask tested in
                // executeBindings, so one pass refreshes all views and also sets the click
                // listener and toolbar title color. Assigning instead of OR-ing is enough because
                // 0x40 already covers every other bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one waiting for the next scheduled pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((EditAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditAddressViewModel ViewModel) {
        // Sets bit 0x20, which every field mask in executeBindings includes, so all five fields
        // are re-read and re-registered against the new object and the text listeners are
        // reinstalled. With null, the next pass reads null for every field and installs no
        // after-text listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public EditAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the local id a field was registered under in executeBindings: 0 title, 1 phone,
        // 2 address, 3 name, 4 saveEnabled. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAddr((android.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelName((android.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelSaveEnabled((android.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<String> lm, int br) {
        // Only property id 0, the whole-value change an ObservableField reports on set, marks bit
        // 0x1; returning true asks for a rebind.
        if (br == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 0x2 for phone.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<String> lm, int br) {
        if (br == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 0x4 for address.
     */
    private boolean onChangeViewModelAddr(android.databinding.ObservableField<String> lm, int br) {
        if (br == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 0x8 for name.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> lm, int br) {
        if (br == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, bit 0x10 for saveEnabled.
     */
    private boolean onChangeViewModelSaveEnabled(android.databinding.ObservableField<Boolean> lm, int br) {
        if (br == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a field change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<Boolean> viewModelSaveEnabled = null;
        java.lang.Boolean viewModelSaveEnabledGet = null;
        android.databinding.ObservableField<String> viewModelName = null;
        boolean saveEnabled = false;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<String> viewModelPhone = null;
        EditAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        int confirmButtonTextColor = 0;
        android.databinding.ObservableField<String> viewModelAddr = null;
        java.lang.String viewModelAddrGet = null;
        android.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelPhoneGet = null;
        ViewModelTextListener viewModelListener = null;

        // 0x7f covers every bit that setters and callbacks set. Each inner block tests its own
        // field bit plus 0x20 and 0x40. For example, a phone edit alone (0x2) passes only the 0x62
        // test, so phone is re-read while name, address, title and saveEnabled are untouched.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveEnabled
                    viewModelSaveEnabled = viewModel.saveEnabled;
                }
                // Registers saveEnabled under local id 4 so its later changes reach
                // onChangeViewModelSaveEnabled. Registering on each pass keeps the observer on the
                // current view model's field.
                updateRegistration(4, viewModelSaveEnabled);


                if (viewModelSaveEnabled != null) {
                    // read viewModel.saveEnabled.get()
                    viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                }


                // A null field or null value unboxes to false, so the confirm button stays
                // disabled until the view model sets true.
                saveEnabled = android.databinding.DynamicUtil.safeUnbox(viewModelSaveEnabledGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(saveEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // One color resource for enabled and another for disabled, resolved through the
                // button itself.
                confirmButtonTextColor = saveEnabled ? getColorFromResource(confirmButton, R.color.color_ffffff) : getColorFromResource(confirmButton, R.color.color_a5c5fd);
            }

            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    // Local id 3, matching case 3 in onFieldChange.
                    updateRegistration(3, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddr = viewModel.address;
                    }
                    // Local id 2, matching case 2.
                    updateRegistration(2, viewModelAddr);


                    if (viewModelAddr != null) {
                        // read viewModel.address.get()
                        viewModelAddrGet = viewModelAddr.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Local id 1, matching case 1.
                    updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Local id 0, matching case 0.
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x60L) != 0) {

                    // Listener null pointer check
                    if (viewModel != null) {
                        // One ViewModelTextListener is kept and re-pointed at each new view model.
                        // When viewModel is null, viewModelListener stays null and the watchers
                        // below get no after-text callback.
                        if(mViewModelListener == null) {
                            mViewModelListener = new ViewModelTextListener();
                        }
                        viewModelListener = mViewModelListener.withViewModel(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs on a name, view model or full-refresh change; editFirstWatcher carries edits
            // the other way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editFirst, viewModelNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Each EditText gets one watcher combining the shared ViewModelTextListener
            // (checkInput) with its own InverseBindingListener (write-back). These are reinstalled
            // only on a view model change or full refresh, because both listeners look up the view
            // model themselves.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editFirst, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelListener, editFirstWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSecond, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelListener, editSecondWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editThird, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelListener, editThirdWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSecond, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editThird, viewModelAddrGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Enabled state and text color always come from the same saveEnabled value.
            this.confirmButton.setEnabled(saveEnabled);
            this.confirmButton.setTextColor(confirmButtonTextColor);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Done only on full refresh, since neither the click listener nor the title color
            // depends on a field.
            this.confirmButton.setOnClickListener(clickListener);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs on a title, view model or full-refresh change.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel at click time and forwards the clicked view with the fixed value 2; a
        // click with no view model is ignored.
        EditAddressViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onSubmitClick(callbackArg_0, 2);
        }
    }

    // Listener Stub Implementations
    public static class ViewModelTextListener implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Assumed non-null by afterTextChanged, which holds because executeBindings only re-points
         * this listener at a non-null view model.
         */
        private EditAddressViewModel mViewModel;

        public ViewModelTextListener withViewModel(EditAddressViewModel value) {
            this.mViewModel = value;
            // Returns null for a null view model, so no after-text listener is installed.
            return (value == null) ? null : this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            // One instance serves all three EditTexts, so any edit in any of them calls checkInput
            // with that field's text.
            mViewModel.checkInput(arg0);
        }
    }


    @NonNull
    public static AddressChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the address layout through DataBindingUtil, attaching to root only if
        // attachToRoot is true.
        return (AddressChangeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_address_change, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the view goes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_address_change, null, false), bindingComponent);
    }
    @NonNull
    public static AddressChangeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressChangeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the root tag of this layout. Any other view, including one with no
        // tag, fails with a RuntimeException showing the tag found.
        if (!"layout/activity_address_change_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressChangeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
