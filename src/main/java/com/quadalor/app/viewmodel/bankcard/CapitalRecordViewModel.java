/*
 * Holds the five tabs of the capital record screen: their titles, one child view model per tab,
 * and the layout each tab inflates. The constructor fills items and layoutIds in the same order as
 * tabTitles. itemBinding picks a layout by position, so index i in all three must describe the
 * same tab.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.util.SparseIntArray;

import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.BR;
import com.quadalor.app.R;
import com.quadalor.app.viewmodel.capital.CapitalRecordAllViewModel;
import com.quadalor.app.viewmodel.capital.CapitalRecordType2ViewModel;
import com.quadalor.app.viewmodel.capital.CapitalRecordType1ViewModel;
import com.quadalor.app.viewmodel.capital.CapitalRecordType3ViewModel;
import com.quadalor.app.viewmodel.capital.CapitalRecordType4ViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 资金记录数据管理
 */

public class CapitalRecordViewModel extends BaseViewModel {
    public ObservableField<String[]> tabTitles = new ObservableField<>(new String[]{"全部", "收款", "付款", "充值", "提现"});
    public ObservableField<String> title = new ObservableField<>("资金记录");

    public final ObservableList<BaseViewModel> items = new ObservableArrayList<>();
    /**
     * Maps each position to a layout and is filled in the constructor. SparseIntArray.get returns
     * 0 for a key that was never appended, so an extra item would get no valid layout.
     */
    public SparseIntArray layoutIds;

    public OnItemBind<BaseViewModel> itemBinding = new OnItemBind<BaseViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, BaseViewModel item) {
            bindItem(itemBinding, position, item);
        }

        public void bindItem(ItemBinding itemBinding, int position, BaseViewModel item) {
            // 10 is the generated binding variable id
            itemBinding.set(BR.viewModel, layoutIds.get(position));
        }
    };

    public CapitalRecordViewModel() {
        // Order matters here: position 0 is the all-records page, matching layoutIds key 0 and the
        // first title.
        items.add(new CapitalRecordAllViewModel());
        items.add(new CapitalRecordType1ViewModel());
        items.add(new CapitalRecordType2ViewModel());
        items.add(new CapitalRecordType3ViewModel());
        items.add(new CapitalRecordType4ViewModel());
        layoutIds = new SparseIntArray();
        layoutIds.append(0, R.layout.all_capital_record);
        layoutIds.append(1, R.layout.hui_kuan_capital_record);
        layoutIds.append(2, R.layout.gou_mai_capital_record);
        layoutIds.append(3, R.layout.recharge_capital_record);
        layoutIds.append(4, R.layout.withdraw_capital_record);
    }


}
