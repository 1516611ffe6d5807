/*
 * Lists the user's coupons of one status through CouponToUseAdapter3 and returns the one the user
 * taps to the host activity. initView reads status, money and project id from the arguments and
 * the user id from shared preferences, then getData sends them in an encrypted envelope. The
 * decrypted reply goes to parseJson, which keeps only coupons of the requested status in data and
 * binds them to the list. A row tap compares the coupon's minimum amount with the money argument
 * and either shows a toast or hands a CouBean to CallBackValue and finishes the activity; the
 * footer opens CouponLapseUsedActivity.
 */
package com.quadalor.app.fragment;

import android.app.Activity;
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
import com.quadalor.app.activity.CouponLapseUsedActivity;
import com.quadalor.app.adapter.CouponToUseAdapter3;
import com.quadalor.app.bean.CouBean;
import com.quadalor.app.bean.GiftBean;
import app.quadalor.com.common.utils.show.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有效的未使用的优惠券列表fragment
 */

public class ToUseCouponFragment3 extends Fragment implements View.OnClickListener {
    protected View rootView;
    protected ListView mTouseCouponList;
    protected SmartRefreshLayout mRefresh;
    protected ImageView mEmpty;

    /**
     * 优惠券的状态
     */
    private int mStatus;
    /**
     * 用户资金
     */
    private String mMoney;
    private String mProjectId;

    private Bundle bundle;
    private CouponToUseAdapter3 mCouponToUseAdapter;
    private String treasureDESKey;
    private String treasureData;
    /**
     * Unencrypted JSON body assembled in getData; on a build failure it keeps its earlier value,
     * null at first.
     */
    private String ss;//用户数据
    private SharedPreferences spUserId;
    /**
     * Stored user id, or 0 when none has been saved.
     */
    private Long userId;
    /**
     * All coupons decoded from the latest reply, unfiltered.
     */
    private List<GiftBean> giftList=new ArrayList<>();
    /**
     * Filtered coupons shown in the list; the row click handler indexes it by position, so it must
     * stay in the same order as the rows.
     */
    ArrayList<GiftBean> data = new ArrayList<>();
    /**
     * The host activity implements this to receive the picked coupon.
     */
    public interface CallBackValue {
        public void SendMessageValue(CouBean couBean);
    }

    CallBackValue callBackValue;
    @Override
    public void onAttach(Activity activity) {
        // A host activity that does not implement CallBackValue makes the cast below throw
        // ClassCastException on attach.
        super.onAttach(activity);
        //将activity强制转换为CallBackValue接口类型，这样当前的Fragment只要为其中的方法赋值即可完成数据的传递
        callBackValue =(CallBackValue) getActivity();
    }


    /**
     * Writes "status", "money" and "projectId" into the arguments for initView; passing null money
     * leaves row taps without effect.
     */
    public static ToUseCouponFragment3 newInstance(int status,String money,String projeckId) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("money",money);
        bundle.putString("projectId",projeckId);
        ToUseCouponFragment3 fragment = new ToUseCouponFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to the adapter, which exists only once initView has run inside onCreateView.
     */
    public String getAdapterCheckId() {
        mCouponToUseAdapter.getCheckId();
        return mCouponToUseAdapter.getCheckId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // No parent is passed, so the container's layout params do not apply to the root.
        rootView = inflater.inflate(R.layout.touse_fragment_layout, null);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mTouseCouponList = (ListView)rootView.findViewById( R.id.touse_coupon_list);
        View mFooter = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_foot, null);
        LinearLayout mFooterView = (LinearLayout) mFooter.findViewById(R.id.touse_footer_ll);
        // Taps on the footer are routed to onClick.
        mFooterView.setOnClickListener(this);
        mTouseCouponList.addFooterView(mFooter);
        mRefresh = (SmartRefreshLayout)rootView.findViewById( R.id.refresh);
        mEmpty = (ImageView)rootView.findViewById( R.id.empty);
        mCouponToUseAdapter = new CouponToUseAdapter3();
        // Shows the refresh indicator; the data request comes from getData below.
        mRefresh.autoRefresh();
        spUserId = getActivity().getSharedPreferences("user_id", Activity.MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);


        mMoney=getArguments().getString("money");
        mProjectId=getArguments().getString("projectId");
        mStatus=getArguments().getInt("status", 0);//如果Bundle里面没有使用默认的0
        bundle=getArguments();
        // Called only after the arguments and userId are loaded, because it puts them into the
        // request body.
        getData();


        mTouseCouponList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Without a money argument no coupon can be chosen.
                if(mMoney!=null){
                    // A money string that is not an integer, such as "100.5", makes
                    // Integer.parseInt throw NumberFormatException. Example: lowAccount 200 with
                    // money "150" shows the toast; with money "200" the coupon passes, since only
                    // a larger minimum is refused.
                    if(data.get(position).getLowAccount()>Integer.parseInt(mMoney)){
                        Toast.makeText(parent.getContext(),"投资金额不足,无法使用",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        CouBean couBean=new CouBean();
                       couBean.setId(String.valueOf(data.get(position).getId()));
                       couBean.setMoney(data.get(position).getMoney());
                        callBackValue.SendMessageValue(couBean);
                        // Finishing follows the callback at once, so the activity must use the
                        // coupon within SendMessageValue.
                        getActivity().finish();
                    }
                }

            }
        });

    }

    /**
     * Encrypts the body with a new 3DES key, RSA-encrypts that key, posts both in one envelope,
     * and opens the reply the same way in reverse: RSA for the key, then 3DES for the payload.
     */
    private void getData() {
//秘钥
        String key = ThreeDes.generatorSecretKey();
/*第二步拼接json*/

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("money", mMoney);
            jsonObject.put("status", mStatus);
            jsonObject.put("projectId", mProjectId);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.i("第二步拼接json", ss);

        final String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        try {
            ThreeDes.encode(ss,key);
            LogUtils.i("第三步把key和json进行3des加密",ThreeDes.encode(ss,key));

        } catch (Exception e) {
            e.printStackTrace();
        }

/*第四步拼接加密后的key和数据*/
        final JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            // Uses the same key that cryptData holds in RSA-encrypted form, so the server can
            // recover the body.
            json.put("treasureData", ThreeDes.encode(ss,key));
            json.put("treasureDESKey", cryptData);

            LogUtils.i("!!!!!!!!",json+"");

            String url="http://www.lending-app.example/p2p/app/project/award";

            // The post is asynchronous; getData returns immediately and the results arrive only
            // through the callback.
            OkGo.<String>post(url)
                    //自定义请求头
                    .headers("application/json;charset=utf-8", "Content-Type")
                    //上传json
                    .upJson(json)
                    .execute(new StringCallback() {

                        private Gson gson;
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            String string = s.toString();
                            try {
                                JSONObject jsonObj = new JSONObject(string);
                                // On a parse failure these fields are left as the previous reply
                                // set them, or null initially, and decryption proceeds with them.
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");

                                LogUtils.i("treasureDESKey", "" + treasureDESKey);
                                LogUtils.i("treasureData", "" + treasureData);

                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            //进行小key的解密
                            final String twoKey = MyRSA.decryptData(treasureDESKey);
                            // Any exception while decrypting, parsing or reading errCode is caught
                            // below and the list stays as it was.
                            try {
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("我的优惠券<<<<<<<<<<<<<<<", result);
                                JSONObject jsonObject = new JSONObject(result);
                                String Code = jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                if (Code != null) {
                                   // Keeps the last two characters, so "100088" becomes "88"; a
                                   // code of fewer than two characters throws and is caught below.
                                   errCode =  Code.substring(Code.length() - 2);
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    if (errCode.equals("88")) {
                                        //result为优惠券的json数组
                                        parseJson(String.valueOf(jsonObject.get("result")));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Only logged; the shown rows do not change.
                        @Override
                        public void parseError(Call call, Exception e) {
                            LogUtils.i("解析失败parseError", e.toString());
                        }

                        // Failures are only logged; the list and the empty image are left
                        // untouched.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));

                        }

                    });

        } catch (JSONException e) {//第四步处理异常
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 解析数据，筛选出与当前状态一致的优惠券
     */

    private void parseJson(String bean) {
        LogUtils.e("^^^^^^^^^^",bean);
        LogUtils.e("^^^^^^^^^^",bean);
        // The TypeToken lets Gson produce GiftBean elements instead of generic maps.
        Type type = new TypeToken<ArrayList<GiftBean>>() {}.getType();
        Gson gson = new Gson();
        giftList = gson.fromJson(bean,type);
        LogUtils.e("giftListgson",giftList.size()+"");
        // Cleared and refilled on every reply so that only the newest response is shown and
        // tapped.
        data.clear();
        for (int i = 0; i <giftList.size() ; i++) {
            // Example: statuses 1, 1, 2 with mStatus 1 keep the first two coupons.
            if(giftList.get(i).getStatus()==mStatus){
                data.add(giftList.get(i));
            }
        }
        // Shown whenever nothing matches, even if the reply contained coupons of other statuses.
        if (data.size() <= 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
        mCouponToUseAdapter.setGiftBeen(data);
        // Attaching the adapter here means no coupon rows appear until a reply succeeds.
        mTouseCouponList.setAdapter(mCouponToUseAdapter);
        mCouponToUseAdapter.notifyDataSetChanged();
        }

    @Override
    public void onClick(View v) {
        // Only the footer id is acted on; clicks from other views are ignored.
        switch (v.getId()){
            case R.id.touse_footer_ll:
                //点击无可用优惠券底部点击进入过期已使用优惠券界面
                startActivity(new Intent(getActivity(),CouponLapseUsedActivity.class));
                break;
            default:
                break;
        }
    }


}
