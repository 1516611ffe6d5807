/*
 * Shows the investment records of one project in a CustListView. newInstance puts the project id
 * into the arguments, and initView reads it back and calls GoHttp with the project detail
 * endpoint. GoHttp puts the id into a JSON body, encrypts it with a fresh ThreeDes key and passes
 * that key through MyRSA.cryptData before posting both. When the decrypted errCode ends in 88, the
 * success callback reverses these steps and binds the result's order list to a new
 * InvestmentRecordAdapter. Failures are logged, and a transport error also shows its message as a
 * toast while the fragment is attached.
 */
package com.quadalor.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.adapter.InvestmentRecordAdapter;
import com.quadalor.app.bean.InvestRecordHistoryBean;
import com.quadalor.app.bean.productDetialBean;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.view.CustListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestRecordFragment extends Fragment {

    protected View rootView;
    protected CustListView mLvProductInvest;
    private String mProjectId;
    private String ss;//明文json字符串
    /**
     * Filled from the reply's outer JSON in onSuccess before decryption, and overwritten by each
     * reply.
     */
    private String treasureDESKey;
    private String treasureData;
    private List<productDetialBean.OrderListBean> detialList = new ArrayList<>();
    private productDetialBean detialBean;

    /**
     * Carries the project id in the arguments bundle so it survives fragment recreation.
     */
    public static InvestRecordFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("projectId", id);
        InvestRecordFragment fragment = new InvestRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.incest_record_fragment, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mLvProductInvest = (CustListView) rootView.findViewById(R.id.lv_product_invest);
        // Null when no id was passed, and JSONObject.put with a null value then leaves projectId
        // out of the request.
        mProjectId = getArguments().getString("projectId");
        String url = "http://p2p-server.example/p2p/app/project/detail";
        GoHttp(url);

    }

    /**
     * Sends one request per call and returns nothing; the list is updated only from the callback.
     */
    private void GoHttp(String url) {
        //1、生成3des秘钥
        String key = ThreeDes.generatorSecretKey();
        //2、明文json字符串
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", mProjectId);//项目ID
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
            // This encode only feeds the log. The call that fills treasureData throws into the
            // outer catch instead, which skips the post.
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // The same constant treasureID as the other request builders.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptKey);
            LogUtils.i("!!!!!!!!",String.valueOf(json));
            OkGo.<String>post(url)
                    .headers("application/json;charset=utf-8","Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private InvestmentRecordAdapter mInvestmentRecordAdapter;
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s+12323123123213", s.toString());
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
                            // MyRSA.decryptData unwraps the key returned with the reply, and
                            // ThreeDes.decode then uses it to turn treasureData into the result
                            // JSON.
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("投资记录<<<<<<<<<<<<<<<",result);
                                JSONObject jsonObject = new JSONObject(result);
                                String Code = jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                if(Code!=null){
                                    // Branches on the last two characters only, so 10088 and 88
                                    // both count as 88. Any other ending leaves the list
                                    // unchanged.
                                    errCode = Code.substring(Code.length()-2);//截取errCode后两位
                                    LogUtils.i("!@#$%^&*()",errCode);
                                    switch (errCode){
                                        case "88":
                                            LogUtils.e("解析成功投资记录<<<<<<<<<<<<<<<",jsonObject.getString("result"));
                                            new TypeToken<ArrayList<InvestRecordHistoryBean>>() {}.getType();
                                            Gson gson =new Gson();
                                            // Maps the whole decrypted JSON rather than just the
                                            // result field, then reads result.orderList through
                                            // getResult. A missing result throws inside the try
                                            // and is only printed.
                                            InvestRecordHistoryBean productDetialBean = gson.fromJson(result, InvestRecordHistoryBean .class);
                                            if(productDetialBean!=null){
                                                List<InvestRecordHistoryBean.ResultBean.OrderListBean> orderList = productDetialBean.getResult().getOrderList();
                                                mInvestmentRecordAdapter = new InvestmentRecordAdapter();
                                                // The cast relies on Gson filling List fields with
                                                // an ArrayList by default.
                                                mInvestmentRecordAdapter.setOrderListBeen((ArrayList<InvestRecordHistoryBean.ResultBean.OrderListBean>) orderList);
                                                mLvProductInvest.setAdapter(mInvestmentRecordAdapter);
                                                mInvestmentRecordAdapter.notifyDataSetChanged();
                                            }
                                            break;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void parseError(Call call, Exception e) {
                            // Only logs, so the list stays as it was.
                            LogUtils.i("解析失败parseError", e.toString());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                            // getContext() is null once the fragment is detached, so the toast
                            // appears only while it is attached.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseJson(String result) {
        LogUtils.e("^^^^^^^^^^",result);
        new TypeToken<ArrayList<productDetialBean>>() {}.getType();
        Gson gson =new Gson();
        detialBean = gson.fromJson(result, productDetialBean.class);
        detialList.clear();
        detialList.add((productDetialBean.OrderListBean) detialBean.getOrderList());
    }
}
