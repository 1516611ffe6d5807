/*
 * Shows a transfer contract in a WebView. The project id and order id from newInstance, plus the
 * user id stored in shared preferences, are sent to the contract-detail endpoint, and the contract
 * URL in the decoded reply is cleaned and loaded. The request wraps a new per-call key with MyRSA
 * and encodes the JSON payload with ThreeDes under it; the reply's key is unwrapped and its data
 * decoded the same way. The page loads only when the decoded reply has errCode, errMsg and result,
 * and errCode ends in 88; other outcomes are only logged.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.TransferBean;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreemenTransfer extends Fragment {
    protected   View rootView;
    protected   WebView mWeb;
    private SharedPreferences spUserId;
    /**
     * Read from preferences in initView. It is 0 when no user id has been stored, and 0 is then
     * sent as is.
     */
    private long userId;
    private String treasureData;
    private String treasureDESKey;
    private String mProjectId;
    private String mOrderId;
    private String ss;
    /**
     * Sets both arguments that initView reads. A fragment built any other way has no arguments, so
     * initView fails on getArguments().
     */
    public static AgreemenTransfer  newInstance(String id, String orderId) {
        Bundle args = new Bundle();
        args.putString("projectId", id);
        args.putString("orderId", orderId);
        AgreemenTransfer fragment = new AgreemenTransfer();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tran_agr_layout, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mWeb = (WebView) rootView.findViewById(R.id.web);
        // JavaScript, network images and DOM storage are set before onSuccess calls loadUrl, so
        // the contract page loads with these settings.
        mWeb.getSettings().setJavaScriptEnabled(true);
        mWeb.setVerticalScrollBarEnabled(true);
        mWeb.getSettings().setBlockNetworkImage(false);
        mWeb.getSettings().setDomStorageEnabled(true);
        mProjectId = getArguments().getString("projectId");
        mOrderId = getArguments().getString("orderId");
        String url = "http://www.lender.example/p2p/app/contract/detail";
        // The stored id is read before GoHttp so that it goes into the payload built there.
        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        GoHttp(url,userId);
    }

    private void GoHttp(String url, long userId) {
        // A new key is made for each request. It both encodes the payload and is sent wrapped in
        // treasureDESKey.
        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", mProjectId);
            jsonObject.put("orderId", mOrderId);
            // userId is put as a number, while projectId and orderId go as strings. A null project
            // or order id is dropped from the payload by JSONObject.put.
            jsonObject.put("userId",userId);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("第二步拼接json", ss);
        String cryptData = MyRSA.cryptData(key);
        Log.i("把key进行RSA加密", cryptData);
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
            // The request is asynchronous, so the page loads later in onSuccess, not before GoHttp
            // returns.
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("解析成功s", s.toString());
                            s.toString();
                            try {
                                JSONObject json = new JSONObject(s);
                                // getString throws when either field is missing, which leaves the
                                // previous values in place for the decoding below.
                                treasureDESKey = json.getString("treasureDESKey");
                                treasureData = json.getString("treasureData");
                                Log.i("treasureDESKey", "" + treasureDESKey);
                                Log.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                Log.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            // The reply is decoded in reverse order: the key is unwrapped first
                            // and then used to decode the data.
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            String decode = null;// 解密
                            try {
                                decode = ThreeDes.decode(treasureData, twoKey);
                                // 解密json
                                LogUtils.e("kokoko<<<<<<<<<<<<<<<", decode);
                                JSONObject jsonObject = new JSONObject(decode);
                                String Code = jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                // result must also be present. getString throws when it is
                                // missing, so such a reply never reaches the errCode check.
                                jsonObject.getString("result");
                                if (Code != null) {
                                    // For Code "0188", tag is 2 and errCode becomes "88". A code
                                    // shorter than two characters makes substring throw into the
                                    // catch.
                                    int tag = Code.length() - 2;
                                    //根据长度处理errCode，2为 处理 01 88 这样的code
                                    errCode = Code.substring(tag);
                                    Log.i("!@#$%^&*()", errCode);
                                    if (errCode.equals("88")) {
                                        Gson gson5 = new Gson();

                                        // The decoded object is turned back into a string and
                                        // mapped. If viewContractUrl is missing it comes back
                                        // null, and replaceAll below throws into the catch.
                                        TransferBean transferBean=gson5.fromJson(jsonObject.toString(),TransferBean.class);
                                        String viewContractUrl = transferBean.getResult().getViewContractUrl();
                                        Log.e("transfer", "onSuccess: " +viewContractUrl);
                                        // The pattern removes every apostrophe and every newline
                                        // character and leaves everything else. For example, 'abc'
                                        // followed by a newline becomes abc.
                                        viewContractUrl = viewContractUrl.replaceAll("['\\']|['\n']|[''],", "");
                                        // Loads into the WebView configured in initView. Nothing
                                        // is loaded for any other code.
                                        mWeb.loadUrl(viewContractUrl);
                                        Log.e("transfer", "onSuccess: " +viewContractUrl+mWeb.getUrl());
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            Log.i("解析失败parseError", e.toString());
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.i("解析失败onError", e.toString());
                            Log.i("解析失败onError2", String.valueOf(response));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
