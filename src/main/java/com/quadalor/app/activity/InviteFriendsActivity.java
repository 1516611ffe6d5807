/*
 * Shows the user's invite-friends screen: it reads the stored user id, posts it encrypted to the
 * invite endpoint, and on success fills in the invite link, the earnings and the friend and
 * lottery counts. One onClick method serves both the main screen's buttons and the rows of a
 * bottom share popup, which registers those rows against this same listener after inflating them.
 * The share rows build a web card from mInviteUrl and hand it to the UMeng share SDK for WeChat,
 * WeChat Moments or QQ, or copy the displayed link to the clipboard. The share SDK instance is
 * obtained in onCreate, receives activity results in onActivityResult and is released in
 * onDestroy.
 */
package com.quadalor.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.quadalor.app.R;
import com.quadalor.app.bean.InvestFrendBean;
import com.quadalor.app.utils.EncryptionDataUtils;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsActivity extends AppCompatActivity implements View.OnClickListener{


    private static final String TAG = "inviteFrends";
    protected LinearLayout mIvPersonInforBack;
    protected TextView mTextView6;
    protected TextView mUrlText;
    protected Button mShareBtn;
    protected TextView mImmediatelyDraw;
    protected LinearLayout mActivityInviteFriends;
    protected TextView mCount;
    private SharedPreferences spUserId;
    /**
     * Loaded from the user_id preferences in initView, with 0 when no id has been stored; that
     * value is then sent unchanged in the invite request.
     */
    private long userId;
    /**
     * Assigned only in the invite request's success handler, and read by the three share cases
     * when they build the web card.
     */
    private String mInviteUrl;
    private LinearLayout ll_weixin;
    private LinearLayout ll_pengyouquan;
    private LinearLayout ll_QQ;
    private LinearLayout ll_copyAddress;
    private RelativeLayout rl_cancel;
    /**
     * A new window replaces this on every press of the share button, and pop_cancel dismisses
     * whichever one was created last.
     */
    private PopupWindow mPopupWindow;
    private Button mBtn2seeEarnRule;
    private TextView mTvEarning;
    private UMShareAPI mShareAPI;

    /**
     * Passed to every ShareAction, but all four callbacks are empty, so starting, finishing,
     * failing or cancelling a share gives no feedback on this screen.
     */
    private UMShareListener umShareListener =new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_invite_friends);
        // initView must run before initUrl because it loads userId from preferences; reversing the
        // order would send the field's default of 0.
        initView();
        initUrl(userId);
        // Kept for the isInstall checks that onClick makes before each share.
        mShareAPI = UMShareAPI.get(this);

        // 动态权限请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0 以上版本进行运行时权限申请
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // 123 is the request code; the results arrive in onRequestPermissionsResult, which
            // only forwards them to super.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }



    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Builds {"userId": id}, encrypts it with EncryptionDataUtils.encryData and posts it as JSON.
     * The reply is decrypted, its result field is parsed into InvestFrendBean, and the values are
     * shown. A network error is only logged, so the views keep their layout text.
     */
    private void initUrl(long userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = EncryptionDataUtils.encryData(json);
        String url = "https://api.invite-service.example/p2p/app/fruit/invite";
        PostRequest postRequest = (PostRequest) OkGo.post(url).upJson(data);
        postRequest.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.e(TAG, "onError: ", e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // The whole body is decrypted before any JSON parsing; if decoding or parsing
                    // throws, the catch below swallows it and no view is updated.
                    String decodeData = EncryptionDataUtils.decodeData(s.toString());
                    JSONObject jsonObject = new JSONObject(decodeData);
                    // getString throws when either key is missing, which sends control to the
                    // catch before any view changes.
                    jsonObject.getString("errCode");
                    jsonObject.getString("errMsg");
                    // result holds the bean as a nested JSON string, which Gson parses again
                    // below.
                    String result = jsonObject.getString("result");
                    Log.e(TAG, "onSuccess: " + result);
                    Gson gson = new Gson();
                    Log.e(TAG, "onSuccess: " + Thread.currentThread().getName());
                    Type type = new TypeToken<InvestFrendBean>() {}.getType();
                    InvestFrendBean frendBean = gson.fromJson(result, type);
                    int inviteCount = frendBean.getInviteCount();
                    int lotteryNumber = frendBean.getLotteryNumber();
                    double inviteEarnings = frendBean.getInviteEarnings();
                    Log.e(TAG, "onSuccess:2 " + inviteEarnings);
                    mInviteUrl = frendBean.getInviteUrl();
                    mTvEarning.setText(String.valueOf(inviteEarnings));
                    Log.e(TAG, "onSuccess:1 " + mInviteUrl);
                    mUrlText.setText(mInviteUrl);
                    // With inviteCount 3 and lotteryNumber 2, this reads 已有3位好友投资，剩余2次抽奖机会.
                    mCount.setText("已有" + inviteCount + "位好友投资，剩余" + lotteryNumber + "次抽奖机会");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void onClick(View view) {
        // This handles ids from both the activity layout and the popup layout, because
        // setContentViewClickListener registers this same listener on the popup rows.
        switch (view.getId()) {
            case R.id.iv_person_infor_back:
                finish();
                break;
            case R.id.immediatelyDraw://立即抽奖
                startActivity(new Intent(this,DrawActivity.class));
                break;
            case R.id.btn_2see_earn_rule:
                startActivity(new Intent(this, InviteFriendsEarnRuleActivity.class));
                break;
            case R.id.share_btn:
                showButtomPopupwindow();
                break;
            case R.id.pop_weixin:
                // Checks for the WeChat app through the share SDK; the card links to mInviteUrl
                // and uses a fixed title, description and drawable thumbnail.
                if (mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
                UMImage thumb=new UMImage(this,R.drawable.invite_firend_show);
                UMWeb web=new UMWeb(mInviteUrl);
                web.setTitle("呼朋唤友赚沃果");
                web.setThumb(thumb);
                web.setDescription("沃果兑壕礼，快和我一起参加星辰理财的“沃果”派对吧~");
                new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).withMedia(web).share();
                }else {
                    // Both dialog buttons have null listeners, so either one just closes the
                    // dialog.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                            .setTitle("请您先安装微信！")
                            .setMessage("系统监测到您尚未安装微信APP，请您移步到应用商店先行下载微信，再使用此分享功能")
                            .setNegativeButton("取消",null)
                            .setPositiveButton("知道了",null);
                    dialog.show();
                }
                break;
            case R.id.pop_pengyouquan:
                // Moments also needs the WeChat app, so this checks SHARE_MEDIA.WEIXIN but shares
                // to WEIXIN_CIRCLE.
                if (mShareAPI.isInstall(this,SHARE_MEDIA.WEIXIN)){
                    UMImage thumb=new UMImage(this,R.drawable.invite_firend_show);
                    UMWeb web=new UMWeb(mInviteUrl);
                    web.setTitle("呼朋唤友赚沃果");
                    web.setThumb(thumb);
                    web.setDescription("沃果兑壕礼，快和我一起参加星辰理财的“沃果”派对吧~");
                    new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).withMedia(web).share();
                }else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                            .setTitle("请您先安装微信！")
                            .setMessage("系统监测到您尚未安装微信APP，请您移步到应用商店先行下载微信，再使用此分享功能")
                            .setNegativeButton("取消",null)
                            .setPositiveButton("知道了",null);
                    dialog.show();
                }

                break;
            case R.id.pop_QQ:
                // Same card as the WeChat cases, gated on the QQ app being installed.
                if (mShareAPI.isInstall(this,SHARE_MEDIA.QQ)){
                    //分享图文实例

                    UMImage thumb=new UMImage(this,R.drawable.invite_firend_show);
                    UMWeb web=new UMWeb(mInviteUrl);
                    web.setTitle("呼朋唤友赚沃果");
                    web.setThumb(thumb);
                    web.setDescription("沃果兑壕礼，快和我一起参加星辰理财的“沃果”派对吧~");
                    new ShareAction(InviteFriendsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).withMedia(web).share();
                }else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                            .setTitle("请您先安装QQ！")
                            .setMessage("系统监测到您尚未安装QQ，请您移步到应用商店先行下载QQ，再使用此分享功能")
                            .setNegativeButton("取消",null)
                            .setPositiveButton("知道了",null);
                    dialog.show();
                }

                break;
            case R.id.pop_copyAddress://复制地址
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in mUrlText, which equals mInviteUrl after a successful
                // response and holds whatever the layout set before that.
                cm.setText(mUrlText.getText());
                Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
            case R.id.pop_cancel:
                // Null until the share button has been pressed once; the share and copy rows
                // themselves leave the popup open.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            default:
                break;


        }
    }

    /**
     * Inflates a fresh popup on each call, makes it full width and content height, and shows it at
     * the bottom of the root layout. The rows are wired only after it is shown.
     */
    private void showButtomPopupwindow() {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout,
                null);
        mPopupWindow = new PopupWindow();
        // 将布局文件设置给popupWindow
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);// 设置点击窗口外边窗口消失
        mPopupWindow.setTouchable(true);// 设置可触摸
        mPopupWindow.setFocusable(true);// 能够获取焦点
        mPopupWindow.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 设置背景透明
        mPopupWindow.showAtLocation(mActivityInviteFriends, Gravity.BOTTOM,
                0, 0); // 在界面底部显示
        mPopupWindow.setAnimationStyle(R.style.anim_bottom_pop);//设置弹出动画
        setContentViewClickListener(contentView);


    }

    /**
     * Looks up the five rows in the popup's own inflated view, since they are not part of the
     * activity layout, and routes their clicks to onClick.
     */
    private void setContentViewClickListener(View contentView) {
        ll_weixin = (LinearLayout) contentView.findViewById(R.id.pop_weixin);
        ll_pengyouquan = (LinearLayout) contentView.findViewById(R.id.pop_pengyouquan);
        ll_QQ = (LinearLayout) contentView.findViewById(R.id.pop_QQ);
        ll_copyAddress = (LinearLayout) contentView.findViewById(R.id.pop_copyAddress);
        rl_cancel = (RelativeLayout) contentView.findViewById(R.id.pop_cancel);
        ll_weixin.setOnClickListener(this);
        ll_pengyouquan.setOnClickListener(this);
        ll_QQ.setOnClickListener(this);
        ll_copyAddress.setOnClickListener(this);
        rl_cancel.setOnClickListener(this);
    }

    /**
     * Binds the views, registers clicks for the back, share, draw and rule controls, and reads
     * userId from the user_id preferences in mode 0 (private) with 0 as the default.
     */
    private void initView() {
        mIvPersonInforBack = (LinearLayout) findViewById(R.id.iv_person_infor_back);
        mIvPersonInforBack.setOnClickListener(this);
        mTextView6 = (TextView) findViewById(R.id.textView6);
        mUrlText = (TextView) findViewById(R.id.url_text);
        mShareBtn = (Button) findViewById(R.id.share_btn);
        mShareBtn.setOnClickListener(this);
        spUserId = getSharedPreferences("user_id", 0);
        userId = spUserId.getLong("key_user_id", 0);
        mImmediatelyDraw = (TextView) findViewById(R.id.immediatelyDraw);
        mImmediatelyDraw.setOnClickListener(this);
        mActivityInviteFriends = (LinearLayout) findViewById(R.id.activity_invite_friends);
        mCount = (TextView) findViewById(R.id.count);
        mBtn2seeEarnRule = (Button) findViewById(R.id.btn_2see_earn_rule);
        mBtn2seeEarnRule.setOnClickListener(this);
        mTvEarning = (TextView) findViewById(R.id.tv_earning);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can complete shares that return to this
        // activity through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what the share SDK holds for this activity once the activity is destroyed.
        UMShareAPI.get(this).release();
    }


}
