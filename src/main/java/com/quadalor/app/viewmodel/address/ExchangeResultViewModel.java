/*
 * Holds the texts for an exchange result screen, filled once from constructor arguments, and a
 * finish button that opens the shop screen at position 1.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.ui.activity.home.WoGuoShopActivity;

public class ExchangeResultViewModel extends BaseViewModel
{
    public ObservableField<String> title = new ObservableField<>("沃果兑换");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<String> detailText = new ObservableField<>("");
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> buttonText = new ObservableField<>("完成");

    public ExchangeResultViewModel(String subtitle, String detailText, String amountText)
    {
        this.subtitle.set(subtitle);
        this.detailText.set(detailText);
        this.amountText.set(amountText);
    }

    public View.OnClickListener finishClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // Passes index 1 so the shop screen opens at that position, using the activity found
            // from the clicked view.
            WoGuoShopActivity.startAtPosition(SysUtils.getActivityFromView(v), 1);
        }
    };
}
