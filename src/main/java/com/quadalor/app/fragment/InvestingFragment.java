/*
 * Shows the signed-in user's investment orders for one status as a paged pull-to-refresh list.
 * newInstance puts the status in the fragment arguments. initView reads the user id from shared
 * preferences, loads page 1, and wires refresh (back to page 1) and load-more (next page) to
 * getOkhttp. getOkhttp sends a random 3DES key wrapped with RSA, plus the 3DES-encrypted request
 * JSON, then decrypts the reply the same way and passes it to paraseResult. paraseResult filters
 * the rows and either replaces or appends them in the shared data list that MyAdapter shows.
 * pullOrDown must be set before each request, because the reply callback reads it to choose
 * between replacing and appending.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.activity.ProjectTwoActivity;
import app.quadalor.com.common.base.bean.LiCaiBean;
import app.quadalor.com.common.base.bean.MyInvestBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestingFragment extends Fragment {
    protected View rootView;
    protected ListView mPullRefreshList;
    protected ImageView mEmpty;
    protected SmartRefreshLayout mRefresh;
    /**
     * 当前请求页码
     */
    int current = 1;
    /**
     * 下拉刷新 =1，上拉加载  =2
     */
    int pullOrDown = 1;
    /**
     * Read once in initView from the user_id preferences; when no id is stored it is 0, and 0 is
     * sent in the request as it is.
     */
    private long userId;
    /**
     * Plaintext request JSON last built by getOkhttp or getBeanDetail; each of them writes it and
     * then encrypts it within the same call.
     */
    private String ss;
    /**
     * Encrypted key and payload taken from the latest reply; if a reply lacks either field,
     * getString throws and the value from the previous reply stays in the field and is decrypted.
     */
    private String treasureDESKey;
    private String treasureData;
    private SharedPreferences spUserId;
    /**
     * Unfiltered rows of the most recently parsed page.
     */
    private List<MyInvestBean.ResultBean> mResult;
    private String errCode;

    /**
     * Rows the adapter shows; the adapter holds this same list, so clearing or appending here
     * changes what it displays.
     */
    final ArrayList<MyInvestBean.ResultBean> data = new ArrayList<>();
    /**
     * Filtered rows of the latest page only; its size tells paraseResult where the new page starts
     * inside data.
     */
    final ArrayList<MyInvestBean.ResultBean> dataBefore = new ArrayList<>();

    /**
     * Stores the order status under "state"; if that key is absent, initView falls back to 8.
     */
    public static InvestingFragment newInstance(int state) {

        Bundle args = new Bundle();
        args.putInt("state", state);
        InvestingFragment fragment = new InvestingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.views, null);

        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {

        mPullRefreshList = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        // The status filter sent in every request and used again in paraseResult to keep matching
        // rows.
        final int state = getArguments().getInt("state", 8);

        mRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        mEmpty = (ImageView) rootView.findViewById(R.id.empty);

        /**
         * 默认进来 显示数据
         */
        getOkhttp(state, current);
        // The request is asynchronous, so this returns before any reply has been parsed.
        mRefresh.finishRefresh();

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and sets pullOrDown to 1, so paraseResult clears data
                // before adding the reply.
                current = 1;
                pullOrDown = 1;
                getOkhttp(state, current);
                mRefresh.finishRefresh();


            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more moves to the next page, for example from 2 to 3, and sets pullOrDown
                // to 2 so the reply is appended to what is already shown.
                current += 1;
                pullOrDown = 2;
                getOkhttp(state, current);
                mRefresh.finishLoadmore();

            }
        });
        mPullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String mId;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

    }

    /**
     * Fetches one project's details using the same key exchange as getOkhttp. When the decrypted
     * errCode ends in 88 and result is non-empty, it opens ProjectTwoActivity with the parsed
     * LiCaiBean.ResultBean and the given order id.
     */
    private void getBeanDetail(String projectId, String mId) {
        //第一步 生成随机key
        String key = ThreeDes.generatorSecretKey();


        // The request body holds only projectId. If put throws, ss keeps whatever the previous
        // request left in it.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("projectId", projectId);
            ss = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("第二步拼接json", ss);
        //第二步 把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);


        // 第三步 把key和json用3des加密
        String encode = null;
        try {
            encode = ThreeDes.encode(ss, key);

            LogUtils.i("第三步把key和json进行3des加密", encode);
        } catch (Exception e) {
            e.printStackTrace();
        }


        JSONObject json = new JSONObject();
        try {
            // The same constant treasureID is sent with the encrypted fields in both requests
            // built in this class.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);

            String url = "http://www.lender.example/p2p/app/project/detail";

            ((PostRequest) OkGo.post(url).upJson(json)).execute(new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    String to = s.toString();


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

                    //对返回的treasureDESKey进行解密  然后用解密后的key来3des解密treasureData
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    // The key returned by the server is RSA-decrypted first, then used to
                    // 3DES-decrypt treasureData into plain JSON.
                    try {
                        //对treasureData进行3des解密
                        String result = ThreeDes.decode(treasureData, twoKey);


                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");
                        String errMsg = jsonObject.getString("errMsg");

                        Gson gson = new Gson();


                        if (Code != null) {

                            // Only the last two characters are compared, so an errCode of "0088"
                            // gives "88". A code shorter than two characters makes substring
                            // throw, and the catch below ends the callback quietly.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()", errCode);
                            if (errCode.equals("88")) {
                                LogUtils.e("投资项目详情********", String.valueOf(jsonObject.get("result")));

                                // String.valueOf turns the result value into text; an empty string
                                // means no bean is parsed and no screen opens.
                                if (!String.valueOf(jsonObject.get("result")).equals("")) {
                                    LiCaiBean.ResultBean bean = gson.fromJson(String.valueOf(jsonObject.get("result")), LiCaiBean.ResultBean.class);
                                    //项目详情
                                    Intent intent = new Intent(getActivity(), ProjectTwoActivity.class);
                                    intent.putExtra("productBean", bean);
                                    intent.putExtra("orderId", mId);
                                    startActivity(intent);
                                }

                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            });


        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request for the given status and page with pageSize fixed at 20, encrypts it and
     * posts it. The reply is handled in the callback, which reads pullOrDown when the reply
     * arrives, not when the request was sent.
     */
    private void getOkhttp(final int state, int current) {


        //第一步 生成随机key
        String key = ThreeDes.generatorSecretKey();


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", current);
            jsonObject.put("pageSize", 20);
            jsonObject.put("status", state);


            ss = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("第二步拼接json", ss);
        //第二步 把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);


        // 第三步 把key和json用3des加密
        String encode = null;
        try {
            encode = ThreeDes.encode(ss, key);

            LogUtils.i("第三步把key和json进行3des加密", encode);
        } catch (Exception e) {
            e.printStackTrace();
        }


        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            // Encrypts the same plaintext with the same key as the encode step above; this value,
            // not encode, is what goes into the body.
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);

            LogUtils.i("!!!!!!!!", String.valueOf(json));

            String url = "http://www.lender.example/p2p/app/project/userorder";

            ((PostRequest) OkGo.post(url).headers("Content-Type", "application/json;charset=utf-8").upJson(json)).execute(new StringCallback() {
                private MyAdapter mAdapter;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    String to = s.toString();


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

                    //对返回的treasureDESKey进行解密  然后用解密后的key来3des解密treasureData
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    try {
                        //对treasureData进行3des解密
                        String result = ThreeDes.decode(treasureData, twoKey);


                        // Parsing here checks that the decrypted text is valid JSON; invalid text
                        // throws before paraseResult runs, and the list stays unchanged.
                        JSONObject jsonObject = new JSONObject(result);
                        paraseResult(result);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                private MyInvestBean mMyInvestBean;

                // Turns the decrypted JSON into MyInvestBean, keeps the matching rows in
                // dataBefore, merges them into data according to pullOrDown, and rebinds the list.
                private void paraseResult(String result) {
                    new TypeToken<ArrayList<MyInvestBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    mMyInvestBean = gson.fromJson(result, MyInvestBean.class);
                    mResult = mMyInvestBean.getResult();
                    dataBefore.clear();
                    // A row is kept when its status equals the requested state or is 0. For
                    // example, with state 2, rows of status 2 and 0 pass and a row of status 1 is
                    // dropped.
                    for (int i = 0; i < mResult.size(); i++) {
                        if (state == mResult.get(i).getStatus()
                                || mResult.get(i).getStatus() == 0) {

                            dataBefore.add(mResult.get(i));
                        }
                    }

                    mAdapter = new MyAdapter();
                    // When pullOrDown is 1, this page replaces data; when it is 2, the page is
                    // appended. After pages keeping 20 and then 15 rows, data holds 35.
                    if (pullOrDown == 1) {
                        data.clear();
                        data.addAll(dataBefore);
                    } else if (pullOrDown == 2) {
                        data.addAll(dataBefore);

                    }
                    mAdapter.setResultBeen(data);

                    // A new adapter is set on every reply, always backed by the same data list.
                    mPullRefreshList.setAdapter(mAdapter);
                    // Scrolls to the first row of the newest page. Appending 15 rows to 20 gives
                    // position 35 - 15 = 20; after a refresh the position is 0.
                    mPullRefreshList.setSelection(data.size() - dataBefore.size());
                    mAdapter.notifyDataSetChanged();

                    // A new image view is built and registered as the list's empty view each time
                    // a page is parsed.
                    ImageView emptyView = new ImageView(getContext());
                    emptyView.setImageResource(R.drawable.empty);
                    mPullRefreshList.setEmptyView(emptyView);


                }

                @Override
                public void parseError(Call call, Exception e) {
                    LogUtils.i("解析失败parseError", e.toString());
                }


                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogUtils.i("解析失败onError", e.toString());
                    LogUtils.i("解析失败onError2", String.valueOf(response));
                }


            });


        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds rows of data to item_investing_layout, reusing recycled row views through the
     * ViewHolder stored in each view's tag.
     */
    class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private View mInflate;
        private ArrayList<MyInvestBean.ResultBean> mResultBeen;

        public ArrayList<MyInvestBean.ResultBean> getResultBeen() {
            return mResultBeen;
        }

        public void setResultBeen(ArrayList<MyInvestBean.ResultBean> resultBeen) {
            mResultBeen = resultBeen;
        }

        @Override
        public int getCount() {
            // With no list set yet, the adapter reports zero rows instead of throwing.
            return mResultBeen == null ? 0 : mResultBeen.size();
        }

        @Override
        public Object getItem(int position) {

            return mResultBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are looked up only when a row is first inflated; recycled rows reuse the
            // holder from their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                mInflater = LayoutInflater.from(parent.getContext());
                convertView = mInflater.inflate(R.layout.item_investing_layout, parent, false);

                holder.mT = (TextView) convertView.findViewById(R.id.investmentHorizon);
                holder.mTimeType = (TextView) convertView.findViewById(R.id.investmentHorizonName);
                holder.mEarnings = (TextView) convertView.findViewById(R.id.expectedAccumulatedEarnings);
                holder.mMoney = (TextView) convertView.findViewById(R.id.investmentAmount);
                holder.mTime = (TextView) convertView.findViewById(R.id.projectInvestTime);
                holder.mTitle = (TextView) convertView.findViewById(R.id.projectName);
                holder.mReturnTime = (TextView) convertView.findViewById(R.id.returnTime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LogUtils.e(position + String.valueOf(mResultBeen.get(position)));
            MyInvestBean.ResultBean resultBean = mResultBeen.get(position);
            holder.mTitle.setText(resultBean.getProjectName());


            //项目开标时期限类型：0：月，1：日
            String type = resultBean.getProjectTimeLimitType();
            // Only "0" (months) and "1" (days) set the label. Any other value leaves whatever
            // label a recycled row already had.
            switch (type) {
                case "0":
                    holder.mTimeType.setText("投资期限(月)");
                    break;
                case "1":
                    holder.mTimeType.setText("投资期限(天)");
                    break;

            }
            holder.mT.setText(resultBean.getProjectTimeLimit());
            // createTime is in seconds, so it is multiplied by 1000 to get milliseconds; for
            // example, 1500000000 becomes 1500000000000 before formatting. A non-numeric string
            // throws NumberFormatException.
            holder.mTime.setText(getDateTimeFromMillisecond(Long.valueOf
                    (Long.valueOf(resultBean.getCreateTime()) * 1000)) + "");


            String successTime = resultBean.getSuccessTime();
            // A null or empty successTime shows the fundraising label instead of a date.
            if (successTime == null || successTime.equals("")) {
                holder.mReturnTime.setText("募集中");
            } else {
                holder.mReturnTime.setText(getDateTimeFromMillisecond(Long.valueOf
                        (Long.valueOf(successTime) * 1000)) + "");
            }


            // Concatenating "" turns the value into a String, so setText treats it as text.
            holder.mMoney.setText(resultBean.getRealMoney() + "");
            holder.mEarnings.setText(resultBean.getRepayInterest() + "");


            return convertView;

        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the device's default time zone. A null argument
     * throws when it is unboxed for the Date constructor.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }

    /**
     * Holds a row's text views so getView does not look them up again. mT shows the term length,
     * and mTimeType shows its unit label.
     */
    class ViewHolder {
        TextView mTitle;
        TextView mTime;
        TextView mEarnings;
        TextView mMoney;
        TextView mT;
        TextView mTimeType;
        TextView mReturnTime;
    }
}
