/*
 * Shows the user's investment summary behind two tabs: tab 0 for amounts still to be received and
 * tab 1 for amounts already received. Tapping leftTab or rightTab selects the matching TabLayout
 * tab, and the tab listener then relabels the header and calls loadInvestments with status 2 or 3.
 * loadInvestments asks the server for the first record only. In the callback it writes that
 * record's totals into the subtitle and note fields of the InvestTabViewModel held in mModel.
 */
package com.quadalor.app.ui.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.bean.MyInvestBean;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.viewmodel.BaseViewModel;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.message.PushAgent;
import com.quadalor.app.R;
import com.quadalor.app.api.MineTouZiApi;
import com.quadalor.app.binding.MineInvestmentBinding;
import com.quadalor.app.viewmodel.bankcard.InvestTabViewModel;

import java.util.Map;

/**
 * 我的投资之前置界面
 */
public class MineInvestmentActivity extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, MineInvestmentActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseViewModel getModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_investment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        ImmersionBar.setTitleBar(this, ((MineInvestmentBinding) mBind).toolbarLayout);
        ((MineInvestmentBinding) mBind).leftTab.setOnClickListener(new View.OnClickListener() {
            // The two text views act as proxies for the TabLayout, so every switch goes through
            // the single onTabSelected path below.
            @Override
            public void onClick(View view) {
                ((MineInvestmentBinding) mBind).tabLayout.getTabAt(0).select();
            }
        });
        ((MineInvestmentBinding) mBind).rightTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MineInvestmentBinding) mBind).tabLayout.getTabAt(1).select();
            }
        });
        ((MineInvestmentBinding) mBind).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab e) {
                // Figures load only when a tab becomes selected, and reselecting the current tab
                // does nothing because onTabReselected is empty; positions other than 0 and 1 fall
                // through with no change.
                switch (e.getPosition()) {
                    case 0:
                        ((MineInvestmentBinding) mBind).titleText.setText("应收总额");
                        ((MineInvestmentBinding) mBind).labelTab.setText("利息总额");
                        loadInvestments(2);
                        break;
                    case 1:
                        ((MineInvestmentBinding) mBind).titleText.setText("已收总额");
                        ((MineInvestmentBinding) mBind).labelTab.setText("已收利息");
                        loadInvestments(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab e) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab e) {

            }
        });

    }

    protected InvestTabViewModel createViewModel() {
        return new InvestTabViewModel();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * The status passed in is both a request filter and the switch in the callback: 2 picks the
     * wait getters, and any other value picks the have getters.
     */
    public void loadInvestments(final int status) {
        MineTouZiApi api = new MineTouZiApi(this);
        Map<Object, Object> map = new android.support.v4.util.ArrayMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        map.put("pageNumber", 1);
        // pageNumber 1 with pageSize 1 fetches a single record, and only get(0) of the result is
        // read, so that one row carries the totals.
        map.put("pageSize", 1);
        map.put("status", status);
        api.setMap(map);
        api.setBeanClass(MyInvestBean.class);

        HttpManager.getInstance().bindRequest(api, new CallBackListener<MyInvestBean>() {

            @Override
            public void onNext(MyInvestBean result) {
                handleResult(result);
            }

            public void handleResult(MyInvestBean result) {
                // An empty result list shows 0.00 in both fields. For example, after tab 1 is
                // selected the request carries status 3, and a one-item reply fills subtitle with
                // getHaveTotalMoney and note with getHaveInterest, each turned into text by string
                // concatenation.
                if (result.getResult().size()>0) {
                    if (status == 2) {
                        ((InvestTabViewModel) mModel).subtitle.set("" + result.getResult().get(0).getWaitTotalMoney());
                        ((InvestTabViewModel) mModel).note.set("" + result.getResult().get(0).getWaitInterest());
                    } else {
                        ((InvestTabViewModel) mModel).subtitle.set("" + result.getResult().get(0).getHaveTotalMoney());
                        ((InvestTabViewModel) mModel).note.set("" + result.getResult().get(0).getHaveInterest());
                    }
                } else {
                    ((InvestTabViewModel) mModel).subtitle.set("0.00");
                    ((InvestTabViewModel) mModel).note.set("0.00");
                }
            }
        });
    }
}
