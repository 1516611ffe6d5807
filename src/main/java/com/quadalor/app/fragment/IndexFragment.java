/*
 * Builds the home screen: it reads login state from SharedPreferences, then starts three
 * asynchronous OkGo POST requests that fill the banner carousel, the featured product card and the
 * news ticker. Each request uses the same envelope. A fresh key from ThreeDes.generatorSecretKey
 * is passed through an RSA helper, and the request JSON goes through ThreeDes.encode with that
 * key; both are posted with a fixed treasureID. Each response is unwrapped in the reverse order
 * through the treasureDESKey and treasureData fields, which all three callbacks share. A loading
 * dialog created in initView is closed by the banner and product paths. Clicks are gated on the
 * login flag, and the first product after SortByType ordering is both displayed and opened.
 */
package com.quadalor.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.RSAUtils;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.activity.MyWoGuoActivity;
import com.quadalor.app.activity.ProjectActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.adapter.JDViewAdapter;
import app.quadalor.com.common.base.bean.LiCaiBean;
import com.quadalor.app.bean.NoticeBean;
import com.quadalor.app.bean.bannerResult;
import com.quadalor.app.utils.CheckNetUtils;
import com.quadalor.app.utils.DialodUtils;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.utils.SpUtils;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.view.DragFloatActionButton;
import com.quadalor.app.widget.GlideImageLoader;
import com.quadalor.app.widget.JDAdverView;
import com.quadalor.app.view.RegisterDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for all six clickable views registered in initView, so onClick
 * dispatches on the view id instead of using a separate listener per view.
 */
public class IndexFragment extends Fragment implements View.OnClickListener {

    protected View rootView;
    protected Banner mBanner;
    protected JDAdverView mAd;
    protected LinearLayout mHelp;
    protected TextView mTextView;
    protected LinearLayout mWoGuoFuLi;
    protected LinearLayout mAbout;
    protected LinearLayout mInviteFriend;
    private String mName;
    private String mPic;
    private String mUrl;
    protected ImageView mPic1;
    protected TextView mProjectName;
    protected TextView mProjectApr;
    protected TextView mProjectActApr;
    protected TextView mACastTime;
    protected TextView mTheInvestmentAmount;
    protected TextView mResidue;
    protected Button mGoInvest;
    protected DragFloatActionButton mFloatbtn;
    protected ImmersionBar mImmersionBar;
    private Dialog mDialog;
    private String mSs;
    private String treasureDESKey;
    private String treasureData;
    private bannerResult mBannerResult;
    private List<String> urlList = new ArrayList<>();//图片地址
    /**
     * Holds each banner item's url in the same order as urlList; the click handler reads URLs from
     * mBannerResult by position instead of from this list.
     */
    private List<String> Links = new ArrayList<>();
    private List<String> titls = new ArrayList<>();//标题
    /**
     * Product list from the list request, replaced wholesale and sorted by parseJson2. Element 0
     * is the product shown in the card, and it is the one both the picture and the invest button
     * pass to ProjectActivity.
     */
    private List<LiCaiBean.ResultBean> lists = new ArrayList<>();
    private List<NoticeBean> mNoticeBeen = new ArrayList<>();
    /**
     * Login flag read once in initView from the exit_login preferences. While it is false, onClick
     * shows only a toast and the banner's special item is blocked.
     */
    private boolean mBoolean;
    private SharedPreferences spIsRealName;
    private boolean isRealName;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back anywhere in
     * this class.
     */
    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 重新显示时重新初始化状态栏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the status bar styling when the fragment becomes visible again, but only if
        // initImmersionBar has already created the bar. Hide and show transactions do not recreate
        // the view, so onCreateView will not run a second time.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        // Binds the bar to this fragment, enables its keyboard handling, turns off KitKat
        // navigation bar tinting and tints the status bar with province_line_border.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.province_line_border).init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Inflated without a parent ViewGroup, so layout parameters on the layout's root element
        // are not applied; the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.index_fragment_layout, null);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView(rootView);
        //实名认证 SharedPreferences
        getRealName();
        return rootView;
    }

    /**
     * 用户实名认证 SharedPreferences
     */
    private void getRealName() {
        // Reads the real-name flag from its own private preferences file; a missing key yields
        // false.
        spIsRealName = getContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
        isRealName = spIsRealName.getBoolean("real_name_identify",false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 销毁实例
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bar created in initImmersionBar. The null check covers the case where
        // isImmersionBarEnabled returned false or the view was never created.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onClick(View v) {
        // Every click is refused with a not-logged-in toast while mBoolean is false, so none of
        // the branches below runs unless the login flag was true when initView read it.
        if (!mBoolean){
            Toast.makeText(getContext(), "亲，您还未登录", Toast.LENGTH_SHORT).show();
        }else{
            switch (v.getId()) {
                case R.id.help:
                    // NavigationUtils.navigate receives the clicked view and an index: 2 for help
                    // here and 3 for about.
                    NavigationUtils.navigate(v, 2);
                    break;
                case R.id.about:
                    NavigationUtils.navigate(v, 3);
                    break;
                case R.id.woguofuli:
                    startActivity(new Intent(getContext(), MyWoGuoActivity.class));
                    break;
                case R.id.invitefriend:
                    startActivity(new Intent(getContext(), InviteFriendsActivity.class));
                    break;
                case R.id.pic:
                    boolean bolNetVisibal = CheckNetUtils.isNetVisibal(getContext());
                    // Needs a reachable network and a non-empty list; either failure shows the
                    // same check-network toast. The product passed is lists.get(0), the same entry
                    // parseJson2 rendered in the card.
                    if(bolNetVisibal && lists!=null && !lists.isEmpty()){
                        Intent intent = new Intent(getContext(), ProjectActivity.class);
                        intent.putExtra("productBean",lists.get(0));
                        startActivity(intent);
                    }else{
                        Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.goInvest:
                    boolean netVisibal = CheckNetUtils.isNetVisibal(getContext());
                    // Same check and same target as the picture branch, so the two controls open
                    // the identical product.
                    if(netVisibal && lists!=null && !lists.isEmpty()){
                        Intent intent = new Intent(getContext(), ProjectActivity.class);
                        intent.putExtra("productBean",lists.get(0));
                        startActivity(intent);
                    }else{
                        Toast.makeText(getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    private void initView(View rootView) {
        mBanner = (Banner) rootView.findViewById(R.id.banner);
        mAd = (JDAdverView) rootView.findViewById(R.id.ad);
        mHelp = (LinearLayout) rootView.findViewById(R.id.help);
        mHelp.setOnClickListener(this);
        mTextView = (TextView) rootView.findViewById(R.id.textView);
        mWoGuoFuLi = (LinearLayout) rootView.findViewById(R.id.woguofuli);
        mWoGuoFuLi.setOnClickListener(this);
        mAbout = (LinearLayout) rootView.findViewById(R.id.about);
        mAbout.setOnClickListener(this);
        mInviteFriend = (LinearLayout) rootView.findViewById(R.id.invitefriend);
        mInviteFriend.setOnClickListener(this);
        mPic1 = (ImageView) rootView.findViewById(R.id.pic);
        mPic1.setOnClickListener(this);
        mProjectName = (TextView) rootView.findViewById(R.id.projectName);
        mProjectApr = (TextView) rootView.findViewById(R.id.projectApr);
        mProjectActApr = (TextView) rootView.findViewById(R.id.projectActApr);
        mACastTime = (TextView) rootView.findViewById(R.id.aCastTime);
        mTheInvestmentAmount = (TextView) rootView.findViewById(R.id.theInvestmentAmount);
        mResidue = (TextView) rootView.findViewById(R.id.residue);
        mGoInvest = (Button) rootView.findViewById(R.id.goInvest);
        mGoInvest.setOnClickListener(this);
        // Created before any request starts so each callback path can dismiss it. The banner cache
        // check, parseBannerJson and the product list callbacks all close it.
        mDialog = DialodUtils.showDialog(getContext(), "加载中...");

        // Login state is read once here; later changes to the preference are not seen until the
        // view is recreated.
        mBoolean = getActivity().getSharedPreferences("exit_login", getActivity().MODE_PRIVATE).getBoolean("is_finish_login", false);
        if (!mBoolean) {
            int loginCount = getActivity().getSharedPreferences("loginCount", getActivity().MODE_PRIVATE).getInt("login", 0);
            // When the user is not logged in, the register dialog appears on each view creation
            // unless the stored login count equals exactly 2. A missing count reads as 0, so the
            // dialog shows.
            if (loginCount != 2) {
                new RegisterDialog(getContext()).show();
            }
        }
        // The three requests start back to back and complete independently. Their callbacks may
        // therefore run in any order while sharing treasureDESKey, treasureData and mDialog.
        initBannerData();
        initData();
        initNewsData();
    }


    /**
     * 拼接json,解析
     */
    private void initData() {
        // A fresh key per call. The same key encodes the request JSON and, after MyRSA.cryptData,
        // travels alongside it as treasureDESKey.
        String s = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "");//类型
            jsonObject.put("Status", "");//状态
            // Asks for the first page of 12 products, with type and Status left as empty strings.
            jsonObject.put("pageSize", 12);
            jsonObject.put("pageNumber", 1);
            mSs = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e("第二步拼接json", mSs);

        String s1 = MyRSA.cryptData(s);
        LogUtils.e("把key进行RSA加密", s1);
        try {
            ThreeDes.encode(mSs, s);
            LogUtils.e("第三步把key和json进行3des加密", ThreeDes.encode(mSs, s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            // Outer envelope posted as JSON: the fixed treasureID, the encoded request and the
            // transformed key, with the same field names used by all three requests.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(mSs, s));
            json.put("treasureDESKey", s1);
            LogUtils.e("!!!!!!!!", String.valueOf(json));
            String url = "http://www.lender.example/p2p/app/project/list";
            LogUtils.e("首页url", url);
            PostRequest stringPostRequest = OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json);
            stringPostRequest.execute(new StringCallback() {

                private String errCode;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.e("解析成功s", s.toString());
                    String toString = s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        // The response uses the same envelope field names. The values land in
                        // fields shared with the other two callbacks and are read right afterwards
                        // in this callback.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.e("treasureDESKey", treasureDESKey + "");
                        LogUtils.e("treasureData", treasureData + "");

                    } catch (JSONException e) {
                        LogUtils.e("这是哪里", "错啦");
                        e.printStackTrace();
                    }

                    // The returned key is recovered through MyRSA.decryptData. It then decodes
                    // treasureData into the inner JSON, which holds errCode, errMsg and result.
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    try {
                        String result = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("首页 3des加密之后的result", result);
                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");
                        jsonObject.getString("errMsg");
                        Gson gson = new Gson();
                        if (Code != null) {
                            // Only the last two characters of errCode matter. A code such as 00088
                            // gives 88 and takes the parse branch; any other ending just dismisses
                            // the dialog. A code shorter than two characters throws and lands in
                            // the catch, which also dismisses.
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.e("errCode", errCode);
                            if (!errCode.equals("88")) {
                                mDialog.dismiss();
                            } else {
                                LogUtils.e("success", String.valueOf(jsonObject.get("result")));
                                // result is re-serialized with String.valueOf so that parseJson2
                                // can read it with Gson as a product array.
                                parseJson2(String.valueOf(jsonObject.get("result")));
                                String url = "";
                                SpUtils.setCacheJson(getContext(), url, String.valueOf(jsonObject.get("result")));
                                mDialog.dismiss();

                            }
                        } else {
                            mDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure in decoding, JSON reading or parseJson2 still closes the
                        // loading dialog here.
                        mDialog.dismiss();
                    }
                }

                @Override
                public void parseError(Call call, Exception e) {
                    // Only logs the failure; closing the dialog is left to onSuccess and onError.
                    LogUtils.e("解析失败parseError", e.toString());
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    mDialog.dismiss();
                    LogUtils.e("解析失败onError", e.toString());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces lists with the Gson parse of the result array, orders it with SortByType, then
     * fills the product card from element 0.
     */
    private void parseJson2(String result) {
        Type type = new TypeToken<ArrayList<LiCaiBean.ResultBean>>() {
        }.getType();
        Gson gson = new Gson();
        lists = gson.fromJson(result, type);
        // Sorting puts status 1 entries first, with the higher type first among them. The card
        // therefore shows the highest-type status 1 product whenever one exists.
        Collections.sort(lists,new SortByType());
        if(lists!=null && !lists.isEmpty()){
            LiCaiBean.ResultBean investListBean = lists.get(0);

            mProjectApr.setText(investListBean.getApr() + "%");
            mProjectName.setText(investListBean.getName());//名称
            double actApr = investListBean.getActApr();
            // A zero extra rate hides its view; otherwise the rate is shown with a plus prefix, so
            // 1.5 gives " +1.5%".
            if(actApr==0){
                mProjectActApr.setVisibility(View.GONE);
            }else{
                mProjectActApr.setText(" +" + actApr + "%");
            }

            mTheInvestmentAmount.setText(investListBean.getLowAccount() + "元起投");//起投金额
            int accountFrost = investListBean.getAccountFrost();
            int account = investListBean.getAccount();//总额
            // Remaining amount is total minus frozen, computed as a double. For example, account
            // 10000 and accountFrost 2500 display 7500.0, with a trailing .0.
            double v = account - accountFrost;
            mResidue.setText("剩余" + v + "元");
            int timeLimitType = investListBean.getTimeLimitType();
            // timeLimitType 0 shows the limit in months and 1 shows it in days; any other value
            // leaves the time text unchanged.
            switch (timeLimitType) {
                case 0:
                    mACastTime.setText(investListBean.getTimeLimit() + "个月");
                    break;
                case 1:
                    mACastTime.setText(investListBean.getTimeLimit() + "天");
                    break;
            }
        }


    }


    /**
     * Holds the news request JSON built in initNewsData; initBannerData declares its own local ss,
     * which shadows this field.
     */
    String ss;

    /**
     * bannner焦点图的数据
     */
    private void initBannerData() {
        String url = "http://www.lender.example/p2p/app/content/banner";
        // A non-empty cached entry for the banner URL only closes the loading dialog early; the
        // request below still runs either way.
        String casheJason = SpUtils.getCacheJason(getContext(), url);
        if (!TextUtils.isEmpty(casheJason)) {
            if (mDialog != null) {
                mDialog.dismiss();
            }

        }
        String bannerId = "1809250084455452674";
        String s = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            // The banner request body carries the id string parsed to a long as type, Status 0 and
            // number 10.
            jsonObject.put("type", Long.parseLong(bannerId));
            jsonObject.put("Status", 0);
            jsonObject.put("number", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String ss = jsonObject.toString();
        LogUtils.e("MD5加密", ss);
        LogUtils.e("第二步拼接json", ss);

        try {
            ThreeDes.encode(ss, s);
            LogUtils.e("第三步把key和json进行3des加密", ThreeDes.encode(ss, s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses this class's own cryptData rather than MyRSA, unlike the other two requests.
        String s1 = cryptData(s);
        LogUtils.e("把key进行RSA加密", s1);
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, s));
            json.put("treasureDESKey", s1);
            LogUtils.i("!!!!!!!!", String.valueOf(json));

            PostRequest stringPostRequest = OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("index onSuccess", s);
                    String toString = s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.e("treasureDESKey", treasureDESKey + "");
                        LogUtils.e("treasureData", treasureData + "");

                    } catch (JSONException e) {
                        LogUtils.e("index 请求失败", "错误原因" + e.getMessage());
                        e.printStackTrace();
                    }

                    // Same unwrapping as the product request, but through the local decryptData.
                    // Decoding failures are only logged and never reach parseBannerJson.
                    String twoKey = decryptData(treasureDESKey);
                    try {
                        String decode = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("index  3des加密", ThreeDes.decode(treasureData, twoKey));
                        parseBannerJson(decode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Banner解析
     *
     * @param bean
     */
    private void parseBannerJson(String bean) {
        // Closes the loading dialog as soon as banner data arrives, possibly before the product
        // list has finished.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        LogUtils.e("解析成功", "解析成功");
        Gson gson = new Gson();
        mBannerResult = gson.fromJson(bean, bannerResult.class);
        bannerResult bannerResult = mBannerResult;
        LogUtils.e("Banner", "Banner" + bannerResult.getErrCode());
        // Same last-two-characters test as the list requests; only an ending of 88 fills the
        // carousel.
        String errorCode = bannerResult.getErrCode().substring(bannerResult.getErrCode().length() - 2);
        LogUtils.e("errorCode", errorCode);
        if (errorCode.equals("88")) {
            String pic = bannerResult.getResult().get(0).getPic();
            LogUtils.e("picAddress", pic);
            // urlList is cleared before refilling so the carousel shows only this response's
            // images, each built as the host plus the item's pic path.
            urlList.clear();
            for (int i = 0; i < bannerResult.getResult().size(); i++) {
                mPic = bannerResult.getResult().get(i).getPic();
                mUrl = bannerResult.getResult().get(i).getUrl();
                mName = bannerResult.getResult().get(i).getName();
                urlList.add("http://www.lender.example" + mPic);
                Links.add(mUrl);
            }
            // The Tablet transition and GlideImageLoader are set before start(), which begins the
            // carousel with the collected URLs.
            mBanner.setImages(urlList)
                    .setBannerAnimation(Transformer.Tablet)
                    .setImageLoader(new GlideImageLoader())
                    .start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes into mBannerResult's result list, which has the same order
                    // the images were added in.
                    String url = mBannerResult.getResult().get(position).getUrl();
                    String title = mBannerResult.getResult().get(position).getName();
                    // An item with exactly this title opens WoGouShoppActivity for logged-in users
                    // only. A url of "#" shows a no-details toast, and any other url opens
                    // WebStartActivity with the item's name as title.
                    if ("沃顿年货节".equals(title)) {
                        if (!mBoolean) {
                            Toast.makeText(getContext(), "亲，您还未登录", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(getActivity(), WoGouShoppActivity.class));
                        }
                    } else if ("#".equals(url)) {
                        Toast.makeText(getContext(), "该活动没有详情", Toast.LENGTH_SHORT).show();
                    } else {

                        Log.e("url", "OnBannerClick: " + url);
                        WebStartActivity.start(getContext(), url, null, mBannerResult.getResult().get(position).getName());
                    }
                }
            });

        }
    }

    /**
     * 对数据进行RSA加密
     */

    private String cryptData(String data) {
        // Loads the public key from RSAUtils.PUCLIC_KEY, passes the UTF-8 bytes of data to
        // RSAUtils.encryptData and returns the result as Base64 NO_WRAP, which keeps the value on
        // one line inside the JSON envelope.
        String data1 = "";
        try {
            PublicKey publicKey = RSAUtils.loadPublicKey(RSAUtils.PUCLIC_KEY);
            byte[] srcData = data.getBytes("UTF-8");

            //公钥加密，私钥解密--加密
            byte[] resultBytes = RSAUtils.encryptData(srcData, publicKey);
            String s1 = Base64.encodeToString(resultBytes,
                    Base64.NO_WRAP);
            data1 = s1;
            LogUtils.e("加密数据", data1);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields a fixed error text instead of throwing, so the caller sends
            // that text as the key.
            data1 = "加密错误";
        }

        return data1;
    }

    /**
     * 对数据进行RSA解密
     */

    private String decryptData(String data) {
        // Reverses cryptData step by step: Base64 NO_WRAP decode, RSAUtils.decryptData with the
        // private key from RSAUtils.PRIVATE_KEY, then bytes to String in the platform default
        // charset. Failures return a fixed error text.
        String encryptDataString = "";
        try {
            PrivateKey privateKey = RSAUtils.loadPrivateKey(RSAUtils.PRIVATE_KEY);
            byte[] decode = Base64.decode(data, Base64.NO_WRAP);
            byte[] decryptByte = RSAUtils.decryptData(decode, privateKey);
            encryptDataString = new String(decryptByte);
        } catch (Exception e) {
            e.printStackTrace();
            encryptDataString = "解密错误";
        }


        return encryptDataString;
    }


    /**
     * 初始化新闻公告数据
     */
    private void initNewsData() {
        String s = ThreeDes.generatorSecretKey();
        JSONObject jsonObject = new JSONObject();
        try {
            // Asks for the first page of 20 entries for the typeId constant; the JSON is stored in
            // the ss field.
            jsonObject.put("typeId", 1603666681575510020L);//类型
            jsonObject.put("pageNumber", 1);
            jsonObject.put("pageSize", 20);
            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        String s1 = MyRSA.cryptData(s);
        LogUtils.i("把key进行RSA加密", s1);
        try {
            ThreeDes.encode(ss, s);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, s));
            json.put("treasureDESKey", s1);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            String url = "http://www.lender.example/p2p/app/article/list";
            PostRequest stringPostRequest = OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json);
            stringPostRequest.execute(new StringCallback() {

                private String errCode;
                private Gson gson;

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    String toString = s.toString();
                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey", treasureDESKey + "");
                        LogUtils.i("treasureData", treasureData + "");

                    } catch (JSONException e) {
                        LogUtils.i("这是哪里", "错啦");
                        e.printStackTrace();
                    }

                    // Same unwrapping as the product list. When the code ends in 88 the result
                    // array goes to parseNewsJson; otherwise nothing on screen changes.
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    try {
                        String result = ThreeDes.decode(treasureData, twoKey);
                        JSONObject jsonObject = new JSONObject(result);
                        String Code = jsonObject.getString("errCode");
                        jsonObject.getString("errMsg");
                        if (Code != null) {
                            errCode = Code.substring(Code.length() - 2);
                            LogUtils.i("!@#$%^&*()", errCode);
                            if (errCode.equals("88")) {
                                parseNewsJson(String.valueOf(jsonObject.get("result")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Empty handler, so a network error leaves the news ticker unstarted and does not
                // touch the shared loading dialog.
                @Override
                public void onError(Call call, Response response, Exception e) {
                }

                @Override
                public void parseError(Call call, Exception e) {
                    LogUtils.i("解析失败parseError", e.toString());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 解析新闻公告
     *
     * @param bean
     */
    private void parseNewsJson(String bean) {
        LogUtils.e("^^^^^^^^^^", bean);
        Type type = new TypeToken<ArrayList<NoticeBean>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson fills mNoticeBeen from the result array, which is then copied into a new list
        // handed to JDViewAdapter before the ticker starts.
        mNoticeBeen = gson.fromJson(bean, type);
        ArrayList<NoticeBean> mDatas = new ArrayList<NoticeBean>();
        mDatas.addAll(mNoticeBeen);
        mAd.setAdapter(new JDViewAdapter(mDatas));
        mAd.start();
    }

    /**
     * Orders products so that status 1 comes before any other status, and between two status 1
     * products the larger type comes first. For b type 2 and t type 5, both status 1, compare
     * returns 5-2=3, so b sorts after t. For b status 1 and t status 0 it returns 0-1=-1, so b
     * goes first. Two products with status other than 1 compare equal and, since Collections.sort
     * is stable, keep their received order.
     */
    public class SortByType implements Comparator<LiCaiBean.ResultBean> {

        @Override
        public int compare(LiCaiBean.ResultBean b1, LiCaiBean.ResultBean t1) {
            LiCaiBean.ResultBean b = b1;
            LiCaiBean.ResultBean t = t1;
            if(t.getStatus()==1 && b.getStatus()==1){
                return t.getType()-b.getType();
            }else{
                return (b.getStatus()==1 ? 0 : 1) - (t.getStatus()==1 ? 0 : 1);
            }

        }
    }

}
