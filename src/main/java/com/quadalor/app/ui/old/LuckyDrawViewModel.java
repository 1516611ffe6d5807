/*
 * Data-binding view model that exposes two title strings and a click listener opening the
 * draw-record screen.
 */
package com.quadalor.app.ui.old;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.quadalor.app.activity.HappRecordeActivity;

public class LuckyDrawViewModel extends BaseViewModel {

    /**
     * BindViewModel 标题
     */
    public ObservableField<String> luckyTitle = new ObservableField<>("幸运大抽奖");

    public ObservableField<String> recordTitle = new ObservableField<>("抽奖记录");

    /**
     * Resolves the activity from the clicked view at click time, so the view model holds no
     * Context of its own.
     */
    public View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HappRecordeActivity.start(SysUtils.getActivityFromView(v));
        }
    };
}
