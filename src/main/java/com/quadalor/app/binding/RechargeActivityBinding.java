/*
 * Binds a recharge screen's views to a RechargeViewModel. The constructor collects eleven views
 * from the inflated layout. A change to the view model or to one of its observed fields sets a bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the affected fields and pushes their values into the text views,
 * toolbar, logo image and confirm button. The amount field is two-way: edits go back through
 * editTextCallback into viewModel.amount and through AmountTextWatcher to onAmountChanged.
 * Confirm-button clicks reach rechargeAt through _internalCallbackOnClick.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.quadalor.app.viewmodel.bankcard.RechargeViewModel;

public class RechargeActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings finds every view either by its binding tag or through
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings result array for views that are found by id
     * instead of by binding tag; filled by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView logoImage;
    /**
     * Built once in the constructor and attached to confirmButton only on a full refresh; it hands
     * clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final EditText amountInput;
    /**
     * Created on the first rebind that has a non-null view model and reused afterwards, so later
     * rebinds only change which model it forwards to.
     */
    private AmountTextWatcher amountWatcher;

    @Nullable
    private RechargeViewModel viewModel;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView extraText;
    /**
     * Bits 1 to 256 stand for the nine observed fields in registration order 0 to 8, 512 for a new
     * view model and 1024 for a full refresh. It starts as all ones, but the constructor replaces
     * that through invalidateAll. Read and written under the object's lock.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 and 10 follow the tagged views 0 to 8 and become iconImage and extraText.
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.tv2, 10);
    }

    public RechargeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 9 reserves observed-field slots 0 to 8, the same ids used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, view, 9);
        // 11 is the size of the returned view array, and each index below matches a slot in that
        // array.
        final Object[] values = ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.confirmButton = (TextView) values[8];
        // The binding tag has served its purpose once the view is captured; the root gets its own
        // tag from setRootTag.
        this.confirmButton.setTag(null);
        this.logoImage = (ImageView) values[4];
        this.logoImage.setTag(null);
        this.rootLayout = (LinearLayout) values[0];
        this.rootLayout.setTag(null);
        this.hintText = (TextView) values[6];
        this.hintText.setTag(null);
        this.amountInput = (EditText) values[7];
        this.amountInput.setTag(null);
        this.tipText = (TextView) values[2];
        this.tipText.setTag(null);
        this.balanceText = (TextView) values[3];
        this.balanceText.setTag(null);
        this.toolbar = (CenterTitleToolbar) values[1];
        this.toolbar.setTag(null);
        // Found by id through sViewsWithIds rather than by a binding tag, so neither this view nor
        // extraText has a tag to clear.
        this.iconImage = (ImageView) values[9];
        this.subtitleText = (TextView) values[5];
        this.subtitleText.setTag(null);
        this.extraText = (TextView)values[10];
        this.setRootTag(view);
        // Id 1 is passed back to _internalCallbackOnClick, which ignores it.
        this.clickListener = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings. editTextCallback is
        // already assigned here because field initializers run before this constructor body.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 1024 is enough: every mask tested in executeBindings contains it,
            // so every view is refreshed and the fixed colors and click listener are applied.
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether it came from invalidateAll, setViewModel or an
            // observed field.
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is left untouched and reported as not set.
        if (com.quadalor.app.BR.viewModel == variableId) {
            this.setViewModel((RechargeViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable RechargeViewModel ViewModel) {
        // Bit 512 is part of every field mask. A new model, or null, therefore makes the next
        // rebind re-read every field and move each observer registration onto the new model's
        // fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public RechargeViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Called through the observers set up by updateRegistration. localFieldId is the registration
     * slot: 0 recordsTitle, 1 title, 2 description, 3 balance, 4 logoUrl, 5 bankInfo, 6 amount, 7
     * lampText, 8 submitEnabled. Returning true makes the base class schedule a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;

        switch(localFieldId) {
            case 0:
                result = this.onTipChange((ObservableField)object, fieldId);
                break;
            case 1:
                result = this.onHintChange((ObservableField)object, fieldId);
                break;
            case 2:
                result = this.onBalanceChange((ObservableField)object, fieldId);
                break;
            case 3:
                result = this.onRightTextChange((ObservableField)object, fieldId);
                break;
            case 4:
                result = this.onImageChange((ObservableField)object, fieldId);
                break;
            case 5:
                result = this.onSubtitleChange((ObservableField)object, fieldId);
                break;
            case 6:
                result = this.onAmountChange((ObservableField)object, fieldId);
                break;
            case 7:
                result = this.onTitleChange((ObservableField)object, fieldId);
                break;
            case 8:
                result = this.onEnabledChange((ObservableField)object, fieldId);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Only fieldId 0, a change of the whole value, counts; other property ids return false and
     * cause no rebind. Bit 1 is read in executeBindings as slot 0, viewModel.recordsTitle, shown
     * as the toolbar's right text.
     */
    private boolean onTipChange(ObservableField<String> Tip, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 2 refreshes the toolbar title from viewModel.title.
     */
    private boolean onHintChange(ObservableField<String> Hint, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 4 refreshes hintText from viewModel.description.
     */
    private boolean onBalanceChange(ObservableField<String> Balance, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 8 refreshes balanceText from viewModel.balance.
     */
    private boolean onRightTextChange(ObservableField<String> RightText, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 16 reloads logoImage from viewModel.logoUrl.
     */
    private boolean onImageChange(ObservableField<String> Image, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 32 refreshes subtitleText from viewModel.bankInfo.
     */
    private boolean onSubtitleChange(ObservableField<String> Subtitle, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 64 refreshes amountInput from viewModel.amount.
     */
    private boolean onAmountChange(ObservableField<String> Amount, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 128 refreshes tipText from viewModel.lampText.
     */
    private boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                result = true;
                return result;
            }
        }

        return result;
    }

    /**
     * Bit 256 refreshes the confirm button's enabled state and text color from
     * viewModel.submitEnabled.
     */
    private boolean onEnabledChange(ObservableField<Boolean> Enabled, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                result = true;
                return result;
            }
        }

        return result;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing the flags under the lock means a change arriving while views are
        // updated sets a fresh bit and leads to another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RechargeViewModel viewModel = this.viewModel;
        ObservableField<String> pendingRightText = null;
        ObservableField<String> pendingTitle = null;
        ObservableField<String> pendingHint = null;
        ObservableField<String> pendingBalance = null;
        ObservableField<String> pendingImage = null;
        ObservableField<String> pendingSubtitle = null;
        ObservableField<String> pendingAmount = null;
        ObservableField<String> pendingTip = null;
        ObservableField<Boolean> pendingEnabled = null;
        String rightTextGet = null;
        String titleGet = null;
        String hintGet = null;
        String balanceGet = null;
        String imageGet = null;
        String subtitleGet = null;
        String amountGet = null;
        String tipGet = null;
        View.OnClickListener viewModelClick = null;
        AmountTextWatcher viewModelWatcher = null;
        int confirmTextColor = 0;
        boolean enabledGet = false;
        // 2047 covers bits 1 through 1024, so the reads are skipped only when nothing is pending.
        if ((2047L & dirtyFlags) != 0L) {
            // Each mask joins one field's bit with 512 and 1024. For example, 1537 is 1024 + 512 +
            // 1, so recordsTitle is re-read on a full refresh, on a new model or when it changes
            // itself.
            if ((1537L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingRightText = viewModel.recordsTitle;
                }

                // Moves observer slot 0 onto the current field, or drops it when the model or
                // field is null. Changes to a replaced model's field then stop reaching this
                // binding.
                this.updateRegistration(0, pendingRightText);
                if (pendingRightText != null) {
                    rightTextGet = pendingRightText.get();
                }
            }

            if ((1538L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingTitle = viewModel.title;
                }

                this.updateRegistration(1, pendingTitle);
                if (pendingTitle != null) {
                    titleGet = pendingTitle.get();
                }
            }

            if ((1540L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingHint = viewModel.description;
                }

                this.updateRegistration(2, pendingHint);
                if (pendingHint != null) {
                    hintGet = pendingHint.get();
                }
            }

            if ((1544L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingBalance = viewModel.balance;
                }

                this.updateRegistration(3, pendingBalance);
                if (pendingBalance != null) {
                    balanceGet = pendingBalance.get();
                }
            }

            if ((1552L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingImage = viewModel.logoUrl;
                }

                this.updateRegistration(4, pendingImage);
                if (pendingImage != null) {
                    imageGet = pendingImage.get();
                }
            }

            if ((1568L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingSubtitle = viewModel.bankInfo;
                }

                this.updateRegistration(5, pendingSubtitle);
                if (pendingSubtitle != null) {
                    subtitleGet = pendingSubtitle.get();
                }
            }

            if ((1600L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingAmount = viewModel.amount;
                }

                this.updateRegistration(6, pendingAmount);
                if (pendingAmount != null) {
                    amountGet = pendingAmount.get();
                }
            }

            // 1536 is 512 + 1024, so the records click and the text watcher change only together
            // with the model itself. With a null model both stay null, which clears the toolbar
            // click and the after-text hook below.
            if ((1536L & dirtyFlags) != 0L && viewModel != null) {
                viewModelClick = viewModel.recordsClick;
                if (this.amountWatcher == null) {
                    this.amountWatcher = new AmountTextWatcher();
                }

                // Yields null for a null model; otherwise it yields the reused watcher, now
                // pointing at this model.
                viewModelWatcher = this.amountWatcher.setViewModel(viewModel);
            }

            if ((1664L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingTip = viewModel.lampText;
                }

                this.updateRegistration(7, pendingTip);
                if (pendingTip != null) {
                    tipGet = pendingTip.get();
                }
            }

            // 1792 is 256 + 512 + 1024.
            if ((1792L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pendingEnabled = viewModel.submitEnabled;
                }

                this.updateRegistration(8, pendingEnabled);
                Boolean enabled = null;
                if (pendingEnabled != null) {
                    enabled = pendingEnabled.get();
                }

                // A null field or a null value unboxes to false, so the button ends up disabled.
                enabledGet = DynamicUtil.safeUnbox(enabled);
                if ((1792L & dirtyFlags) != 0L) {
                    if (enabledGet) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // Example: submitEnabled holding true gives color_ffffff, while false or null
                // gives color_a5c5fd.
                if (enabledGet) {
                    confirmTextColor = this.getColorFromResource(this.confirmButton, R.color.color_ffffff);
                } else {
                    confirmTextColor = this.getColorFromResource(this.confirmButton, R.color.color_a5c5fd);
                }
            }
        }

        if ((1792L & dirtyFlags) != 0L) {
            // Setters run only after all reads, each under the same mask that produced its value,
            // so a view is touched only when its source may have changed.
            this.confirmButton.setEnabled(enabledGet);
            this.confirmButton.setTextColor(confirmTextColor);
        }

        // Bit 1024 alone is set only by invalidateAll. The click listener and fixed toolbar colors
        // are therefore applied on the first pass and on later full refreshes, never on ordinary
        // field changes.
        if ((1024L & dirtyFlags) != 0L) {
            this.confirmButton.setOnClickListener(this.clickListener);
            CenterTitleToolbar.setRightTextColor(this.toolbar, this.getColorFromResource(this.toolbar, R.color.color_7e7e7e));
            CenterTitleToolbar.setTitleTextColor(this.toolbar, this.getColorFromResource(this.toolbar, R.color.color_626262));
        }

        if ((1552L & dirtyFlags) != 0L) {
            // Runs when logoUrl's value, the model or a full refresh is pending; imageGet is null
            // when either the model or the field is missing.
            ImageLoads.loadImage(this.logoImage, imageGet, R.mipmap.abc, R.mipmap.abc);
        }

        if ((1540L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, hintGet);
        }

        if ((1600L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches. Writing the user's edit into amount and rebinding therefore does not
            // replace the text again.
            TextViewBindingAdapter.setText(this.amountInput, amountGet);
        }

        if ((1536L & dirtyFlags) != 0L) {
            // Installs viewModelWatcher as the after-text hook and editTextCallback as the inverse
            // listener, so an edit both calls onAmountChanged and copies the text into
            // viewModel.amount.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, viewModelWatcher, this.editTextCallback);
            CenterTitleToolbar.setRightClick(this.toolbar, viewModelClick);
        }

        if ((1664L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, tipGet);
        }

        if ((1544L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balanceGet);
        }

        if ((1537L & dirtyFlags) != 0L) {
            // Slot 0's value, recordsTitle, becomes the toolbar's right-hand text.
            CenterTitleToolbar.setRightTextView(this.toolbar, rightTextGet);
        }

        if ((1538L & dirtyFlags) != 0L) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, titleGet);
        }

        if ((1568L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }

    }

    /**
     * The model is read at click time, so a click before setViewModel, or after the model is set
     * to null, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int value, View view) {
        RechargeViewModel localViewModel = this.viewModel;
        boolean jBoolean = localViewModel != null;
        if (jBoolean) {
            localViewModel.rechargeAt(view, 0);
        }

    }

    @NonNull
    public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for activity_recharge, cast to this class.
        return (RechargeActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, so the view's tag is checked in
        // bind.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }

    @NonNull
    public static RechargeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RechargeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the activity_recharge layout tag. Any other view, including one with
        // no tag, throws before the constructor casts its children.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RechargeActivityBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards each completed edit of the amount field to the view model's onAmountChanged.
     */
    public static class AmountTextWatcher implements TextViewBindingAdapter.AfterTextChanged {

        private RechargeViewModel viewModel;

        public AmountTextWatcher setViewModel(RechargeViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets executeBindings pass no watcher at all, rather
            // than one with no target.
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable text) {
            this.viewModel.onAmountChanged(text);
        }
    }


    // two-way binding: writes the edited amount back into the view model
    private InverseBindingListener editTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads amountInput's current text as a String.
            String temp = TextViewBindingAdapter.getTextString(amountInput);
            RechargeViewModel viewModel = RechargeActivityBinding.this.viewModel;
            boolean viewModelNot = !(viewModel != null);
            // Nothing is written when the model or its amount field is missing, so the edit stays
            // only in the view.
            if (!viewModelNot) {
                ObservableField<String> amount = viewModel.amount;
                boolean amountNot = !(amount != null);
                if (!amountNot) {
                    // Setting amount notifies slot 6. The resulting rebind writes the same text
                    // back, and setText sees no change.
                    amount.set(temp);
                }
            }

        }
    };
}
