package com.quadalor.app.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.recodeIncomBean;
import com.quadalor.app.utils.FormartTime;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金记录界面
 * activity_money_record
 */
public class MoneyRecordActivity extends AppCompatActivity implements View.OnClickListener {
    protected LinearLayout mIvWebBack;
    protected TextView mTvWeb;
    protected ListView mMoneyRecordList;
    protected LinearLayout mActivityMoneyRecord;
    protected SmartRefreshLayout mRefresh;
    protected ImageView mEmpty;
    private SharedPreferences spUserId;
    private String ss;
    private String treasureData;
    private String treasureDESKey;
    private Long userId;
    private List<recodeIncomBean> incomList =new ArrayList<>();
    private List<recodeIncomBean> listBean = new ArrayList<>();
    private MyAdapter madpter;
    private int refrshOrPull = 1;
    private int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_money_record);
        //屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_web_back:
                finish();
                break;
        }
    }

    private void initView() {
        mIvWebBack = (LinearLayout) findViewById(R.id.iv_web_back);
        mIvWebBack.setOnClickListener(this);
        mTvWeb = (TextView) findViewById(R.id.tv_web);
        mEmpty = (ImageView) findViewById(R.id.empty);
        mActivityMoneyRecord = (LinearLayout) findViewById(R.id.activity_money_record);
        mMoneyRecordList = (ListView) findViewById(R.id.moneyRecordList);//资金记录数据
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);//刷新控件
        spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        //自动刷新
        mRefresh.autoRefresh();
        madpter = new MyAdapter();
        initData(1);
        mRefresh.finishRefresh();
        //设置刷新监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refrshOrPull = 1;
                currentPage = 1;
                initData(currentPage);
                mRefresh.finishRefresh();
            }
        });
        //设置加载更多监听
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {


            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                currentPage++;
                refrshOrPull = 2;
                initData(currentPage);
                madpter.notifyDataSetChanged();
                mRefresh.finishLoadmore();
            }
        });
    }

    private void initData(int currentPage) {
        //获取后台加密数据
        String key = ThreeDes.generatorSecretKey();//第一步生成key

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageSize", 10);
            jsonObject.put("pageNumber", currentPage);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("第二步拼接json", ss);

        //2.把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        Log.i("把key进行RSA加密", cryptData);

        //3.把key和json进行3des加密
        try {
            ThreeDes.encode(ss, key);
            Log.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //4.拼接json
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            Log.i("!!!!!!!!", String.valueOf(json));
            //发送post网络请求
            String url = "http://api.wallet.example/p2p/app/assets/billlist";
            OkGo.post(url)
                    .headers("Content-Type", "application/json;charset=utf-8")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("解析成功s", s.toString());
                            s.toString();

                            try {
                                //解析json
                                JSONObject jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                Log.i("treasureDESKey", "" + treasureDESKey);
                                Log.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                Log.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            //解析字符串
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("kokoko资金记录-支出", result);
                                JSONObject jsonobj = new JSONObject(result);
                                String Code = jsonobj.getString("errCode");
                                String errMsg = jsonobj.getString("errMsg");
                                Gson gson = new Gson();

                                String tt = (String) String.valueOf(jsonobj.get("result"));
                                LogUtils.e("&&**%%$$##", "" + tt);
                                if (Code != null) {
                                    errCode = Code.substring(Code.length() - 2);//截取字段88
                                    Log.i("!@#$%^&*()", errCode);
                                    if (errCode.equals("88")) {
                                        parseJson(tt);
                                        LogUtils.e("***((()))", String.valueOf(jsonobj.get("result")));
                                        madpter.notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void parseError(Call call, Exception e) {

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseJson(String tt) {
        LogUtils.e("^^^^^^^^^^", tt);
        Type type = new TypeToken<ArrayList<recodeIncomBean>>() {}.getType();
        Gson gson = new Gson();
        listBean = gson.fromJson(tt,type);

        if (refrshOrPull == 1){
            incomList.clear();
            incomList.addAll(listBean);
        }else {
            if (listBean.size() <= 0){
                Toast.makeText(this,"无更多数据",Toast.LENGTH_SHORT).show();
            }
            incomList.addAll(listBean);
        }
        if (incomList.size() <= 0 ){
            mEmpty.setVisibility(View.VISIBLE);
        }else {
            mEmpty.setVisibility(View.GONE);
        }
        mMoneyRecordList.setAdapter(madpter);
        madpter.notifyDataSetChanged();
        mMoneyRecordList.setSelection(incomList.size()-listBean.size());//跳转至指定索引
        ImageView imageView = new ImageView(MoneyRecordActivity.this);
        imageView.setImageResource(R.drawable.empty);
        mMoneyRecordList.setEmptyView(imageView);


    }

    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            LogUtils.e("incomList.size()", "" + incomList.size());
            return incomList == null ? 0 : incomList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //加载布局----如果convertView为空，会重复加载布局
            //声明ViewHolder变量
            ViewHolder holder;
            if (convertView == null) {
                //初始化ViewHolder
                holder = new ViewHolder();
                convertView = View.inflate(MoneyRecordActivity.this, R.layout.money_incom_item, null);
                holder.money = (TextView) convertView.findViewById(R.id.money_count);
                holder.state = (TextView) convertView.findViewById(R.id.money_state);
                holder.time = (TextView) convertView.findViewById(R.id.money_time);
                holder.title = (TextView) convertView.findViewById(R.id.money_title);

                //将viewholder对象保存到convertView中
                convertView.setTag(holder);
            } else {
                //取viewholder对象
                holder = (ViewHolder) convertView.getTag();
            }
            //获取javabean里面的金额money
            String money = String.valueOf(incomList.get(position).getMoney());
            LogUtils.e("incomListgetMoney()","" +money);
            //设置金额标题类型，时间，状态
            holder.time.setText(""+FormartTime.getDateTimeFromMillisecond(Long.valueOf(Long.valueOf(incomList.get(position).getCreateTime())*1000)));
            String type = incomList.get(position).getType();
            holder.title.setText(type);
            //根据type判断是收入还是支出--设置对应的文字颜色和及money字段
            switch (type) {
                case "邀请好友奖励金"://收入
                case "充值成功":
                case "存钱罐收益":
                case "募集成功":
                case "项目收款":
                case "待收增加":
                    holder.money.setText("+" + money);
                    holder.state.setText("交易成功");
                    holder.money.setTextColor(Color.parseColor("#cc0000"));
                    break;
                case "充值手续费"://支出
                case "提现成功":
                case "提现手续费":
                case "项目手续费":
                case "项目还款":
                case "利息管理费":
                case "投资成功":
                    holder.money.setText("-" + money);
                    holder.money.setTextColor(Color.parseColor("#5bb0ec"));
                    holder.state.setText("交易成功");
                    break;
                case "提现冻结"://支出，交易关闭
                case "提现失败":
                case "投资冻结":
                case "投资失败":
                case "待收扣除":
                    holder.money.setText("-" + money);
                    holder.state.setText("交易关闭");
                    holder.money.setTextColor(Color.parseColor("#5bb0ec"));
                    break;
                default:
                    holder.money.setText("+" + money);
                    holder.state.setText("交易成功");
                    holder.money.setTextColor(Color.parseColor("#cc0000"));
                    break;
            }

            return convertView;
        }

        //设置控件优化
        class ViewHolder {
            TextView money;//金额
            TextView state;//状态
            TextView time;//时间
            TextView title;
        }


    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    }
