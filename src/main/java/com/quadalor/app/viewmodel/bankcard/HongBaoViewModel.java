/*
 * Lists the user's usable red packets. The base refresh list calls getApi to build the request and
 * fills items. onLoadListComplete then keeps only packets with status 0, switches to view state 2
 * when none remain, and appends a footer once getHasMore is false. Tapping that footer, or the
 * emptyHint link through loseClick, opens the expired red packet screen.
 */
package com.quadalor.app.viewmodel.bankcard;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.HongBaoApi;
import com.quadalor.app.bean.HongBaoBean;
import com.quadalor.app.ui.activity.wode.LoseHongBaoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 可用红包
 */

public class HongBaoViewModel extends BaseRefreshRecyclerViewModel {

    public ObservableField<String> title = new ObservableField<>("我的红包");

    /**
     * Contains HTML font markup, so the bound view has to render it as HTML for the two colours to
     * appear.
     */
    public ObservableField<String> emptyHint = new ObservableField<>("<font color = '#8E9293'> 没有可用的红包!</font><font color = '#4A86FF'>查看失效红包></font>");
    public ObservableField<Integer> emptyIcon = new ObservableField<>(R.mipmap.xnone_redbag);

    public View.OnClickListener retryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onLoad();
        }
    };

    public View.OnClickListener loseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoseHongBaoActivity.start(SysUtils.getActivityFromView(v));
        }
    };

    public HongBaoViewModel() {
        super(R.layout.mine_hong_bao_item, new HongBaoBean());
        // Loading starts as soon as the view model is created.
        onLoad();
    }

    @Override
    public BaseApi getApi() {
        // A page size of 10000 asks for all packets in one page.
        setPageSize(10000);
        HongBaoApi hongBaoApi = new HongBaoApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        // Sends money as 1, whereas LoseHongBaoViewModel sends an empty string for the same
        // request.
        map.put("money", 1);
        hongBaoApi.setMap(map);
        hongBaoApi.setBeanClass(HongBaoBean.class);
        return hongBaoApi;
    }

    @Override
    public void onLoadListComplete() {
        super.onLoadListComplete();

        List<HongBaoBean.ResultBean> clist = new ArrayList<>();
        clist.clear();
        // Entries that are not HongBaoBean.ResultBean, and packets with non-zero status, are
        // dropped. For example, statuses [0, 1, 0] leave two items.
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof HongBaoBean.ResultBean) {
                    if (((HongBaoBean.ResultBean) items.get(i)).getStatus() != 0) {
                        continue;
                    }
                    clist.add(((HongBaoBean.ResultBean) items.get(i)));
                }
            }
        }
        items.clear();
        items.addAll(clist);
        if (items.size() == 0) {
            // Reached whenever filtering leaves nothing, even if the server returned only
            // non-zero-status packets.
            setViewState(2);
        }
        // The footer is added after filtering so it follows the kept packets. The "x" is only the
        // footer's item value.
        if (getHasMore().get() == false) {
            addFooter(R.layout.hong_bao_footer, "x");
        }
    }

    @Override
    public void onItemViewSelector(ItemBinding i, int position, Object item) {
        super.onItemViewSelector(i, position, item);
    }

    @Override
    public void onItemClick(View clickView, int position, View view, Object item) {
        // A click counts as the footer only when a footer exists and position is the last index of
        // getItems(). For example, size 4 matches position 3; every other row does nothing.
        if (getFooterSize() != 0 && getItems().size() == position + 1) {
            LoseHongBaoActivity.start(SysUtils.getActivityFromView(clickView));
        }
    }
}
