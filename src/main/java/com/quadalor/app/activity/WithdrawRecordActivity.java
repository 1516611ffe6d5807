/*
 * Shows the signed-in user's withdrawal records in a paged list with pull-to-refresh and
 * load-more. Each load sends an encrypted request and decrypts the reply. initData builds the page
 * request and hands it to getOkhttp, which posts it. On success, getOkhttp passes the decoded
 * record array to parseNewsJson, which fills the shared data list and rebinds MyAdapter. The
 * current and pullOrDown fields carry the page number and mode (1 = replace, 2 = append) from the
 * refresh listeners to the asynchronous response handler.
 */
package com.quadalor.app.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.RechargeRecordBean;
import com.quadalor.app.utils.FormartTime;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRecordActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    protected TextView mTopTitle;
    protected ListView mWithdrawList;
    protected SmartRefreshLayout mRefresh;
    protected ImageView mEmpty;
    protected LinearLayout mActivityWithdrawRecord;
    private String mTitle;
    private SharedPreferences spUserId;
    private long userId;
    private String mString;
    /**
     * Page number sent as pageNumber; starts at 1, reset to 1 by refresh and incremented by
     * load-more.
     */
    private int current = 1;
    /**
     * 1 means the next response replaces the list, 2 means it is appended; read in parseNewsJson
     * when the response arrives, not when the request is sent.
     */
    private int pullOrDown = 1;
    /**
     * Accumulated records across loaded pages; MyAdapter holds this same list instance.
     */
    private ArrayList<RechargeRecordBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_withdraw_record);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        // initData only queues the request, so finishRefresh below closes the indicator without
        // waiting for the response.
        mRefresh.autoRefresh();
        initData(current);
        mRefresh.finishRefresh();
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Set before initData so that parseNewsJson appends this page instead of replacing
                // the list.
                pullOrDown = 2;
                current++;
                initData(current);
                mRefresh.finishLoadmore();
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting both fields makes the reply overwrite all earlier pages.
                current = 1;
                pullOrDown = 1;
                initData(current);
                mRefresh.finishRefresh();
            }
        });

    }

    /**
     * Builds the plain JSON page query (fixed page size 20), encrypts it with a fresh 3DES key,
     * and RSA-encrypts that key so both travel together in one envelope.
     */
    private void initData(int current) {
        spUserId = getBaseContext().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        // Falls back to 0 when no user id has been stored.
        userId = spUserId.getLong("key_user_id", 0);
        // A new symmetric key is generated on every call, so each request uses its own key.
        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", current);
            jsonObject.put("pageSize", 20);
            // mString keeps the plaintext query for the encode calls below; if put throws, it
            // keeps the previous call's value.
            mString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        try {
            ThreeDes.encode(mString, key);
            LogUtils.e("TAG", ThreeDes.encode(mString, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(mString, key));
            // The server receives the RSA-wrapped key alongside the 3DES ciphertext and needs both
            // to read treasureData.
            json.put("treasureDESKey", cryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("!!!!!!!!", String.valueOf(json));

        getOkhttp(json);
    }

    /**
     * Posts the envelope as a JSON body; the response envelope has the same
     * treasureData/treasureDESKey shape.
     */
    private void getOkhttp(JSONObject json) {
        String url = "http://www.lender.example/p2p/app/assets/cashlist";
        PostRequest stringPostRequest = (PostRequest) OkGo.post(url).headers("Content-Type", "application/json;charset=utf-8").upJson(json);
        stringPostRequest.execute(new StringCallback() {
            // These fields live in the callback so values parsed in the first try block are
            // available to the second.
            private String mTreasureData;
            private String mTreasureDESKey;
            private String errCode;

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jo = new JSONObject(s);
                    mTreasureData = jo.getString("treasureData");
                    mTreasureDESKey = jo.getString("treasureDESKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply's own 3DES key is RSA-decrypted first, then used to decode
                // treasureData.
                String twoKey = MyRSA.decryptData(mTreasureDESKey);
                try {
                    String result = ThreeDes.decode(mTreasureData, twoKey);
                    JSONObject jsonObject = new JSONObject(result);
                    String Code = jsonObject.getString("errCode");
                    // Read only to require the key's presence; a missing errMsg throws and skips
                    // parsing.
                    jsonObject.getString("errMsg");
                    if (Code != null) {
                        // Only the last two characters are compared, e.g. "XX88" gives "88"; a
                        // code shorter than two characters throws here and the exception is
                        // swallowed below.
                        errCode = Code.substring(Code.length() - 2);
                        LogUtils.i("!@#$%^&*()", errCode);
                        if (errCode.equals("88")) {
                            parseNewsJson(String.valueOf(jsonObject.get("result")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network errors only show the exception message; the list is left as it was.
                Toast.makeText(WithdrawRecordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses a JSON array of records with Gson, then replaces or appends according to pullOrDown
     * and rebinds a new adapter over the shared list.
     */
    private void parseNewsJson(String result) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RechargeRecordBean>>() {
        }.getType();
        ArrayList<RechargeRecordBean> rechargeRecordBean = gson.fromJson(result, type);
        if (pullOrDown == 1) {
            data.clear();
            data.addAll(rechargeRecordBean);
        }else {
            data.addAll(rechargeRecordBean);
        }
        MyAdapter adapter = new MyAdapter();
        adapter.setResult(data);
        mWithdrawList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //设置索引位置
        int index = data.size()-rechargeRecordBean.size();
        mWithdrawList.setSelection(index);
        // The empty image and toast appear only when the whole accumulated list is empty, not when
        // one page is.
        if (data.size() <= 0) {
            mEmpty.setVisibility(View.VISIBLE);
            Toast.makeText(WithdrawRecordActivity.this, "无数据", Toast.LENGTH_SHORT).show();
        } else {
            //有数据 隐藏无数据提示界面
            mEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Read-only view over the record list given to setResult; getCount returns 0 until a list is
     * set.
     */
    class MyAdapter extends BaseAdapter {

        private ArrayList<RechargeRecordBean> mResult;

        /**
         * Stores the reference, so later additions to data show after notifyDataSetChanged.
         */
        public void setResult(ArrayList<RechargeRecordBean> result) {
            mResult = result;
        }

        @Override
        public int getCount() {
            return mResult == null ? 0 : mResult.size();
        }

        @Override
        public Object getItem(int position) {
            return mResult.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches the four TextViews once per row view; recycled rows reuse them
            // through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.recoder_layout, null);
                holder.mType = (TextView) convertView.findViewById(R.id.type);
                holder.mMoney = (TextView) convertView.findViewById(R.id.money);
                holder.mTime = (TextView) convertView.findViewById(R.id.time);
                holder.mIsGo = (TextView) convertView.findViewById(R.id.isgo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.mType.setText("提现");
            holder.mMoney.setText("-" + mResult.get(position).getMoney() + "元");
            String createTime = mResult.get(position).getCreateTime();

            // createTime is taken as seconds since the epoch and multiplied by 1000 to get
            // milliseconds, e.g. "1000" becomes 1000000; a non-numeric string throws
            // NumberFormatException.
            holder.mTime.setText("" + FormartTime.getDateTimeFromMillisecond(Long.valueOf(Long.valueOf(createTime) * 1000)));

            int status = mResult.get(position).getStatus();
            // Status 0, 1 and 2 map to pending, succeeded and failed labels; any other value sets
            // no text.
            switch (status) {
                case 0:
                    holder.mIsGo.setText("交易未审");
                    break;
                case 1:
                    holder.mIsGo.setText("交易成功");
                    break;
                case 2:
                    holder.mIsGo.setText("交易失败");
                    break;
            }
            return convertView;
        }
    }

    /**
     * Caches row child views so getView avoids repeated findViewById lookups.
     */
    class ViewHolder {
        TextView mType;
        TextView mMoney;
        TextView mTime;
        TextView mIsGo;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_notice_back) {
            WithdrawRecordActivity.this.finish();
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mTopTitle = (TextView) findViewById(R.id.top_title);

        mWithdrawList = (ListView) findViewById(R.id.withdraw_list);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        mEmpty = (ImageView) findViewById(R.id.empty);
        mActivityWithdrawRecord = (LinearLayout) findViewById(R.id.activity_withdraw_record);
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics SDK can measure the time this screen is in the
        // foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
