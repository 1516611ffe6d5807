/*
 * Keeps the views of the activity_wo_guo_dui_huan layout in step with an ExchangeDetailViewModel.
 * The view model's observable fields are watched in seven slots. A change in slot N ORs bit 2^N
 * into mDirtyFlags, setViewModel adds 128 and invalidateAll resets the flags to 256, and each of
 * these requests a rebind. executeBindings then takes and clears the flags, writes only the views
 * whose mask meets them, and finally runs the two included bindings. Edits to the three input
 * fields and the notice text flow back through the inverse listeners, and a tap on tvSubmit
 * reaches the view model through _internalCallbackOnClick.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.quadalor.com.common.utils.ImageLoads;
import app.quadalor.com.common.widget.CenterTitleToolbar;

import com.quadalor.app.R;
import com.quadalor.app.bean.WoGuoDetailBean;
import com.quadalor.app.viewmodel.address.ExchangeDetailViewModel;
import com.quadalor.app.widget.webview.CustomWebView;

public class WoGuoDuiHuanBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Describes the two included layouts for mapBindings; 21 is the total number of view slots,
     * the same count the constructor passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps three layout ids to slots 18 to 20; the constructor only stores those views, and
     * nothing in executeBindings writes to them or clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the layout included at slot 17, which the static block assigns to
     * add_yi_you_di_zhi inside view 2 (llDetail); its root visibility follows the address status
     * in executeBindings.
     */
    @Nullable
    public final AddAddressBinding addAndSubtract;
    @NonNull
    private final EditText etOne;
    @NonNull
    private final EditText etTwo;
    /**
     * Two-way binding for etTwo: user edits are written back to viewModel.inputPhone. Edits are
     * dropped while no view model or field is set.
     */
    private InverseBindingListener etTwoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etTwoInput = TextViewBindingAdapter.getTextString(WoGuoDuiHuanBinding.this.etTwo);
            ExchangeDetailViewModel viewModel = WoGuoDuiHuanBinding.this.mViewModel;
            if ((viewModel != null) && (viewModel.inputPhone != null)) {
                viewModel.inputPhone.set(etTwoInput);
            }
        }
    };
    @NonNull
    private final TextView tvAvailable;
    /**
     * Built once in the constructor with source id 1 and attached to tvSubmit on the first full
     * rebind; taps end up in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    private final EditText etThree;
    @NonNull
    private final LinearLayout llDetail;
    @NonNull
    private final LinearLayout llAddressInfo;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTopTitle;
    /**
     * Binding of the add_and_subtract layout included at slot 16 inside view 7 (rlBody).
     */
    @Nullable
    private final AddAndSubtractBinding addYiYouDiZhi;
    /**
     * Pending-change bits: 1, 2, 4, 8, 16, 32 and 64 for observable slots 0 to 6, 128 for a new
     * view model and 256 for a full rebind. The field starts as all ones and is set to exactly 256
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ExchangeDetailViewModel mViewModel;
    @NonNull
    public final RelativeLayout rlBody;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final CenterTitleToolbar toolbar;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvPrizeName;
    @NonNull
    public final CustomWebView webViewDetail;
    /**
     * Writes etThree edits back to viewModel.inputAddress. Edits are dropped when the view model or
     * field is null.
     */
    private InverseBindingListener etThreeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etThreeInput = TextViewBindingAdapter.getTextString(WoGuoDuiHuanBinding.this.etThree);
            ExchangeDetailViewModel viewModel = WoGuoDuiHuanBinding.this.mViewModel;
            if ((viewModel != null) && (viewModel.inputAddress != null)) {
                viewModel.inputAddress.set(etThreeInput);
            }
        }
    };
    @NonNull
    private final TextView tvMarket;
    @NonNull
    private final TextView tvWoGuoSize;
    @NonNull
    private final TextView tvSubmit;
    @NonNull
    private final ImageView ivProductImage;
    /**
     * Writes tvNotice text back to viewModel.priceText, which keeps the notice two-way like the
     * edit fields.
     */
    private InverseBindingListener tvNoticeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String tvNoticeInput = TextViewBindingAdapter.getTextString(WoGuoDuiHuanBinding.this.tvNotice);
            ExchangeDetailViewModel viewModel = WoGuoDuiHuanBinding.this.mViewModel;
            if ((viewModel != null) && (viewModel.priceText != null)) {
                viewModel.priceText.set(tvNoticeInput);
            }
        }
    };
    /**
     * Writes etOne edits back to viewModel.inputName. Edits are dropped when the view model or
     * field is null.
     */
    private InverseBindingListener etOneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etOneInput = TextViewBindingAdapter.getTextString(WoGuoDuiHuanBinding.this.etOne);
            ExchangeDetailViewModel viewModel = WoGuoDuiHuanBinding.this.mViewModel;
            if ((viewModel != null) && (viewModel.inputName != null)) {
                viewModel.inputName.set(etOneInput);
            }
        }
    };
    static {
        // View 7 includes add_and_subtract into slot 16, and view 2 includes add_yi_you_di_zhi
        // into slot 17; the constructor's casts rely on these slot numbers.
        sIncludes.setIncludes(7, new String[]{"add_and_subtract"}, new int[]{16}, new int[]{R.layout.add_and_subtract});
        sIncludes.setIncludes(2, new String[]{"add_yi_you_di_zhi"}, new int[]{17}, new int[]{R.layout.add_yi_you_di_zhi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl1, 18);
        sViewsWithIds.put(R.id.ll, 19);
        sViewsWithIds.put(R.id.rl3, 20);
    }
    public WoGuoDuiHuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots, matching the localFieldId cases 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Walks the inflated tree once and returns the 21 views and included bindings indexed by
        // slot; every cast below depends on those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.addAndSubtract = ((AddAddressBinding)bindings[17]);
        setContainedBinding(this.addAndSubtract);
        this.llContainer = ((LinearLayout)bindings[19]);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        // The binding tag that let mapBindings find this view is cleared once the view is stored;
        // the same is done for each bound view below.
        this.rootLayout.setTag(null);
        this.etOne = ((EditText)bindings[10]);
        this.etOne.setTag(null);
        this.etTwo = ((EditText)bindings[11]);
        this.etTwo.setTag(null);
        this.etThree = ((EditText)bindings[12]);
        this.etThree.setTag(null);
        this.tvAvailable = ((TextView)bindings[14]);
        this.tvAvailable.setTag(null);
        this.tvSubmit = ((TextView)bindings[15]);
        this.tvSubmit.setTag(null);
        this.llDetail = ((LinearLayout)bindings[2]);
        this.llDetail.setTag(null);
        this.ivProductImage = ((ImageView)bindings[3]);
        this.ivProductImage.setTag(null);
        this.tvMarket = ((TextView)bindings[5]);
        this.tvMarket.setTag(null);
        this.tvWoGuoSize = ((TextView)bindings[6]);
        this.tvWoGuoSize.setTag(null);
        this.addYiYouDiZhi = ((AddAndSubtractBinding)bindings[16]);
        setContainedBinding(this.addYiYouDiZhi);
        this.llAddressInfo = ((LinearLayout)bindings[9]);
        this.llAddressInfo.setTag(null);
        this.rlTopTitle = ((RelativeLayout)bindings[18]);
        this.rlBody = ((RelativeLayout)bindings[7]);
        this.rlBody.setTag(null);
        this.rlBottom = ((RelativeLayout)bindings[20]);
        this.toolbar = ((CenterTitleToolbar)bindings[1]);
        this.toolbar.setTag(null);
        this.tvPrizeName = ((TextView)bindings[4]);
        this.tvPrizeName.setTag(null);
        this.tvNotice = ((TextView)bindings[13]);
        this.tvNotice.setTag(null);
        this.webViewDetail = ((CustomWebView)bindings[8]);
        this.webViewDetail.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.mCallback3 = new OnClickListener(this, 1);
        // Sets bit 256 so the first executeBindings writes every view and installs the listeners
        // and click handler.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 256 is part of every mask tested in executeBindings,
        // so one full pass covers any earlier bits.
        synchronized(this) {
            this.mDirtyFlags = 256;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        this.addYiYouDiZhi.invalidateAll();
        this.addAndSubtract.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding or either include still has dirty flags, checked in
        // that order.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.addYiYouDiZhi.hasPendingBindings()) {
            return true;
        }
        if (this.addAndSubtract.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell it was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case com.quadalor.app.BR.viewModel:
                setViewModel((ExchangeDetailViewModel) variable);

                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExchangeDetailViewModel ViewModel) {
        // The reference is stored before the bit is set, so the scheduled executeBindings reads
        // the new view model. Bit 128 is in every view-model-derived mask, so all of its fields
        // are re-read and re-registered, and then property 10 is notified.
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ExchangeDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a watched slot reports a change. Slot numbers are the first argument of
     * updateRegistration in executeBindings: 0 inputAddress, 1 inputName, 2 title, 4 inputPhone, 5
     * priceText, 6 result, while 3 is handled as an AddAddressBinding. Returning true means a
     * dirty bit was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextOneChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onTextTwoChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onTextThreeChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onAddAndSubtractChanged((AddAddressBinding) object, fieldId);
            case 4:
                return onTextFourChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onTextFiveChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onDetailChanged((ObservableField<WoGuoDetailBean.ResultBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; any other property id is ignored and returns
     * false. The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onTextOneChanged(ObservableField<String> TextOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    private boolean onTextTwoChanged(ObservableField<String> TextTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }
    private boolean onTextThreeChanged(ObservableField<String> TextThree, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }
    private boolean onAddAndSubtractChanged(AddAddressBinding AddAndSubtract, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }
    private boolean onTextFourChanged(ObservableField<String> TextFour, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }
    private boolean onTextFiveChanged(ObservableField<String> TextFive, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }
    /**
     * Bit 64 drives the product block under mask 448: the texts, the image, both visibilities and
     * the web view.
     */
    private boolean onDetailChanged(ObservableField<WoGuoDetailBean.ResultBean> Detail, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelTitle = null;
        ObservableField<String> textThree = null;
        String stringViewModelKYWGTextPlusMWG = null;
        ObservableField<String> textFour = null;
        int integerDetailEvaluateFlag = 0;
        ObservableField<WoGuoDetailBean.ResultBean> detailField = null;
        ObservableField<String> textOne = null;
        WoGuoDetailBean.ResultBean resultBean = null;
        String viewModelEtThreeText = null;
        String stringDetailGetResultPrizeNamePlusMWG = null;
        String viewModelEtOneText = null;
        String viewModelEtTwoText = null;
        String stringIntegerDetailEvaluateFlagGetEQGETextPlusMWG = null;
        boolean booleanIntegerDetailEvaluateFlagEQ = false;
        String stringViewModelDSizeTextPlusMWG = null;
        ObservableField<String> textTitle = null;
        String viewModelNoticeText = null;
        // visibility of the included address layout
        int integerDetailEvaluateFlagGetEQGETextPlus0 = 0;
        // visibility of the address input block
        int integerDetailEvaluateFlagEQGETextPlus0 = 0;
        ObservableField<String> textTwo = null;
        String stringDetailGetResultShiChangJiaPlusMWG = null;
        // Read once; every block below uses this snapshot, so a null view model leaves all values
        // at their defaults (null text, status 0).
        ExchangeDetailViewModel viewModel = this.mViewModel;
        // 503 is the union of the six field masks. Each field mask is 384 (full rebind or new view
        // model) plus that field's own bit, e.g. 385 = 256 + 128 + 1 for inputAddress.
        if ((dirtyFlags & 503) != 0) {
            if ((dirtyFlags & 385) != 0) {

                if (viewModel != null) {
                    textOne = viewModel.inputAddress;
                }
                // Re-registering moves the watch to the current observable, or drops it when the
                // view model or field is null, so fields of a replaced view model no longer mark
                // this binding dirty.
                updateRegistration(0, textOne);

                if (textOne != null) {
                    // inputAddress feeds etThree under mask 385, the same field etThree's inverse
                    // listener writes to.
                    viewModelEtThreeText = textOne.get();
                }
            }
            if ((dirtyFlags & 386) != 0) {

                if (viewModel != null) {
                    textTwo = viewModel.inputName;
                }
                updateRegistration(1, textTwo);

                if (textTwo != null) {
                    // inputName feeds etOne under mask 386.
                    viewModelEtOneText = textTwo.get();
                }
            }
            if ((dirtyFlags & 388) != 0) {

                if (viewModel != null) {
                    textTitle = viewModel.title;
                }
                updateRegistration(2, textTitle);

                if (textTitle != null) {
                    // The title goes to the toolbar under mask 388.
                    viewModelTitle = textTitle.get();
                }
            }
            if ((dirtyFlags & 400) != 0) {

                if (viewModel != null) {
                    textThree = viewModel.inputPhone;
                }
                updateRegistration(4, textThree);

                if (textThree != null) {
                    // inputPhone is watched in slot 4 (bit 16) and feeds etTwo under mask 400.
                    viewModelEtTwoText = textThree.get();
                }
            }
            if ((dirtyFlags & 416) != 0) {

                if (viewModel != null) {
                    textFour = viewModel.priceText;
                }
                updateRegistration(5, textFour);

                if (textFour != null) {
                    // priceText feeds tvNotice under mask 416.
                    viewModelNoticeText = textFour.get();
                }
            }
            if ((dirtyFlags & 448) != 0) {

                if (viewModel != null) {
                    detailField = viewModel.result;
                }
                updateRegistration(6, detailField);

                if (detailField != null) {
                    // A single detail bean supplies the available and size texts, the prize name,
                    // the market price, the address status and the image URL.
                    resultBean = detailField.get();
                }


                if (resultBean != null) {
                    stringViewModelKYWGTextPlusMWG = resultBean.keYongWoGuo();
                    stringViewModelDSizeTextPlusMWG = resultBean.woGuoSize();
                    stringDetailGetResultPrizeNamePlusMWG = resultBean.getPrizeName();
                    stringDetailGetResultShiChangJiaPlusMWG = resultBean.shiChangJia();
                    integerDetailEvaluateFlag = resultBean.getAddressStatus();
                    stringIntegerDetailEvaluateFlagGetEQGETextPlusMWG = resultBean.returnPic();
                }

                // Example: status 1 gives 0 (VISIBLE) for the included address layout and 8 (GONE)
                // for llAddressInfo. Any other status, including 0 when the bean or field is null,
                // gives the reverse, so exactly one of the two is shown.
                booleanIntegerDetailEvaluateFlagEQ = integerDetailEvaluateFlag == 1;
                integerDetailEvaluateFlagGetEQGETextPlus0 = booleanIntegerDetailEvaluateFlagEQ ? 0 : 8;
                integerDetailEvaluateFlagEQGETextPlus0 = booleanIntegerDetailEvaluateFlagEQ ? 8 : 0;

                if ((dirtyFlags & 448) != 0) {
                    dirtyFlags |= booleanIntegerDetailEvaluateFlagEQ ? 1024 | 4096 : 512 | 2048;
                }
            }
        }
        // Runs when the bean, the view model or the full-rebind bit changed; loadPrizeDesc is
        // called even when resultBean is null.
        if ((dirtyFlags & 448) != 0) {

            this.addAndSubtract.getRoot().setVisibility(integerDetailEvaluateFlagGetEQGETextPlus0);
            TextViewBindingAdapter.setText(this.tvAvailable, stringViewModelKYWGTextPlusMWG);
            // The same loading drawable is passed for both drawable arguments; with no bean the
            // URL passed is null.
            ImageLoads.loadImage(this.ivProductImage, stringIntegerDetailEvaluateFlagGetEQGETextPlusMWG, R.mipmap.shangping_loading, R.mipmap.shangping_loading);
            TextViewBindingAdapter.setText(this.tvMarket, stringDetailGetResultShiChangJiaPlusMWG);
            TextViewBindingAdapter.setText(this.tvWoGuoSize, stringViewModelDSizeTextPlusMWG);
            this.llAddressInfo.setVisibility(integerDetailEvaluateFlagEQGETextPlus0);
            TextViewBindingAdapter.setText(this.tvPrizeName, stringDetailGetResultPrizeNamePlusMWG);
            ExchangeDetailViewModel.loadPrizeDesc(this.webViewDetail, resultBean);
        }
        // Both included layouts get this binding's view model only when it changes or on a full
        // rebind.
        if ((dirtyFlags & 384) != 0) {
            this.addAndSubtract.setViewModel(viewModel);
            this.addYiYouDiZhi.setViewModel(viewModel);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.etOne, viewModelEtOneText);
        }
        // Only on a full rebind are the text watchers, the submit click listener, the toolbar
        // title color and the notice watcher installed; ordinary field changes do not reinstall
        // them.
        if ((dirtyFlags & 256) != 0) {
            // Each watcher carries only the inverse listener, so a typed character reaches the
            // view model through the listener fields above.
            TextViewBindingAdapter.setTextWatcher(this.etOne, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etOneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTwo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etTwoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etThree, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etThreeandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(this.mCallback3);
            CenterTitleToolbar.setTitleTextColor(this.toolbar, getColorFromResource(this.toolbar, R.color.color_626262));
            TextViewBindingAdapter.setTextWatcher(this.tvNotice, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.tvNoticeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.etTwo, viewModelEtTwoText);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.etThree, viewModelEtThreeText);
        }
        if ((dirtyFlags & 388) != 0) {
            CenterTitleToolbar.setTitleTextView(this.toolbar, viewModelTitle);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.tvNotice, viewModelNoticeText);
        }
        // The included bindings run after this binding's own views, each applying its own dirty
        // flags.
        executeBindingsOn(this.addYiYouDiZhi);
        executeBindingsOn(this.addAndSubtract);

    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {


        // sourceId is not checked because mCallback3 (id 1) is the only callback here. With no
        // view model a tap does nothing; otherwise it calls onCountClick with the tapped view and
        // 3.
        ExchangeDetailViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;


        if (viewModelNotNull) {

            viewModel.onCountClick(view, 3);
        }
    }
    @NonNull
    public static WoGuoDuiHuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoDuiHuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this binding type, attaching it to
        // root only when attachToRoot is true.
        return (WoGuoDuiHuanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_wo_guo_dui_huan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WoGuoDuiHuanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoDuiHuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the detached view, so the result is never
        // attached.
        return bind(inflater.inflate(R.layout.activity_wo_guo_dui_huan, null, false), bindingComponent);
    }
    @NonNull
    public static WoGuoDuiHuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WoGuoDuiHuanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag is not this layout's marker,
        // e.g. a view inflated from another layout.
        if (!"layout/activity_wo_guo_dui_huan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WoGuoDuiHuanBinding(bindingComponent, view);
    }
}
