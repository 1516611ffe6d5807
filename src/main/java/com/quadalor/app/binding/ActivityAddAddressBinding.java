/*
 * Connects the add-address screen's layout to an AddAddressViewModel through Android data binding.
 * The constructor maps six views and schedules a first full pass. executeBindings then reads five
 * ObservableFields from the view model (title, name, phone, address, saveEnabled), registers as
 * their observer, and pushes their values into the toolbar title, the three EditTexts and the
 * submit button's enabled state and text colour. Edits flow back the other way: each EditText gets
 * a watcher that writes its text into the matching field and calls the view model's checkInput.
 * All of this shares one bit mask, mDirtyFlags, guarded by synchronizing on this; setters and
 * field callbacks set bits, and executeBindings takes and clears them and refreshes only the views
 * whose bits are set.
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
import com.quadalor.app.viewmodel.address2.AddAddressViewModel;

/**
 * Implements the generated callback Listener so that the one click callback built in the
 * constructor arrives in _internalCallbackOnClick.
 */
public class ActivityAddAddressBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Passed to mapBindings; null means this layout has no included binding layouts to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings collects only the tagged views kept below and no views found by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Current view model, which may be null. In that case executeBindings drops every field
     * registration, sets the bound texts to null and leaves the submit button disabled.
     */
    @Nullable
    private AddAddressViewModel viewModel;
    /**
     * Reused across passes so the EditTexts keep one afterTextChanged object; executeBindings only
     * repoints it at the current view model.
     */
    private AfterTextChangedListener mViewModelCheckInputListener;
    // two-way binding: writes the edited text back into the view model
    private InverseBindingListener addressNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressNameEdit);
            AddAddressViewModel viewModel = ActivityAddAddressBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelHint = viewModel.name;
                if (viewModelHint != null) {
                    viewModelHint.set(text);
                }
            }
        }
    };
    /**
     * Inverse listener for the phone field. It copies addressPhoneEdit's text into viewModel.phone
     * and does nothing while there is no view model or no phone field.
     */
    private InverseBindingListener addressPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressPhoneEdit);
            AddAddressViewModel viewModel = ActivityAddAddressBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(text);
                }
            }
        }
    };
    /**
     * Two-way binding: copies the detail field's text into viewModel.address.
     */
    private InverseBindingListener addressDetailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(addressDetailEdit);
            AddAddressViewModel viewModel = ActivityAddAddressBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelDetail = viewModel.address;
                if (viewModelDetail != null) {
                    viewModelDetail.set(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 title, 0x2 phone, 0x4 address, 0x8 name, 0x10 saveEnabled, 0x20 the
     * view model itself, 0x40 full rebind. The field starts at -1 (all bits set), but the
     * constructor replaces it at once through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText addressNameEdit;
    @NonNull
    private final EditText addressPhoneEdit;
    @NonNull
    private final EditText addressDetailEdit;
    @NonNull
    private final TextView submitButton;
    @NonNull
    public final CenterTitleToolbar toolbar;
    /**
     * Click listener for the submit button. It forwards to _internalCallbackOnClick with source id
     * 1 and is attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * The 5 passed to super is the number of observable slots this binding tracks (local ids 0 to
     * 4 in onFieldChange). The 6 given to mapBindings is the size of the view array, whose indices
     * 0 to 5 are read below.
     */
    public ActivityAddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; the same step follows
        // each view below.
        this.rootLayout.setTag(null);
        this.addressNameEdit = (EditText) bindings[2];
        this.addressNameEdit.setTag(null);
        this.addressPhoneEdit = (EditText) bindings[3];
        this.addressPhoneEdit.setTag(null);
        this.addressDetailEdit = (EditText) bindings[4];
        this.addressDetailEdit.setTag(null);
        this.submitButton = (TextView) bindings[5];
        this.submitButton.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // Records this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with the full-rebind bit, so every view is set
        // before the screen shows stale layout values.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40 rather than ORing into them. That is enough because
     * every mask tested in executeBindings includes 0x40, so one pass re-reads all fields and
     * refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * True while any bit in mDirtyFlags is set, that is, from a setter or field change until
     * executeBindings takes and clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter by variable id. Only BR.viewModel is accepted, and any other id returns false
     * so the caller knows nothing was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            // An object that is not an AddAddressViewModel throws ClassCastException here.
            setViewModel((AddAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x20. Every field mask in executeBindings includes 0x20,
     * so the next pass re-reads all five fields from the new object, moves observer registrations
     * to them and repoints the text listener. Passing null clears the bound views.
     */
    public void setViewModel(@Nullable AddAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(10);
        // The rebind is scheduled rather than run here, so a burst of changes is handled by one
        // later executeBindings.
        super.requestRebind();
    }

    @Nullable
    public AddAddressViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called when a registered ObservableField notifies. localFieldId is the slot passed to
     * updateRegistration in executeBindings (0 title, 1 phone, 2 address, 3 name, 4 saveEnabled).
     * Returning true marks the binding for a rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds viewModel.title, whatever the method name says, so this sets 0x1, which
     * refreshes the toolbar title. Only BR._all, the id that ObservableField.set sends, counts;
     * any other id returns false.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, viewModel.phone: sets 0x2 so that the phone EditText is rewritten on the next pass.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.address: sets 0x4 so that the detail EditText is rewritten.
     */
    private boolean onChangeViewModelDetail(ObservableField<String> ViewModelDetail, int fieldId) {
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.name: sets 0x8, which rewrites addressNameEdit.
     */
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, viewModel.saveEnabled: sets 0x10, which recomputes the submit button's enabled state
     * and colour.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == com.quadalor.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Each mask combines one field bit with 0x20 and 0x40. For example, 0x62 is phone 0x2 plus
     * view model 0x20 plus full 0x40, so after phone.set("123") only the phone blocks run, while a
     * new view model or invalidateAll runs them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelNameGet = null;
        String viewModelPhoneGet = null;
        Boolean viewModelEnabledGet = null;
        AddAddressViewModel viewModel = this.viewModel;
        boolean viewModelEnabledGetZero = false;
        AfterTextChangedListener viewModelListener = null;
        String viewModelHintGet = null;
        int viewModelEnabledColorFF = 0;
        String viewModelDetailGet = null;
        ObservableField<String> viewModelPhone = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelHint = null;
        ObservableField<String> viewModelDetail = null;
        ObservableField<Boolean> viewModelEnabled = null;

        // Snapshots and clears the bits under the lock. A field that changes while this pass runs
        // then sets a fresh bit and requests another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f covers every bit, so this skips all reads when nothing is pending.
        if ((dirtyFlags & 0x7fL) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelName = viewModel.title;
                        }
                        // Registering on every pass moves the observer to the current view model's
                        // field. A null field drops the old registration, so an old view model's
                        // changes stop reaching this binding.
                        updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.title.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelHint = viewModel.name;
                        }
                        updateRegistration(3, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.name.get()
                        viewModelHintGet = viewModelHint.get();
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.saveEnabled
                            viewModelEnabled = viewModel.saveEnabled;
                        }
                        updateRegistration(4, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.saveEnabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }


                    // read safeUnbox(viewModel.saveEnabled.get())
                    boolean viewModelEnabledGetZeroaddressNameEditAndroidColorFFFFFFsubmitButtonAndroidColorA5c5fdaddressNameEditAndroidColorA5c5fdaddressNameEditAndroidColorFFFFFF = DynamicUtil.safeUnbox(viewModelEnabledGet);
                    // safeUnbox turns a null Boolean into false. For example, if saveEnabled is
                    // missing or holds null, the button ends up disabled with color_a5c5fd; if it
                    // holds true, the button is enabled with color_ffffff.
                    viewModelEnabledGetZero = DynamicUtil.safeUnbox(viewModelEnabledGet);
                    if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModelEnabledGetZeroaddressNameEditAndroidColorFFFFFFsubmitButtonAndroidColorA5c5fdaddressNameEditAndroidColorA5c5fdaddressNameEditAndroidColorFFFFFF) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // read safeUnbox(viewModel.saveEnabled.get()) ? @color/color_ffffff : @color/color_a5c5fd
                    viewModelEnabledColorFF = viewModelEnabledGetZeroaddressNameEditAndroidColorFFFFFFsubmitButtonAndroidColorA5c5fdaddressNameEditAndroidColorA5c5fdaddressNameEditAndroidColorFFFFFF ? getColorFromResource(submitButton, R.color.color_ffffff) : getColorFromResource(submitButton, R.color.color_a5c5fd);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.address
                            viewModelDetail = viewModel.address;
                        }
                        updateRegistration(2, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.address.get()
                        viewModelDetailGet = viewModelDetail.get();
                    }
                }
                // The text listener needs the view model object itself, so it is set up only when
                // the view-model or full bit is set and a view model exists. Otherwise
                // viewModelListener stays null and no afterTextChanged hook is installed.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                        // read viewModel::checkInput
                        if (mViewModelCheckInputListener == null) {
                            mViewModelCheckInputListener = new AfterTextChangedListener();
                        }
                        // setValue repoints the shared listener and returns it, or returns null
                        // for a null value.
                        viewModelListener = mViewModelCheckInputListener.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The library's setText skips the call when the text already matches. Writing back
            // what the inverse watcher just stored therefore does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.addressNameEdit, viewModelHintGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All three fields get the same checkInput listener plus their own inverse watcher.
            // With a null view model, only the inverse watchers are attached, and they then do
            // nothing.
            TextViewBindingAdapter.setTextWatcher(this.addressNameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelListener, addressNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressPhoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelListener, addressPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.addressDetailEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelListener, addressDetailWatcher);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.addressPhoneEdit, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.addressDetailEdit, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.submitButton.setEnabled(viewModelEnabledGetZero);
            this.submitButton.setTextColor(viewModelEnabledColorFF);
        }
        // Bit 0x40 is set only by invalidateAll, so the click listener and the toolbar title
        // colour, which read no observable, are applied once per full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(mCallback);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The toolbar title comes from viewModel.title's value; it is null when there is no
            // view model or no title field.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelNameGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddAddressViewModel viewModel = this.viewModel;


        // sourceId is not checked because the submit button is the only callback source (id 1). A
        // click while no view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSubmitClick(callbackArg_0, 2);
        }
    }
    /**
     * Uses the default binding component; every inflate overload ends in DataBindingUtil.inflate
     * or bind.
     */
    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout and adds the view to root
        // when attachToRoot is true.
        return (ActivityAddAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params are applied, then checks and
        // binds the root through bind.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/activity_add_address_0. Any other view,
        // including one with no tag, throws here instead of being bound as the wrong layout.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }

    /**
     * Adapts the library's AfterTextChanged callback to the view model's checkInput and holds the
     * view model it calls.
     */
    public static class AfterTextChangedListener implements TextViewBindingAdapter.AfterTextChanged  {
        private AddAddressViewModel value;
        public AfterTextChangedListener setValue(AddAddressViewModel value) {
            this.value = value;
            // Returns null for a null view model, so executeBindings installs no hook rather than
            // one that would call into null.
            return (value == null) ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Receives the whole Editable of whichever of the three fields changed; checkInput is
            // not told which field it was.
            value.checkInput(arg0);
        }
    }

}
