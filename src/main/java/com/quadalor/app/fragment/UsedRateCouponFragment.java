/*
 * Fetches the user's rate coupons from a server and lists those whose status matches the
 * fragment's status argument. initView reads the stored user id and that status and calls getData.
 * getData encodes a JSON body with a fresh ThreeDes key, passes the key through MyRSA, and posts
 * both with OkGo. On success the callback decodes the reply and, when its error code ends in "88",
 * calls parseJson. parseJson splits the coupons by status and binds status 1 to
 * RateCouponUsedAdapter or status 3 to RateCouponLapseAdapter, showing or hiding the empty image.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.adapter.RateCouponLapseAdapter;
import com.quadalor.app.adapter.RateCouponUsedAdapter;
import com.quadalor.app.bean.AddRateBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:加息特权券
 */

public class UsedRateCouponFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    protected ListView mTouseCouponList;
    protected SmartRefreshLayout mRefresh;
    protected ImageView mEmpty;
    /**
     * Adapter bound to the list when the status is 1.
     */
    private RateCouponUsedAdapter mCouponToUseAdapter;
    /**
     * Status from the arguments; only 1 and 3 make parseJson attach an adapter, so any other value
     * leaves the list view without one from this class.
     */
    private int mStatus;
    private int mStatusGet;
    private SharedPreferences spUserId;
    private Long userId;
    private String treasureDESKey;
    private String treasureData;
    /**
     * Every coupon from the last parsed reply, replaced by each parseJson call.
     */
    private List<AddRateBean> giftList = new ArrayList<>();
    /**
     * Status 1 coupons and, below, status 3 coupons; both are created as ArrayList and only
     * cleared, so the casts in parseJson hold.
     */
    private List<AddRateBean> outGiftList = new ArrayList<>();
    private List<AddRateBean> complateGiftList = new ArrayList<>();
    /**
     * Plain JSON request text, built in getData before any encode call reads it.
     */
    private String ss;
    /**
     * Adapter bound to the list when the status is 3.
     */
    private RateCouponLapseAdapter mRateCouponLapseAdapter;

    /**
     * Stores only the status, which initView reads back; pass 1 or 3 for parseJson to show
     * coupons.
     */
    public static UsedRateCouponFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        UsedRateCouponFragment fragment = new UsedRateCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds money and projectId to the same arguments bundle next to the status.
     */
    public static UsedRateCouponFragment newInstance(int status, String money, String projectId) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("money", money);
        args.putString("projectId", projectId);
        UsedRateCouponFragment fragment = new UsedRateCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means no layout params from container are applied to the inflated root.
        rootView = inflater.inflate(R.layout.touse_fragment_layout, null);
        initView(rootView);
        return rootView;
    }

    /**
     * Requires an attached fragment and arguments from newInstance, because getActivity and
     * getArguments are dereferenced directly.
     */
    private void initView(View rootView) {
        mTouseCouponList = (ListView) rootView.findViewById(R.id.touse_coupon_list);
        mRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        mEmpty = (ImageView) rootView.findViewById(R.id.empty);
        mCouponToUseAdapter = new RateCouponUsedAdapter();
        mRateCouponLapseAdapter = new RateCouponLapseAdapter();

        // Shows the refresh animation; no refresh listener is set in this class, and the load is
        // started by getData below.
        mRefresh.autoRefresh();

        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        // Falls back to 0 when no id has been saved under this key.
        userId = spUserId.getLong("key_user_id", 0);
        mStatus = getArguments().getInt("status");

        getData();


    }

    /**
     * Builds and posts the encoded request; the reply is handled later in the StringCallback,
     * which is the only path that calls parseJson.
     */
    private void getData() {
        //   第一步生成key
        String key = ThreeDes.generatorSecretKey();
//   jsonobject转为String
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the user id and a fixed money value of 1.
            jsonObject.put("userId", userId);
            jsonObject.put("money", 1);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("第二步拼接json", ss);
//            第二步键进行rsa算法加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);
        try {
//   第三步加密  key和json进行3des加密
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Envelope holding a fixed treasureID, the body encoded with the generated key, and that
        // key as returned by MyRSA.cryptData.
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            String url = "http://www.p2p-lender.example/p2p/app/project/increase";
            // upJson sends the envelope as the JSON body of the POST.
            PostRequest postRequest = (PostRequest) OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json);
            postRequest.execute(new StringCallback() {
                                    private Gson gson;
                                    private String errCode;

                                    // Reads treasureDESKey and treasureData from the reply text,
                                    // then decodes them, and changes the list only if every later
                                    // step succeeds and the code matches.
                                    @Override
                                    public void onSuccess(java.lang.String s, Call call, Response response) {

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

//                       解析2
                                        String twoKey = MyRSA.decryptData(treasureDESKey);
                                        // The key from the reply goes through MyRSA.decryptData
                                        // and then decodes treasureData, the reverse of the
                                        // request's encode step.
                                        try {
                                            String result = ThreeDes.decode(treasureData, twoKey);
                                            LogUtils.e("我的优惠券<<<<<<<<<<<<<<<", result);
                                            JSONObject jsonObject = new JSONObject(result);
                                            String Code = jsonObject.getString("errCode");
                                            // A missing errMsg makes getString throw, so the catch
                                            // below skips the list update.
                                            jsonObject.getString("errMsg");


                                            if (Code != null) {
                                                // Keeps the last two characters of the code, for
                                                // example "E0088" becomes "88"; a code shorter than
                                                // two characters makes substring throw and is caught
                                                // below.
                                                errCode = Code.substring(Code.length() - 2);
                                                LogUtils.i("!@#$%^&*()", errCode);
                                                if (errCode.equals("88")) {
                                                    // result is forwarded as JSON text and must be an
                                                    // array of rate coupon objects.
                                                    parseJson(String.valueOf(jsonObject.get("result")));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    // Request failures and parse errors leave the list and the
                                    // empty image as they were.
                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                    }

                                    @Override
                                    public void parseError(Call call, Exception e) {

                                    }

                                }

            );

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Converts the JSON array into AddRateBean objects and sorts status 1 and status 3 coupons
     * into their own lists, dropping the rest. For example, statuses 3, 1, 3 put one coupon in
     * outGiftList and two in complateGiftList.
     */
    @SuppressWarnings("unchecked")
    private void parseJson(String bean) {
        LogUtils.e("^^^^^^^^^^", bean);
        LogUtils.e("^^^^^^^^^^", bean);

        // The anonymous TypeToken subclass keeps the generic type so Gson creates AddRateBean
        // elements instead of maps.
        Type type = new TypeToken<ArrayList<AddRateBean>>() {
        }.getType();
        Gson gson = new Gson();
        // bean must be a JSON array; Gson returns null for an empty string, and the loop below
        // calls size() on the result.
        giftList = (List<AddRateBean>) gson.fromJson(bean, type);
        // Both lists are emptied first so a repeated reply does not add the same coupons again.
        outGiftList.clear();
        complateGiftList.clear();

        for (int i = 0; i < giftList.size(); i++) {
            mStatusGet = giftList.get(i).getStatus();
            if (mStatusGet == 1) {
                outGiftList.add(giftList.get(i));
            } else if (mStatusGet == 3) {
                complateGiftList.add(giftList.get(i));
            }
        }

        LogUtils.e("giftListgson", "" + giftList.size());
        LogUtils.e("giftListgson", "" + outGiftList.size());
        LogUtils.e("giftListgson", "" + giftList.size());
        // Each status gets its own adapter: status 1 uses mCouponToUseAdapter and status 3 uses
        // mRateCouponLapseAdapter, and the empty image is shown when that status has no coupons.
        if (mStatus == 1) {
            if (outGiftList.size() <= 0) {
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.GONE);
            }
            mCouponToUseAdapter.setGiftBeen((ArrayList<AddRateBean>) outGiftList);

            mTouseCouponList.setAdapter(mCouponToUseAdapter);

        } else if (mStatus == 3) {
            if (complateGiftList.size() <= 0) {
                mEmpty.setVisibility(View.VISIBLE);
            } else {
                mEmpty.setVisibility(View.GONE);
            }
            mRateCouponLapseAdapter.setGiftBeen((ArrayList<AddRateBean>) complateGiftList);
            mTouseCouponList.setAdapter(mRateCouponLapseAdapter);
        }
        // Both adapters are notified whatever the status, since either may be the one attached to
        // the list.
        mCouponToUseAdapter.notifyDataSetChanged();
        mRateCouponLapseAdapter.notifyDataSetChanged();
    }

    /**
     * No view id is handled, so any click routed here does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
