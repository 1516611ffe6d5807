package com.quadalor.app.activity;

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

/**
 * 充值记录界面
 */
public class RechargeRecordActivity extends AppCompatActivity implements View.OnClickListener {


    protected LinearLayout mActivityNoticeBack;
    protected TextView mTopTitle;
    protected ListView mRechargeList;
    protected ImageView mEmpty;
    protected LinearLayout mActivityRechargeRecord;
    protected SmartRefreshLayout mRefresh;
    int current = 1;
    int pullOrDown = 1;
    ArrayList<RechargeRecordBean> data = new ArrayList<RechargeRecordBean>();
    MyAdapter myAdapter;
    private RechargeRecordBean mRechargeRecordBean;
    private String mString;
    private SharedPreferences spUserId;
    private long userId;//用户ID
    private String errCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_recharge_record);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
        mRefresh.autoRefresh();
        initData(current);
        mRefresh.finishRefresh();
    }

    //控件的点击
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_notice_back) {
            finish();
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mTopTitle = (TextView) findViewById(R.id.top_title);
        mRechargeList = (ListView) findViewById(R.id.recharge_list);
        mEmpty = (ImageView) findViewById(R.id.empty);
        mActivityRechargeRecord = (LinearLayout) findViewById(R.id.activity_recharge_record);

        //刷新
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        myAdapter = new MyAdapter();
        //加载更多
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载下一页
                current++;
                pullOrDown = 2;
                initData(current);
                mRefresh.finishLoadmore();
            }
        });
        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                current = 1;
                pullOrDown = 1;
                initData(current);
                mRefresh.finishRefresh();
            }
        });
    }

    //联网请求充值记录
    private void initData(int current) {
        //从缓存中取出userId
        spUserId = getBaseContext().getSharedPreferences("user_id",MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id",0);

        //生成密钥
        final String key = ThreeDes.generatorSecretKey();

        //1拼接json
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", current);
            jsonObject.put("pageSize",10);
            mString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //2把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        //3把key和json进行3des加密
        //4合并json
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
            json.put("treasureDESKey", cryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.i("!!!!!!!!", String.valueOf(json));
        getOkhttp(json);

    }

    //用OKHttp访问网络
    private void getOkhttp(JSONObject json) {
        String url = "http://www.p2p-lending.example/p2p/app/assets/rechargelist";
        ((PostRequest) OkGo.post(url).headers("Content-Type", "application/json;charset=utf-8").upJson(json)).execute(new StringCallback() {

            private String mTreasureData;
            private String mTreasureDESKey;

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(RechargeRecordActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jo = new JSONObject(s);
                    mTreasureData = jo.getString("treasureData");
                    mTreasureDESKey = jo.getString("treasureDESKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //1), 收到后，先用自己的秘钥解出DESKEY
                //先把treasureDESKey进行RSA解析
                String twoKey = MyRSA.decryptData(mTreasureDESKey);

                try {
                    //再用DESKEY解出json数据
                    String result = ThreeDes.decode(mTreasureData, twoKey);
                    JSONObject jsonObject = new JSONObject(result);
                    String Code = jsonObject.getString("errCode");
                    String errinfon = jsonObject.getString("errMsg");
                    if (Code != null) {
                        errCode = Code.substring(Code.length() - 2);
                        LogUtils.i("!@#$%^&*()", errCode);
                        if (!errCode.equals("88")) {
                            Toast.makeText(RechargeRecordActivity.this, errinfon, Toast.LENGTH_SHORT).show();
                        } else {
                            //解析数据
                            parseNewsJson(String.valueOf(jsonObject.get("result")));
                            myAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //解析数据
    private void parseNewsJson(String result) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RechargeRecordBean>>() {
        }.getType();
        ArrayList<RechargeRecordBean> rechargeRecordBean = gson.fromJson(result, type);
        LogUtils.d("asda", rechargeRecordBean.toString());

        //判断是下拉刷新还是上拉加载
        //1.下拉刷新
        if (pullOrDown == 1) {

            data.clear();
            data.addAll(rechargeRecordBean);

        } else {//2.上拉加载

            data.addAll(rechargeRecordBean);

        }

        if (data.size() <= 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }

        myAdapter.setResult(data);
        mRechargeList.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        //设置上拉加载完成显示的页面
        mRechargeList.setSelection(data.size() - rechargeRecordBean.size());

    }


    //自定义适配器
    class MyAdapter extends BaseAdapter {
        private ArrayList<RechargeRecordBean> mResult;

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
            holder.mType.setText("充值");
            holder.mMoney.setText("+" + mResult.get(position).getMoney() + "元");
            String createTime = mResult.get(position).getCreateTime();
            holder.mTime.setText("" + (FormartTime.getDateTimeFromMillisecond(Long.valueOf(Long.valueOf(createTime) * 1000))));
            int status = mResult.get(position).getStatus();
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

    //声明控件
    class ViewHolder {
        TextView mType;
        TextView mMoney;
        TextView mTime;
        TextView mIsGo;

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(RechargeRecordActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(RechargeRecordActivity.this);
    }
}
