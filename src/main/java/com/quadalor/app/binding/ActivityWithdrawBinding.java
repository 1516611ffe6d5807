/*
 * Binds the withdraw screen's views to a WithdrawViewModel, and sends typing and clicks back to
 * that model. The constructor maps the inflated layout's views into fields and asks for a full
 * bind. Later, each change to one of the model's observable fields sets a bit in mDirtyFlags
 * through onFieldChange. executeBindings takes and clears those bits under the lock and refreshes
 * only the views whose bits are set. In the other direction, text typed into input is written into
 * viewModel.amount by inputChangeCallback and is also passed to onAmountChanged. A tap on submit
 * reaches submitWithdraw through _internalCallbackOnClick.
 */
package com.quadalor.app.binding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.viewmodel.bankcard.WithdrawViewModel;

/**
 * Implements the click-callback listener interface so the single clickListener, created with
 * source id 1, can report submit taps to _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class ActivityWithdrawBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings finds every bound view inside this layout alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv2 has no binding expression but still needs a field, so its id is mapped to slot 8 of
        // the bindings array, which the constructor reads into hintText.
        sViewsWithIds.put(R.id.tv2, 8);
    }

    @NonNull
    public final TextView submit;
    /**
     * Built once in the constructor and attached to submit only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final EditText input;
    @NonNull
    public final TextView label;
    @NonNull
    public final CenterTitleToolbar toolbar;
    /**
     * Created the first time executeBindings sees a non-null view model, then reused, so the same
     * watcher object is reinstalled each time the model changes.
     */
    private InputTextListener listener;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView hintText;
    /**
     * Inverse binding for the amount field: on each text change it copies the EditText's text into
     * viewModel.amount, and does nothing when the view model or its amount field is null. Setting
     * amount fires onInputChanged, which marks bit 0x40, so the next bind writes that same text
     * back into input.
     */
    private android.databinding.InverseBindingListener inputChangeCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValue = TextViewBindingAdapter.getTextString(ActivityWithdrawBinding.this.input);
            WithdrawViewModel viewModel = ActivityWithdrawBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if ((viewModel) != null) {
                viewModelJavaLangObjectNull = true;
            }
            android.databinding.ObservableField<String> viewModelAmount = null;
            if (viewModelJavaLangObjectNull) {



                viewModelAmount = viewModel.amount;

                boolean viewModelAmountJavaLangObjectNull = false;

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != null;
                if (viewModelAmountJavaLangObjectNull) {




                    viewModelAmount.set(((String)(inputValue)));
                }
            }
        }
    };
    @Nullable
    private WithdrawViewModel viewModel;

    public ActivityWithdrawBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to the superclass is the number of observable slots this binding can
        // register, local ids 0 to 7, one for each updateRegistration call in executeBindings.
        super(bindingComponent, root, 8);
        // Fills 9 slots: indices 0 to 7 are the tagged views and index 8 is tv2 from
        // sViewsWithIds. Each tagged view's tag is then cleared so the binding markers do not stay
        // on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.submit = (TextView) bindings[7];
        this.submit.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (TextView) bindings[5];
        this.subtitle.setTag(null);
        this.input = (EditText) bindings[6];
        this.input.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.toolbar = (CenterTitleToolbar) bindings[1];
        this.toolbar.setTag(null);
        this.remark = (TextView) bindings[4];
        this.remark.setTag(null);
        this.hintText = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with flag 9 alone. Every mask in executeBindings includes 0x200,
            // so each section runs; for example 0x200 & 0x301 = 0x200, which is non-zero.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock used by writers, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it is cast to WithdrawViewModel, so a value of
        // another type throws ClassCastException. Any other id returns false, telling the caller
        // that this layout has no such variable.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((WithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawViewModel viewModel) {
        // The new model is stored before the flag is set, so the rebind that follows reads it. Bit
        // 0x100 is in every per-field mask, so all eight observables are read again and registered
        // on the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Reports property id 10 to listeners of this binding before asking for a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public WithdrawViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 recordTitle, 1 withdrawTitle, 2
        // bankDescription, 3 balance, 4 bankLogoUrl, 5 bankName, 6 amount, 7 canSubmit. The
        // handler names follow the view each field feeds, not the field itself, and each slot sets
        // its own bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onRightTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLabelChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onImageUrlChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onRemarkChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onInputChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onEnabledChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onRightTextChanged(android.databinding.ObservableField<String> RightText,
                                       int fieldId) {
        // Only fieldId 0, a whole-value change, marks the slot dirty and returns true to ask for a
        // rebind; any other id returns false and nothing is redrawn.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged(android.databinding.ObservableField<String> Title,
                                   int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(android.databinding.ObservableField<String> Subtitle,
                                      int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onLabelChanged(android.databinding.ObservableField<String> Label,
                                   int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(android.databinding.ObservableField<String> ImageUrl,
                                      int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onRemarkChanged(android.databinding.ObservableField<String> Remark,
                                    int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onInputChanged(android.databinding.ObservableField<String> Input,
                                   int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onEnabledChanged(android.databinding.ObservableField<Boolean> Enabled,
                                     int fieldId) {
        // canSubmit changes set bit 0x80, which drives both the enabled state and the text color
        // of submit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets a fresh bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdInt0 = 0;
        java.lang.String subtitleViewModelBankDescriptionGet = null;
        java.lang.String labelViewModelBalanceGet = null;
        java.lang.String remarkViewModelBankNameGet = null;
        boolean subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdJavaLangObjectTrue = false;
        java.lang.String toolbarTitleViewModelWithdrawTitleGet = null;
        java.lang.String toolbarRightTextViewModelRecordTitleGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelGetCanSubmit = null;
        android.databinding.ObservableField<java.lang.String> viewModelBankName = null;
        android.databinding.ObservableField<java.lang.String> viewModelBankDescription = null;
        java.lang.Boolean viewModelGetCanSubmitJavaLangObjectTrue = null;
        com.quadalor.app.viewmodel.bankcard.WithdrawViewModel viewModel = this.viewModel;
        java.lang.String textViewModelAmountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBalance = null;
        java.lang.String imageViewModelBankLogoUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAmount = null;
        android.databinding.ObservableField<java.lang.String> viewModelBankLogoUrl = null;
        android.databinding.ObservableField<java.lang.String> viewModelRecordTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelWithdrawTitle = null;
        android.view.View.OnClickListener viewModelOnRecordClick = null;
        InputTextListener viewModelOnAmountChangedListener = null;


        // 0x3ff covers flags 0 to 9, so this block is skipped only when no observable, view model
        // or full-rebind bit is set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each section's mask is 0x300 plus that field's own bit: 0x301 runs when recordTitle
            // changed, the view model was replaced, or a full rebind was asked for.
            if ((dirtyFlags & 0x301L) != 0) {


                if (viewModel != null) {
                    // read viewModel.recordTitle
                    viewModelRecordTitle = viewModel.recordTitle;
                }
                // Moves slot 0 onto the current field, or clears it when the field is null, so
                // later changes to the new model's recordTitle reach onFieldChange.
                updateRegistration(0, viewModelRecordTitle);


                // A null field leaves the text null, and that null is passed to the toolbar setter
                // as it is.
                if (viewModelRecordTitle != null) {
                    // read viewModel.recordTitle.get()
                    toolbarRightTextViewModelRecordTitleGet = viewModelRecordTitle.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.withdrawTitle
                    viewModelWithdrawTitle = viewModel.withdrawTitle;
                }
                updateRegistration(1, viewModelWithdrawTitle);


                if (viewModelWithdrawTitle != null) {
                    // read viewModel.withdrawTitle.get()
                    toolbarTitleViewModelWithdrawTitleGet = viewModelWithdrawTitle.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bankDescription
                    viewModelBankDescription = viewModel.bankDescription;
                }
                updateRegistration(2, viewModelBankDescription);


                if (viewModelBankDescription != null) {
                    // read viewModel.bankDescription.get()
                    subtitleViewModelBankDescriptionGet = viewModelBankDescription.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.balance
                    viewModelBalance = viewModel.balance;
                }
                updateRegistration(3, viewModelBalance);


                if (viewModelBalance != null) {
                    // read viewModel.balance.get()
                    labelViewModelBalanceGet = viewModelBalance.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bankLogoUrl
                    viewModelBankLogoUrl = viewModel.bankLogoUrl;
                }
                updateRegistration(4, viewModelBankLogoUrl);


                if (viewModelBankLogoUrl != null) {
                    // read viewModel.bankLogoUrl.get()
                    imageViewModelBankLogoUrlGet = viewModelBankLogoUrl.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.bankName
                    viewModelBankName = viewModel.bankName;
                }
                updateRegistration(5, viewModelBankName);


                if (viewModelBankName != null) {
                    // read viewModel.bankName.get()
                    remarkViewModelBankNameGet = viewModelBankName.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.amount;
                }
                updateRegistration(6, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    textViewModelAmountGet = viewModelAmount.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelGetCanSubmit = viewModel.canSubmit;
                }
                updateRegistration(7, viewModelGetCanSubmit);


                if (viewModelGetCanSubmit != null) {
                    // read viewModel.canSubmit.get()
                    viewModelGetCanSubmitJavaLangObjectTrue = viewModelGetCanSubmit.get();
                }


                // safeUnbox turns a null Boolean into false, so a missing view model or canSubmit
                // value leaves submit disabled.
                subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdJavaLangObjectTrue = android.databinding.DynamicUtil.safeUnbox(viewModelGetCanSubmitJavaLangObjectTrue);
                if ((dirtyFlags & 0x380L) != 0) {
                    if (subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdJavaLangObjectTrue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // true picks color_ffffff and false picks color_a5c5fd, both read through submit's
                // context.
                subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdInt0 = subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdJavaLangObjectTrue ? getColorFromResource(this.submit, R.color.color_ffffff) : getColorFromResource(this.submit, R.color.color_a5c5fd);
            }
        }

        // The record-click listener and the amount listener are not observable, so they are read
        // again only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {

            if (viewModel != null) {
                // read viewModel.onRecordClickListener
                viewModelOnRecordClick = viewModel.onRecordClickListener;
                // read (InputTextListener) viewModel::onAmountChanged
                if (this.listener == null) {
                    this.listener = new InputTextListener();
                }
                // Inside this null check setViewModel always returns the listener itself, never
                // null.
                viewModelOnAmountChangedListener = this.listener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Enabled state and text color change together under the same canSubmit mask, so the
            // color always matches whether submit can be pressed.
            this.submit.setEnabled(subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdJavaLangObjectTrue);
            this.submit.setTextColor(subtitleJavaLangObjectTrueSubmitAndroidColorColor_ffffffSubmitAndroidColorColor_a5c5fdInt0);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full rebind: the click listener and the toolbar colors come from
            // resources, not the model.
            this.submit.setOnClickListener(this.clickListener);
            // read @color/color_7e7e7e
            int toolbarRightTextColorAndroidColorColor_7e7e7eCommonColorColor_7e7e7e = getColorFromResource(toolbar, R.color.color_7e7e7e);
            CenterTitleToolbar.setRightTextColor(this.toolbar, toolbarRightTextColorAndroidColorColor_7e7e7eCommonColorColor_7e7e7e);
            // read @color/color_626262
            int toolbarTitleColorAndroidColorColor_626262CommonColorColor_626262 = getColorFromResource(toolbar, R.color.color_626262);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, toolbarTitleColorAndroidColorColor_626262CommonColorColor_626262);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Reloaded only when bankLogoUrl or the view model changes. A null URL is passed
            // through, with R.mipmap.abc given for both drawable arguments.
            ImageLoads.loadImage(this.image, imageViewModelBankLogoUrlGet, R.mipmap.abc, R.mipmap.abc);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitleViewModelBankDescriptionGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Runs only when amount changed or the view model was replaced, and it is the path
            // that carries model-side edits of amount into the EditText.
            TextViewBindingAdapter.setText(this.input, textViewModelAmountGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Installs a single watcher that combines the after-change listener and the inverse
            // callback; the before- and on-change hooks are null. When the view model is null, the
            // listener argument is null too.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, viewModelOnAmountChangedListener, inputChangeCallback);
            CenterTitleToolbar.setRightClick(this.toolbar, viewModelOnRecordClick);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.label, labelViewModelBalanceGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            CenterTitleToolbar.setRightTextView(this.toolbar, toolbarRightTextViewModelRecordTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            CenterTitleToolbar.setTitleTextView(this.toolbar, toolbarTitleViewModelWithdrawTitleGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.remark, remarkViewModelBankNameGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.recordTitle
        flag 1 (0x2L): viewModel.withdrawTitle
        flag 2 (0x4L): viewModel.bankDescription
        flag 3 (0x8L): viewModel.balance
        flag 4 (0x10L): viewModel.bankLogoUrl
        flag 5 (0x20L): viewModel.bankName
        flag 6 (0x40L): viewModel.amount
        flag 7 (0x80L): viewModel.canSubmit
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flag 10 (0x400L): viewModel.canSubmit.get() is false
        flag 11 (0x800L): viewModel.canSubmit.get() is true
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        WithdrawViewModel viewModel = this.viewModel;
        // The local copy is used for both the check and the call, so another thread replacing
        // viewModel in between cannot make the call fail.
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because 1 is the only callback id. A tap does nothing when
            // no view model is set; otherwise the tapped view and 0 are passed.
            viewModel.submitWithdraw(callbackArg_0, 0);
        }
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_withdraw under the given parent and return its
        // binding.
        return (ActivityWithdrawBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag and wraps it.
        return bind(inflater.inflate(R.layout.activity_withdraw, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_withdraw_0". Any other view, including one
        // with no tag, is rejected with a RuntimeException that names the tag it found.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }

    /**
     * Adapts the after-text-changed hook to viewModel.onAmountChanged; an instance is held in
     * listener and given a new model on each rebind of the view model.
     */
    public static class InputTextListener implements TextViewBindingAdapter.AfterTextChanged {
        private WithdrawViewModel viewModel;

        public InputTextListener setViewModel(WithdrawViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null when the model is null means no after-change listener is passed to
            // setTextWatcher.
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Passes the Editable to the model unchanged.
            viewModel.onAmountChanged(arg0);
        }
    }
}
