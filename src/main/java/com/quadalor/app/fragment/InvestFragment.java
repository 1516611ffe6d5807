/*
 * Shows a paged list of investment projects in three sections (general, activity and newcomer),
 * fetched with an encrypted request and refreshed by pull-down or load-more. A page request starts
 * at initData, which OkHttp turns into a 3DES-encrypted JSON body whose key is RSA-encrypted. The
 * reply is decrypted and passed to parseJson, which sorts it and splits it into three lists. Each
 * list feeds its own adapter and list view. The refresh mode field decides whether a page replaces
 * or extends those lists, so it must be set before each request.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.czy1121.view.CornerLabelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.activity.ProjectActivity;
import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.utils.CheckNetUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.view.CustListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the three project lists and the login prompt; its fields are shared between the network
 * callback, parseJson and the three adapters.
 */
public class InvestFragment extends Fragment implements View.OnClickListener {


    /**
     * Set only when isImmersionBarEnabled returns true, so both lifecycle hooks below check it for
     * null.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Showing and hiding a fragment does not recreate its view, so the status bar styling is
     * applied again each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mImmersionBar != null)
            mImmersionBar.init();
    }

    /**
     * 页面是否采用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Applies the status bar colour and keyboard handling for this page; the onHiddenChanged and
     * onDestroy hooks rely on mImmersionBar being set here.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.province_line_border)
                .init();
    }

    /**
     * Releases the ImmersionBar instance that initImmersionBar created when the fragment goes
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * The page number last requested: 1 on refresh, raised by one on each load-more.
     */
    private int currentPage = 1;
    private int size = 10;
    /**
     * Rows for the general list: every project whose status is not 1, plus status-1 projects of
     * type 0 or 1.
     */
    private List<LiCaiBean.ResultBean> listBean = new ArrayList<>();
    /**
     * Rows for the activity list: status-1 projects of type 2.
     */
    private List<LiCaiBean.ResultBean> ActivitylistBean = new ArrayList<>();
    /**
     * Rows for the newcomer list: status-1 projects of type 3.
     */
    private List<LiCaiBean.ResultBean> NewslistBean = new ArrayList<>();
    protected View rootView;
    private String url;
    /**
     * Refresh mode read by parseJson: 1 (or -1) clears the three lists before filling them, 2
     * appends to them.
     */
    private int refrshOrPull = 1;
    private String ss;
    /**
     * The latest page as decoded by parseJson, already sorted by SortByType.
     */
    private List<LiCaiBean.ResultBean> lists = new ArrayList<>();
    /**
     * Encrypted key and payload from the last reply envelope; onSuccess fills both before
     * decrypting them.
     */
    private String treasureDESKey;
    private String treasureData;
    /**
     * Size of the general list after the last refreshing parse.
     */
    private int sizeNum;
    protected TextView mActivityName;
    protected TextView mCommenName;
    private int pro;
    protected CustListView mInvestList;
    protected CustListView mNewList;
    private CustListView mActivityList;
    protected SmartRefreshLayout mSmartRefresh;
    protected TextView mLoginText;
    protected ScrollView mScrollView;
    private String giftId;

    /**
     * Creates the fragment with an empty argument bundle; nothing here reads arguments back.
     */
    public static InvestFragment newInstance() {

        Bundle args = new Bundle();

        InvestFragment fragment = new InvestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must be inflated before initView, which looks up every list and text view in
        // it.
        rootView = inflater.inflate(R.layout.invest_fragment_layout, null);
        if (isImmersionBarEnabled())
            initImmersionBar();
        initView(rootView);
        return rootView;
    }


    /**
     * One adapter per section, built in initView before the first request so the async reply can
     * notify them.
     */
    private MyAdapter mAdapter;
    private ActivityAdapter mActivityAdapter;
    private NewsAdapter mNewsAdapter;

    /**
     * Looks up the views, decides whether to show the login prompt, wires up item clicks and
     * refresh listeners, and starts the first page request.
     */
    private void initView(View rootView) {
        final Handler handler = new Handler();
        mInvestList = (CustListView) rootView.findViewById(R.id.commen_list);
        mNewList = (CustListView) rootView.findViewById(R.id.new_list);
        mActivityList = (CustListView) rootView.findViewById(R.id.activity_list);
        mSmartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
        mActivityName = (TextView) rootView.findViewById(R.id.activityName);
        mCommenName = (TextView) rootView.findViewById(R.id.commenName);

        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

        mLoginText = (TextView) rootView.findViewById(R.id.login_text);
        // The prompt is hidden when the "is_finish_login" flag is set; otherwise it is hidden only
        // when the stored login count equals exactly 2, so a count of 0, 1 or 3 shows it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        //取出来
        boolean aBoolean = sharedPreferences.getBoolean("is_finish_login", false);
        if (aBoolean) {
            mLoginText.setVisibility(View.GONE);
        } else {
            // Read only when the finish-login flag is false or missing.
            SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("loginCount", Context.MODE_PRIVATE);
            int i = sharedPreferences1.getInt("login", 0);
            if (i == 2) {
                mLoginText.setVisibility(View.GONE);
            } else {
                mLoginText.setVisibility(View.VISIBLE);
            }
        }
        // Whatever was decided above, the prompt is hidden 8000 ms (8 seconds) later; the try
        // block catches any exception thrown while hiding it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    mLoginText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 8000);
        // The entry animation is started whether or not the prompt ended up visible.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.up_to_right);
        mLoginText.startAnimation(animation);

        mLoginText.setOnClickListener(this);

        // Starts the refresh indicator; data is also requested directly by the initData(1) call
        // below.
        mSmartRefresh.autoRefresh();

        mScrollView.scrollTo(0, 0);
        // The adapters must exist before the reply arrives, because the callback and parseJson
        // call notifyDataSetChanged on them.
        mAdapter = new MyAdapter();
        mNewsAdapter = new NewsAdapter();
        mActivityAdapter = new ActivityAdapter();
        // Loads page 1 with refrshOrPull still at its initial value 1, so the first reply replaces
        // the lists.
        initData(1);

        // The clicked position indexes listBean directly, so this list must hold the same items in
        // the same order as MyAdapter shows; the bean travels to ProjectActivity under the
        // "productBean" extra.
        mInvestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (CheckNetUtils.isNetVisibal(getContext())) {
                    Intent details1 = new Intent(getActivity(), ProjectActivity.class);
                    LiCaiBean.ResultBean stBdb = listBean.get(i);
                    details1.putExtra("productBean", stBdb);
                    startActivity(details1);
                } else {
                    Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Same flow as the general list, but indexes ActivitylistBean, which backs
        // ActivityAdapter.
        mActivityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (CheckNetUtils.isNetVisibal(getContext())) {
                    Intent details1 = new Intent(getActivity(), ProjectActivity.class);
                    LiCaiBean.ResultBean listBean = ActivitylistBean.get(i);
                    details1.putExtra("productBean", listBean);
                    startActivity(details1);
                } else {
                    Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow again, indexing NewslistBean, which backs NewsAdapter.
        mNewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (CheckNetUtils.isNetVisibal(getContext())) {
                    Intent details1 = new Intent(getActivity(), ProjectActivity.class);
                    LiCaiBean.ResultBean stBdb = NewslistBean.get(i);
                    details1.putExtra("productBean", stBdb);
                    startActivity(details1);
                } else {
                    Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //刷新
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resetting to page 1 and mode 1 makes parseJson clear all three lists before
                // adding the new page.
                currentPage = 1;
                refrshOrPull = 1;
                initData(currentPage);
                // Ends the refresh animation right away; the request is asynchronous, so the rows
                // may update after the indicator has closed.
                mSmartRefresh.finishRefresh();
            }
        });
        //加载更多
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Moves to the next page and sets mode 2, so parseJson appends this page's rows to
                // the lists already shown.
                currentPage += 1;
                refrshOrPull = 2;
                initData(currentPage);
                // Like finishRefresh above, this runs before the reply arrives.
                mSmartRefresh.finishLoadmore();
            }
        });


    }


    /**
     * Records the endpoint in the url field and passes the page number on; the page parameter
     * shadows the field of the same name.
     */
    private void initData(int currentPage) {
        url = "http://www.p2p-lender.example/p2p/app/project/list";
        LogUtils.e("url :" + url);
        OkHttp(url, currentPage);
    }

    /**
     * Builds an encrypted page request and posts it. A fresh random 3DES key encrypts the JSON
     * query, and that key is itself RSA-encrypted so the server can recover it. The reply uses the
     * same envelope: its key is RSA-decrypted and then used to 3DES-decode its data.
     */
    private void OkHttp(String url, final int currentPage) {
        //1.生成随机生成encodekey
        String key = ThreeDes.generatorSecretKey();

        //2.生成json

        JSONObject jsonObject = new JSONObject();

        // Query for one page: empty type and status values, 20 rows per page, and the requested
        // page number; the text is kept in ss for encryption.
        try {
            jsonObject.put("type", "");
            jsonObject.put("Status", "");
            jsonObject.put("pageSize", 20);
            jsonObject.put("pageNumber", currentPage);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("第二步拼接json", ss);

        //3.把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);

        // The key RSA-encrypted here is the same key used below for 3DES, so the server can
        // decrypt the payload only with this pair.
        Log.i("把key进行RSA加密", cryptData);
        // 4.把key和json进行3des加密
        String encode = null;
        // Errors while encrypting are printed and skipped; the envelope below calls
        // ThreeDes.encode again on its own.
        try {
            encode = ThreeDes.encode(ss, key);
            Log.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Envelope fields: treasureData holds the 3DES-encrypted query and treasureDESKey the
        // RSA-encrypted key.
        JSONObject json = new JSONObject();
        try {

            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            Log.i("!!!!!!!!", String.valueOf(json));
            LogUtils.e("投资页url", url);

            // Posts the envelope as JSON; the callback holds all further handling of the page.
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            //s 为服务器返回的json
                            Log.i("解析成功s", s.toString());
                            String s1 = s.toString();
                            // Unwraps the reply envelope into the two fields; on a JSONException
                            // they keep whatever values they held before.
                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);

                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            //第一步：解密treasureDESKey
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            //第二步：解密treasureData
                            try {
                                // The RSA-decrypted key decodes the payload, which is JSON holding
                                // errCode, errMsg and the result list.
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("投资列表！！！<<<<<<<<<<<<<<<", result);

                                JSONObject jsonObject = new JSONObject(result);

                                String Code = jsonObject.getString("errCode");
                                String message = jsonObject.getString("errMsg");
                                Gson gson = new Gson();

                                // Only the last two characters of the code are compared. For
                                // example, "100088" gives "88". A code shorter than two characters
                                // makes substring throw, and the catch below handles it.
                                if (Code != null) {
                                    errCode = Code.substring(Code.length() - 2);

                                    LogUtils.i("!@#$%^&*()", errCode);
                                    // Only a code ending in "88" leads to a parse; any other code
                                    // leaves the lists unchanged.
                                    if (errCode.equals("88")) {
                                        LogUtils.e("投资项目详情********", String.valueOf(jsonObject.get("result")));

                                        // An empty result string is skipped, so the lists are
                                        // neither cleared nor extended.
                                        if (!String.valueOf(jsonObject.get("result")).equals("")) {

                                            parseJson(String.valueOf(jsonObject.get("result")));
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        // Both failure hooks only log, so a failed page leaves the lists and page
                        // counter as they were.
                        @Override
                        public void parseError(Call call, Exception e) {
                            LogUtils.i("解析失败parseError", e.toString());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError2", e.getMessage());
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Turns a JSON array of projects into beans, sorts them, and places each one in one of the
     * three section lists. In mode 1 or -1 the lists are cleared first, in mode 2 they are
     * extended. Section headers and adapters are refreshed afterwards.
     */
    private void parseJson(String response) {
        LogUtils.e("response :" + response);
        String sk = new String(response);
        LogUtils.e("response &&&****:" + sk);
        // The TypeToken keeps the generic list type at runtime, so Gson builds ResultBean objects
        // rather than maps.
        Type type = new TypeToken<ArrayList<LiCaiBean.ResultBean>>() {
        }.getType();
        Gson gson = new Gson();
        LiCaiBean.ResultBean bean = new LiCaiBean.ResultBean(null);
        // Replaces the lists field with a new list holding only this page.
        lists = gson.fromJson(response, type);
        LogUtils.e("lists :" + lists.size());
        LogUtils.e("listBean :" + listBean.size());
        //排序
        Collections.sort(lists, new SortByType());
        // An empty page only shows a "no more data" toast; the lists, headers and page counter are
        // left untouched.
        if (lists.size() != 0) {
            // Refresh mode: the old rows of all three sections are dropped before this page is
            // added.
            if (refrshOrPull == 1 || refrshOrPull == -1) {
                listBean.clear();
                ActivitylistBean.clear();
                NewslistBean.clear();
                // The header and adapter updates sit inside the loop, so they run once per item,
                // and the last pass leaves the final state.
                for (int i = 0; i < lists.size(); i++) {
                    // Items whose status is not 1 always go to the general list, whatever their
                    // type.
                    if (lists.get(i).getStatus() != 1) {
                        listBean.add(lists.get(i));
                    } else {
                        int type1 = lists.get(i).getType();
                        // Status-1 items are sorted by type: 0 and 1 go to the general list, 2 to
                        // the activity list, 3 to the newcomer list. Any other type falls through
                        // every case and is dropped.
                        switch (type1) {
                            case 0:
                                listBean.add(lists.get(i));
                                break;
                            case 1:
                                listBean.add(lists.get(i));
                                break;
                            case 2:
                                ActivitylistBean.add(lists.get(i));
                                break;
                            case 3:
                                NewslistBean.add(lists.get(i));
                                break;
                        }
                    }

                    // Recorded after each item, so it ends as the general list size for the whole
                    // page.
                    sizeNum = listBean.size();
                    // A section header is shown only while its list has at least one row.
                    if (ActivitylistBean.size() <= 0) {
                        mActivityName.setVisibility(View.GONE);
                    } else {
                        mActivityName.setVisibility(View.VISIBLE);
                    }
                    if (listBean.size() <= 0) {
                        mCommenName.setVisibility(View.GONE);
                    } else {
                        mCommenName.setVisibility(View.VISIBLE);
                    }
                    Log.e("TAG", sizeNum + "  NewslistBean.size()" + NewslistBean.size() + "Activity" + ActivitylistBean.size());
                    // Setting the adapters again makes each list view re-read its count. This
                    // matters for the newcomer list, which gets no notify call here.
                    mInvestList.setAdapter(mAdapter);
                    mActivityList.setAdapter(mActivityAdapter);
                    mNewList.setAdapter(mNewsAdapter);
                    mActivityAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Load-more mode: the same distribution as above, but the rows are appended to what
            // earlier pages added.
            if (refrshOrPull == 2) {
                // Appending keeps each list's order from page to page; each new page's rows are
                // sorted only among themselves.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getStatus() != 1) {
                        listBean.add(lists.get(i));
                    } else {
                        int type1 = lists.get(i).getType();
                        switch (type1) {
                            case 0:
                                listBean.add(lists.get(i));
                                break;
                            case 1:
                                listBean.add(lists.get(i));
                                break;
                            case 2:
                                ActivitylistBean.add(lists.get(i));
                                break;
                            case 3:
                                NewslistBean.add(lists.get(i));
                                break;
                        }
                    }


                    if (ActivitylistBean.size() <= 0) {
                        mActivityName.setVisibility(View.GONE);
                    } else {
                        mActivityName.setVisibility(View.VISIBLE);
                    }
                    if (listBean.size() < 0) {
                        mCommenName.setVisibility(View.GONE);
                    } else {
                        mCommenName.setVisibility(View.VISIBLE);
                    }
                    mInvestList.setAdapter(mAdapter);
                    mActivityList.setAdapter(mActivityAdapter);
                    mNewList.setAdapter(mNewsAdapter);
                    mActivityAdapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Reached when the decoded page has no items, for example when load-more passes the
            // last page.
            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Orders items with status 1 ahead of all others, and orders those by type from highest to
     * lowest.
     */
    public class SortByType implements Comparator<LiCaiBean.ResultBean> {

        @Override
        public int compare(LiCaiBean.ResultBean o1, LiCaiBean.ResultBean o2) {
            LiCaiBean.ResultBean b = o1;
            LiCaiBean.ResultBean t = o2;
            // When both have status 1 the result is t.type - b.type, so types 3, 0 are ordered 3
            // before 0. Otherwise each item maps to 0 if its status is 1 and to 1 if not, and the
            // results are subtracted. A status-1 o1 against another o2 gives 0 - 1 = -1, so o1
            // comes first. Two items that both lack status 1 compare equal, and Collections.sort
            // is stable, so they keep their server order.
            return t.getStatus() == 1 && b.getStatus() == 1 ? t.getType() - b.getType() : (b.getStatus() == 1 ? 0 : 1) - (t.getStatus() == 1 ? 0 : 1);
        }
    }


    /**
     * Binds the general list; each row shows the name, rate, term, amount and progress of one
     * listBean entry.
     */
    public class MyAdapter extends BaseAdapter {

        class ViewHolder {
            LinearLayout llbg;
            TextView mTvInvestHeadItemNameLast;
            TextView mProjectApr;
            TextView mTvInvestItemAddLastHead;
            TextView mTvInvestItemInvestdayType;
            TextView mTvInvestItemInvestdayLastHead;
            CircleProgressBar mPbInvestItemLast;
            TextView mTvInvestItemAllmoneyLastHead;
        }

        @Override
        public int getCount() {

            // The count follows listBean, which parseJson changes before calling
            // notifyDataSetChanged.
            return listBean == null ? 0 : listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not used, so no state
            // carries over between rows.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invest_two, parent, false);

            LinearLayout llbg = (LinearLayout) view.findViewById(R.id.invest_bg);
            CornerLabelView investTwoOpenStatus = (CornerLabelView) view.findViewById(R.id.invest_item_right_type);
            TextView InvestHeadItemNameLast = (TextView) view.findViewById(R.id.projectName);
            TextView projectApr = (TextView) view.findViewById(R.id.projectActApr);
            TextView TvInvestItemInvestdayType = (TextView) view.findViewById(R.id.investmentHorizonName);
            TextView TvInvestItemAddLastHead = (TextView) view.findViewById(R.id.expectedAccumulatedEarnings);
            TextView TvInvestItemInvestdayLastHead = (TextView) view.findViewById(R.id.investmentHorizon);
            CircleProgressBar PbInvestItemLast = (CircleProgressBar) view.findViewById(R.id.progre);
            TextView TvInvestItemAllmoneyLastHead = (TextView) view.findViewById(R.id.investmentAmount);
            TextView twoTv = (TextView) view.findViewById(R.id.invest_two_tv);

            LiCaiBean.ResultBean investListBean2 = listBean.get(position);

            // Progress is the frost-to-account ratio. For example, 2500 of 10000 gives 0.25, and
            // (v2 * 100) cast to int gives 25. With an account of 0 the double division gives NaN
            // or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            final double v2 = (double) investListBean2.getAccountFrost() / (double) investListBean2.getAccount();


            // The cast truncates, so 0.999 becomes 99 rather than 100.
            final int progress = (int) (v2 * 100);
            if (listBean != null && listBean.size() >= 0) {

                String name = investListBean2.getName();


                InvestHeadItemNameLast.setText(name);
                TvInvestItemAddLastHead.setText(listBean.get(position).getApr() + "%");

                // The corner label is shown only for type 2 ("活动") and type 3 ("新手"); other types
                // keep the layout's default.
                switch (investListBean2.getType()) {
                    case 2:
                        investTwoOpenStatus.setVisibility(View.VISIBLE);
                        investTwoOpenStatus.setText1("活动");
                        break;
                    case 3:
                        investTwoOpenStatus.setVisibility(View.VISIBLE);
                        investTwoOpenStatus.setText1("新手");
                        break;
                }

                // Time limit type 0 means months ("个月"); any other value is shown in days ("天").
                if (investListBean2.getTimeLimitType() == 0) {
                    TvInvestItemInvestdayLastHead.setText(listBean.get(position).getTimeLimit() + "个月");
                } else {
                    TvInvestItemInvestdayLastHead.setText(listBean.get(position).getTimeLimit() + "天");
                }
                // Statuses 1, 3 and 7 each set the amount and progress. Any other status leaves
                // both as the layout defaults.
                switch (investListBean2.getStatus()) {
                    case 1:
                        // Status 1 shows the amount still open: account minus frost. For example,
                        // 10000 - 2500 is shown as 7500 with the yuan unit.
                        TvInvestItemAllmoneyLastHead.setText((listBean.get(position).getAccount()) - (listBean.get(position).getAccountFrost()) + "元");
                        PbInvestItemLast.setProgress(progress);
                        break;
                    // Status 3 shows the full amount under a "total raised" caption, and the
                    // progress ring reads "还款中" instead of a percentage.
                    case 3:
                        TvInvestItemAllmoneyLastHead.setText(listBean.get(position).getAccount() + "元");
                        twoTv.setText("募集总额(元)");
                        PbInvestItemLast.setProgressTextFormatPattern("还款中");
                        PbInvestItemLast.setProgressTextColor(R.color.black1);
                        PbInvestItemLast.setProgress(progress);
                        break;
                    // Status 7 shows the full amount under a "total repaid" caption, and the ring
                    // reads "已还款".
                    case 7:
                        TvInvestItemAllmoneyLastHead.setText(listBean.get(position).getAccount() + "元");
                        twoTv.setText("还款总额(元)");
                        PbInvestItemLast.setProgress(progress);
                        PbInvestItemLast.setProgressTextColor(R.color.black1);
                        PbInvestItemLast.setProgressTextFormatPattern("已还款");
                        break;
                }


                // A non-zero extra rate is shown as a "+x%" bonus next to the base rate; a zero
                // rate hides that view.
                if ((investListBean2.getActApr()) != 0) {

                    LiCaiBean.ResultBean investListBean3 = listBean.get(position);
                    double actApr = investListBean3.getActApr();

                    projectApr.setText("+" + actApr + "%");
                } else {
                    projectApr.setVisibility(View.GONE);
                }


            }
            return view;
        }
    }

    /**
     * 活动项目
     */
    //适配器
    public class ActivityAdapter extends BaseAdapter {
        /**
         * Holds the looked-up views of a recycled row, stored as the view's tag, so findViewById
         * runs only when a row is first inflated.
         */
        class ViewHolder {
            LinearLayout llbg;
            LinearLayout ll;
            CornerLabelView type;
            TextView mTvInvestHeadItemNameLast;
            TextView mProjectApr;
            TextView mTvInvestItemAddLastHead;
            TextView mTvInvestItemInvestdayLastHead;
            CircleProgressBar mPbInvestItemLast;
            TextView mTvInvestItemAllmoneyLastHead;
        }

        @Override
        public int getCount() {

            // The count follows ActivitylistBean, which parseJson fills with status-1, type-2
            // projects.
            return ActivitylistBean == null ? 0 : ActivitylistBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A null convertView means a new row: it is inflated and tagged with its holder.
            // Otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.invest_two, null);
                holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                holder.type = (CornerLabelView) convertView.findViewById(R.id.invest_item_right_type);
                holder.llbg = (LinearLayout) convertView.findViewById(R.id.invest_bg);
                holder.mTvInvestHeadItemNameLast = (TextView) convertView.findViewById(R.id.projectName);
                holder.mProjectApr = (TextView) convertView.findViewById(R.id.projectActApr);
                holder.mTvInvestItemAddLastHead = (TextView) convertView.findViewById(R.id.expectedAccumulatedEarnings);
                holder.mTvInvestItemInvestdayLastHead = (TextView) convertView.findViewById(R.id.investmentHorizon);
                holder.mPbInvestItemLast = (CircleProgressBar) convertView.findViewById(R.id.progre);
                holder.mTvInvestItemAllmoneyLastHead = (TextView) convertView.findViewById(R.id.investmentAmount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The position indexes ActivitylistBean, matching the click handler set in initView.
            LiCaiBean.ResultBean investListBean2 = ActivitylistBean.get(position);

            // Same progress ratio as in MyAdapter: frost divided by account, times 100, truncated
            // to an int.
            final double v2 = (double) investListBean2.getAccountFrost() / (double) investListBean2.getAccount();

            final int progress = (int) (v2 * 100);
            // Every field is set on each bind, including both visibility cases, so a recycled row
            // never keeps values from the item it showed before.
            if (ActivitylistBean != null) {
                holder.ll.setVisibility(View.VISIBLE);
                holder.type.setVisibility(View.VISIBLE);
                holder.llbg.setBackgroundResource(R.drawable.bg);
                // A zero extra rate hides the bonus view; any other value shows it as "+x%".
                if (ActivitylistBean.get(position).getActApr() == 0) {
                    holder.mProjectApr.setVisibility(View.GONE);
                } else {
                    holder.mProjectApr.setVisibility(View.VISIBLE);
                    holder.mProjectApr.setText("+" + ActivitylistBean.get(position).getActApr() + "%");
                }

                holder.mTvInvestHeadItemNameLast.setText(ActivitylistBean.get(position).getName());

                holder.mTvInvestItemAddLastHead.setText(ActivitylistBean.get(position).getApr() + "%");
                if (ActivitylistBean.get(position).getTimeLimitType() == 0) {
                    holder.mTvInvestItemInvestdayLastHead.setText(ActivitylistBean.get(position).getTimeLimit() + "个月");
                } else {
                    holder.mTvInvestItemInvestdayLastHead.setText(ActivitylistBean.get(position).getTimeLimit() + "天");
                }
                // Activity rows always show the amount still open (account minus frost), whatever
                // the status.
                holder.mTvInvestItemAllmoneyLastHead.setText(ActivitylistBean.get(position).getAccount() - ActivitylistBean.get(position).getAccountFrost() + "元");

                holder.mPbInvestItemLast.setProgress(progress);

            }


            return convertView;
        }
    }
    /**
     * 新手标
     */
    //适配器
    public class NewsAdapter extends BaseAdapter {
        /**
         * Same holder pattern as ActivityAdapter, used for the newcomer rows in NewslistBean.
         */
        class ViewHolder {
            LinearLayout llbg;
            LinearLayout ll;
            CornerLabelView type;
            TextView mTvInvestHeadItemNameLast;
            TextView mProjectApr;
            TextView mTvInvestItemAddLastHead;
            TextView mTvInvestItemInvestdayLastHead;
            CircleProgressBar mPbInvestItemLast;
            TextView mTvInvestItemAllmoneyLastHead;
        }

        @Override
        public int getCount() {

            // The count follows NewslistBean, which parseJson fills with status-1, type-3
            // projects.
            return NewslistBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are recycled the same way as in ActivityAdapter, with the holder kept in the
            // view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.invest_two, null);
                holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
                holder.type = (CornerLabelView) convertView.findViewById(R.id.invest_item_right_type);
                holder.llbg = (LinearLayout) convertView.findViewById(R.id.invest_bg);
                holder.mTvInvestHeadItemNameLast = (TextView) convertView.findViewById(R.id.projectName);
                holder.mProjectApr = (TextView) convertView.findViewById(R.id.projectActApr);
                holder.mTvInvestItemAddLastHead = (TextView) convertView.findViewById(R.id.expectedAccumulatedEarnings);
                holder.mTvInvestItemInvestdayLastHead = (TextView) convertView.findViewById(R.id.investmentHorizon);
                holder.mPbInvestItemLast = (CircleProgressBar) convertView.findViewById(R.id.progre);
                holder.mTvInvestItemAllmoneyLastHead = (TextView) convertView.findViewById(R.id.investmentAmount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The position indexes NewslistBean, matching the newcomer click handler in initView.
            LiCaiBean.ResultBean investListBean2 = NewslistBean.get(position);

            double v1 = (double) investListBean2.getAccountFrost();
            double v = (double) NewslistBean.get(position).getAccount();
            // For example, frost 300 of account 1000 gives 0.3, which becomes a progress of 30.
            double v2 = v1 / v;

            int progress = (int) (v2 * 100);
            if (NewslistBean != null) {
                if (NewslistBean.size() > 0) {
                    // This term text is set again further down, and that later call wins. The row
                    // ends up showing only the number and its unit, without the "投资期限" prefix.
                    if (NewslistBean.get(position).getTimeLimitType() == 0) {
                        holder.mTvInvestItemInvestdayLastHead.setText("投资期限" + NewslistBean.get(position).getTimeLimit() + "个月");
                    } else {
                        holder.mTvInvestItemInvestdayLastHead.setText("投资期限" + NewslistBean.get(position).getTimeLimit() + "天");
                    }
                    holder.ll.setVisibility(View.VISIBLE);
                    holder.type.setVisibility(View.VISIBLE);
                    // Unlike ActivityAdapter, this adapter sets the corner label text itself, to
                    // "新手", on every bind.
                    holder.type.setText1("新手");
                    holder.llbg.setBackgroundResource(R.drawable.bg);
                    if (NewslistBean.get(position).getActApr() == 0) {
                        holder.mProjectApr.setVisibility(View.GONE);
                    } else {
                        holder.mProjectApr.setVisibility(View.VISIBLE);
                        holder.mProjectApr.setText("+" + NewslistBean.get(position).getActApr() + "%");
                    }

                    holder.mTvInvestHeadItemNameLast.setText(NewslistBean.get(position).getName());

                    holder.mTvInvestItemAddLastHead.setText(NewslistBean.get(position).getApr() + "%");
                    // The final term text: time limit type 0 means months, any other value means
                    // days.
                    if (NewslistBean.get(position).getTimeLimitType() == 0) {
                        holder.mTvInvestItemInvestdayLastHead.setText(NewslistBean.get(position).getTimeLimit() + "个月");
                    } else {
                        holder.mTvInvestItemInvestdayLastHead.setText(NewslistBean.get(position).getTimeLimit() + "天");
                    }
                    // Newcomer rows show the amount still open, account minus frost. For example,
                    // 1000 - 300 is shown as 700.
                    holder.mTvInvestItemAllmoneyLastHead.setText(NewslistBean.get(position).getAccount() - NewslistBean.get(position).getAccountFrost() + "元");

                    holder.mPbInvestItemLast.setProgress(progress);

                }
            }
            return convertView;
        }
    }


    /**
     * Handles clicks on the login prompt, the only view this fragment registers itself as the
     * click listener for.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Opens the login screen and finishes the hosting activity, so going back does not
            // return to this screen.
            case R.id.login_text:
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;


        }
    }
}
