/*
 * Binds the activity_add_bank_card layout to an AddBankCardViewModel. executeBindings pushes
 * title, cardNumber, bankName, bankPhone and submitEnabled into the toolbar, the text fields and
 * the save button. Inverse listeners write etCardNo, tvBankName and etName edits back into
 * cardNumber, bankName and bankPhone. All three fields also share one BankCardTextWatcher2, which
 * forwards each edit to the model's onFormChanged. Observer callbacks and setViewModel only set
 * mDirtyFlags bits, and executeBindings consumes them to update the views whose masks match. Taps
 * on tvNext and tvSave reach onBankActionClick with 0 and 1 respectively.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel;

/**
 * 添加银行卡
 */

public class AddBankCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The view map lists three views that have an id but no binding expression. mapBindings places
     * them at indices 7 to 9, after the seven bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Following these entries, R.id.tv3 lands at index 7 as tvTip3, R.id.tv1 at 8 as tvTip1,
        // and R.id.tv2 at 9 as tvTip2.
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView tvTip1;
    @NonNull
    public final android.widget.TextView tvTip2;
    @NonNull
    public final android.widget.TextView tvTip3;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The toolbar receives the model's title text and a fixed title color.
     */
    @NonNull
    public final CenterTitleToolbar toolbar ;
    @NonNull
    private final android.widget.TextView tvSave;
    // variables
    private BankCardTextWatcher2 mTextWatcher;
    @Nullable
    private AddBankCardViewModel mViewModel;
    // listeners

    private InverseBindingListener mCardNoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.value
            String cardNoValue = TextViewBindingAdapter.getTextString(etCardNo);
            // Writes etCardNo's text into viewModel.cardNumber. The edit is dropped when the model
            // or the field is null.
            AddBankCardViewModel viewModel = mViewModel;
            // viewModel.cardNumber != null
            boolean viewModelCardNumberJavaLangObjectNull = false;
            viewModelCardNumberJavaLangObjectNull = (viewModel) != (null);
            // viewModel.cardNumber
            ObservableField<String> viewModelCardNumber = null;
            if (viewModelCardNumberJavaLangObjectNull) {
                viewModelCardNumber = viewModel.cardNumber;

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {
                    viewModelCardNumber.set((String) (cardNoValue));
                }
            }
        }
    };
    private InverseBindingListener mBankNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.value
            String bankNameValue = TextViewBindingAdapter.getTextString(tvBankName);
            // Writes tvBankName's text into viewModel.bankName, guarded the same way.
            AddBankCardViewModel viewModel = mViewModel;
            // viewModel.bankName != null
            boolean viewModelBankNameJavaLangObjectNull = false;
            viewModelBankNameJavaLangObjectNull = (viewModel) != (null);
            // viewModel.bankName
            ObservableField<String> viewModelBankName = null;
            if (viewModelBankNameJavaLangObjectNull) {
                viewModelBankName = viewModel.bankName;

                viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                if (viewModelBankNameJavaLangObjectNull) {
                    viewModelBankName.set((String) (bankNameValue));
                }
            }
        }
    };
    /**
     * etCardNo is public; it shows cardNumber, feeds edits back into it, and also carries the
     * shared form watcher.
     */
    @NonNull
    public final android.widget.EditText  etCardNo;
    private InverseBindingListener mNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankPhone.value
            String etNameValue = TextViewBindingAdapter.getTextString(etName);
            // etName's text goes into viewModel.bankPhone, the same field executeBindings displays
            // in etName, so both directions use one field.
            AddBankCardViewModel viewModel = mViewModel;
            // viewModel.bankPhone != null
            boolean viewModelBankPhoneJavaLangObjectNull = false;
            viewModelBankPhoneJavaLangObjectNull = (viewModel) != (null);
            // viewModel.bankPhone
            ObservableField<String> viewModelBankPhone = null;
            if (viewModelBankPhoneJavaLangObjectNull) {
                viewModelBankPhone = viewModel.bankPhone;

                viewModelBankPhoneJavaLangObjectNull = (viewModelBankPhone) != (null);
                if (viewModelBankPhoneJavaLangObjectNull) {
                    viewModelBankPhone.set((String) (etNameValue));
                }
            }
        }
    };

    @NonNull
    private final android.widget.EditText etName;
    /**
     * tvNext receives only a click listener.
     */
    @NonNull
    private final android.widget.TextView tvNext;
    @NonNull
    private final android.widget.TextView tvBankName;
    /**
     * mSaveClickListener reports source id 2, and mNextClickListener below reports 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mSaveClickListener;
    @Nullable
    private final android.view.View.OnClickListener mNextClickListener;
    /**
     * 0x1 title, 0x2 cardNumber, 0x4 bankName, 0x8 bankPhone, 0x10 submitEnabled, 0x20 a new view
     * model and 0x40 a full rebind. -1L keeps every bit set until invalidateAll assigns 0x40.
     */
    private long mDirtyFlags = -1L;

    public AddBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable fields can be registered (local ids 0 to 4), and the array has ten
        // slots: seven bound views plus the three id-only tip views.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etCardNo = (android.widget.EditText ) bindings[4];
        this.etCardNo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBankName = (android.widget.TextView) bindings[2];
        this.tvBankName.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        this.etName = (android.widget.EditText ) bindings[5];
        this.etName.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[6];
        this.tvSave.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        // The tip views come only from the id map; no binding touches them after construction.
        this.tvTip1 = (android.widget.TextView) bindings[8];
        this.tvTip2 = (android.widget.TextView) bindings[9];
        this.tvTip3 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        mSaveClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mNextClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x40, so the first pass fills every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x40, so this bit alone refreshes everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddBankCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask also includes 0x20, so a new model re-reads all five fields and rebinds
            // the shared watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public AddBankCardViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the id given to updateRegistration: 0 is title, 1 cardNumber, 2 bankName, 3
        // bankPhone, 4 submitEnabled. Each handler sets the bit 0x1 to 0x10 for its id, whatever
        // the handler's name.
        switch (localFieldId) {
            case 0 :
                return onCardNoChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBankNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledChanged((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCardNoChanged(ObservableField<java.lang.String> CardNo, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports BR._all. Here it sets 0x1, which passes mask 0x61 and
            // refreshes the toolbar title.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBankNameChanged(ObservableField<java.lang.String> BankName, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 passes mask 0x62 and refreshes etCardNo.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<java.lang.String> Name, int fieldId) {
        switch (fieldId) {
            // Bit 0x4 passes mask 0x64 and refreshes tvBankName.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<java.lang.String> Phone, int fieldId) {
        switch (fieldId) {
            // Bit 0x8 passes mask 0x68 and refreshes etName from bankPhone.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            // Bit 0x10 passes mask 0x70 and updates tvSave's enabled state and text color.
            case com.quadalor.app.BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // The flags are snapshotted and cleared under the lock, so changes that arrive
            // mid-pass schedule a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the resolved save-button text color; it stays 0 unless the submitEnabled block
        // runs.
        int viewModelEnabledJavaLangObjectNullViewModelEnabledGetViewModelEnablegetColorRtvSaveColorA5c5fdViewModelEnabledGetColorTvSaveColorFfffff = 0;
        // Holds the unboxed submitEnabled value; it stays false when that block does not run.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel viewModel = mViewModel;
        BankCardTextWatcher2 viewModelJavaLangObjectNullMTextWatcherBankCardTextWatcher2 = null;
        java.lang.String viewModelBankPhoneGet = null;
        java.lang.String viewModelBankNameGet = null;
        java.lang.String viewModelCardNumberGet = null;
        ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.String viewModelName1Get = null;
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: a title change (0x1) meets only 0x61 among the field masks, while
            // setViewModel (0x20) meets every mask.
            if ((dirtyFlags & 0x61L) != 0) {
                    ObservableField<java.lang.String> viewModelName1 = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelName1 = viewModel.title;
                    }
                    // Id 0 is given to title, so title changes come back through onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelName1);
                    if (viewModelName1 != null) {
                        // read viewModel.title.get()
                        viewModelName1Get = viewModelName1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    ObservableField<java.lang.String> viewModelCardNumber = null;
                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.cardNumber;
                    }
                    updateRegistration(1, viewModelCardNumber);
                    if (viewModelCardNumber != null) {
                        // read viewModel.cardNumber.get()
                        viewModelCardNumberGet = viewModelCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<java.lang.String> viewModelBankName = null;
                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.bankName;
                    }
                    updateRegistration(2, viewModelBankName);
                    if (viewModelBankName != null) {
                        // read viewModel.bankName.get()
                        viewModelBankNameGet = viewModelBankName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    ObservableField<java.lang.String> viewModelBankPhone = null;
                    if (viewModel != null) {
                        // read viewModel.bankPhone
                        viewModelBankPhone = viewModel.bankPhone;
                    }
                    updateRegistration(3, viewModelBankPhone);
                    if (viewModelBankPhone != null) {
                        // read viewModel.bankPhone.get()
                        viewModelBankPhoneGet = viewModelBankPhone.get();
                    }
            }

            if ((dirtyFlags & 0x70L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.submitEnabled
                                viewModelEnabled = viewModel.submitEnabled;
                            }
                            // The Boolean field is registered as id 4 even when null, which
                            // removes any observer left from an earlier model.
                            updateRegistration(4, viewModelEnabled);
                            // viewModel.submitEnabled.get()
                            java.lang.Boolean viewModelEnabledGet = null;
                            if (viewModelEnabled != null) {
                                // read viewModel.submitEnabled.get()
                                viewModelEnabledGet = viewModelEnabled.get();
                            }

                            // DynamicUtil.safeUnbox turns a null Boolean into false, so a missing
                            // field or value leaves save disabled.
                            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabledGet);

                            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = DynamicUtil.safeUnbox(viewModelEnabledGet);
                        // Example: submitEnabled true selects color_ffffff; false or null selects
                        // color_a5c5fd. Both colors are resolved through tvSave's resources.
                        viewModelEnabledJavaLangObjectNullViewModelEnabledGetViewModelEnablegetColorRtvSaveColorA5c5fdViewModelEnabledGetColorTvSaveColorFfffff = getColorFromResource(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet ? tvSave : tvSave, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet ? R.color.color_ffffff : R.color.color_a5c5fd);
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet) {
                                    dirtyFlags |= 0x100L;
                        }
                        else {
                                    dirtyFlags |= 0x80L;
                        }
            }
            // The watcher is rebound only for a new model or a full rebind, not for ordinary field
            // changes.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // One watcher instance is created lazily and kept across rebinds; bind
                        // points it at the current model.
                        if (mTextWatcher == null) {
                            mTextWatcher = new BankCardTextWatcher2();
                        }
                        // With a null model this local stays null, so the fields below get no
                        // after-change callback.
                        viewModelJavaLangObjectNullMTextWatcherBankCardTextWatcher2 = mTextWatcher.bind(viewModel);
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.etCardNo, viewModelCardNumberGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same watcher goes on all three fields, each with its own inverse listener. The
            // adapter removes the watcher it added on the previous pass, so repeated rebinds do
            // not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.etCardNo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelJavaLangObjectNullMTextWatcherBankCardTextWatcher2, mCardNoListener);
            TextViewBindingAdapter.setTextWatcher(this.tvBankName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelJavaLangObjectNullMTextWatcherBankCardTextWatcher2, mBankNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelJavaLangObjectNullMTextWatcherBankCardTextWatcher2, mNameListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.tvBankName, viewModelBankNameGet);
        }
        // These settings are applied only on a full rebind: click listeners, tvSave's style and
        // the toolbar title color.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvNext.setOnClickListener(mNextClickListener);
            com.quadalor.app.util.ViewHelper.applyStyle(this.tvSave, 1);
            this.tvSave.setOnClickListener(mSaveClickListener);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.etName, viewModelBankPhoneGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Enabled state and text color come from the same unboxed value, so they always change
            // together.
            this.tvSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
            this.tvSave.setTextColor(viewModelEnabledJavaLangObjectNullViewModelEnabledGetViewModelEnablegetColorRtvSaveColorA5c5fdViewModelEnabledGetColorTvSaveColorFfffff);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null title is passed through as is when there is no model.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelName1Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from tvNext and source 2 from tvSave. Both ignore the tap when no view
        // model is set.
        switch(sourceId) {
            case 1: {
                com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // tvNext passes 0 to the shared handler.
                    viewModel.onBankActionClick(callbackArg_0, 0);
                }
                break;
            }
            case 2: {
                com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // tvSave passes 1 to the same handler.
                    viewModel.onBankActionClick(callbackArg_0, 1);
                }
                break;
            }
        }
    }
    // Static methods
    @NonNull
    public static AddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AddBankCardBinding)DataBindingUtil.inflate(inflater, R.layout.activity_add_bank_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_bank_card, null, false), bindingComponent);
    }
    @NonNull
    public static AddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/activity_add_bank_card_0"; any other tag, or
        // none, causes a RuntimeException.
        if (!"layout/activity_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddBankCardBinding(bindingComponent, view);
    }
    // Forwards text changes to the view model
    public static class  BankCardTextWatcher2 implements TextViewBindingAdapter.AfterTextChanged{
        /**
         * Set on each bind call and read by afterTextChanged.
         */
        private AddBankCardViewModel mViewModel;
        /**
         * Always stores the given model, but returns this only when the model is non-null. A null
         * model therefore leaves the fields without the form watcher.
         */
        public BankCardTextWatcher2 bind (AddBankCardViewModel viewModel) {
            mViewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        /**
         * Runs after each edit to etCardNo, tvBankName or etName and passes the Editable to
         * onFormChanged. It is attached only after bind returned this for a non-null model.
         */
        @Override
        public void afterTextChanged(android.text.Editable s) { mViewModel.onFormChanged(s); }
    }
}
