/*
 * Binds a detail-screen header to an InvestDetailViewModel and shows eleven strings taken from the
 * bean held in the view model's detail ObservableField. Changes arrive on two levels. setViewModel
 * swaps the view model and sets bit 2. Setting a new bean on the detail field reaches
 * onFieldChange through a listener that executeBindings registers, and sets bit 1. Each pass
 * re-reads the view model, moves the listener onto its current detail field, and writes all eleven
 * TextViews. Two id-only layouts are exposed as public fields but never bound, and all dirty-bit
 * access is guarded by the object lock.
 */
package com.quadalor.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadalor.app.R;
import com.quadalor.app.bean.TouZiDetailBean;
import com.quadalor.app.viewmodel.bankcard.InvestDetailViewModel;

public class TouZiDetailHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView aprView;
    // bit 1: detail field changed, bit 2: view model changed, bit 4: rebind everything
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout subPanel;
    @NonNull
    private final TextView qiXianView;
    @NonNull
    private final TextView interestView;
    @NonNull
    private final TextView jixiTypeView;
    @NonNull
    private final TextView hongBaoView;
    @NonNull
    private final TextView jiaXiQuanView;
    @NonNull
    private final TextView moneyView;
    @NonNull
    public final TextView repayAccountView;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView touBiaoDateView;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    private final TextView projectNameView;
    @NonNull
    private final TextView repayWayView;
    @Nullable
    private InvestDetailViewModel viewModel;

    static {
        // views with ids but without bindings
        sViewsWithIds.put(R.id.ll, 12);
        // Slots 12 and 13 sit after the bound slots 0 to 11 and are read as panel and subPanel.
        // Adding another id-only view would need a new slot and a size larger than 14.
        sViewsWithIds.put(R.id.ll1, 13);
    }

    public TouZiDetailHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, used as slot 0 for the detail field.
        super(bindingComponent, root, 1);
        // Size 14 covers the twelve bound slots plus the two id-only slots listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // panel and subPanel keep their tags; only the bound views below have their tags cleared.
        this.panel = (LinearLayout) bindings[12];
        this.subPanel = (LinearLayout) bindings[13];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.jixiTypeView = (TextView) bindings[10];
        this.jixiTypeView.setTag(null);
        this.repayWayView = (TextView) bindings[11];
        this.repayWayView.setTag(null);
        this.moneyView = (TextView) bindings[2];
        this.moneyView.setTag(null);
        this.aprView = (TextView) bindings[3];
        this.aprView.setTag(null);
        this.interestView = (TextView) bindings[4];
        this.interestView.setTag(null);
        this.projectNameView = (TextView) bindings[5];
        this.projectNameView.setTag(null);
        this.qiXianView = (TextView) bindings[6];
        this.qiXianView.setTag(null);
        this.touBiaoDateView = (TextView) bindings[7];
        this.touBiaoDateView.setTag(null);
        this.jiaXiQuanView = (TextView) bindings[8];
        this.jiaXiQuanView.setTag(null);
        this.hongBaoView = (TextView) bindings[9];
        this.hongBaoView.setTag(null);
        // The repayment-account view sits at slot 1 and is public, unlike the other bound
        // TextViews.
        this.repayAccountView = (TextView) bindings[1];
        this.repayAccountView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass. That pass also registers the
        // first listener, though with no view model yet it registers null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind bit is 4, which is why executeBindings masks with 7 rather than
            // 3.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and cast to InvestDetailViewModel; any other id returns
        // false.
        if (com.quadalor.app.BR.viewModel == variableId) {
            setViewModel((InvestDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable InvestDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 2 is set. The field registration is not touched here; the next pass reads
            // the new view model's detail and moves the listener onto it.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public InvestDetailViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onInfoChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onInfoChanged(ObservableField<TouZiDetailBean.ResultBean> info, int fieldId) {
        boolean z = true;
        // fieldId 0 reports the field's value as a whole, as ObservableField.set does. Returning
        // true makes the base class request a rebind; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen in one locked step. A detail change arriving during this
            // pass sets bit 1 again and leads to another pass.
            this.dirtyFlags = 0;
        }
        ObservableField<TouZiDetailBean.ResultBean> info = null;
        InvestDetailViewModel viewModel = this.viewModel;
        String viewModelInfoQiXian = null;
        String viewModelInfoTouBiaoDate = null;
        String viewModelInfoGetRepayAccount = null;
        String viewModelInfoHuanKuanWay = null;
        String viewModelInfoGetMoney = null;
        String viewModelInfoApr = null;
        String viewModelInfoGetInterest = null;
        String viewModelInfoGetJixiType = null;
        String viewModelInfoJiaXiQuan = null;
        String viewModelInfoGetProjectName = null;
        String viewModelInfoHongBao = null;
        // Mask 7 covers bits 1, 2 and 4. A lone detail.set(...) leaves the flags at 1, a lone
        // setViewModel leaves 2, and invalidateAll leaves 4; each enters here.
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                info = viewModel.detail;
            }
            // This runs even when info is null. That drops the listener from the previous view
            // model's field, so later changes to that field no longer dirty this binding.
            updateRegistration(0, info);
            TouZiDetailBean.ResultBean bean;
            // A null view model, a null detail field or a null bean all leave the eleven strings
            // null.
            if (info != null) {
                bean = info.get();
            } else {
                bean = null;
            }
            if (bean != null) {
                viewModelInfoQiXian = bean.qiXian();
                viewModelInfoTouBiaoDate = bean.touBiaoDate();
                viewModelInfoGetRepayAccount = bean.getRepayAccount();
                viewModelInfoHuanKuanWay = bean.huanKuanWay();
                viewModelInfoGetMoney = bean.getMoney();
                viewModelInfoApr = bean.apr();
                viewModelInfoGetInterest = bean.getInterest();
                viewModelInfoGetJixiType = bean.getJixiType();
                viewModelInfoJiaXiQuan = bean.jiaXiQuan();
                viewModelInfoGetProjectName = bean.getProjectName();
                viewModelInfoHongBao = bean.hongBao();
            }
        }
        // All eleven TextViews are rewritten on every qualifying pass; null strings blank them, so
        // a missing bean clears the whole header.
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.jixiTypeView, viewModelInfoGetJixiType);
            TextViewBindingAdapter.setText(this.repayWayView, viewModelInfoHuanKuanWay);
            TextViewBindingAdapter.setText(this.moneyView, viewModelInfoGetMoney);
            TextViewBindingAdapter.setText(this.aprView, viewModelInfoApr);
            TextViewBindingAdapter.setText(this.interestView, viewModelInfoGetInterest);
            TextViewBindingAdapter.setText(this.projectNameView, viewModelInfoGetProjectName);
            TextViewBindingAdapter.setText(this.qiXianView, viewModelInfoQiXian);
            TextViewBindingAdapter.setText(this.touBiaoDateView, viewModelInfoTouBiaoDate);
            TextViewBindingAdapter.setText(this.jiaXiQuanView, viewModelInfoJiaXiQuan);
            TextViewBindingAdapter.setText(this.hongBaoView, viewModelInfoHongBao);
            TextViewBindingAdapter.setText(this.repayAccountView, viewModelInfoGetRepayAccount);
        }
    }

    @NonNull
    public static TouZiDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the header layout under the given parent, attaching it only
        // when attachToRoot is true.
        return (TouZiDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.mine_tou_zi_detail_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TouZiDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the layout's root parameters are dropped, and bind then checks the tag.
        return bind(inflater.inflate(R.layout.mine_tou_zi_detail_head, null, false), bindingComponent);
    }

    @NonNull
    public static TouZiDetailHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TouZiDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this header layout's tag string. Otherwise, including when the
        // tag is null, a RuntimeException reports what was found.
        if ("layout/mine_tou_zi_detail_head_0".equals(view.getTag())) {
            return new TouZiDetailHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
