/*
 * Shows a paged list of prize-exchange records for the signed-in user in a RecyclerView, with
 * pull-to-refresh and load-more gestures. Each load builds a request with the user id, a page size
 * of 20 and the page number, passes it through EncryptionDataUtils, posts it, then decodes the
 * reply and maps its result onto InvestFrendBean with Gson. The gesture listeners and the response
 * callback share currentPage, pullOrDown and lastData: refresh goes back to page 1 and replaces
 * the list, while load-more moves to the next page and appends to it.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.quadalor.com.common.account.AccountManager;

import com.quadalor.app.R;
import com.quadalor.app.adapter.InvestDecordAdapter;
import com.quadalor.app.bean.InvestFrendBean;
import com.quadalor.app.utils.EncryptionDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawRecordeActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "drawRecordActivity";
    protected LinearLayout mIvPersonInforBack;
    protected RecyclerView mRecycler;
    private SharedPreferences spUserId;
    private long userId;
    protected SmartRefreshLayout mSmartRefresh;
    /**
     * One-based page number, sent as pageNumber on each request.
     */
    private int currentPage = 1;
    private int pullOrDown = 1;//定义一个标记，判断是上拉还是下拉，1表示下拉。2表示上拉

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_draw_recorde);
        // initView must run first because initData reads userId and its callback uses mRecycler,
        // both set there.
        initView();
        initData(currentPage);
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//上拉加载下一页
                pullOrDown = 2;
                // For example, after the first page the second gesture requests page 2, and its
                // rows are appended after the first 20.
                currentPage = currentPage + 1;
                initData(currentPage);
                // The loading indicator is closed right after the request is queued, not when the
                // response arrives.
                mSmartRefresh.finishLoadmore();
            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullOrDown = 1;
                currentPage = 1;
                initData(currentPage);
                mSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Holds every row loaded so far across pages, and the adapter is given this same list. It is
     * an ArrayList, which is what lets the cast further down succeed.
     */
    List<InvestFrendBean.PrizeExchangeListBean> lastData = new ArrayList<>();
    private InvestDecordAdapter lotteryDecordAdapter;

    private void initData(int currentPage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNumber", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is whatever encryData returns for the plain JSON, not the plain JSON
        // itself.
        JSONObject data = EncryptionDataUtils.encryData(jsonObject);
        String url = "http://www.lottery-app.example/p2p/app/fruit/invite";
        PostRequest stringPostRequest = OkGo.post(url).upJson(data);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    String data = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject1 = new JSONObject(data);
                    // getString throws if a key is missing, so a reply without errCode, errMsg or
                    // result goes to the catch below and the list stays unchanged.
                    String errCode = jsonObject1.getString("errCode");
                    String errMsg = jsonObject1.getString("errMsg");
                    String result = jsonObject1.getString("result");
                    Gson gson = new Gson();
                    InvestFrendBean investFrendBean = gson.fromJson(result, InvestFrendBean.class);
                    List<InvestFrendBean.PrizeExchangeListBean> exchangeList = investFrendBean.getPrizeExchangeList();
                    // With value 1, page 1 replaces what is shown. Otherwise the page is appended,
                    // so two pages of 20 give 40 rows.
                    if (pullOrDown == 1) {
                        lastData.clear();
                        lastData.addAll(exchangeList);
                    } else {
                        lastData.addAll(exchangeList);
                    }
                    // The adapter is created on the first successful response and reused after
                    // that. It is attached only when the RecyclerView does not already hold it.
                    if (lotteryDecordAdapter == null) {
                        lotteryDecordAdapter = new InvestDecordAdapter();
                    }
                    lotteryDecordAdapter.setBeen((ArrayList) lastData);
                    if (mRecycler.getAdapter() != lotteryDecordAdapter) {
                        mRecycler.setAdapter(lotteryDecordAdapter);
                    }
                    lotteryDecordAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK reloads page 1 but leaves currentPage as it is. Whether
        // those rows replace or append follows the pullOrDown left by the last gesture.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            initData(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
        }
    }

    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        spUserId = getSharedPreferences("user_id", Context.MODE_PRIVATE);
        // The user id is taken from AccountManager, not from the spUserId preferences opened just
        // above.
        userId = AccountManager.INSTANCE.getUserId();
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(linearLayoutManager);
    }
}
