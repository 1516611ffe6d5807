/*
 * Binds the investment screen's layout to an InvestViewModel. It locates the layout's views and
 * copies twelve observable fields of the view model into texts, colours and enabled states. It
 * also forwards clicks, focus changes and edits back to the model. All updates run through one bit
 * mask: field listeners and setViewModel set bits under a lock and request a rebind, and
 * executeBindings later takes and clears the mask and touches only the views whose bits are set.
 * Callers obtain instances through the inflate and bind factories, then supply the model with
 * setViewModel or setVariable.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.bean.ProjectDetailBean;
import com.quadalor.app.bean.TouZiReturnBean;
import com.quadalor.app.util.ViewHelper;
import com.quadalor.app.viewmodel.licai.InvestViewModel;

/**
 * Implementing the callback Listener lets each numbered OnClickListener built in the constructor
 * route back into _internalCallbackOnClick with its own id, so one switch handles six clickable
 * views.
 */
public class InvestBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Maps layout view ids to slots 17 to 28 of the bindings array, for views that have an id but
     * no binding expression; it is filled in the static block and read once by mapBindings in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout layoutLinear;
    @NonNull
    public final RelativeLayout layoutOne;
    @NonNull
    public final RelativeLayout layoutTwo;
    @NonNull
    public final RelativeLayout layoutThree;
    @NonNull
    public final RelativeLayout layoutCheck;
    @NonNull
    public final RelativeLayout layoutToggle;
    @NonNull
    public final RelativeLayout layoutFooter;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final TextView textSubheader;
    @NonNull
    public final TextView textButton;
    @NonNull
    public final TextView textTag;
    @NonNull
    public final TextView textVersion;
    @NonNull
    public final TextView textConfirm;
    @NonNull
    public final View divider;
    /**
     * Attached to editText by setTextWatcher on every view-model rebind, so the reverse text path
     * stays installed even while no model is bound.
     */
    private InverseBindingListener inputCallback;
    /**
     * Created on the first bind with a non-null model and reused afterwards; each later rebind
     * only swaps the model it forwards to, and the same holds for textChangeListener.
     */
    private InvestBinding.ClickListener clickListener;
    private InvestBinding.TextChangeListener textChangeListener;
    // Bits 0-11: observable fields of the view model, bit 12: the view model itself, bit 13: static bindings.
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The six callback listeners are final and built once in the constructor; they read
     * this.viewModel at click time, so they stay valid across any number of setViewModel calls.
     */
    @Nullable
    private final View.OnClickListener clickListener1;
    @NonNull
    private final TextView textPrimary;
    @Nullable
    private final View.OnClickListener clickListener2;
    @NonNull
    private final TextView textSecondary;
    @Nullable
    private final View.OnClickListener clickListener3;
    @NonNull
    private final TextView textStatus;
    @Nullable
    private final View.OnClickListener clickListener4;
    @NonNull
    private final TextView textInterest;
    @NonNull
    private final TextView textDeadline;
    @NonNull
    private final TextView textSurplus;
    @NonNull
    private final TextView textAmount;
    @NonNull
    private final TextView textAction;
    @Nullable
    private final View.OnClickListener clickListener5;
    @NonNull
    private final TextView textTitle;
    @Nullable
    private final View.OnClickListener clickListener6;
    /**
     * Read by executeBindings, the click dispatcher and the inverse text listener; null is allowed
     * and makes all three fall back to empty values or no-ops.
     */
    @Nullable
    private InvestViewModel viewModel;
    /**
     * The layout includes no other bound layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static InvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil creates the binding registered for activity_tou_zi, so the cast holds for
     * that layout id; with attachToParent true the root is added to container.
     */
    @NonNull
    public static InvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (InvestBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tou_zi, container, attachToParent, bindingComponent);
    }

    @NonNull
    public static InvestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the root through bind, so the
     * same tag check applies as for an existing view.
     */
    @NonNull
    public static InvestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tou_zi, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static InvestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag is the layout marker layout/activity_tou_zi_0; any other view,
     * including one with a null tag, throws RuntimeException before a binding is built.
     */
    @NonNull
    public static InvestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/activity_tou_zi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new InvestBinding(bindingComponent, view);
        }
    }

    /**
     * The 12 passed to the superclass is the number of observable-field listener slots, ids 0 to
     * 11, used by updateRegistration and dispatched back through onFieldChange.
     */
    public InvestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 12);
        // Reverse direction of the two-way text binding: every edit in editText is copied into
        // viewModel.money. With no view model, or a null inputText field, the edit is dropped
        // and the view is left as typed.
        this.inputCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean viewModelBooleanGet = true;
                String oldViewModelBooleanSet = TextViewBindingAdapter.getTextString(InvestBinding.this.editText);
                InvestViewModel viewModel = InvestBinding.this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    ObservableField<String> viewModelBooleanField = viewModel.money;
                    if(viewModelBooleanField == null) {
                        viewModelBooleanGet = false;
                    }

                    if(viewModelBooleanGet) {
                        viewModelBooleanField.set(oldViewModelBooleanSet);
                    }
                }

            }
        };
        // Marks everything dirty while the view fields are still being assigned; invalidateAll at
        // the end of the constructor replaces this with bit 13 alone.
        this.dirtyFlags = -1L;
        // Collects 29 views from the tree: slots 0 to 16 are views carrying binding tags, slots 17
        // to 28 are found through the id map from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox)bindings[14];
        // Each view that carried a binding tag has it cleared once found; views located only by
        // id, such as imageView or layoutLinear, were never tagged and are left alone.
        this.checkBox.setTag((Object)null);
        this.editText = (EditText)bindings[7];
        this.editText.setTag((Object)null);
        this.imageView = (ImageView)bindings[26];
        this.iconView = (ImageView)bindings[24];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.textPrimary = (TextView)bindings[11];
        this.textPrimary.setTag((Object)null);
        this.textSecondary = (TextView)bindings[13];
        this.textSecondary.setTag((Object)null);
        this.textStatus = (TextView)bindings[16];
        this.textStatus.setTag((Object)null);
        this.textInterest = (TextView)bindings[2];
        this.textInterest.setTag((Object)null);
        this.textDeadline = (TextView)bindings[3];
        this.textDeadline.setTag((Object)null);
        this.textSurplus = (TextView)bindings[4];
        this.textSurplus.setTag((Object)null);
        this.textAmount = (TextView)bindings[5];
        this.textAmount.setTag((Object)null);
        this.textAction = (TextView)bindings[6];
        this.textAction.setTag((Object)null);
        this.textTitle = (TextView)bindings[9];
        this.textTitle.setTag((Object)null);
        this.layoutLinear = (LinearLayout)bindings[17];
        this.layoutOne = (RelativeLayout)bindings[18];
        this.layoutTwo = (RelativeLayout)bindings[20];
        this.layoutThree = (RelativeLayout)bindings[22];
        this.layoutCheck = (RelativeLayout)bindings[10];
        this.layoutCheck.setTag((Object)null);
        this.layoutToggle = (RelativeLayout)bindings[12];
        this.layoutToggle.setTag((Object)null);
        this.layoutFooter = (RelativeLayout)bindings[27];
        this.toolbar = (CenterTitleToolbar)bindings[1];
        this.toolbar.setTag((Object)null);
        this.textHeader = (TextView)bindings[19];
        this.textSubheader = (TextView)bindings[21];
        this.textButton = (TextView)bindings[8];
        this.textButton.setTag((Object)null);
        this.textTag = (TextView)bindings[23];
        this.textVersion = (TextView)bindings[28];
        this.textConfirm = (TextView)bindings[15];
        this.textConfirm.setTag((Object)null);
        this.divider = (View)bindings[25];
        // Stores this binding on the root so DataBindingUtil can return the same binding for that
        // view later.
        this.setRootTag(root);
        // The number given to each listener is the sourceId later seen by _internalCallbackOnClick
        // and does not follow the field suffix; for example clickListener2 carries id 4 and
        // clickListener5 carries id 3.
        this.clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.clickListener3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.clickListener4 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.clickListener5 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.clickListener6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass so the static listeners, style and toolbar colour are applied
        // even before any view model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(com.quadalor.app.BR.viewModel == variableId) {
            this.setViewModel((InvestViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 12 (4096), which every mask except the static 8192 block contains, so a new or null
     * model refreshes all field-driven views, listeners and registrations but not the click
     * listeners or toolbar colour. requestRebind defers the real work to executeBindings.
     */
    public void setViewModel(@Nullable InvestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public InvestViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTouZiBean((ObservableField)object, fieldId);
            case 1:
                return this.onChangeTitle((ObservableField)object, fieldId);
            case 2:
                return this.onChangeEnabled((ObservableField)object, fieldId);
            case 3:
                return this.onChangeSwitchChecked((ObservableField)object, fieldId);
            case 4:
                return this.onChangeLiCaiBean((ObservableField)object, fieldId);
            case 5:
                return this.onChangeLabelText((ObservableField)object, fieldId);
            case 6:
                return this.onChangeInputText((ObservableField)object, fieldId);
            case 7:
                return this.onChangeProjectBean((ObservableField)object, fieldId);
            case 8:
                return this.onChangeSwitchEnabled((ObservableField)object, fieldId);
            case 9:
                return this.onChangeSecondColor((ObservableField)object, fieldId);
            case 10:
                return this.onChangeStatusText((ObservableField)object, fieldId);
            case 11:
                return this.onChangeSecondText((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets the bit equal to 1 shifted left by its slot, here slot 0 gives 1L, and
     * only for fieldId 0, the whole-value change an ObservableField reports on set; any other
     * fieldId returns false and marks nothing. The eleven handlers below follow the same pattern.
     */
    private boolean onChangeTouZiBean(ObservableField<TouZiReturnBean.ResultBean> touZiBean, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds viewModel.investButtonText; bit value 2 makes the next pass reset the toolbar
     * title.
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds showMoneyHint; bit value 4 re-evaluates whether editText is enabled.
     */
    private boolean onChangeEnabled(ObservableField<Boolean> enabled, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds increaseUsed; bit value 8 recolours textSecondary and re-enables or disables
     * layoutToggle.
     */
    private boolean onChangeSwitchChecked(ObservableField<Boolean> switchChecked, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 4 holds licaiBean; bit value 16 refreshes textInterest and textDeadline together.
     */
    private boolean onChangeLiCaiBean(ObservableField<LiCaiBean.ResultBean> liCaiBean, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 5 holds investHint; bit value 32 refreshes textAmount.
     */
    private boolean onChangeLabelText(ObservableField<String> labelText, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 6 holds viewModel.money; the inverse write from editText also lands here, so every
     * keystroke sets bit value 64 and feeds the same text back into editText on the next pass.
     */
    private boolean onChangeInputText(ObservableField<String> inputText, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 7 holds projectDetail; bit value 128 refreshes textSurplus.
     */
    private boolean onChangeProjectBean(ObservableField<ProjectDetailBean.ResultBean> projectBean, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 8 holds awardUsed; bit value 256 recolours textPrimary and toggles layoutCheck.
     */
    private boolean onChangeSwitchEnabled(ObservableField<Boolean> switchEnabled, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 9 holds canInvest; bit value 512 updates textStatus's enabled state and colour.
     */
    private boolean onChangeSecondColor(ObservableField<Boolean> secondColor, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 10 holds hongBaoText; bit value 1024 refreshes textPrimary's text only, independent of
     * its colour.
     */
    private boolean onChangeStatusText(ObservableField<String> statusText, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 11 holds couponText; bit value 2048 refreshes textSecondary's text.
     */
    private boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the mask under the lock means a field change arriving during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<TouZiReturnBean.ResultBean> viewModelTouZiBean = null;
        View.OnFocusChangeListener viewModelFocusChangeListener = null;
        boolean viewModelInputEnabled = false;
        InvestBinding.ClickListener viewModelOnClick = null;
        String viewModelTitle = null;
        String viewModelTouZiBeanLii = null;
        InvestViewModel viewModel = this.viewModel;
        InvestBinding.TextChangeListener viewModelAfterTextChanged = null;
        String viewModelInputText;
        boolean viewModelFirstEnabled;
        String viewModelFirstText;
        String viewModelLiCaiBeanDeadline;
        int textSecondaryColor;
        int textPrimaryColor;
        boolean viewModelSubmitEnabled;
        String viewModelLiCaiBeanLixi;
        String viewModelSecondText;
        boolean viewModelSecondEnabled;
        String viewModelLabelText;
        String viewModelProjectBeanSurplus;
        int textStatusColor;
        // 16383 covers bits 0 to 13; when none is set, every value keeps its empty default and no
        // view is written below.
        if((16383L & dirtyFlags) != 0L) {
            // Each mask is 12288 (view-model bit plus static bit) plus one field bit; 12289 adds
            // bit 0, so touZiReturn is reread when it changes, when the model is replaced, or on a
            // full invalidation.
            if((12289L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    viewModelTouZiBean = viewModel.touZiReturn;
                }

                // Registering even a null field matters: it moves slot 0 to the current model's
                // field and drops the listener on a replaced model's field, so that old field no
                // longer marks this binding.
                this.updateRegistration(0, viewModelTouZiBean);
                TouZiReturnBean.ResultBean viewModelTouZiBeanGet = viewModelTouZiBean != null?viewModelTouZiBean.get():null;
                if(viewModelTouZiBeanGet != null) {
                    // A null model, field or value leaves the title text null, which clears
                    // textTitle.
                    viewModelTouZiBeanLii = viewModelTouZiBeanGet.lii();
                }
            }

            // Listener wiring depends only on which model is bound; with a null model all three
            // stay null and the views' listeners are cleared further down.
            if((12288L & dirtyFlags) != 0L && viewModel != null) {
                viewModelFocusChangeListener = viewModel.moneyFocusListener;
                // bindViewModel returns the reused wrapper for a non-null model, so the instance
                // handed to the views always forwards to the current model.
                if(this.clickListener == null) {
                    this.clickListener = new InvestBinding.ClickListener();
                }

                viewModelOnClick = this.clickListener.bindViewModel(viewModel);
                if(this.textChangeListener == null) {
                    this.textChangeListener = new InvestBinding.TextChangeListener();
                }

                viewModelAfterTextChanged = this.textChangeListener.bindViewModel(viewModel);
            }

            if((12290L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelTitleField = viewModel != null?viewModel.investButtonText:null;
                this.updateRegistration(1, viewModelTitleField);
                if(viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }

            if((12292L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelInputEnabledField = viewModel != null?viewModel.showMoneyHint:null;
                this.updateRegistration(2, viewModelInputEnabledField);
                // safeUnbox turns a missing field or null value into false, so the amount field is
                // disabled unless showMoneyHint is explicitly true.
                viewModelInputEnabled = DynamicUtil.safeUnbox(viewModelInputEnabledField != null?viewModelInputEnabledField.get():null);
            }

            if((12296L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelSecondEnabledField = viewModel != null?viewModel.increaseUsed:null;
                this.updateRegistration(3, viewModelSecondEnabledField);
                Boolean viewModelSecondEnabledGet = viewModelSecondEnabledField != null?viewModelSecondEnabledField.get():null;
                boolean secondEnabledUnboxed = DynamicUtil.safeUnbox(viewModelSecondEnabledGet);
                viewModelSecondEnabled = DynamicUtil.safeUnbox(viewModelSecondEnabledGet);
                if((12296L & dirtyFlags) != 0L) {
                    if(secondEnabledUnboxed) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                // Secondary text is text_black when increaseUsed is true and c9c9c9 otherwise,
                // including when the field or its value is null.
                textSecondaryColor = secondEnabledUnboxed?getColorFromResource(this.textSecondary, R.color.text_black):getColorFromResource(this.textSecondary, R.color.c9c9c9);
            } else {
                // Without bit 3 the colour stays 0, but it is never applied because the write
                // below uses the same mask.
                textSecondaryColor = 0;
                viewModelSecondEnabled = false;
            }

            if((12304L & dirtyFlags) != 0L) {
                ObservableField<LiCaiBean.ResultBean> viewModelLiCaiBean = viewModel != null?viewModel.licaiBean:null;
                this.updateRegistration(4, viewModelLiCaiBean);
                LiCaiBean.ResultBean viewModelLiCaiBeanGet = viewModelLiCaiBean != null?viewModelLiCaiBean.get():null;
                // Interest and deadline come from the same bean, so both are null together when
                // the bean or the model is missing.
                if(viewModelLiCaiBeanGet != null) {
                    viewModelLiCaiBeanDeadline = viewModelLiCaiBeanGet.deadline();
                    viewModelLiCaiBeanLixi = viewModelLiCaiBeanGet.getLixi();
                } else {
                    viewModelLiCaiBeanLixi = null;
                    viewModelLiCaiBeanDeadline = null;
                }
            } else {
                viewModelLiCaiBeanLixi = null;
                viewModelLiCaiBeanDeadline = null;
            }

            if((12320L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelLabelTextField = viewModel != null?viewModel.investHint:null;
                this.updateRegistration(5, viewModelLabelTextField);
                viewModelLabelText = viewModelLabelTextField != null?viewModelLabelTextField.get():null;
            } else {
                viewModelLabelText = null;
            }

            if((12352L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelInputTextField = viewModel != null?viewModel.money:null;
                this.updateRegistration(6, viewModelInputTextField);
                // Read only when money, the model or a full invalidation is marked; otherwise
                // editText is not rewritten this pass.
                viewModelInputText = viewModelInputTextField != null?viewModelInputTextField.get():null;
            } else {
                viewModelInputText = null;
            }

            if((12416L & dirtyFlags) != 0L) {
                ObservableField<ProjectDetailBean.ResultBean> viewModelProjectBean = viewModel != null?viewModel.projectDetail:null;
                this.updateRegistration(7, viewModelProjectBean);
                ProjectDetailBean.ResultBean viewModelProjectBeanGet = viewModelProjectBean != null?viewModelProjectBean.get():null;
                // surplus1 of the project bean, or null when either the field or its value is
                // absent.
                viewModelProjectBeanSurplus = viewModelProjectBeanGet != null?viewModelProjectBeanGet.surplus1():null;
            } else {
                viewModelProjectBeanSurplus = null;
            }

            if((12544L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelFirstEnabledField = viewModel != null?viewModel.awardUsed:null;
                this.updateRegistration(8, viewModelFirstEnabledField);
                Boolean viewModelFirstEnabledGet = viewModelFirstEnabledField != null?viewModelFirstEnabledField.get():null;
                viewModelFirstEnabled = DynamicUtil.safeUnbox(viewModelFirstEnabledGet);
                boolean firstEnabledUnboxed = DynamicUtil.safeUnbox(viewModelFirstEnabledGet);
                if((12544L & dirtyFlags) != 0L) {
                    if(firstEnabledUnboxed) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }

                // Primary text is text_black when awardUsed is true and c9c9c9 otherwise,
                // mirroring the increaseUsed rule for textSecondary.
                textPrimaryColor = firstEnabledUnboxed?getColorFromResource(this.textPrimary, R.color.text_black):getColorFromResource(this.textPrimary, R.color.c9c9c9);
            } else {
                textPrimaryColor = 0;
                viewModelFirstEnabled = false;
            }

            if((12800L & dirtyFlags) != 0L) {
                ObservableField<Boolean> viewModelSubmitEnabledField = viewModel != null?viewModel.canInvest:null;
                this.updateRegistration(9, viewModelSubmitEnabledField);
                Boolean viewModelSubmitEnabledGet = viewModelSubmitEnabledField != null?viewModelSubmitEnabledField.get():null;
                boolean submitEnabledUnboxed = DynamicUtil.safeUnbox(viewModelSubmitEnabledGet);
                viewModelSubmitEnabled = DynamicUtil.safeUnbox(viewModelSubmitEnabledGet);
                if((12800L & dirtyFlags) != 0L) {
                    if(submitEnabledUnboxed) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }

                // canInvest picks color_ffffff when true and color_a5c5fd otherwise; the same flag
                // sets textStatus's enabled state below.
                textStatusColor = submitEnabledUnboxed?getColorFromResource(this.textStatus, R.color.color_ffffff):getColorFromResource(this.textStatus, R.color.color_a5c5fd);
            } else {
                viewModelSubmitEnabled = false;
                textStatusColor = 0;
            }

            if((13312L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelFirstTextField = viewModel != null?viewModel.hongBaoText:null;
                this.updateRegistration(10, viewModelFirstTextField);
                viewModelFirstText = viewModelFirstTextField != null?viewModelFirstTextField.get():null;
            } else {
                viewModelFirstText = null;
            }

            if((14336L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelSecondTextField = viewModel != null?viewModel.couponText:null;
                this.updateRegistration(11, viewModelSecondTextField);
                viewModelSecondText = viewModelSecondTextField != null?viewModelSecondTextField.get():null;
            } else {
                viewModelSecondText = null;
            }
        } else {
            // Defaults for a pass with no bits set; none reaches a view because every write below
            // is guarded by a mask containing at least one of bits 0 to 13.
            viewModelLabelText = null;
            viewModelAfterTextChanged = null;
            viewModelSubmitEnabled = false;
            viewModelLiCaiBeanLixi = null;
            textPrimaryColor = 0;
            viewModelTouZiBeanLii = null;
            textSecondaryColor = 0;
            viewModelTitle = null;
            viewModelSecondText = null;
            viewModelSecondEnabled = false;
            viewModelInputText = null;
            viewModelFirstEnabled = false;
            viewModelOnClick = null;
            viewModelFirstText = null;
            viewModelInputEnabled = false;
            viewModelFocusChangeListener = null;
            viewModelProjectBeanSurplus = null;
            textStatusColor = 0;
            viewModelLiCaiBeanDeadline = null;
        }

        // Listeners change only with the model; passing inputCallback here is what lets edits flow
        // into viewModel.money alongside the onMoneyChanged call from the after-text listener.
        if((12288L & dirtyFlags) != 0L) {
            this.checkBox.setOnClickListener(viewModelOnClick);
            // Focus handling goes through InvestViewModel's static bindOnFocusChange with the
            // model's moneyFocusListener, which is null when no model is bound.
            InvestViewModel.bindOnFocusChange(this.editText, viewModelFocusChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChanged, this.inputCallback);
        }

        if((12292L & dirtyFlags) != 0L) {
            this.editText.setEnabled(viewModelInputEnabled);
        }

        if((12352L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // rebind caused by the inverse write into money does not overwrite what the user just
            // typed.
            TextViewBindingAdapter.setText(this.editText, viewModelInputText);
        }

        if((13312L & dirtyFlags) != 0L) {
            // Text and colour of textPrimary are separate groups, bit 10 for the text and bit 8
            // for colour and layoutCheck, so either can change without recomputing the other.
            TextViewBindingAdapter.setText(this.textPrimary, viewModelFirstText);
        }

        if((12544L & dirtyFlags) != 0L) {
            this.textPrimary.setTextColor(textPrimaryColor);
            // A disabled layoutCheck no longer performs its click, so callback 3 stops reaching
            // the model while awardUsed is false.
            this.layoutCheck.setEnabled(viewModelFirstEnabled);
        }

        if((14336L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textSecondary, viewModelSecondText);
        }

        if((12296L & dirtyFlags) != 0L) {
            this.textSecondary.setTextColor(textSecondaryColor);
            // Likewise a disabled layoutToggle stops callback 4 while increaseUsed is false.
            this.layoutToggle.setEnabled(viewModelSecondEnabled);
        }

        if((12800L & dirtyFlags) != 0L) {
            // Disabling textStatus both dims it and stops its click callback 6 while canInvest is
            // false.
            this.textStatus.setEnabled(viewModelSubmitEnabled);
            this.textStatus.setTextColor(textStatusColor);
        }

        // Bit 13 is set only by invalidateAll, so the fixed click listeners, the textAmount style
        // and the toolbar colour are applied once per full invalidation and not on view-model
        // changes.
        if((8192L & dirtyFlags) != 0L) {
            // Each callback id maps to onActionClick index id − 1: textAction 1→0, textButton 2→1,
            // layoutCheck 3→2, layoutToggle 4→3, textConfirm 5→4, textStatus 6→5.
            this.textStatus.setOnClickListener(this.clickListener6);
            ViewHelper.applyStyle(this.textAmount, 1);
            this.textAction.setOnClickListener(this.clickListener1);
            this.layoutCheck.setOnClickListener(this.clickListener5);
            this.layoutToggle.setOnClickListener(this.clickListener2);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
            this.textButton.setOnClickListener(this.clickListener3);
            this.textConfirm.setOnClickListener(this.clickListener4);
        }

        if((12304L & dirtyFlags) != 0L) {
            // Both texts come from the licaiBean read above and become null together when the bean
            // is missing.
            TextViewBindingAdapter.setText(this.textInterest, viewModelLiCaiBeanLixi);
            TextViewBindingAdapter.setText(this.textDeadline, viewModelLiCaiBeanDeadline);
        }

        if((12416L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textSurplus, viewModelProjectBeanSurplus);
        }

        if((12320L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textAmount, viewModelLabelText);
        }

        if((12289L & dirtyFlags) != 0L) {
            // The title text comes from touZiReturn's lii value, and is cleared when that bean is
            // absent.
            TextViewBindingAdapter.setText(this.textTitle, viewModelTouZiBeanLii);
        }

        if((12290L & dirtyFlags) != 0L) {
            // The toolbar title is set from investButtonText through CenterTitleToolbar's static
            // setter.
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitle);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull = false;
        InvestViewModel viewModel = this.viewModel;
        switch(sourceId) {
            case 1:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 0);
                }
                break;
            case 2:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 1);
                }
                break;
            case 3:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 2);
                }
                break;
            case 4:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 3);
                }
                break;
            case 5:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 4);
                }
                break;
            case 6:
                viewModelNotNull = viewModel != null;
                if(viewModelNotNull) {
                    viewModel.onActionClick(callbackArg_0, 5);
                }
        }

    }

    static {
        // No included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 17 to 28, and the constructor
        // reads the same slots; for example R.id.rly gives slot 17 and becomes layoutLinear,
        // R.id.tvv gives 28 and becomes textVersion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rly, 17);
        sViewsWithIds.put(R.id.rly1, 18);
        sViewsWithIds.put(R.id.tv, 19);
        sViewsWithIds.put(R.id.rly2, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.rly3, 22);
        sViewsWithIds.put(R.id.tv3, 23);
        sViewsWithIds.put(R.id.iv1, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.iv, 26);
        sViewsWithIds.put(R.id.rly6, 27);
        sViewsWithIds.put(R.id.tvv, 28);
    }

    /**
     * Adapts the binding's after-text-changed hook to viewModel.onMoneyChanged; one instance is
     * kept per binding and pointed at each new model.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.AfterTextChanged {
        private InvestViewModel viewModel;

        /**
         * Returning null for a null model lets executeBindings pass null to setTextWatcher, so no
         * after-text listener is attached without a model.
         */
        public InvestBinding.TextChangeListener bindViewModel(InvestViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null?null:this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Depends on bindViewModel having stored a non-null model, which holds whenever this
            // instance is attached, since a null model makes bindViewModel return null.
            this.viewModel.onMoneyChanged(arg0);
        }
    }

    /**
     * Set as checkBox's click listener and forwards each click, with the clicked view, to
     * viewModel.toggleAgreement.
     */
    public static class ClickListener implements View.OnClickListener {
        private InvestViewModel viewModel;

        public InvestBinding.ClickListener bindViewModel(InvestViewModel viewModel) {
            this.viewModel = viewModel;
            // Same rule as the text listener: null for a null model, so checkBox has no click
            // listener while no model is bound.
            return viewModel == null?null:this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.toggleAgreement(arg0);
        }
    }
}
