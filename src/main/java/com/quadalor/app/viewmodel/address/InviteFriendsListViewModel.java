/*
 * Shows the current user's invited friends in a refreshable list with an empty-state text and
 * image. It loads on construction and again from the retry listener.
 */
package com.quadalor.app.viewmodel.address;

import android.databinding.ObservableField;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.viewmodel.BaseRefreshRecyclerViewModel;

import com.quadalor.app.R;
import com.quadalor.app.api.InviteFriendsListApi;
import com.quadalor.app.bean.HongBaoBean;
import com.quadalor.app.bean.InviteFriendsListBean;

import java.util.HashMap;
import java.util.Map;

public class InviteFriendsListViewModel extends BaseRefreshRecyclerViewModel
{
    public ObservableField<String> title = new ObservableField<>("邀请的好友");
    public ObservableField<String> emptyText = new ObservableField<>("没有邀请的好朋友");
    public ObservableField<Integer> emptyImage = new ObservableField<>(R.mipmap.xnone_invite);

    public InviteFriendsListViewModel()
    {
        // Rows use the invite count item layout, with a HongBaoBean as the item prototype handed
        // to the base class.
        super(R.layout.invite_friends_count_item, new HongBaoBean());
        onLoad();
    }

    @Override
    public BaseApi getApi()
    {
        // Raises the base class page size to 10000 each time a request is built; the request map
        // itself sends only userId, with no page number or size.
        setPageSize(10000);
        InviteFriendsListApi inviteFriendsListApi = new InviteFriendsListApi();
        Map<Object, Object> requestDataMap = new HashMap<>();
        requestDataMap.put("userId", AccountManager.INSTANCE.getUserId());
        inviteFriendsListApi.setMap(requestDataMap);
        inviteFriendsListApi.setBeanClass(InviteFriendsListBean.class);
        return inviteFriendsListApi;
    }

    public View.OnClickListener retryListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            InviteFriendsListViewModel.this.onLoad();
        }
    };

    @Override
    public void onItemClick(View view, int position, View itemView, Object object)
    {

    }

    @Override
    public void onLoadListComplete()
    {
        super.onLoadListComplete();
    }
}
