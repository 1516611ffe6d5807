/*
 * Pages a list of activities into a refreshable recycler, with each row drawn from activity_item.
 * A tap on the named activity requires login before it opens the shop. A url of "#" shows a
 * no-detail toast, and any other url opens in a web page. The reload listener reruns the load.
 */
package com.quadalor.app.viewmodel.home;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.Toast;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.taobao.accs.AccsClientConfig;
import com.quadalor.app.R;
import com.quadalor.app.api.ActivityApi;
import com.quadalor.app.bean.ActivityBean;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityViewModel extends BaseRefreshRecyclerViewModel {
    public ObservableField<String> title = new ObservableField("活动");
    public ActivityViewModel() {
        super(R.layout.activity_item,new ActivityBean());
    }
    @Override
    public BaseApi getApi() {
        ActivityApi api=new ActivityApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("type",1935881393213018121L);
        // "Status" carries a zero-based page index, so page 1 is sent as 0, while "number" carries
        // the page size.
        map.put("Status",getPage()-1);
        map.put("number",getPageSize());
        api.setMap(map);
        api.setBeanClass(ActivityBean.class);
        return api;
    }
    @Override
    public void onItemClick(View view,int position,View viewClick,Object object){

        // The clicked object must be an ActivityBean.ResultBean because both the url and the name
        // come from casts.
        String url=((ActivityBean.ResultBean)object).getUrl();
        // This activity needs login: logged-out users go to login, others open the shop.
        if ("沃顿年货节".equals(((ActivityBean.ResultBean)object).getName())) {
            if (!AccountManager.INSTANCE.isLogin()) {
                LoginActivity.start(SysUtils.getActivityFromView(view));
            } else {
                Intent intent = new Intent(SysUtils.getActivityFromView(view), WoGouShoppActivity.class);
                SysUtils.getActivityFromView(view).startActivity(intent);
            }
        }else {
            // A url of exactly "#" means the activity has no detail page, so only a toast is shown
            // and nothing is opened.
            if ("#".equals(url)) {
                Toast.makeText(AccsClientConfig.getContext(), "该活动没有详情", Toast.LENGTH_SHORT).show();
            } else {
                WebStartActivity.start(view.getContext(), url);
            }
        }
    }

    /**
     * The reload listener calls the base class's onLoad to request the list again.
     */
    public View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onLoad();
        }
    };
}
