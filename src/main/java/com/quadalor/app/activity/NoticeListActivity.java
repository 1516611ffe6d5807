/*
 * Shows a paged list of notices with pull-to-refresh and load-more. A refresh sets current and
 * pullOrDown back to 1, while a load-more adds one to current and sets pullOrDown to 2. Both then
 * call initNewsData, which sends typeId, pageNumber and a page size of 20. The payload is
 * 3DES-encrypted with a fresh key, and that key is RSA-encrypted. A reply whose errCode ends in
 * "88" passes its "result" array to parseNewsJson. That method replaces or extends data according
 * to pullOrDown and hands it to one adapter, which is kept for the life of the activity.
 */
package com.quadalor.app.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.quadalor.app.adapter.NoticeListAdapter;
import com.quadalor.app.bean.NoticeBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout mActivityNoticeBack;
    /**
     * 新闻列表
     */
    protected ListView mNewsList;

    protected SmartRefreshLayout mRefresh;
    private String treasureDESKey;
    private String treasureData;
    String ss;
    /**
     * Page number of the last request. It starts at 1 and every refresh resets it to 1.
     */
    int current = 1;
    /**
     * parseNewsJson reads this when a reply arrives, not when the request is sent, so it reflects
     * the most recent gesture at that time.
     */
    int pullOrDown = 1;   //定义变量，1为下拉刷新，2为上拉加载
    /**
     * Holds only the page just parsed. data holds every row on screen.
     */
    private List<NoticeBean> mNoticeBeen = new ArrayList<>();   //新闻列表数据
    /**
     * Backing list for the adapter. It is created as an ArrayList and never reassigned, which the
     * cast in parseNewsJson relies on.
     */
    private List<NoticeBean> data = new ArrayList<>();
    private NoticeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_notice_list);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_notice_back) {
            NoticeListActivity.this.finish();
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mNewsList = (ListView) findViewById(R.id.newsList);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        mRefresh.autoRefresh();
        // Loads the first page directly, with current still 1, before the listeners are attached.
        initNewsData(current);
        mRefresh.finishRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                pullOrDown = 1;
                initNewsData(current);
                mRefresh.finishRefresh();
            }
        });
        //上拉加载下一页
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before sending, so with 20 rows per page, the third
                // load asks for rows 41 to 60 if pages count from 1.
                current++;
                pullOrDown = 2;
                initNewsData(current);
                mRefresh.finishLoadmore();
            }
        });
    }

    /**
     * 获取公告列表信息
     *
     * @param current
     */
    private void initNewsData(int current) {
        // The parameter shadows the field of the same name, and the request uses the value the
        // caller passed. The new key only encrypts this request, because the reply carries its own
        // wrapped key.
        String key = ThreeDes.generatorSecretKey();
        /**
         * 2、拼接json串
         */
        JSONObject jsonObject = new JSONObject();

        try {
            // The same fixed typeId is sent with every page request.
            jsonObject.put("typeId", 1603667023640924167L);
            jsonObject.put("pageNumber", current);
            // Each page holds 20 rows. pageNumber counts from 1, as the refresh listener sets it.
            jsonObject.put("pageSize", 20);

            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        /**
         * 3、用RSA对key进行加密
         */
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        /**
         * 4、用key对json串进行3des加密
         */
        try {
            ThreeDes.encode(ss, key);

            LogUtils.i("第三步把key和json进行3des加密",  ThreeDes.encode(ss, key));

        } catch (Exception e) {
            e.printStackTrace();
        }

        /**
         * 5、生成json格式
         */
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData",ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            String url = "http://www.finance.example/p2p/app/article/list";
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private Gson gson;
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString() + response.body().toString());
                            s.toString();

                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // If either field is missing, the values from the previous reply
                                // stay and are decrypted below.
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");

                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);

                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }

                            String s2 = MyRSA.decryptData(treasureDESKey);

                            String decode = null;
                            try {
                                decode = ThreeDes.decode(treasureData, s2);

                                JSONObject jsonObject = new JSONObject(decode);
                                String Code = jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");

                                if (Code != null){
                                    // Keeps the last two characters, so "XY88" becomes "88". A
                                    // shorter code throws, and the catch below swallows it.
                                    errCode = Code.substring(Code.length()-2);
                                    LogUtils.i("!@#$%^&*()", errCode);

                                    if (errCode.equals("88")) {
                                        // The "result" array is turned back into JSON text for
                                        // Gson.
                                        parseNewsJson(String.valueOf(jsonObject.get("result")));
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            LogUtils.i("解析失败parseError", e.toString());
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps one page of JSON into a list of NoticeBean, merges it into data and redraws the list.
     */
    private void parseNewsJson(String bean) {
        LogUtils.e("^^^^^^^^^^",""+bean);
        Type type = new TypeToken<ArrayList<NoticeBean>>() {
        }.getType();
        Gson gson = new Gson();

        mNoticeBeen = gson.fromJson(bean, type);
        // A refresh drops every row before adding the new first page, so older pages loaded by
        // load-more disappear.
        if(pullOrDown == 1){//下拉刷新
            data.clear();
            data.addAll(mNoticeBeen);
        }else {//上拉加载
            // An empty page on load-more means the end has been reached. The toast says so, and
            // data keeps its rows.
            if (mNoticeBeen.size()<=0){
                Toast.makeText(NoticeListActivity.this,"无更多数据",Toast.LENGTH_SHORT).show();
            }
            data.addAll(mNoticeBeen);//data为listView绑定的数据源
        }
        // The adapter is created and attached to the ListView only once. Later calls just give it
        // the same list and notify it, so the ListView is not rebound.
        boolean isNewAdapter = adapter == null;
        if (isNewAdapter) {
            adapter = new NoticeListAdapter();
        }
        // Warns when the whole list is empty, for example after a refresh that returned no rows.
        if(data.size()<=0){
            Toast.makeText(NoticeListActivity.this,"无数据",Toast.LENGTH_SHORT).show();
        }
        adapter.setNoticeBeen((ArrayList<NoticeBean>) data);
        if (isNewAdapter) {
            mNewsList.setAdapter(adapter);
        }
        // Tells the ListView to redraw from the updated data.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent can time how long the page is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
