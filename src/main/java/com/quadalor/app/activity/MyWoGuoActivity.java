/*
 * Shows the user's fruit count, their daily sign-in state and whether real-name certification is
 * done, and routes taps to related screens. onCreate runs initView first, which reads the user id
 * and the optional "user" extra. It then sends two encrypted POST requests: myFruit loads the
 * count into mFruitCount, and getSignStatus sets signFlag and the sign-in look. Tapping sign-in
 * either refreshes the count, when signFlag is set, or submits userSign. A successful userSign
 * animates the added amount and shows the cached count plus 2. onRestart re-fetches the count, and
 * onActivityResult marks certification done after the real-name screen returns.
 */
package com.quadalor.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.quadalor.app.R;
import com.quadalor.app.bean.FruitBean;
import com.quadalor.app.bean.UserPropertyBean;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.home.HappActivity;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;
import com.quadalor.app.utils.EncryptionDataUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWoGuoActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = "tag";
    protected LinearLayout mIvPersonInforBack;
    protected TextView mTextView10;
    protected TextView mWoguoDetail;
    protected TextView mWoguoNumber;
    protected LinearLayout mDrawALotteryOrRaffle;
    protected LinearLayout mRedeem;
    protected TextView mText;
    protected TextView mTextView8;
    protected LinearLayout mLl;
    protected ImageView mSignInIcon;
    protected TextView mSignInText;
    protected RelativeLayout mSignIn;
    protected View mFenge;
    protected TextView mTitle1;
    protected TextView mCertificationImmediately;
    protected TextView mTitle;
    protected TextView mInviteInvitation;
    protected TextView mImmediateInvestment;
    protected LinearLayout mActivityLL;
    protected LinearLayout mActivityMyWoGuo;
    private SharedPreferences spUserId;
    /**
     * Boxed from the long read in initView, so it holds 0 rather than null when no id was saved.
     */
    private Long userId;
    /**
     * Starts false. It becomes true when the getSignStatus or userSign response carries the
     * matching errCode. onClick reads it to choose between refreshing the count and submitting a
     * sign-in.
     */
    private boolean signFlag = false;
    private boolean realNameFlag = false;
    /**
     * Real-name card value taken from the "user" extra. A non-null, non-empty value makes initView
     * show the certification as done.
     */
    private String mRealCord;
    private UserPropertyBean.ResultBean mUser;
    protected TextView mAdd;
    /**
     * Last count returned by myFruit. userSign displays this value plus 2 after a successful
     * sign-in (10 shows as 12). It stays 0 if myFruit has not answered yet.
     */
    private int mFruitCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_wo_guo);
        // initView must run before the two requests because it assigns userId and the views that
        // both response callbacks write to.
        initView();
        //初始化我的果实数
        initMyFruit(userId);
        //获取签到的状态
        initSign(userId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-fetches only the fruit count each time the activity returns from the stopped state;
        // the sign-in state is not requested again here.
        initMyFruit(userId);
    }

    //签到状态
    private void initSign(Long userId) {
        // The request body is {"userId": id}, encrypted by EncryptionDataUtils.encryData. A
        // JSONException from put is only printed, and the request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://api.p2papp.example/p2p/app/fruit/getSignStatus";
        OkGo.<String>post(url)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The response body is decrypted before parsing. If parsing fails or
                            // errCode is missing, the exception is printed and the sign-in views
                            // keep their current look.
                            String decodeData = EncryptionDataUtils.decodeData(s.toString());
                            JSONObject jsonObject = new JSONObject(decodeData);
                            String errCode = jsonObject.getString("errCode");
                            // Only this errCode counts as already signed. Any other code resets
                            // the views to the "sign now" text, colour and icon but leaves
                            // signFlag as it was.
                            if (errCode.equals("500103")) {
                                signFlag = true;
                                mSignInText.setText("签到成功");
                                mSignInText.setTextColor(Color.parseColor("#f7ca06"));
                                mSignInIcon.setImageResource(R.drawable.rili_off);
                            } else {
                                mSignInText.setText("立即签到");
                                mSignInText.setTextColor(Color.parseColor("#3d93fa"));
                                mSignInIcon.setImageResource(R.drawable.rili_on);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //初始化我的果实
    private void initMyFruit(Long userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike initSign and userSign, encryption and request setup sit inside a try, so a
        // failure there is printed instead of propagating out of onCreate or onRestart.
        try {
            JSONObject data = EncryptionDataUtils.encryData(json);
            String url = "http://api.p2papp.example/p2p/app/fruit/myFruit";
            OkGo.<String>post(url)
                    .upJson(data)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            Log.e(TAG, "onError: " + e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                String decodeData = EncryptionDataUtils.decodeData(s.toString());
                                JSONObject jsonObject = new JSONObject(decodeData);
                                // These two getString results are discarded, but either call
                                // throws if its key is absent. That skips the count update below.
                                jsonObject.getString("errCode");
                                jsonObject.getString("errMsg");
                                // "result" holds a nested JSON object, and getString returns it as
                                // text for Gson to map onto FruitBean.
                                String result = jsonObject.getString("result");
                                Gson gson = new Gson();
                                FruitBean fruitBean = gson.fromJson(result, FruitBean.class);
                                mFruitCount = fruitBean.getFruitCount();
                                // Concatenating with "" passes a String. setText(int) would treat
                                // the count as a string resource id.
                                mWoguoNumber.setText(mFruitCount + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_person_infor_back) {
            finish();
            //我果详情
        } else if (v.getId() == R.id.woguo_detail) {
            startActivity(new Intent(this, WoGouDetailActivity.class));
        } else if (v.getId() == R.id.redeem) {
            startActivity(new Intent(this, WoGouShoppActivity.class));

            //点击我幸运轮盘
        } else if (v.getId() == R.id.drawALotteryOrRaffle) {
            startActivity(new Intent(this, HappActivity.class));

            // 去投资，跳回投资页面
        } else if (v.getId() == R.id.immediateInvestment) {
            // Opens MainActivity with 1 and then finishes, so this screen is not left behind it in
            // the back stack.
            MainActivity.start(this, 1);
            finish();
        } else if (v.getId() == R.id.certificationImmediately) {
            //立即认证，跳转认证页面
            Intent intent = new Intent(this, RealNameActivity.class);
            // Request code 100 is the one onActivityResult checks before marking certification
            // done.
            startActivityForResult(intent, 100);

            //邀请好友
        } else if (v.getId() == R.id.inviteInvitation) {
            startActivity(new Intent(this, InviteFriendsActivity.class));

            //点击签到
        } else if (v.getId() == R.id.signIn) {
            if (signFlag) {//已签到->刷新
                // Nothing in this class makes the sign-in row clickable again, so after one
                // refresh it ignores taps for the life of this activity instance.
                mSignIn.setClickable(false);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initMyFruit(userId);
                    }
                });

            } else {
                //提交签到
                userSign(userId);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK result for request 100. The "real" extra defaults to false, but the
        // label is set to done whatever that flag holds.
        if (resultCode == RESULT_OK && requestCode == 100) {
            realNameFlag = data.getBooleanExtra("real", false);
            mCertificationImmediately.setText("认证成功");
            mCertificationImmediately.setClickable(false);
        }
    }

    //签到
    private void userSign(Long userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same encrypted {"userId": id} body and decrypt-then-parse handling as initSign.
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "http://api.p2papp.example/p2p/app/fruit/userSign";
        OkGo.<String>post(url)
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            String decodeData = EncryptionDataUtils.decodeData(s.toString());
                            JSONObject jsonObject = new JSONObject(decodeData);
                            String errCode = jsonObject.getString("errCode");
                            String errMsg = jsonObject.getString("errMsg");
                            // On this errCode, the code marks the user as signed, shows the signed
                            // look and plays the add_animal animation on mAdd. The count is bumped
                            // locally by 2 from mFruitCount instead of being fetched again.
                            if (errCode.equals("500101")) {
                                signFlag = true;
                                mSignInText.setText("签到成功");
                                mSignInText.setTextColor(Color.parseColor("#f7ca06"));
                                mSignInIcon.setImageResource(R.drawable.rili_off);
                                mAdd.setVisibility(View.VISIBLE);
                                Animation animation =
                                        AnimationUtils.loadAnimation(MyWoGuoActivity.this, R.anim.add_animal);
                                mAdd.startAnimation(animation);
                                mWoguoNumber.setText((mFruitCount + 2) + "");
                                // The listener is attached after startAnimation but before the
                                // animation ends, so onAnimationEnd still fires and hides mAdd
                                // again.
                                animation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        mAdd.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });

                            } else {
                                // Any other code restores the "sign now" look and shows the
                                // server's errMsg in a short toast. signFlag is not changed.
                                mSignInText.setText("立即签到");
                                mSignInText.setTextColor(Color.parseColor("#3d93fa"));
                                mSignInIcon.setImageResource(R.drawable.rili_on);
                                Toast.makeText(MyWoGuoActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mTextView10 = (TextView) findViewById(R.id.textView10);
        mWoguoDetail = (TextView) findViewById(R.id.woguo_detail);
        mWoguoDetail.setOnClickListener(this);
        mWoguoNumber = (TextView) findViewById(R.id.woguoNumber);
        mDrawALotteryOrRaffle = (LinearLayout) findViewById(R.id.drawALotteryOrRaffle);
        mDrawALotteryOrRaffle.setOnClickListener(this);
        mRedeem = (LinearLayout) findViewById(R.id.redeem);
        mRedeem.setOnClickListener(this);
        mText = (TextView) findViewById(R.id.text);
        mTextView8 = (TextView) findViewById(R.id.textView8);
        mLl = (LinearLayout) findViewById(R.id.ll);
        mSignInIcon = (ImageView) findViewById(R.id.signInIcon);
        mSignInText = (TextView) findViewById(R.id.signInText);
        mSignIn = (RelativeLayout) findViewById(R.id.signIn);
        mSignIn.setOnClickListener(this);
        mFenge = findViewById(R.id.fenge);
        mTitle1 = (TextView) findViewById(R.id.title1);
        mCertificationImmediately = (TextView) findViewById(R.id.certificationImmediately);
        mCertificationImmediately.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.title);
        mInviteInvitation = (TextView) findViewById(R.id.inviteInvitation);
        mInviteInvitation.setOnClickListener(this);
        mActivityLL = (LinearLayout) findViewById(R.id.activityLL);
        mImmediateInvestment = (TextView) findViewById(R.id.immediateInvestment);
        mImmediateInvestment.setOnClickListener(this);
        mActivityMyWoGuo = (LinearLayout) findViewById(R.id.activity_my_wo_guo);
        mActivityMyWoGuo.setOnClickListener(this);

        // getLong returns 0 when no id was stored. Autoboxing then gives userId a non-null Long.
        spUserId = getSharedPreferences("user_id", 0);
        userId = spUserId.getLong("key_user_id", 0);
        // The "user" extra is optional. Without it, mRealCord stays null and the certify action
        // remains available.
        if (getIntent().getExtras() != null) {
            mUser = (UserPropertyBean.ResultBean) getIntent().getExtras().get("user");
            if (mUser != null) {
                mRealCord = mUser.getRealCard();
            }
        }
        if (mRealCord != null && !"".equals(mRealCord)) {
            mCertificationImmediately.setText("认证成功");
            mCertificationImmediately.setClickable(false);
        } else {
            mCertificationImmediately.setText("立即认证");
            mCertificationImmediately.setClickable(true);
        }

        // initView runs from onCreate before any request is sent, so signFlag is still false here
        // and the "sign now" look is applied. initSign's response can change it later.
        if (signFlag) {
            mSignInText.setText("签到成功");
            mSignInText.setTextColor(Color.parseColor("#f7ca06"));
            mSignInIcon.setImageResource(R.drawable.rili_off);
        } else {
            mSignInText.setText("立即签到");
            mSignInText.setTextColor(Color.parseColor("#3d93fa"));
            mSignInIcon.setImageResource(R.drawable.rili_on);
        }

        // mAdd is only used inside the userSign success callback, which cannot run before initView
        // finishes, so assigning it last is enough.
        mAdd = (TextView) findViewById(R.id.add);
    }
}
