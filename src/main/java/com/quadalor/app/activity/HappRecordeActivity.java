/*
 * Shows a paged list of prize exchange records for the signed-in account, fetched by posting an
 * encrypted JSON page request and decrypting the reply. onCreate builds the views, loads page one,
 * and wires pull-to-refresh to reset to page one and load-more to move to the next page, with both
 * going through initData. The shared fields currentPage, pullOrDown and lastData decide whether
 * each response replaces or extends the list. lastData is both what the adapter shows and what an
 * item click reads. Returning with RESULT_OK from the detail screen reloads page one.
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
import com.quadalor.app.adapter.LotteryDecordAdapter;
import com.quadalor.app.bean.LotteryBean;
import com.quadalor.app.ui.old.PriaceToGiftActivity;
import com.quadalor.app.utils.EncryptionDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HappRecordeActivity extends AppCompatActivity implements View.OnClickListener{
    protected LinearLayout mIvPersonInforBack;
    private SharedPreferences spUserId;
    /**
     * Read from AccountManager in initView and sent in every page request.
     */
    private long userId;
    private static final String TAG = "drawRecordActivity";
    protected RecyclerView mRecycler;
    /**
     * One-based page number sent as pageNumber; with pageSize 20, page 3 asks for records 41 to
     * 60.
     */
    private int currentPage = 1;
    // 1 = refresh (replace the list), 2 = load more (append to the list)
    private int pullOrDown = 1;
    protected SmartRefreshLayout mSmartRefresh;
    /**
     * Records from all loaded pages, changed in place so the adapter keeps showing the same list
     * object.
     */
    List<LotteryBean.PrizeExchangeListBean> lastData = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, HappRecordeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_draw_recorde);
        // Must run before initData, which reads userId and mRecycler.
        initView();
        initData(currentPage);
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The mode is set before the request so the callback appends; after two load-mores
                // currentPage is 3.
                pullOrDown = 2;
                currentPage += 1;
                initData(currentPage);
                mSmartRefresh.finishLoadmore();
            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts paging, so the next load-more asks for page 2 again.
                pullOrDown = 1;
                currentPage = 1;
                initData(currentPage);
                mSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * The parameter shadows the field. The body {userId, pageSize, pageNumber} is encrypted with
     * encryData and posted. The reply is decoded with decodeData, and its result string is parsed
     * by Gson into a LotteryBean whose exchange list is merged into lastData and shown.
     */
    private void initData(int currentPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("pageSize", 20);
            json.put("pageNumber", currentPage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "https://www.p2p-service.example/p2p/app/fruit/joyLottery";

        PostRequest request = OkGo.post(url)
                .upJson(data);
        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network error is only logged, so the list stays as it was.
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    String data = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws if any of the three keys is missing, and the catch below
                    // then leaves the list unchanged.
                    String errCode = jsonObject.getString("errCode");
                    String errMsg = jsonObject.getString("errMsg");
                    String result = jsonObject.getString("result");
                    Gson gson = new Gson();
                    LotteryBean investFrendBean = gson.fromJson(result, LotteryBean.class);
                    List<LotteryBean.PrizeExchangeListBean> exchangeList = investFrendBean.getPrizeExchangeList();
                    // Mode 1 replaces the list with this page, and any other mode appends it.
                    if (pullOrDown == 1) {
                        lastData.clear();
                        lastData.addAll(exchangeList);
                    }else {
                        lastData.addAll(exchangeList);
                    }
                    LotteryDecordAdapter lotteryDecordAdapter = (LotteryDecordAdapter) mRecycler.getAdapter();
                    // The RecyclerView has no adapter until the first successful response.
                    boolean attach = lotteryDecordAdapter == null;
                    if (attach) {
                        lotteryDecordAdapter = new LotteryDecordAdapter();
                    }
                    lotteryDecordAdapter.setBeen((ArrayList<LotteryBean.PrizeExchangeListBean>) lastData);
                    // The adapter is attached once and reused, so load-more keeps the scroll
                    // position.
                    if (attach) {
                        mRecycler.setAdapter(lotteryDecordAdapter);
                    }
                    lotteryDecordAdapter.notifyDataSetChanged();
                    // Replaced on every response; the position indexes lastData, which matches the
                    // rows shown.
                    lotteryDecordAdapter.setOnItemClickListener(new LotteryDecordAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(HappRecordeActivity.this, PriaceToGiftActivity.class);
                            // Request code 1 is matched in onActivityResult to trigger a reload.
                            intent.putExtra("id", lastData.get(position).getId());

                            startActivityForResult(intent, 1);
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
        // Only this request code with RESULT_OK reloads, so a cancelled detail screen leaves the
        // list and page as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pullOrDown = 1;
            currentPage = 1;
            initData(1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_person_infor_back:
                // The back control closes the screen.
                finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
        userId = AccountManager.INSTANCE.getUserId();
        mSmartRefresh = (SmartRefreshLayout)findViewById(R.id.smartRefresh);
        // A vertical linear layout, so the records scroll as a single column.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(manager);
    }
}
