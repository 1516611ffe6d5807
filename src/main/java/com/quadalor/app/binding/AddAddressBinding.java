/*
 * Binds the add_yi_you_di_zhi layout to an ExchangeDetailViewModel in both directions.
 * executeBindings copies the model's receiveAddress, receiveName and receivePhone strings into
 * three text views, and text watchers copy user edits back into those same ObservableFields. Field
 * observers and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the views whose masks match.
 * A tap on the container layout goes through a generated click listener to the model's
 * onCountClick, and instances are built by the static inflate and bind methods after a check of
 * the root view's tag.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.address.ExchangeDetailViewModel;

/**
 * 添加地址
 */

public class AddAddressBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts and no id-only views, so mapBindings fills the bindings
     * array only from the tagged bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * tvSecond shows and edits receiveName, and tvThird shows and edits receivePhone; the masks in
     * executeBindings decide this, not the view names.
     */
    @NonNull
    public final android.widget.TextView tvSecond;
    @NonNull
    public final android.widget.TextView tvThird;
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    /**
     * tvFirst both displays receiveAddress and writes edits back into it through
     * mFirstTextListener.
     */
    @NonNull
    private final android.widget.TextView tvFirst;
    // variables
    @Nullable
    private ExchangeDetailViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener mFirstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiveAddress.value
            String receiveAddressValue = TextViewBindingAdapter.getTextString(tvFirst);
            // Reads the current text of tvFirst and stores it in viewModel.receiveAddress. With no
            // view model, or a null receiveAddress field, the edit is dropped and nothing is
            // stored.
            ExchangeDetailViewModel viewModel = mViewModel;
            // viewModel.receiveAddress != null
            boolean viewModelReceiveAddressJavaLangObjectNull = false;
            viewModelReceiveAddressJavaLangObjectNull = (viewModel) != (null);
            // viewModel.receiveAddress
            ObservableField<String> viewModelReceiveAddress = null;
            if (viewModelReceiveAddressJavaLangObjectNull) {
                viewModelReceiveAddress = viewModel.receiveAddress;

                // The same boolean is reused for the second null check, now on the field itself,
                // so set runs only when both the model and the field exist.
                viewModelReceiveAddressJavaLangObjectNull = (viewModelReceiveAddress) != (null);
                if (viewModelReceiveAddressJavaLangObjectNull) {
                    viewModelReceiveAddress.set((String) (receiveAddressValue));
                }
            }
        }
    };
    private InverseBindingListener mSecondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiveName.value
            String receiveNameValue = TextViewBindingAdapter.getTextString(tvSecond);
            // Writes tvSecond's text into viewModel.receiveName, with the same two null checks as
            // the listener above.
            ExchangeDetailViewModel viewModel = mViewModel;
            // viewModel.receiveName != null
            boolean viewModelReceiveNameJavaLangObjectNull = false;
            viewModelReceiveNameJavaLangObjectNull = (viewModel) != (null);
            // viewModel.receiveName
            ObservableField<String> viewModelReceiveName = null;
            if (viewModelReceiveNameJavaLangObjectNull) {
                viewModelReceiveName = viewModel.receiveName;

                viewModelReceiveNameJavaLangObjectNull = (viewModelReceiveName) != (null);
                if (viewModelReceiveNameJavaLangObjectNull) {
                    viewModelReceiveName.set((String) (receiveNameValue));
                }
            }
        }
    };
    private InverseBindingListener mThirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receivePhone.value
            String receivePhoneValue = TextViewBindingAdapter.getTextString(tvThird);
            // Writes tvThird's text into viewModel.receivePhone; a missing model or field discards
            // the edit.
            ExchangeDetailViewModel viewModel = mViewModel;
            // viewModel.receivePhone != null
            boolean viewModelReceivePhoneJavaLangObjectNull = false;
            viewModelReceivePhoneJavaLangObjectNull = (viewModel) != (null);
            // viewModel.receivePhone
            ObservableField<String> viewModelReceivePhone = null;
            if (viewModelReceivePhoneJavaLangObjectNull) {
                viewModelReceivePhone = viewModel.receivePhone;

                viewModelReceivePhoneJavaLangObjectNull = (viewModelReceivePhone) != (null);
                if (viewModelReceivePhoneJavaLangObjectNull) {
                    viewModelReceivePhone.set((String) (receivePhoneValue));
                }
            }
        }
    };
    // End of Inverse Binding Event Handlers

    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;
    /**
     * 0x1 marks receiveName changed, 0x2 receivePhone, 0x4 receiveAddress, 0x8 a new view model
     * and 0x10 a full rebind. Starting at -1L leaves every bit set until the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * The super call allows three registered observable fields (local ids 0 to 2), and the array
     * holds five views: 0 rootLayout, 1 containerLayout, 2 tvSecond, 3 tvThird and 4 tvFirst.
     */
    public AddAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared once the view is captured, and setRootTag then
        // ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.tvFirst = (android.widget.TextView) bindings[4];
        this.tvFirst.setTag(null);
        this.tvSecond = (android.widget.TextView) bindings[2];
        this.tvSecond.setTag(null);
        this.tvThird = (android.widget.TextView) bindings[3];
        this.tvThird.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10, so the first executeBindings installs the listeners and fills all three
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because every mask in executeBindings includes 0x10,
            // so this single bit selects every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a single field change that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // the variable does not belong to this binding.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.address.ExchangeDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x8 is set, so the rebind that follows reads the new model. A
     * null model is allowed: it unregisters the old fields and sets all three texts to null.
     */
    public void setViewModel(@Nullable com.quadalor.app.viewmodel.address.ExchangeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quadalor.app.viewmodel.address.ExchangeDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings: 0 is
        // receiveName, 1 receivePhone and 2 receiveAddress. Unknown ids return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onThirdTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstTextChanged(ObservableField<java.lang.String> FirstText, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports BR._all, which lands here and sets 0x1. That bit passes
            // mask 0x19 and refreshes tvSecond from receiveName.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondTextChanged(ObservableField<java.lang.String> SecondText, int fieldId) {
        switch (fieldId) {
            // Id 1 is receivePhone; bit 0x2 passes mask 0x1a and refreshes tvThird.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdTextChanged(ObservableField<java.lang.String> ThirdText, int fieldId) {
        switch (fieldId) {
            // Id 2 is receiveAddress; bit 0x4 passes mask 0x1c and refreshes tvFirst.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during
            // this pass sets new bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelReceiveName = null;
        java.lang.String viewModelReceivePhoneGet = null;
        java.lang.String viewModelReceiveAddressGet = null;
        java.lang.String viewModelReceiveNameGet = null;
        com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = mViewModel;
        // 0x1f covers every defined bit, so the field reads below are skipped when nothing has
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: after setViewModel the flags are 0x8, which intersects 0x19, 0x1a and 0x1c,
            // so all three fields are re-read and re-registered. A receiveName change alone (0x1)
            // passes only 0x19.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.receiveName
                        viewModelReceiveName = viewModel.receiveName;
                    }
                    // Registration runs even when the field is null, so the observer left on a
                    // previous model's field is removed.
                    updateRegistration(0, viewModelReceiveName);
                    if (viewModelReceiveName != null) {
                        // read viewModel.receiveName.get()
                        viewModelReceiveNameGet = viewModelReceiveName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<java.lang.String> viewModelReceivePhone = null;
                    if (viewModel != null) {
                        // read viewModel.receivePhone
                        viewModelReceivePhone = viewModel.receivePhone;
                    }
                    updateRegistration(1, viewModelReceivePhone);
                    if (viewModelReceivePhone != null) {
                        // read viewModel.receivePhone.get()
                        viewModelReceivePhoneGet = viewModelReceivePhone.get();
                    }
            }

                    if ((dirtyFlags & 0x1cL) != 0) {
                            ObservableField<java.lang.String> viewModelReceiveAddress = null;
                            if (viewModel != null) {
                                // read viewModel.receiveAddress
                                viewModelReceiveAddress = viewModel.receiveAddress;
                            }
                            updateRegistration(2, viewModelReceiveAddress);
                            if (viewModelReceiveAddress != null) {
                                // read viewModel.receiveAddress.get()
                                viewModelReceiveAddressGet = viewModelReceiveAddress.get();
                            }
                    }
        }
        // Listeners are attached only on a full rebind. They read mViewModel when an event fires,
        // so swapping the model later needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.containerLayout.setOnClickListener(mOnClickListener);
            // Only the inverse listener is passed, with null for the before, on and after
            // callbacks, so each text change is written back into the model field.
            TextViewBindingAdapter.setTextWatcher(this.tvFirst, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvSecond, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSecondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvThird, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mThirdTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // This breaks the cycle where the watcher sets the field and the field change would
            // set the text again.
            TextViewBindingAdapter.setText(this.tvFirst, viewModelReceiveAddressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvSecond, viewModelReceiveNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvThird, viewModelReceivePhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because only one click listener, id 1, is created. Without a
        // view model the tap does nothing.
        com.quadalor.app.viewmodel.address.ExchangeDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCountClick(callbackArg_0, 2);
        }
    }
    // Static methods
    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view tree and returns the binding attached to it,
        // optionally adding it to root.
        return (AddAddressBinding)DataBindingUtil.inflate(inflater, R.layout.add_yi_you_di_zhi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.add_yi_you_di_zhi, null, false), bindingComponent);
    }
    @NonNull
    public static AddAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/add_yi_you_di_zhi_0". Any other view, including an
        // untagged one, causes a RuntimeException instead of a binding.
        if (!"layout/add_yi_you_di_zhi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddAddressBinding(bindingComponent, view);
    }
}
