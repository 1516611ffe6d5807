/*
 * Supplies only the title text for the online customer service screen.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;

import app.quadalor.com.common.viewmodel.BaseViewModel;

public class CustomerServiceViewModel extends BaseViewModel{

    public ObservableField<String> title=new ObservableField<>("在线客服");

}
