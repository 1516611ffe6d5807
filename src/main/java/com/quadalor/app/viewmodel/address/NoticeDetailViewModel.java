/*
 * Provides only the fixed title for a notice detail screen; it loads nothing and holds no other
 * state.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;

import app.quadalor.com.common.viewmodel.BaseViewModel;

public class NoticeDetailViewModel extends BaseViewModel
{
    public ObservableField<String> title = new ObservableField<>("公告详情");

    public NoticeDetailViewModel()
    {
    }

}
