/*
 * Shows the signed-in user's account summary (masked phone, balance, uncollected and accumulated
 * interest) and routes taps on the account tiles to their screens. Login state, phone, user id and
 * a cached balance come from SharedPreferences in initData. When logged in, initHttp posts the
 * user id in an RSA/3DES envelope, decrypts the reply, and hands a result whose error code ends in
 * "88" to parseJson. parseJson fills the on-screen figures and sets mResult and mRealCard, which
 * later clicks depend on. onClick checks login, then real-name status for some tiles, then
 * connectivity, before starting an activity; when not logged in it opens the login/register dialog
 * instead.
 */
package com.quadalor.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.activity.CouponActivity3;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.activity.MoneyDetailActivity;
import com.quadalor.app.activity.MoneyRecordActivity;
import com.quadalor.app.activity.MyAssetsActivity;
import com.quadalor.app.activity.MyWoGuoActivity;
import com.quadalor.app.ui.activity.login.RegisterActivity;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.ui.activity.wode.RechargeActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import com.quadalor.app.ui.activity.wode.WithdrawActivity;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.utils.CheckNetUtils;
import com.quadalor.app.widget.IconFontTextview;
import app.quadalor.com.common.utils.show.LogUtils;
import com.quadalor.app.utils.cache.ACache;
import com.quadalor.app.view.LoginDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人页面
 */


public class PersonalFragment extends Fragment implements View.OnClickListener {
    protected LinearLayout mBankCard;
    protected CircleImageView mIcon;
    protected IconFontTextview mIconFontTextview;
    protected LinearLayout mSetting;
    protected LinearLayout mMyRedPackets;
    protected LinearLayout mMoneyRecord;
    protected LinearLayout mAssetDetails;
    protected LinearLayout mMyInvestment;
    protected LinearLayout mRecharge;
    protected LinearLayout mWithdraw;
    protected TextView mUncollectedInterests;
    protected TextView mAccumulatedIncome;
    protected TextView mAvailableBalance;
    /**
     * Preferences file "exit_login"; its is_finish_login flag sets isLogin in initData and is read
     * directly in onResume.
     */
    private SharedPreferences sp;
    protected TextView mTvPhone;
    private LoginDialog mLoginDialog;
    protected Button mBtPopLogin;
    protected LinearLayout mInviteFriends;

    protected Button mBtPopRegister;

    private SharedPreferences sp1;
    /**
     * Snapshot of the login flag taken on each initData run; it decides whether the network fetch
     * runs and which branch every click takes.
     */
    public  boolean isLogin;
    private String loginPhone;
    private SharedPreferences spPwd;
    private String pwd;
    protected LinearLayout mMyWoguo;
    protected View rootView;
    private ACache aCache;

    private TextView mNoUseCoupons;
    /**
     * Read with a default of 0 when no id is stored; it is the only field sent in the outgoing
     * request JSON.
     */
    private Long userId;
    private SharedPreferences spUserId;
    private String sa;
    /**
     * Preferences file "key_user_balance"; parseJson writes the fresh balance here so the next
     * initData can show it before the network reply arrives.
     */
    private SharedPreferences userBalance;
    private String balance;
    /**
     * Created only by initImmersionBar; onHiddenChanged and onDestroy check for null because the
     * bar can be disabled through isImmersionBarEnabled.
     */
    private ImmersionBar mImmersionBar;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Keeps the status bar in the app's bar colour and lets the layout adjust for the keyboard;
     * KitKat navigation-bar tinting stays off.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.bar)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Sets an empty arguments bundle; the fragment reads nothing from its arguments.
     */
    public static PersonalFragment newInstance() {
        Bundle args = new Bundle();
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView has to run before initData, because initData writes into mTvPhone and
        // mAvailableBalance, which initView looks up.
        rootView = inflater.inflate(R.layout.personal_fragment_layout, null);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView(rootView);
        initData();
        // Only isRealName is cached here; click handling decides real-name status from mRealCard
        // instead.
        spIsRealName = getContext().getSharedPreferences("key_real_name_identify", Context.MODE_PRIVATE);
        isRealName = spIsRealName.getBoolean("real_name_identify", false);
        return rootView;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == 3) {
                String urlimg = data.getStringExtra("urlimg");
                getImage(urlimg);
            } else {
                mIcon.setImageResource(R.drawable.login_logo);
            }
        }
    }

    public void getImage(String url) {

    }


    private String user;

    /**
     * Reloads every preference-backed field, then shows either the login prompt with its dialog or
     * the masked phone and cached balance, firing the asset request when logged in.
     */
    private void initData() {
        //初始化属性
        sp = getActivity().getSharedPreferences("exit_login", Context.MODE_PRIVATE);
        sp1 = getActivity().getSharedPreferences("login_phone", Context.MODE_PRIVATE);
        spPwd = getActivity().getSharedPreferences("is_login_pwd", Context.MODE_PRIVATE);
        spUserId = getActivity().getSharedPreferences("user_id", Context.MODE_PRIVATE);
        userBalance = getActivity().getSharedPreferences("key_user_balance", Context.MODE_PRIVATE);
        balance = userBalance.getString("user_balance","");
        isLogin = sp.getBoolean("is_finish_login", false);
        loginPhone = sp1.getString("key_login_phone", "");
        pwd = spPwd.getString("login_pwd", "");
        // Missing id reads as 0, and that value is still sent if the login flag is set.
        userId = spUserId.getLong("key_user_id", 0);

        // Logged out: the phone line shows a login prompt and the login/register dialog opens at
        // once.
        if (!isLogin){
            mTvPhone.setText("亲，请登录");
            initPopwindow();
        }else {
            initHttp();
            loginPhone = sp1.getString("key_login_phone", "");
            // Keeps the first three and last four characters of an 11-character phone, e.g.
            // "12345678901" becomes "123****8901"; the stored phone must be at least 11 characters
            // long.
            String Strat = loginPhone.substring(0, 3);
            String end = loginPhone.substring(7, 11);
            mTvPhone.setText(Strat + "****" + end);
            //初始化账户余额
            balance = userBalance.getString("user_balance","0");
            mAvailableBalance.setText(balance);
        }
        if (isLogin) {
            initHttp();
        }
    }


    private String ss;
    private String treasureData;
    private String treasureDESKey;
    /**
     * Builds an encrypted request: a fresh 3DES key encrypts the JSON body, RSA encrypts that key,
     * and both go out with a fixed treasureID. The reply is unwrapped the same way in reverse.
     */
    private void initHttp() {
        //第一步生成key
        String key = ThreeDes.generatorSecretKey();
        //第二步拼成Json
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            // ss keeps the plain JSON so that the logging below and the encryption further down
            // use the same text.
            ss = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json",ss);
        //RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密",cryptData);
        //第三步3des加密
        try {
            // This encryption result is only logged; the request body below encrypts ss again with
            // the same key.
            String encode = ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密",encode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outgoing envelope: treasureData is the 3DES ciphertext of {"userId":...} and
        // treasureDESKey is the RSA-encrypted 3DES key the server needs to read it.
        JSONObject json = new JSONObject();
        try {
            json.put("treasureID",402216352L);
            json.put("treasureData",ThreeDes.encode(ss,key));
            json.put("treasureDESKey",cryptData);
            LogUtils.i("!!!!!!!!",json+"");
            String url = "https://www.p2p-service.example/p2p/app/assets/user";
            PostRequest postRequest = OkGo.post(url);
            postRequest.upJson(json).headers("application/json;charset=utf-8", "Content-Type").execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    LogUtils.i("解析成功s", s.toString());
                    String parm1 = s.toString();
                    LogUtils.i("AAA",""+s.toString().isEmpty());

                    try {
                        JSONObject jsonObj = new JSONObject(s);
                        // If either field is missing, the JSONException is only logged and the
                        // earlier value of the field, or null on the first call, flows into the
                        // decryption steps below.
                        treasureDESKey = jsonObj.getString("treasureDESKey");
                        treasureData = jsonObj.getString("treasureData");
                        LogUtils.i("treasureDESKey",""+treasureDESKey);
                        LogUtils.i("treasureData",""+treasureData);
                    } catch (JSONException e) {
                        LogUtils.i("这是哪里","错啦");
                        e.printStackTrace();
                    }
                    // RSA-decrypts the server's own 3DES key; the reply is not encrypted with the
                    // key generated for the request.
                    String twoKey = MyRSA.decryptData(treasureDESKey);
                    //第七步3des解密
                    try {
                        String result = ThreeDes.decode(treasureData, twoKey);
                        LogUtils.e("kokoko<<<<<<<<<<<<<<<",result);
                        // Parsing errMsg first makes a reply without that field throw, which skips
                        // the Gson mapping and parseJson entirely.
                        JSONObject jsonObject = new JSONObject(result);
                        String errMsg = jsonObject.getString("errMsg");
                        Gson gson = new Gson();
                        UserPropertyBean userFragmentBean = gson.fromJson(result, com.quadalor.app.bean.UserPropertyBean.class);
                        String Code = userFragmentBean.getErrCode();
                       if (Code!=null){
                        // Only the last two characters of the code matter: for example "1088"
                        // gives "88", which counts as success and updates the screen, while any
                        // other ending leaves the display unchanged.
                        errCode = Code.substring(Code.length() - 2);
                        LogUtils.i("!@#$%^&*()",errCode);
                        if(errCode.equals("88")){
                            parseJson(userFragmentBean);
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Belongs to this callback instance, so each request keeps its own last-seen code.
                private String errCode;
                @Override
                public void parseError(Call call, Exception e) {
                    LogUtils.i("解析失败parseError",e.toString());
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private UserPropertyBean.ResultBean mResult;
    private String mRealCard;
    /**
     * Stores the result object and real-card value for later clicks, saves the balance, and, when
     * logged in, fills the three figures on screen.
     */
    private void parseJson(UserPropertyBean userFragmentBean) {
        //初始化用户实名信息
        mResult = userFragmentBean.getResult();
        mRealCard = mResult.getRealCard();
        // The balance text comes from a double, so a value of 100 is saved and shown as "100.0".
        double realMoney = userFragmentBean.getResult().getRealMoney().doubleValue();
        String balance = String.valueOf(realMoney);
        // commit writes synchronously, so the getString just below already sees the new value.
        userBalance.edit().putString("user_balance",balance).commit();

        String waitTotalMoney = String.valueOf(userFragmentBean.getResult().getWaitInterest());
        double waitMoney = Double.parseDouble(userFragmentBean.getResult().getWaitTotalMoney()) - userFragmentBean.getResult().getWaitInterest();
        String succMoney = String.valueOf(waitMoney);
        //用户可用余额
        String bal = userBalance.getString("user_balance", "0");
        LogUtils.e("String bal", bal);

        // Re-checks the login snapshot, because the reply can arrive after initData has run again
        // with a changed flag.
        if (isLogin){
            // Shows getWaitTotalMoney under the uncollected-interest label.
            mUncollectedInterests.setText("" + mResult.getWaitTotalMoney());
            mAvailableBalance.setText(balance);
            Double a = new Double(userFragmentBean.getResult().getHaveInterest());
            Double b = new Double(userFragmentBean.getResult().getWaitInterest());
            // Builds the BigDecimals from the double's string form so the sum stays exact, e.g.
            // 1.1 + 2.2 gives "3.3" here, whereas double addition prints 3.3000000000000003.
            BigDecimal bd1 = new BigDecimal("" + a);
            BigDecimal bd2 = new BigDecimal("" + b);
            BigDecimal add = bd1.add(bd2);
            mAccumulatedIncome.setText("" + add);
        }else {
            mUncollectedInterests.setText("0.00");
            mAvailableBalance.setText("0.00");
        }

    }

    private boolean isRealName;
    private SharedPreferences spIsRealName;
    /**
     * Builds a new dialog with login and register buttons on every call, so each logged-out tap
     * opens another dialog.
     */
    private void initPopwindow() {
        mLoginDialog = new LoginDialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_alert_dialog, null);
        mLoginDialog.setContentView(dialogView);
        mBtPopLogin = (Button) dialogView.findViewById(R.id.bt_pop_login);
        mBtPopLogin.setOnClickListener(this);
        mBtPopRegister = (Button) dialogView.findViewById(R.id.bt_pop_register);
        mBtPopRegister.setOnClickListener(this);
        mLoginDialog.show();
        // These anonymous listeners replace the fragment set just above, so the two buttons never
        // reach onClick; login is started with haveBack=true.
        mBtPopLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("haveBack",true);
                startActivity(intent);
            }
        });
        mBtPopRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), RegisterActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge) {
            if (isLogin) {
                // mRealCard is only set by parseJson, so until a successful reply arrives it is
                // null and counts as blank; recharge then offers the real-name dialog, while the
                // other tiles only show a toast.
                if (StringUtils.isBlank(mRealCard)){
                    showRealNameDialog();
                }else {
                    if(CheckNetUtils.isNetVisibal(getContext())){
                        startActivity(new Intent(getContext(), RechargeActivity.class));
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.withdraw) {
            if (isLogin) {
                if (StringUtils.isBlank(mRealCard)){
                    Toast.makeText(getContext(),"请先实名",Toast.LENGTH_SHORT).show();
                }else {
                    if(CheckNetUtils.isNetVisibal(getContext())){
                        startActivity(new Intent(getContext(), WithdrawActivity.class));
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.assetDetails) {
            if (isLogin) {
                if (StringUtils.isBlank(mRealCard)){
                    Toast.makeText(getContext(),"请先实名",Toast.LENGTH_SHORT).show();
                }else {
                    if(CheckNetUtils.isNetVisibal(getContext())){
                        startActivity(new Intent(getContext(), MoneyDetailActivity.class));
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.myInvestment) {
            if (isLogin) {
                if (StringUtils.isBlank(mRealCard)){
                    Toast.makeText(getContext(),"请先实名",Toast.LENGTH_SHORT).show();
                }else {
                    if(CheckNetUtils.isNetVisibal(getContext())){
                        startActivity(new Intent(getContext(), MyAssetsActivity.class));
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.myRedPackets) {
            if (isLogin) {
                if (StringUtils.isBlank(mRealCard)){
                    Toast.makeText(getContext(),"请先实名",Toast.LENGTH_SHORT).show();
                }else {
                    if (CheckNetUtils.isNetVisibal(getContext())){
                        // The "Personal" extra tells the coupon screen where it was opened from.
                        Intent intent = new Intent(getContext(), CouponActivity3.class);
                        intent.putExtra("Personal","Personal");
                        startActivity(intent);
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.moneyRecord) {
            if (isLogin) {
                if(CheckNetUtils.isNetVisibal(getContext())){
                    startActivity(new Intent(getContext(), MoneyRecordActivity.class));
                }else {
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.bankCard) {
            if (isLogin) {
                if (StringUtils.isBlank(mRealCard)){
                    Toast.makeText(getContext(),"请先实名",Toast.LENGTH_SHORT).show();
                }else {
                    if (CheckNetUtils.isNetVisibal(getContext())){
                        Intent intent = new Intent(getContext(), SelectBankActivity.class);
                        // Opens bank selection with the statue value 2.
                        intent.putExtra("statue",2);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.iconFontTextview) {
            if (isLogin) {
                if(CheckNetUtils.isNetVisibal(getContext())){
                    Intent intent = new Intent(getContext(), SetActivity.class);
                    // Passes whatever result parseJson last stored; before a successful reply this
                    // is still null.
                    intent.putExtra("user",mResult);
                    startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.userSetting) {
            if (isLogin) {
                if(CheckNetUtils.isNetVisibal(getContext())){
                Intent intent = new Intent(getContext(), SetActivity.class);
                intent.putExtra("user",mResult);
                startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            } else {
                initPopwindow();
            }
        } else if (v.getId() == R.id.icon) {
            if (isLogin) {
                if(CheckNetUtils.isNetVisibal(getContext())){
                Intent intent = new Intent(getContext(), SetActivity.class);
                intent.putExtra("user",mResult);
                startActivity(intent);
                }else {
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            } else {
                initPopwindow();
            }
        }else if (v.getId() == R.id.myWoguo){
            if (isLogin) {
                if (CheckNetUtils.isNetVisibal(getContext())){
                    Intent intent = new Intent(getContext(), MyWoGuoActivity.class);
                    // Only this tile refuses to open without a parsed result and shows an error
                    // toast instead.
                    if (mResult!= null){
                        intent.putExtra("user",mResult);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getContext(),"参数异常",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            } else {
                initPopwindow();
            }
        }else if (v.getId() == R.id.inviteFriends){
            if (isLogin){
                if(CheckNetUtils.isNetVisibal(getContext())){
                    startActivity(new Intent(getContext(),InviteFriendsActivity.class));
                }else {
                    Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();
                }
            }else {
                initPopwindow();
            }
        }
    }

    /**
     * Offered only from the recharge tile. "Go" opens the settings screen with the current result,
     * where real-name verification is reached; "Cancel" just dismisses.
     */
    private void showRealNameDialog() {
        //前往实名认证
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("前往实名认证")
                .setMessage("当前用户未实名，部分功能暂不开放，请前往实名")
                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getContext(), SetActivity.class);
                        intent.putExtra("user",mResult);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Looks up each tile, registers this fragment as its click listener, and restores a locally
     * saved avatar.
     */
    private void initView(View rootView) {
    //代金券
        mNoUseCoupons = (TextView) rootView.findViewById(R.id.tv_myNoUseCoupons);
        mMyWoguo = (LinearLayout) rootView.findViewById(R.id.myWoguo);
        mMyWoguo.setOnClickListener(this);
        mInviteFriends = (LinearLayout) rootView.findViewById(R.id.inviteFriends);
        mInviteFriends.setOnClickListener(this);
    //用户手机号码
        mTvPhone = (TextView) rootView.findViewById(R.id.tv_phone);

        mAvailableBalance = (TextView) rootView.findViewById(R.id.availableBalance);

        mUncollectedInterests = (TextView) rootView.findViewById(R.id.uncollectedInterests);
        mAccumulatedIncome = (TextView) rootView.findViewById(R.id.accumulatedIncome);

        mRecharge = (LinearLayout) rootView.findViewById(R.id.recharge);
        mRecharge.setOnClickListener(this);
        mWithdraw = (LinearLayout) rootView.findViewById(R.id.withdraw);
        mWithdraw.setOnClickListener(this);

        mAssetDetails = (LinearLayout) rootView.findViewById(R.id.assetDetails);
        mAssetDetails.setOnClickListener(this);
        mMyInvestment = (LinearLayout) rootView.findViewById(R.id.myInvestment);
        mMyInvestment.setOnClickListener(this);
        mMyRedPackets = (LinearLayout) rootView.findViewById(R.id.myRedPackets);
        mMyRedPackets.setOnClickListener(this);
        mMoneyRecord = (LinearLayout) rootView.findViewById(R.id.moneyRecord);
        mMoneyRecord.setOnClickListener(this);
        mBankCard = (LinearLayout) rootView.findViewById(R.id.bankCard);
        mBankCard.setOnClickListener(this);
        mIconFontTextview = (IconFontTextview) rootView.findViewById(R.id.iconFontTextview);
        mIconFontTextview.setOnClickListener(this);
        mIcon = (CircleImageView) rootView.findViewById(R.id.icon);
        mIcon.setOnClickListener(this);
        mSetting = (LinearLayout) rootView.findViewById(R.id.userSetting);
        mSetting.setOnClickListener(this);

        aCache = ACache.get(getContext());
        // The avatar path is stored in the "Photo" preferences under "pic"; a local variable is
        // used here, leaving the sp1 field for the login phone untouched.
        SharedPreferences sp1 = getActivity().getSharedPreferences("Photo", Context.MODE_PRIVATE);
        String path = sp1.getString("pic",null);
        // decodeFile returns null when nothing could be decoded, in which case the layout's
        // default image stays.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap !=null){
            mIcon.setImageBitmap(bitmap);
            // The offline toast appears only when a saved avatar exists.
            if (!CheckNetUtils.isNetVisibal(getContext())){Toast.makeText(getContext(),"请检查网络",Toast.LENGTH_SHORT).show();}
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp1 = getActivity().getSharedPreferences("Photo", Context.MODE_PRIVATE);
        String path = sp1.getString("pic",null);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap !=null){
            mIcon.setImageBitmap(bitmap);
            initData();
        } else if (sp.getBoolean("is_finish_login", false)) {
            initData();
        }



    }


}
