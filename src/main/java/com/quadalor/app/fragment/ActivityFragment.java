/*
 * Lists activity banners and opens the one the user picks. A fetch runs when the view is created
 * (if a network is present) and again on each pull-to-refresh or load-more, and parseJson builds a
 * fresh ActivityFragmentAdapter from the decoded reply and wires up item clicks. Requests and
 * replies use the same scheme as the other fragments: a fixed treasureID, the JSON payload encoded
 * with ThreeDes under a new key, and that key wrapped by MyRSA. The login flag read once in
 * initView decides whether one specially titled item opens the shopping screen; other items open
 * WebStartActivity unless their url is "#". The immersion bar set up in onCreateView is re-applied
 * when the fragment is shown again and released in onDestroy.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.ui.old.WoGouShoppActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.adapter.ActivityFragmentAdapter;
import com.quadalor.app.bean.bannerResult;
import com.quadalor.app.utils.CheckNetUtils;
import app.quadalor.com.common.utils.show.LogUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动页面
 *
 */

public class ActivityFragment extends Fragment {
    protected View rootView;
    protected ListView mActivityList;
    /**
     * Created in initImmersionBar only when isImmersionBarEnabled returns true. The null checks in
     * onHiddenChanged and onDestroy cover the case where it is never created.
     */
    private ImmersionBar mImmersionBar;
    private String treasureData;
    private String treasureDESKey;
    private String ss;
    /**
     * A snapshot of the stored is_finish_login flag taken once in initView. A later login or
     * logout does not change it until the view is rebuilt.
     */
    private boolean mBoolean;
    protected SmartRefreshLayout mSmartRefresh;
    private ProgressBar progressBar;

    public static ActivityFragment newInstance() {
        Bundle args = new Bundle();
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.acivity_fragment_layout, null);
        //判断是否实现状态栏着色
        if (isImmersionBarEnabled()) {

            initImmersionBar();

        }
        initView(rootView);
        return rootView;
    }

    @Override

    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Re-applies the status bar setup each time the fragment becomes visible again. Nothing is
        // done when it is being hidden.
        if (!hidden && mImmersionBar != null) {

            mImmersionBar.init();
        }
    }

    /**
     * 是否可以实现沉浸式，当为true的时候才可以执行initImmersionBar方法
     * Immersion bar enabled boolean.
     *
     * @return the boolean
     */

    protected boolean isImmersionBarEnabled() {

        return true;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */

    protected void initImmersionBar() {

        // Colors the status bar with R.color.province_line_border. It must be matched by destroy()
        // in onDestroy.
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.keyboardEnable(true)

                .navigationBarWithKitkatEnable(false)

                .statusBarColor(R.color.province_line_border)

                .init();

    }

    @Override

    public void onDestroy() {

        super.onDestroy();

        // Releases the bar created in initImmersionBar, and is skipped when it was never created.
        if (mImmersionBar != null)

            mImmersionBar.destroy();
    }

    private void initView(View rootView) {
        mActivityList = (ListView) rootView.findViewById(R.id.activity_list);
        mSmartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
        mSmartRefresh.autoRefresh();
        // With no network only a toast is shown. The list stays empty until a later refresh or
        // load-more, because those call initData without checking the network.
        if (!CheckNetUtils.isNetVisibal(ActivityFragment.this.getContext())) {
            Toast.makeText(ActivityFragment.this.getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            initData();
        }
        // Stored in mBoolean for the click handler set up in parseJson. A missing key counts as
        // not logged in.
        SharedPreferences sp_exit = ActivityFragment.this.getActivity().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        mBoolean = sp_exit.getBoolean("is_finish_login", false);
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
                // This runs as soon as initData returns, which is before the asynchronous reply
                // arrives, so the spinner closes without waiting for data.
                mSmartRefresh.finishLoadmore();
            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // As with load-more, the refresh spinner ends before the reply comes back.
                mSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Builds and sends the banner request. The reply is handled entirely inside the callback,
     * which ends in parseJson when decoding succeeds.
     */
    private void initData() {

        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload fields are fixed: the same type, Status 0 and number 10 are sent on
            // every call.
            jsonObject.put("type", 1935881393213018121L);
            jsonObject.put("Status", 0);
            jsonObject.put("number", 10);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);
        //把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        Log.i("把key进行RSA加密", cryptData);
        //约定好treasureId和加密后的key和加密后的json串，调接口拿到treasureDESKey和treasureData
        try {
            ThreeDes.encode(ss, key);
            Log.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建okgo请求
        JSONObject json = new JSONObject();
        try {
            // This is the same fixed treasureID used by the other fragments' requests.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            Log.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.lender.example/p2p/app/content/banner";
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("ActivityFragment_解析成功了", s.toString());
                            s.toString();
                            try {
                                JSONObject json = new JSONObject(s);
                                // If a reply is not of this JSON shape, the fields keep the values
                                // from the previous reply and the steps below run with them.
                                treasureDESKey = json.getString("treasureDESKey");
                                treasureData = json.getString("treasureData");
                                Log.i("treasureDESKey", "" + treasureDESKey);
                                Log.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                Log.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            String decode = null;// 解密
                            try {
                                decode = ThreeDes.decode(treasureData, twoKey);
                                // 解密json
                                LogUtils.e("kokoko<<<<<<<<<<<<<<<", decode);
                                JSONObject jsonObject = new JSONObject(decode);
                                // Both getString calls throw when errCode or errMsg is missing, so
                                // such a reply never reaches parseJson. The errCode value itself
                                // is not checked here.
                                jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                new Gson();
                                // parseJson gets the whole decoded string, and any exception it
                                // throws is printed by the catch below.
                                parseJson(decode);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            LogUtils.i("解析失败parseError", e.toString());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps the decoded reply into bannerResult, installs a new adapter with its result list, and
     * sets a click listener that reads from the same bean. This way list positions match indexes
     * in bean.getResult().
     */
    private void parseJson(String decode) {
        Log.i("解析成功", "aa");
        Gson gson = new Gson();
        final bannerResult bean = gson.fromJson(decode, bannerResult.class);
        ActivityFragmentAdapter adapter = new ActivityFragmentAdapter();
        // getActivity() returns null if the reply arrives after the fragment has been detached.
        adapter.setContext(getActivity());
        bean.getResult();
        // Gson leaves result null when the field is absent, and that null is passed on as is.
        adapter.setResultBeen((ArrayList<bannerResult.ResultBean>) bean.getResult());

        mActivityList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mActivityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = bean.getResult().get(position).getUrl();
                String title = bean.getResult().get(position).getName();
                // The title check comes before the url check. The item with exactly this name
                // therefore opens the shopping screen, or the login toast, even if its url is "#".
                if ("沃顿年货节".equals(title)) {
                    // Uses the flag captured in initView, not a fresh read of the preferences.
                    if (!mBoolean) {
                        Toast.makeText(ActivityFragment.this.getContext(), "亲，您还未登录", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(ActivityFragment.this.getActivity(), WoGouShoppActivity.class)   );
                        getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
                    }
                } else if ("#".equals(url)) {
                    Toast.makeText(ActivityFragment.this.getContext(), "该活动没有详情", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("url", "OnBannerClick: " + url);

                    WebStartActivity.start(ActivityFragment.this.getContext(), url, null, bean.getResult().get(position).getName());
                    getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
                }
                getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
            }
        });
    }
}
