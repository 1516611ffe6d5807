/*
 * Holds a title for binding; the constructor replaces the default with the string passed as url.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;

import app.quadalor.com.common.viewmodel.BaseViewModel;

public class PaymentViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>("新浪支付");

    public PaymentViewModel( String url) {
        title.set(url);
    }
}
