/*
 * Shows the signed-in user's asset breakdown. onCreate binds the views and reads the stored user
 * id, then sends one request through initHttp if CheckNetUtils reports a network; otherwise it
 * only shows a toast. initHttp puts the user id in JSON, passes it through ThreeDes.encode with a
 * freshly generated key and the key through MyRSA.cryptData, and posts both in an envelope. The
 * callback reverses this with MyRSA.decryptData and ThreeDes.decode, maps the text to
 * UserPropertyBean, and calls parseJson to fill the rows only when the error code ends in "88".
 * The request is made once per creation, not on resume.
 */
package com.quadalor.app.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.quadalor.app.R;
import com.quadalor.app.RSA.MyRSA;
import com.quadalor.app.RSA.ThreeDes;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.utils.CheckNetUtils;
import app.quadalor.com.common.utils.show.LogUtils;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP用户资金明细界面activity_money_detail
 */
public class MoneyDetailActivity extends AppCompatActivity implements View.OnClickListener{
    protected LinearLayout mActivityNoticeBack;
    protected TextView mTotalMoney;
    protected SuperTextView mAvailableBalance;
    protected SuperTextView mInTheInvestment;
    protected SuperTextView mUncollectedRevenue;
    protected SuperTextView mHaveSettlementProceeds;
    protected SuperTextView mAccumulatedIncome;
    protected SuperTextView mForstMoney;
    protected LinearLayout mActivityMoneyDetail;
    /**
     * Plain request JSON built in initHttp; it stays null if building it throws.
     */
    private String ss;
    /**
     * treasureData and treasureDESKey are filled from the response envelope in onSuccess; if that
     * parse fails they keep their earlier values, null on the first response.
     */
    private String treasureData;
    private String treasureDESKey;
    private SharedPreferences sp;
    /**
     * Read in initView from the "user_id" preferences key "key_user_id"; when nothing is stored it
     * is 0 and 0 is sent as the id.
     */
    private Long userId;
    private SharedPreferences spUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_money_detail);

        //屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must run before initHttp, because it loads userId and binds the rows parseJson writes
        // to.
        initView();
        //网络判断
        boolean netVisibal = CheckNetUtils.isNetVisibal(this);
        // With no network reported, nothing is requested and every row keeps its layout default.
        if (!netVisibal){
            Toast.makeText(this,"请检查网络",Toast.LENGTH_SHORT).show();
        }else{
           //取出数据
            initHttp();
        }

    }

    /**
     * Builds the envelope {treasureID, treasureData, treasureDESKey} from the locally generated
     * key and posts it as JSON; the reply is handled later in the StringCallback, not in this
     * method.
     */
    private void initHttp() {
        //获取后台加密数据
        String key = ThreeDes.generatorSecretKey();//第一步生成key

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, leaving ss null for the encode steps that
            // follow.
            jsonObject.put("userId",userId);

            ss = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("第二步拼接json", ss);

        //2.把key进行RSA加密
        String cryptData = MyRSA.cryptData(key);
        LogUtils.i("把key进行RSA加密", cryptData);

        //3.把key和json进行3des加密
        try {
            ThreeDes.encode(ss, key);
            LogUtils.i("第三步把key和json进行3des加密", ThreeDes.encode(ss, key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //4.拼接json
        JSONObject json = new JSONObject();
        try {
            // The same constant treasureID is sent with every request and is used as is.
            json.put("treasureID", 402216352L);
            json.put("treasureData", ThreeDes.encode(ss, key));
            json.put("treasureDESKey", cryptData);
            LogUtils.i("!!!!!!!!", String.valueOf(json));
            //发送post网络请求
            String url = "http://api.wallet.example/p2p/app/assets/user";
            OkGo.post(url)
                    .headers("application/json;charset=utf-8", "Content-Type")
                    .upJson(json)
                    .execute(new StringCallback() {
                        // Holds the last two characters of the response's error code for the check
                        // in onSuccess.
                        private String errCode;

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            LogUtils.i("解析成功s", s.toString());
                            s.toString();
                            LogUtils.i("AAA", ""+s.toString().isEmpty());

                            try {
                                //解析json
                                JSONObject jsonObj = new JSONObject(s);
                                // The response uses the same envelope field names as the request;
                                // a missing field throws and is only logged.
                                treasureDESKey = jsonObj.getString("treasureDESKey");
                                treasureData = jsonObj.getString("treasureData");
                                LogUtils.i( "treasureDESKey",""+ treasureDESKey);
                                LogUtils.i( "treasureData",""+treasureData);
                            } catch (JSONException e) {
                                LogUtils.i("这是哪里", "错啦");
                                e.printStackTrace();
                            }
                            //解析字符串
                            String twoKey = MyRSA.decryptData(treasureDESKey);
                            try {
                                String result = ThreeDes.decode(treasureData, twoKey);
                                LogUtils.e("kokoko<<<<<<<<<<<<<<<", result);
                                JSONObject jsonobj = new JSONObject(result);
                                // getString throws when errMsg is absent, which jumps to the catch
                                // below and skips parseJson even on a good code.
                                String errMsg = jsonobj.getString("errMsg");
                                Gson gson = new Gson();
                                UserPropertyBean user = gson.fromJson(result, UserPropertyBean.class);
                                String Code = user.getErrCode();
                                if (Code!=null){
                                    // Only the code's last two characters decide success, e.g.
                                    // "0088" gives "88" and parseJson runs; a code shorter than
                                    // two characters makes substring throw, which the catch
                                    // absorbs with nothing shown.
                                    errCode = Code.substring(Code.length()-2);//截取字段88
                                    LogUtils.i("!@#$%^&*()", errCode);
                                    if (errCode.equals("88")){
                                        parseJson(user);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void parseError(Call call, Exception e) {
                            // Parse and network failures are only logged; the screen keeps its
                            // defaults.
                            LogUtils.i("解析失败parseError", e.toString());

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogUtils.i("解析失败onError", e.toString());
                            LogUtils.i("解析失败onError2", String.valueOf(response));
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the decoded amounts into the rows. Any exception here goes back to the catch in
     * onSuccess.
     */
    private void parseJson(UserPropertyBean user) {
        //设置数据
        String balance = String.valueOf(user.getResult().getRealMoney());
        String lockBalance = String.valueOf(user.getResult().getWaitInterest());
        // Double.parseDouble throws if waitTotalMoney is null or not numeric; because this runs
        // before any setText, every row then stays unset.
        double ing = Double.parseDouble(user.getResult().getWaitTotalMoney()) - user.getResult().getWaitInterest();
        String ingg = String.valueOf(ing);

        mTotalMoney.setText(""+user.getResult().getTotalMoney());
        mAvailableBalance.setRightString(balance);
        // The "in the investment" row shows waitTotalMoney, not a separate invested figure.
        mInTheInvestment.setRightString(""+user.getResult().getWaitTotalMoney());//待收总额=投标中的收益
        mHaveSettlementProceeds.setRightString(""+user.getResult().getHaveInterest());//已结算收益
        mUncollectedRevenue.setRightString(""+user.getResult().getWaitInterest());//代收利息
        //累计收益=已结算收益+待收利息
        Double haveInterestDouble = new Double(user.getResult().getHaveInterest());
        Double waitInterestDouble = new Double(user.getResult().getWaitInterest());
        //能与""进行转换
        BigDecimal haveInterest = new BigDecimal(""+haveInterestDouble);
        BigDecimal waitInterest = new BigDecimal(""+waitInterestDouble);
        BigDecimal add = haveInterest.add(waitInterest);
        mAccumulatedIncome.setRightString(""+add);
        mForstMoney.setRightString(""+user.getResult().getFrostMoney());//冻结金额
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back container is the only view wired to this listener.
            case R.id.activity_notice_back://返回
                finish();
                break;
        }
    }

    private void initView() {
        mActivityNoticeBack = (LinearLayout) findViewById(R.id.activity_notice_back);
        mActivityNoticeBack.setOnClickListener(this);
        mTotalMoney = (TextView) findViewById(R.id.totalMoney);//总资产
        mAvailableBalance = (SuperTextView) findViewById(R.id.availableBalance);//可用余额
        mInTheInvestment = (SuperTextView) findViewById(R.id.inTheInvestment);//投标中的金额
        mUncollectedRevenue = (SuperTextView) findViewById(R.id.uncollectedRevenue);//待收收益
        mHaveSettlementProceeds = (SuperTextView) findViewById(R.id.haveSettlementProceeds);//已结算收益
        mAccumulatedIncome = (SuperTextView) findViewById(R.id.accumulatedIncome);//累计收益
        spUserId = getSharedPreferences("user_id", MODE_PRIVATE);
        userId = spUserId.getLong("key_user_id", 0);
        mForstMoney = (SuperTextView) findViewById(R.id.forstMoney);//冻结金额
        mActivityMoneyDetail = (LinearLayout) findViewById(R.id.activity_money_detail);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking; the onResume and onPause calls must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
