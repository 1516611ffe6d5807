/*
 * Lists the user's exchange records in a RecyclerView with pull-to-refresh and load-more. initData
 * sends the user id, a page size of 20 and a page number through EncryptionDataUtils, decodes the
 * reply, and parses its result field into ShopChangeRecordeBean with Gson. Records build up in
 * lastData: a refresh replaces them, a load-more appends to them, and each reply sets a new
 * adapter over the whole list. The listeners, the response callback and onActivityResult share
 * currentPage and pullOrDown.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.quadalor.com.common.account.AccountManager;

import com.quadalor.app.R;
import com.quadalor.app.adapter.ConvertDecordAdapter;
import com.quadalor.app.bean.ShopChangeRecordeBean;
import com.quadalor.app.ui.old.PriaceToGiftActivity;
import com.quadalor.app.utils.EncryptionDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertRecordeActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "drawRecordActivity";

    private long userId;
    private SharedPreferences spUserId;
    protected LinearLayout mIvPersonInforBack;
    protected RecyclerView mRecycler;
    protected SmartRefreshLayout mSmartRefresh;
    /**
     * This is the page last requested, starting at 1. Load-more adds one, and a refresh or a
     * returning gift screen sets it back to 1.
     */
    private int currentPage = 1;

    protected LinearLayout mActivityDrawRecorde;
    protected TextView mTitle;
    /**
     * A value of 1 means the next reply replaces lastData, and 2 means it is appended. The
     * callback reads it when the reply arrives, so it reflects the latest gesture.
     */
    private int pullOrDown = 1;
    /**
     * This holds every record loaded since the last reset, in page order, and each new adapter is
     * given the whole list.
     */
    ArrayList<ShopChangeRecordeBean.PrizeExchangeListBean> lastData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_draw_recorde);
        initView();
        // The first page is requested before the listeners are attached, and userId is already set
        // because initView reads it.
        initData(currentPage);
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pullOrDown = 2;
                // After the first page, load-more asks for page 2, then page 3, and whatever each
                // page returns is appended.
                currentPage++;
                initData(currentPage);
                // The load-more indicator closes as soon as the request is queued, and the list
                // changes later in onSuccess.
                mSmartRefresh.finishLoadmore();

            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullOrDown = 1;
                // A refresh goes back to page 1 and switches to replace mode, so the reply
                // discards all earlier pages.
                currentPage = 1;
                initData(currentPage);
                mSmartRefresh.finishRefresh();
            }
        });

    }

    /**
     * The parameter hides the field of the same name, and the argument is the page number that is
     * sent.
     */
    private void initData(final int currentPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageSize", 20);
            json.put("pageNumber", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The plain query goes through encryData, and the reply below is read with decodeData from
        // the same utility.
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://www.service.example/p2p/app/fruit/store";
        OkGo.<String>post(url).upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            String data = EncryptionDataUtils.decodeData(s.toString());
                            JSONObject jsonObject = new JSONObject(data);
                            String errCode = jsonObject.getString("errCode");
                            String errMsg = jsonObject.getString("errMsg");
                            // getString throws when a key is missing, which sends the reply to the
                            // catch and leaves lastData and the list as they were.
                            String result = jsonObject.getString("result");
                            Gson gson = new Gson();
                            ShopChangeRecordeBean shopChangeRecordeBean = gson.fromJson(result, ShopChangeRecordeBean.class);
                            List<ShopChangeRecordeBean.PrizeExchangeListBean> prizeExchangeList = shopChangeRecordeBean.getPrizeExchangeList();
                            // For example, a refresh that returns 20 records leaves lastData at
                            // 20, and a following load-more that returns 20 more makes it 40.
                            if (pullOrDown == 1) {
                                lastData.clear();
                                lastData.addAll(prizeExchangeList);
                            } else {
                                lastData.addAll(prizeExchangeList);
                            }
                            // A fresh adapter over the full lastData replaces the previous one on
                            // every reply.
                            ConvertDecordAdapter adapter = new ConvertDecordAdapter();
                            adapter.setContext(ConvertRecordeActivity.this);
                            adapter.setBeen(lastData);
                            mRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            adapter.setOnItemClickListener(new ConvertDecordAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Every row, whatever its position, opens PriaceToGiftActivity
                                    // with request code 1, which onActivityResult checks.
                                    startActivityForResult(new Intent(ConvertRecordeActivity.this, PriaceToGiftActivity.class), 1);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads, and both paging fields are reset so the
        // reply replaces the list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pullOrDown = 1;
            currentPage = 1;
            initData(1);
        }
    }
    @Override
    public void onClick(View view) {
        // Only the back bar is registered with this listener.
        if (view.getId() == R.id.iv_person_infor_back) {
            finish();
        }
    }

    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);

        mRecycler = (RecyclerView) findViewById(R.id.recycler);

        spUserId = getSharedPreferences("user_id", 0);
        // userId comes from AccountManager, not from the user_id preferences opened on the line
        // above.
        userId = AccountManager.INSTANCE.getUserId();
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
        mTitle = (TextView) findViewById(R.id.title);
        mActivityDrawRecorde = (LinearLayout) findViewById(R.id.activity_draw_recorde);
        mTitle.setText("兑换记录");
    }
}
