/*
 * Exposes native actions to JavaScript in a web view through the JSBridge library. Each
 * @JSBridgeMethod entry is callable from the page and does one of three things: it posts an RxBus
 * event, answers through a JBCallback, or opens a native screen from the activity that hosts
 * getWebView(). The sharing entries all lead into shareDialog, which shows a SharePopup and, for
 * the chosen item, checks that the target app is installed before calling share. share then builds
 * a web card and hands it to ShareUtils. inviteFriends first fetches the user's invite link over
 * HTTP and only then opens the same popup.
 */
package com.quadalor.app.helper;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.JsonUtils;
import app.quadalor.com.common.utils.StringUtils;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.WeiXinUtil;
import app.quadalor.com.common.utils.rxbus.RxBus;
import app.quadalor.com.common.utils.show.LogUtils;
import app.quadalor.com.common.utils.show.ToastUtils;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wodun.umshare.share.ShareUtils;
import com.quadalor.app.R;
import com.quadalor.app.api.InviteFriendApi;
import com.quadalor.app.bean.H5UserInfoBean;
import com.quadalor.app.bean.InviteFriendsBean;
import com.quadalor.app.animation.SharePopup;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;
import com.quadalor.app.ui.dialog.AlertDialogFragment;
import com.quadalor.app.ui.old.HapActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import java.util.HashMap;
import java.util.Map;

public class WebJsBridgeHelper extends JsStaticModule {

    @JSBridgeMethod
    public void h5ToNative_GetUserInfo(final JBCallback jb) {
    }

    @JSBridgeMethod
    public void h5ToNative_ShowRightNavItem(JBMap jbMap) {
        // Forwards the page's parameter map unchanged under event code 10126; whatever subscribes
        // to that code decides what the right navigation item shows.
        RxBus.getDefault().post(10126, jbMap);
    }

    @JSBridgeMethod
    public void h5ToNative_GoInvestList() {
        // Starts from the module's context rather than from the activity resolved from the web
        // view, as the later entries do.
        MainActivity.start(getContext(), 1);
    }

    @JSBridgeMethod
    public void setThemeColor(String color) {
        LogUtils.d("color" + color);
        // Values that StringUtils.isEmpty rejects are dropped, so subscribers to code 10119 only
        // receive a colour string that passed that check.
        if (!StringUtils.isEmpty(color)) {
            RxBus.getDefault().post(10119, color);
        }
    }

    @JSBridgeMethod
    public void returnUserId(final JBCallback jb) {
        // Login state is sent as the string "1" or "0" rather than a boolean, and the id is
        // concatenated onto "" so it is serialized as text whatever type getUserId returns.
        String isLogin = "0";
        if (AccountManager.INSTANCE.isLogin()) {
            isLogin = "1";
        }
        jb.apply(JsonUtils.toJson(new H5UserInfoBean("" + AccountManager.INSTANCE.getUserId(), isLogin)));
    }

    @JSBridgeMethod
    public void invest(JBMap jbMap) {
        // The jbMap argument is ignored; the activity is resolved from the web view so the new
        // screen starts on top of the page's host activity.
        MainActivity.start(SysUtils.getActivityFromView(getWebView()), 1);

    }

    @JSBridgeMethod
    public void callCenter(JBMap jbMap) {
        // Only shows a confirmation dialog; dialing starts only after the user presses its OK
        // button.
        new AlertDialogFragment.AlertDialogFragmentBuilder(SysUtils.getActivityFromView(getWebView()))
                .setTitle("呼叫客服400-000-0000")
                .setOkButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        // The activity is resolved from the clicked button's view, since this runs
                        // later inside the dialog rather than from the bridge call.
                        SysUtils.getActivityFromView(v).startActivity(intent);
                    }
                }).show();
    }

    @JSBridgeMethod
    public void signin(JBMap jbMap) {
        WoGuoWealActivity.start(SysUtils.getActivityFromView(getWebView()));
    }

    @JSBridgeMethod
    public void exchange(JBMap jbMap) {
        WoGouShoppActivity.start(SysUtils.getActivityFromView(getWebView()));
    }

    @JSBridgeMethod
    public void invite(JBMap jbMap) {
        InviteFriendsActivity.start(SysUtils.getActivityFromView(getWebView()));
    }

    @JSBridgeMethod
    public void woGuoDraw(JBMap jbMap) {
        // The draw screen is gated on login; logged-out users get a toast asking them to log in
        // instead.
        if (AccountManager.INSTANCE.isLogin()) {
            HapActivity.start(SysUtils.getActivityFromView(getWebView()));
        } else {
            ToastUtils.getInstance().showToast("请先登录");
        }
    }

    @JSBridgeMethod
    public void share(final JBMap jbMap) {
        // The popup touches views, so it is built inside runOnUiThread on the host activity.
        SysUtils.getActivityFromView(getWebView()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Link, title and text come from the page's map under the keys "url", "title" and
                // "content"; only the thumbnail is fixed here.
                shareDialog(jbMap.getString("url"), jbMap.getString("title"),
                        jbMap.getString("content"), R.mipmap.invite_firend_show, getWebView());
            }
        });
    }

    @JSBridgeMethod
    public void shareOneself(JBMap jbMap) {
        SysUtils.getActivityFromView(getWebView()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shares the page currently loaded in the web view with fixed promotional text and
                // a different thumbnail from share.
                shareDialog(getWebView().getUrl(), "百万壕礼限时抢", "百万特斯拉、smart forfour2016激情款、卡地亚首饰腕表、深度游旅行券等你带回家~", R.mipmap.share, getWebView());
            }
        });
    }

    @JSBridgeMethod
    public void inviteFriends(JBMap jbMap) {
        // Does not open the popup directly: the invite link is fetched first and the popup appears
        // from the request callback. Unlike share and shareOneself, this path is not wrapped in
        // runOnUiThread.
        getInviteUrl("呼朋唤友赚沃果", "沃果兑壕礼，快和我一起参加示例理财的“沃果”派对吧~", R.mipmap.invite_firend_show, getWebView());
    }

    /**
     * Shows the popup anchored at view, then registers the listener. The listener maps item type 1
     * to QQ, 2 to a WeChat chat, 3 to WeChat moments and 4 to copying the link.
     */
    public void shareDialog(final String url, final String title, final String content, final int drawable, final View view) {
        SharePopup showSharePopup = new SharePopup(SysUtils.getActivityFromView(view));
        showSharePopup.show(view);
        showSharePopup.setShareListener(new SharePopup.ShareListener() {
            @Override
            public void click(int type) {

                // This default is reassigned by every sharing case before use, and the copy case
                // never reads it; any type outside 1 to 4 matches no case and does nothing.
                SHARE_MEDIA[] share_meds = new SHARE_MEDIA[]{SHARE_MEDIA.QQ};
                switch (type) {
                    case 1:
                        share_meds = new SHARE_MEDIA[]{SHARE_MEDIA.QQ};
                        // The client must be installed; otherwise a toast asks the user to install
                        // it and nothing is shared.
                        if (WeiXinUtil.isQQClientAvailable(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, share_meds);
                        } else {
                            ToastUtils.getInstance().showToast("请先安装QQ");
                        }
                        break;
                    case 2:
                        share_meds = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN};
                        if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, share_meds);
                        } else {
                            ToastUtils.getInstance().showToast("请先安装微信");
                        }
                        break;
                    case 3:
                        share_meds = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE};
                        if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, share_meds);

                        } else {
                            ToastUtils.getInstance().showToast("请先安装微信");
                        }
                        break;
                    case 4:
                        // Copying puts only the url on the clipboard, without title or content.
                        ClipboardManager cmb = (ClipboardManager) SysUtils.getActivityFromView(view).getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(url);
                        ToastUtils.getInstance().showToast("复制成功，可以发给朋友们了");
                        break;
                }
            }
        });
    }

    public void getInviteUrl(final String title, final String content, final int drawable, View view) {
        // The request is bound to the host activity, so the view must live in a BaseActivity or
        // this cast throws ClassCastException.
        InviteFriendApi inviteFriendsBean = new InviteFriendApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map map = new HashMap();
        // The only request parameter is the current user id, read at the time of the call.
        map.put("userId", AccountManager.INSTANCE.getUserId());
        inviteFriendsBean.setMap(map);
        inviteFriendsBean.setBeanClass(InviteFriendsBean.class);
        HttpManager.getInstance().bindRequest(inviteFriendsBean, new CallBackListener<InviteFriendsBean>() {
            @Override
            public void onNext(InviteFriendsBean inviteFriendsBean) {
                // The invite url from the response becomes the card's link, while title, content
                // and drawable stay as passed into getInviteUrl.
                String url = inviteFriendsBean.getResult().getInviteUrl();
                shareDialog(url, title, content, drawable, view);
            }
        });
    }

    /**
     * Builds a web-link card with link, title, description and a thumbnail from a drawable
     * resource, then shares it to the given platforms. Callers here always pass a one-element
     * array.
     */
    public void share(String shareUrl, String title, String content, int drawable, View view, SHARE_MEDIA... share_meds) {
        UMImage image = new UMImage(SysUtils.getActivityFromView(view), drawable);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareUtils.Builder()
                .setPlatforms(share_meds)
                .setActivity(SysUtils.getActivityFromView(view))
                .setMedia(web)
                .setShareResultListener(new ShareUtils.OnShareResultListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Success and failure are reported only by toast, and the failure text
                        // starts with the platform's enum name.
                        ToastUtils.getInstance().showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.getInstance().showToast(share_media + "分享失败");

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                })
                .build()
                .share();
    }

}
