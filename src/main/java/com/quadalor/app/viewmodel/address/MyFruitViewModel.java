/*
 * Backs the my-fruit screen: it loads the user's fruit data, mirrors it into the bindable detail
 * field and routes entry taps to other screens or to a sign-in request. When the loaded data
 * already marks today as signed, sign-in is skipped with a toast. A successful sign-in reloads the
 * data so the state refreshes.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.quadalor.app.api.MineWoGuoApi;
import com.quadalor.app.api.SignInApi;
import com.quadalor.app.bean.SignInBean;
import com.quadalor.app.bean.WoGuoBean;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.home.WoGuoMingXiActivity;
import com.quadalor.app.ui.old.HapActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import java.util.HashMap;
import java.util.Map;

public class MyFruitViewModel extends BaseRefreshDetailViewModel<WoGuoBean>
{
    public ObservableField<String> title = new ObservableField<>("我的沃果");
    public ObservableField<String> detailTitle = new ObservableField<>("沃果明细");
    /**
     * Starts with an empty WoGuoBean so onEntryClick can read the sign-in state before the first
     * load; onLoadDatailNext swaps in the loaded bean.
     */
    public ObservableField<WoGuoBean> detail = new ObservableField<>(new WoGuoBean());
    public View.OnClickListener detailClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            WoGuoMingXiActivity.start(SysUtils.getActivityFromView(v));
        }
    };


    public MyFruitViewModel()
    {
        onLoad();
    }


    @Override
    public BaseApi getApi()
    {
        MineWoGuoApi mineWoGuoApi = new MineWoGuoApi();
        // Unlike signIn, no request map is set here; only the result class is given.
        mineWoGuoApi.setBeanClass(WoGuoBean.class);
        return mineWoGuoApi;
    }


    /**
     * Entry 0 opens HapActivity, 1 the shop, 2 signs in unless signInState is 1, and 3 the invite
     * screen; other indexes do nothing.
     */
    public void onEntryClick(View view, int entryIndex)
    {
        switch (entryIndex)
        {
            case 0:
                HapActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 1:
                WoGouShoppActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 2:
                if (detail.get().getSignInState() == 1)
                {
                    ToastUtils.getInstance().showToast("今日已经签到过");
                }
                else
                {
                    signIn(view);

                }
                break;
            case 3:
                InviteFriendsActivity.start(SysUtils.getActivityFromView(view));
                break;
        }
    }


    public void signIn(View view)
    {
        // The view's activity is cast to BaseActivity, so it must be one or the cast throws
        // ClassCastException.
        SignInApi signInApi = new SignInApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("userId", AccountManager.INSTANCE.getUserId());
        signInApi.setMap(requestDataMap);
        signInApi.setBeanClass(SignInBean.class);
        HttpManager.getInstance().bindRequest(signInApi, new CallBackListener()
        {
            @Override
            public void onNext(Object o)
            {
                handleSignInResult((SignInBean) o);
            }

            public void handleSignInResult(SignInBean signInBean)
            {
                // Only this exact error code string counts as success, which shows a toast and
                // reloads so signInState updates; any other code shows the bean's errMsg.
                if (signInBean.getErrCode().equals("500101"))
                {
                    ToastUtils.getInstance().showToast("签到成功");
                    MyFruitViewModel.this.onLoad();
                }
                else
                {
                    ToastUtils.getInstance().showToast(signInBean.getErrMsg());
                }
            }
        });
    }

    @Override
    public void loadLazy()
    {
        super.loadLazy();
    }

    @Override
    public void onLoadDatailNext()
    {
        super.onLoadDatailNext();
        // Copies the base class's loaded bean into the bound detail field, which is what
        // onEntryClick checks.
        detail.set(getDetail().get());
    }


}
