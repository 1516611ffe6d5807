/*
 * Requests the user's interest-rate coupons for a project, status and amount, decrypts the reply,
 * and shows the coupons whose status matches through RateCouponToUseAdapter3, with a footer row
 * below the list. newInstance puts the inputs into the arguments. initView, called from
 * onCreateView, reads them along with the saved user id, prepares the views and adapter, and calls
 * getData. getData posts a 3DES-encrypted JSON body together with its RSA-encrypted key. The
 * success callback decrypts the reply the same way and passes the result array to parseJson, which
 * rebuilds the data list read by the item-click handler.
 */
package com.quadalor.app.fragment;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.activity.RateLapseUsedCouponActivity;
import com.quadalor.app.adapter.RateCouponToUseAdapter3;
import com.quadalor.app.bean.AddRateBean;
import com.quadalor.app.bean.CouBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ToUseRateCouponFragmet3 extends Fragment implements View.OnClickListener{
    private View rootView;
    private ListView mTouseCouponList;
    private RateCouponToUseAdapter3 mRateCouponToUseAdapter;
    private SmartRefreshLayout mRefresh;
    private SharedPreferences spUserId;
    /**
     * Taken from the "user_id" preferences under "key_user_id"; it defaults to 0 when nothing is
     * stored.
     */
    private long userId;
    /**
     * Amount text from the arguments, also passed to the adapter. The click check converts it with
     * Integer.parseInt, so a non-null value must be an integer string.
     */
    private String mMoney;

    private String mProjectId;
    /**
     * Used both as the status in the request and as the filter applied in parseJson.
     */
    private int mStatus;
    /**
     * ss is the plain request JSON; treasureDESKey and treasureData are the encrypted fields taken
     * from the latest reply.
     */
    private String ss,treasureDESKey,treasureData;
    private ImageView mEmpty;
    private Bundle bundle;
    /**
     * Every coupon in the latest reply before filtering; Gson replaces it on each parse.
     */
    private List<AddRateBean> giftList = new ArrayList<>();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * initView reads the three values back under these exact keys.
     */
    public static ToUseRateCouponFragmet3 newInstance(int status, String money, String id) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("money", money);
        args.putString("projectId", id);
        ToUseRateCouponFragmet3 fragment = new ToUseRateCouponFragmet3();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.touse_fragment_layout, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mTouseCouponList = (ListView) rootView.findViewById(R.id.touse_coupon_list);
        //添加ListView的脚布局
        View mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_foot2, null);
        LinearLayout mFooterView = (LinearLayout) mFooter.findViewById(R.id.touse_footer_ll);
        // Clicks on the footer's row reach onClick, which starts RateLapseUsedCouponActivity.
        mFooterView.setOnClickListener(this);
        // Added before the adapter is set, which happens only later in parseJson.
        mTouseCouponList.addFooterView(mFooter);
        mRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.refresh);
        mEmpty = (ImageView) rootView.findViewById(R.id.empty);
        mRateCouponToUseAdapter = new RateCouponToUseAdapter3();
        mRefresh.autoRefresh();
        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0L);
        mMoney = getArguments().getString("money");
        // Amount and fragment reference are handed to the adapter before any coupons arrive.
        mRateCouponToUseAdapter.setMoney(mMoney);
        mRateCouponToUseAdapter.setToUseRateCouponFragmet(this);
        mProjectId = getArguments().getString("projectId");
        mStatus = getArguments().getInt("status", 0);

        bundle = getArguments();
        // This runs after userId, mMoney, mStatus and mProjectId are set, because the request body
        // reads all four.
        getData();
        mTouseCouponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only shows a warning. When getLowAccount() of the coupon at that position
                // is larger than the amount, for example 3000 against "2000", a short toast
                // reports the amount is too low.
                if (mMoney != null) {
                    if (data.get(position).getLowAccount() > Integer.parseInt(mMoney)) {
                        Toast.makeText(parent.getContext(), "投资金额不足,无法使用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Returns what the adapter reports as checked; the value from the first call is thrown away.
     */
    public String getAdapterCheckId(){
        mRateCouponToUseAdapter.getCheckId();
        return mRateCouponToUseAdapter.getCheckId();
    }

    /**
     * Interface for delivering a chosen CouBean; this class neither implements nor calls it.
     */
    public interface ToUseRateCallBackValue{
        void ToUseRatesendMessageValue(CouBean couBeans);
    }



    /**
     * Filtered coupons in the order given to the adapter; each parseJson call clears and rebuilds
     * it.
     */
    ArrayList<AddRateBean> data = new ArrayList<>();
    private void getData() {

        // A fresh 3DES key per call, sent RSA-encrypted as treasureDESKey alongside the data it
        // encrypts.
        String key = ThreeDes.generatorSecretKey();

        JSONObject jsonObject = new JSONObject();

        // When a put throws, ss is left at its earlier value, which is null before the first
        // successful build.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("money",mMoney);
            jsonObject.put("status", mStatus);
            jsonObject.put("projectId", mProjectId);

            ss = jsonObject.toString();
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        try {
            // The value here is not kept; encode runs again when treasureData is put into the
            // body.
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // Every request carries this same fixed treasureID.
            json.put("treasureID", 402216352L);
            json.put("treasureData",ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);


            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.couponapp.example/p2p/app/project/increase";

            OkGo.post(url)
                    .headers("Content-Type", "application/json;charset=utf-8")
                    .upJson(json)

                    .execute(new StringCallback() {
                        private String errCode;
                        private Gson gson;

                        @Override

                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();

                            try {
                                JSONObject jsonObj = new JSONObject(s);
                                // Reply fields mirror the request: the RSA-encrypted key and the
                                // encrypted JSON. On a JSONException the previous field values are
                                // used below.
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");

                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {

                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("我的加息券<<<<<<<<<<<<<<<", result);
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(result);
                                    String Code = jsonObject.getString("errCode");
                                    String Msg = jsonObject.getString("errMsg");
                                    if (Code != null) {
                                        // Only the last two characters are compared: a code such
                                        // as "1088" leads to parseJson, and any other ending
                                        // changes nothing. A code under two characters, or a
                                        // missing errMsg, throws and is caught.
                                        errCode = Code.substring(Code.length() - 2);
                                        LogUtils.i("!@#$%^&*()", errCode);
                                        if (errCode.equals("88")) {
                                            // The result value is serialized back to a string for
                                            // Gson.
                                            String jsonContent = String.valueOf(jsonObject.get("result"));
                                            parseJson(jsonContent);
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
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
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));

                        }
                    });

        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void parseJson(String bean) {
        LogUtils.e("^^^^^^^^^^",bean);
        // A TypeToken supplies the full generic type, since ArrayList<AddRateBean> has no class
        // literal.
        Type type = new TypeToken<ArrayList<AddRateBean>>(){}.getType();
        Gson gson = new Gson();
        giftList = gson.fromJson(bean,type);
        LogUtils.e("giftListgson",""+giftList.size());
        data.clear();

        // For example, with mStatus 2 and statuses [2, 2, 0], the first two beans are kept.
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).getStatus() == mStatus) {
                data.add(giftList.get(i));
            }
        }
        // The empty image is visible only when nothing matched.
        if (data.size() <= 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mRateCouponToUseAdapter.setGiftBeen(data);
        // The same adapter is set again each time with the new list, then asked to redraw.
        mTouseCouponList.setAdapter(mRateCouponToUseAdapter);
        mRateCouponToUseAdapter.notifyDataSetChanged();


    }



    @Override
    public void onClick(View v) {
        // Only the footer row id triggers navigation; other ids do nothing.
        switch (v.getId()) {
            case R.id.touse_footer_ll:
                startActivity(new Intent(getActivity(), RateLapseUsedCouponActivity.class));
                break;
        }
    }

}
