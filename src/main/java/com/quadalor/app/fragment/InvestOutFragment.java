/*
 * Shows the signed-in user's investment orders, fetched page by page and narrowed to one status
 * value fixed when the fragment is created. initView reads the user id and the status, requests
 * page 1, and wires pull-to-refresh and load-more. Both call getOkhttp with the shared page
 * counter current and set pullOrDown, so the reply knows whether to replace the list or append to
 * it. getOkhttp wraps the request JSON with a fresh ThreeDes key and passes that key through
 * MyRSA.cryptData before posting both. Its callback reverses these steps, filters the page by
 * status and rebinds MyAdapter to the accumulated data list.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

/**
 * 按状态筛选显示用户的投资列表
 */

public class InvestOutFragment extends Fragment {

    private SmartRefreshLayout mRefresh;
    /**
     * Rows currently shown. Refresh replaces its contents and load-more appends to it, and
     * MyAdapter reads this same list object.
     */
    ArrayList<MyInvestBean.ResultBean> data = new ArrayList<>();
    /**
     * Rows from the latest reply whose status matches. It is cleared before each filter pass and
     * is used to scroll to the first new row.
     */
    ArrayList<MyInvestBean.ResultBean> dataBefore = new ArrayList<>();
    private SharedPreferences spUserId;
    private long userId;
    protected View rootView;
    /**
     * Overwritten by each request builder before encryption, so it holds the body of the most
     * recent request.
     */
    private String ss;//明文json字符串
    /**
     * Both are filled from the outer JSON of a reply before decryption, and each new reply
     * overwrites them.
     */
    private String treasureDESKey;
    private String treasureData;
    protected ListView mPullRefreshList;
    protected ImageView mEmpty;
    private List<MyInvestBean.ResultBean> mResult;
    private String errCode;
    /**
     * Page number of the latest request, starting at 1. Load-more raises it before requesting, and
     * a failed load-more lowers it again.
     */
    int current = 1;
    /**
     * 1 means the pending reply replaces the list (first load or refresh), and 2 means it is
     * appended (load-more). The callback reads this field when the reply arrives, not a value
     * passed to it.
     */
    int pullOrDown = 1;

    /**
     * Stores the status filter in the arguments bundle so it comes back with the fragment;
     * initView reads it back and falls back to 8 if it is missing.
     */
    public static InvestOutFragment newInstance(int state ) {
        Bundle args = new Bundle();
        args.putInt("state",state);
        InvestOutFragment fragment = new InvestOutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.views, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mPullRefreshList = (ListView) rootView.findViewById(R.id.pull_refresh_list);
        // Reads the id saved under key_user_id in the user_id preference file; when none is
        // stored, 0 is sent as userId.
        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0L);
        final int state = getArguments().getInt("state", 8);
        mRefresh = (SmartRefreshLayout)rootView.findViewById(R.id.refresh);
        mEmpty = (ImageView) rootView.findViewById(R.id.empty);
        // The first load uses current = 1 and pullOrDown = 1, so the first reply replaces the
        // empty list.
        getOkhttp(state,current);
        // The request is asynchronous, so the refresh indicator is closed here without waiting for
        // the reply.
        mRefresh.finishRefresh();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 in replace mode, so the reply discards all previously appended
                // pages.
                current = 1;
                pullOrDown = 1;
                getOkhttp(state,current);
                mRefresh.finishRefresh();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                  // Moves to the next page in append mode. Example: after pages 1 and 2, current
                  // becomes 3; if that request fails, onError returns it to 2, so the next
                  // load-more asks for page 3 again.
                  current++;
                  pullOrDown = 2;
                getOkhttp(state,current);
                mRefresh.finishLoadmore();
            }
        });
        mPullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String mId;

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            }

        });

    }

    /**
     * Sends one projectId in the same encrypted envelope to the project detail endpoint. When the
     * decrypted errCode ends in 88 and result is non-empty, result is converted to
     * LiCaiBean.ResultBean and passed, with mId as orderId, to ProjectTwoActivity.
     */
    private void getBeanDetail(String projectId,final String mId) {
        //1、生成3des秘钥
        java.lang.String key = ThreeDes.generatorSecretKey();
        //2、明文json字符串
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", projectId);

            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        //把key用MyRSA加密
        String cryptKey = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptKey);
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptKey);
            String url = "http://p2p-server.example/p2p/app/project/detail";
            OkGo.<String>post(url)
                    .upJson(json)
                    .execute(new StringCallback() {



                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);

                        }


                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();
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
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result =ThreeDes.decode(treasureData, twoKey);
                               JSONObject jsonObject = new JSONObject(result);
                                String Code =jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                Gson gson =new Gson();
                                if(Code!=null){
                                    // Only the last two characters decide the branch, e.g. 10088
                                    // gives 88. A code shorter than two characters throws, and the
                                    // surrounding catch absorbs it.
                                    errCode = Code.substring(Code.length()-2);//截取errCode后两位
                                    LogUtils.i("!@#$%^&*()",errCode);
                                    switch (errCode){
                                        case "88":
                                            LogUtils.e("投资项目详情********",String.valueOf(jsonObject.get("result")));
                                            // String.valueOf turns a JSON null into the text null,
                                            // so only an empty string skips navigation.
                                            if (!String.valueOf(jsonObject.get("result")).equals("")){
                                                LiCaiBean.ResultBean bean = gson.fromJson(String.valueOf(jsonObject.get("result")), LiCaiBean.ResultBean.class);
                                                Intent intent = new Intent(getActivity(), ProjectTwoActivity.class);
                                                intent.putExtra("productBean", bean);
                                                intent.putExtra("orderId",mId);
                                                startActivity(intent);
                                            }

                                            break;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the page request and posts it, leaving all list updates to the callback. The current
     * parameter shadows the field, so the callback's rollback must name
     * InvestOutFragment.this.current.
     */
    private void getOkhttp(int state,int current) {

        //1、生成3des秘钥
        java.lang.String key = ThreeDes.generatorSecretKey();
        //2、明文json字符串
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("pageNumber", current);
            // Page size is fixed at 20 rows before status filtering, so a page can show fewer
            // rows, or none, once filtered.
            jsonObject.put("pageSize", 20);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        //把key用MyRSA加密
        String cryptKey = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptKey);
        try {
            // Encoding here only feeds the log, and an exception is printed before moving on. The
            // encode call that fills treasureData below throws into the outer catch instead, which
            // skips the post.
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject json = new JSONObject();
        try {
            // treasureID is the same constant in every request from this class.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptKey);
            LogUtils.i("!!!!!!!!",String.valueOf(json));
            String url = "http://p2p-server.example/p2p/app/project/userorder";

            OkGo.<String>post(url)
                    .headers("application/json;charset=utf-8","Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {

                        private MyInvestBean mMyInvestBean;
                        private String errCode;
                        private MyAdapter mAdapter;

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // Only a failed load-more undoes its page increment; a failed refresh
                            // leaves current at 1.
                            if (pullOrDown == 2) {
                                InvestOutFragment.this.current--;
                            }
                            // The reply can arrive after the fragment is detached. getActivity()
                            // is then null and no toast is shown.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void parseError(Call call, Exception e) {

                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();
                            try {
                                // The reply's outer JSON carries the wrapped key and the
                                // ciphertext. MyRSA.decryptData unwraps the key, which then
                                // decodes treasureData.
                                JSONObject jsonObj = new JSONObject(s);
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }

                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result =ThreeDes.decode(treasureData, twoKey);
                                // Parsing here only checks that the decrypted text is a JSON
                                // object. If it is not, the exception skips paraseResult and the
                                // list stays as it was.
                                new JSONObject(result);
                                paraseResult(result);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // No errCode check happens on this path, so any result Gson can map is
                        // shown. A missing result list throws inside onSuccess's try and is only
                        // printed.
                        private void paraseResult(String result) {
                            new TypeToken<ArrayList<MyInvestBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            mMyInvestBean = gson.fromJson(result, MyInvestBean.class);
                            mResult = mMyInvestBean.getResult();
                            dataBefore.clear();
                            for (int i = 0; i < mResult.size(); i++) {
                                // Keeps only rows whose status equals the fragment's state.
                                // Example: 20 rows with 5 matching gives a dataBefore of 5.
                                if(state == mResult.get(i).getStatus()){
                                    dataBefore.add(mResult.get(i));
                                }



                            }
                            //创建适配器
                            mAdapter = new MyAdapter();
                            //数据集合 (上拉增加数据--->下拉重置数据 )
                            if(pullOrDown == 1){
                                // Refresh mode clears and then adds, so only the new page remains.
                                // The else branch appends the new page after the earlier ones.
                                data.clear();
                                data.addAll(dataBefore);
                            }else{
                                data.addAll(dataBefore);
                            }
                            // The adapter holds the data list itself rather than a copy.
                            mAdapter.setResultBeen(data);
                            //设置适配器
                            mPullRefreshList.setAdapter(mAdapter);
                            // A new adapter is set on every reply, which resets the scroll
                            // position, so setSelection moves to the first newly added row.
                            // Example: 15 rows shown plus 5 new gives a data size of 20 and
                            // selection 15; on refresh the selection is 0.
                            mAdapter.notifyDataSetChanged();
                            mPullRefreshList.setSelection(data.size()-dataBefore.size());

                            ImageView emptyView = new ImageView(getContext());
                            emptyView.setImageResource(R.drawable.empty);
                             mPullRefreshList.setEmptyView(emptyView);

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Formats an epoch value in milliseconds as year-month-day in the device's default time zone.
     * Callers pass server seconds multiplied by 1000, and a null argument throws when unboxed.
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = new Date(millisecond);
        String dateStr = simpleDateFormat.format(date);
        return dateStr;
    }
    /**
     * Caches a row's TextViews in the row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    class ViewHolder{
        TextView mTitle;
        TextView mTimeType;
        TextView mT;
        TextView mTime;
        TextView mReturnTime;
        TextView mMoney;
        TextView mEarnings;
    }
    /**
     * Renders one MyInvestBean.ResultBean per row. setResultBeen stores the caller's list
     * reference, and getCount returns 0 until a list is set.
     */
    class MyAdapter extends BaseAdapter {

        private ArrayList<MyInvestBean.ResultBean> mResultBeen;
        private View mInflate;
        private LayoutInflater mInflater;
        public ArrayList<MyInvestBean.ResultBean> getResultBeen() {
            return mResultBeen;
        }

        public void setResultBeen(ArrayList<MyInvestBean.ResultBean> resultBeen) {
            mResultBeen = resultBeen;
        }

        @Override
        public int getCount() {
            return mResultBeen==null?0:mResultBeen.size();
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
            // Views are inflated and looked up only for new rows; recycled rows reuse the
            // ViewHolder from their tag.
            if (convertView == null) {
                 holder = new ViewHolder();
                mInflater = LayoutInflater.from(parent.getContext());
                convertView = mInflater.inflate(R.layout.item_investing_layout, null);
                holder.mT = (TextView) convertView.findViewById(R.id.investmentHorizon);
                holder.mTimeType = (TextView) convertView.findViewById(R.id.investmentHorizonName);
                holder.mEarnings = (TextView) convertView.findViewById(R.id.expectedAccumulatedEarnings);
                holder.mMoney = (TextView) convertView.findViewById(R.id.investmentAmount);
                holder.mTime= (TextView) convertView.findViewById(R.id.projectInvestTime);
                holder.mTitle= (TextView) convertView.findViewById(R.id.projectName);
                holder.mReturnTime= (TextView) convertView.findViewById(R.id.returnTime);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LogUtils.e(position+ String.valueOf(mResultBeen.get(position)));
            MyInvestBean.ResultBean resultBean = mResultBeen.get(position);
            holder.mTitle.setText(resultBean.getProjectName());
            //期限类型：0月，1天
            String type = resultBean.getProjectTimeLimitType();
            switch (type){
                case "0":
                    holder.mTimeType.setText("投资期限(月)");
                    break;
                case "1":
                    holder.mTimeType.setText("投资期限(天)");
                    break;
            }
            holder.mT.setText(resultBean.getProjectTimeLimit());
            // createTime is seconds held as a string. Long.valueOf parses it and 1000L scales it,
            // e.g. 1500000000 becomes 1500000000000; non-numeric text throws
            // NumberFormatException.
            holder.mTime.setText(getDateTimeFromMillisecond(Long.valueOf(resultBean.getCreateTime())*1000L));//秒转换为毫秒
            String successTime = resultBean.getSuccessTime();
            // A null or empty successTime shows a not-yet-fully-subscribed message instead of a
            // date.
            if(successTime == null||successTime.equals("")){
                holder.mReturnTime.setText("该标尚未投满");
            }else{
                holder.mReturnTime.setText(getDateTimeFromMillisecond(Long.valueOf(successTime)*1000L));
            }
            // Prefixing an empty string makes setText take a CharSequence, so a numeric value is
            // never looked up as a string resource id by setText(int).
            holder.mMoney.setText(""+ resultBean.getRealMoney());
            holder.mEarnings.setText(""+ resultBean.getRepayInterest());

            return convertView;
        }
    }


}
