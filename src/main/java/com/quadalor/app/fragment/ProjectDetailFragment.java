/*
 * Shows the text description of one project and opens TranActivity when the agreement row is
 * tapped. initView binds the views and starts GoHttp, which wraps the project id in JSON and
 * encodes it with ThreeDes under a generated key. GoHttp passes that key through MyRSA.cryptData
 * and posts both in one JSON body. The response callback reverses the steps: MyRSA.decryptData
 * recovers a key, ThreeDes.decode reads the payload, and the content is shown only when errCode
 * ends in 88. The fields treasureDESKey and treasureData are shared between the fragment and that
 * callback.
 */
package com.quadalor.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.activity.TranActivity;
import com.quadalor.app.bean.GoingProductBean;
import app.quadalor.com.common.utils.show.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDetailFragment extends Fragment implements View.OnClickListener {
    protected View rootView;
    protected ImageView mListImg;
    protected TextView mListContent;
    protected TextView mCheckInHosting;
    protected TextView mSourceOfRepayment;
    protected SuperTextView mAgreementOfTransfer;
    /**
     * Read as a plain Object from the arguments, although newInstance stores a String under
     * "projectId".
     */
    private Object mProjectId;
    private String ss;
    private String treasureDESKey;
    private String treasureData;

    public static ProjectDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("projectId", id);
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.project_detail_old, null);
        initView(rootView);
        return rootView;
    }

    /**
     * 初始化页面
     *
     * @param rootView
     */
    private void initView(View rootView) {
        // Relies on newInstance having set the arguments; a fragment built with the bare
        // constructor has none.
        mProjectId = getArguments().get("projectId");
        mListContent = (TextView) rootView.findViewById(R.id.listContent);

        mAgreementOfTransfer = (SuperTextView) rootView.findViewById(R.id.agreementOfTransfer);
        mAgreementOfTransfer.setOnClickListener(this);
        String url = "http://www.lending-site.example/p2p/app/project/detail";
        GoHttp(url);
    }

    /**
     * Runs once per view creation, from initView. The request is sent asynchronously, so
     * mListContent keeps its layout text until the callback fills it.
     */
    private void GoHttp(String url) {
        // The same key encodes the payload and is also sent, in RSA-wrapped form, alongside it, so
        // both values must come from this one key.
        String key = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", mProjectId);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("第二步拼接json", ss);
        //把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        Log.i("把key进行RSA加密", cryptData);
        try {
            ThreeDes.encode(ss, key);
            Log.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //创建json等待发送
        JSONObject json = new JSONObject();
        try {
            // treasureData carries the encoded payload and treasureDESKey the wrapped key, and the
            // reply is read back through the same two field names.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            Log.i("!!!!!!!!",String.valueOf(json));
            //请求
            PostRequest<String> content = (PostRequest<String>) ((PostRequest) OkGo.post(url)
                    .headers("application/json;charset=utf-8","Content-Type")
                    .upJson(json)
            );

            content.execute(new StringCallback() {


                @Override
                public void onSuccess(String s, Call call, Response response) {
                    Log.i("解析成功s", s.toString());
                    s.toString();//此为抓取到的请求数据；
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(s);
                        // If either field is missing, getString throws and the catch only logs.
                        // The code below still runs with whatever values these fields already
                        // hold.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        Log.i("treasureDESKey", treasureDESKey + "");
                        Log.i("treasureData", treasureData + "");
                    } catch (JSONException e) {
                        Log.i("这是哪里","错啦");
                        e.printStackTrace();
                    }
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    String result;
                    try {
                        // The reply is decoded with the key recovered from the reply itself, not
                        // with the key generated for the request.
                        result = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("投资详情<<<<<<<<<<<<<<<", result);
                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");
                        jsonObject.getString("errMsg");

                        if (Code != null) {
                            // Only the last two characters of errCode are compared. For example,
                            // "000088" gives "88" and the content is shown, while "000099" leaves
                            // the view unchanged. A code shorter than two characters throws here
                            // and is caught below.
                            errCode = Code.substring(Code.length() - 2);
                            Log.i("!@#$%^&*()", errCode + "");
                            if (errCode.equals("88")) {
                                Gson gson = new Gson();
                                GoingProductBean bean = gson.fromJson(result, GoingProductBean.class);
                                String shuju = bean.getResult().getContent();
                                // Removes the HTML non-breaking-space entity, which would
                                // otherwise appear literally in the TextView.
                                String replace = shuju.replace("&nbsp;", "");
                                mListContent.setText(replace);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    //此处可以判断错误类型
                }

                @Override
                public void parseError(Call call, Exception e) {
                }

                private String errCode;
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the agreement row registers this fragment as its listener, in initView.
        if (v.getId() == R.id.agreementOfTransfer) {
            startActivity(new Intent(getActivity(), TranActivity.class));
        }
    }
}
