/*
 * Shows a paged list of the stored user's fruit detail records in a RecyclerView, with
 * pull-to-refresh, load-more and a reload when the screen is restarted. initMyFruit builds the
 * page query, encrypts it with EncryptionDataUtils, posts it and, on success, decodes the reply
 * and parses its result into a FruitBean. The pullOrDown and currentPage fields decide whether
 * that page replaces or extends dataList. The accumulated list is then rebound to one
 * WoguoAdapter.
 */
package com.quadalor.app.activity;

import android.content.Context;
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
import com.quadalor.app.R;
import com.quadalor.app.adapter.WoguoAdapter;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.utils.EncryptionDataUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WoGouDetailActivity extends AppCompatActivity implements View.OnClickListener {

	protected LinearLayout mIvPersonInforBack;
	protected RecyclerView mRecycler;
	protected SmartRefreshLayout mSmartRefresh;
	private SharedPreferences spUserId;
	private Long userId;
	private WoguoAdapter mFruitDetailAdapter;
	private String TAG = "woguoDetail";
	private int currentPage = 1;
	private int pageSize = 20;
	private int pullOrDown = 1;
	/**
	 * Holds only the most recently received page; dataList is the accumulated list shown on
	 * screen.
	 */
	private List<FruitBean.FruitDetailListBean> mFruitDetailList = new ArrayList<>();
	/**
	 * Created as an ArrayList so the cast in the success handler holds.
	 */
	private List<FruitBean.FruitDetailListBean> dataList = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_wo_gou_detail);
		// The adapter is attached to the RecyclerView only after the first successful response.
		mFruitDetailAdapter = new WoguoAdapter();
		mFruitDetailAdapter.setContext(WoGouDetailActivity.this);
		// Must precede initMyFruit, since initView reads userId from preferences and sets the
		// layout manager.
		initView();
		initMyFruit(userId, 1);

		mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pullOrDown = 1;
                currentPage = 1;
                initMyFruit(userId, currentPage);
                // initMyFruit returns once the request is queued, so the indicator closes before
                // data arrives.
                mSmartRefresh.finishRefresh();
            }
        });
		mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Marks the next response as an append, matching the incremented page number.
                pullOrDown = 2;
                currentPage++;
                initMyFruit(userId, currentPage);
                mSmartRefresh.finishLoadmore();
            }
        });
	}

	/**
	 * The userId parameter shadows the field; a stored id of 0 is sent as 0 when none was saved.
	 */
	private void initMyFruit(Long userId, int currentPage) {
		JSONObject json = new JSONObject();
		try {
			json.put("userId", userId);
			json.put("pageSize", 20);
			json.put("pageNumber", currentPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		try {
			// Encryption failures land in the outer catch, and no request is sent.
			JSONObject data = EncryptionDataUtils.encryData(json);
			String url = "http://www.lender.example/p2p/app/fruit/myFruit";
			PostRequest stringPostRequest = (PostRequest) OkGo.post(url).upJson(data);
			stringPostRequest.execute(new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					try {
						String decodeData = EncryptionDataUtils.decodeData(s.toString());
						JSONObject jsonObject = new JSONObject(decodeData);
						// errCode and errMsg are not checked, only required; a missing key throws
						// and the list is left unchanged.
						jsonObject.getString("errCode");
						jsonObject.getString("errMsg");
						String result = jsonObject.getString("result");
						Gson gson = new Gson();
						FruitBean fruitBean = gson.fromJson(result, FruitBean.class);
						// A FruitBean with a null list would make addAll throw, which the
						// surrounding catch absorbs.
						mFruitDetailList = fruitBean.getFruitDetailList();
						if (pullOrDown == 1){
							dataList.clear();
							dataList.addAll(mFruitDetailList);
						}else {
							dataList.addAll(mFruitDetailList);
						}
						mFruitDetailAdapter.setListBeen((ArrayList<FruitBean.FruitDetailListBean>) dataList);
						mRecycler.setAdapter(mFruitDetailAdapter);
						mFruitDetailAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(Call call, Response response, Exception e) {
					Log.e(TAG, "onError: " + e.getMessage());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_person_infor_back) {
			this.finish();
		}
	}

	private void initView() {
		mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
		mIvPersonInforBack.setOnClickListener(this);
		mRecycler = (RecyclerView) findViewById(R.id.recycler);
		mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smartRefresh);
		spUserId = getSharedPreferences("user_id", Context.MODE_PRIVATE);
		userId = spUserId.getLong("key_user_id", 0);
		mRecycler.setLayoutManager(new LinearLayoutManager(this));
	}

	@Override
	protected void onRestart() {
		// Android calls onRestart only when returning from the stopped state, so this does not
		// repeat the first load made in onCreate.
		super.onRestart();
		// reload from the first page, replacing the list
		pullOrDown = 1;
		currentPage = 1;
		initMyFruit(userId,1);
	}
}
