/*
 * Bridge object whose getStr the page's script calls with a command word, to open an app screen or
 * start a share. Sharing runs through shareDialog, which shows a SharePopup and turns the chosen
 * item into a QQ, WeChat or WeChat Moments share via share(), or into copying the link. For the
 * invite command, getInviteUrl first asks the server for the user's invite link and opens the same
 * dialog from the response callback. The WebView passed to the constructor supplies the host
 * activity.
 */
package com.quadalor.app.widget.webview;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.BaseActivity;
import app.quadalor.com.common.http.HttpManager;
import app.quadalor.com.common.http.listener.CallBackListener;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.WeiXinUtil;
import app.quadalor.com.common.utils.show.ToastUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wodun.umshare.share.ShareManager;
import com.quadalor.app.R;
import com.quadalor.app.api.InviteFriendApi;
import com.quadalor.app.animation.SharePopup;
import com.quadalor.app.bean.InviteFriendsBean;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;
import com.quadalor.app.ui.activity.home.WoGuoWealActivity;
import com.quadalor.app.ui.old.HapActivity;
import com.quadalor.app.ui.old.WoGouShoppActivity;

import java.util.HashMap;
import java.util.Map;

public class JavaScriptInterface {

    /**
     * Used to find the host activity and as the anchor for the share popup.
     */
    private final WebView mWebview;
    /**
     * Link shared by the shareOneself command.
     */
    private final String myUrl;

    public JavaScriptInterface(WebView webview, String url) {
        mWebview = webview;
        myUrl = url;
    }

    @JavascriptInterface
    public void getStr(String str) {
        // Logged-out users only get a toast, and no command runs.
        if (!AccountManager.INSTANCE.isLogin()) {
            ToastUtils.getInstance().showToast("亲，您还未登录");
        } else {
            // Concatenating with "" turns a null argument into "null", so the switch cannot throw;
            // unknown words match no case and do nothing.
            switch ("" + str) {
                case "exchange":
                    WoGouShoppActivity.start(SysUtils.getActivityFromView(mWebview));
                    break;
                case "lotto":
                    HapActivity.start(SysUtils.getActivityFromView(mWebview));
                    break;
                case "invest":
                    MainActivity.start(SysUtils.getActivityFromView(mWebview), 1);
                    break;
                case "signin":
                    WoGuoWealActivity.start(SysUtils.getActivityFromView(mWebview));
                    break;
                case "invite":
                    InviteFriendsActivity.start(SysUtils.getActivityFromView(mWebview));
                    break;
                case "shareOneself":
                    // The popup is built on the UI thread because this method runs on the bridge
                    // thread.
                    SysUtils.getActivityFromView(mWebview).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareDialog(myUrl, "百万壕礼限时抢", "百万特斯拉、smart forfour2016激情款、卡地亚首饰腕表、深度游旅行券等你带回家~", R.mipmap.share, mWebview);
                        }
                    });
                    break;
                case "mayShare":
                    // The dialog waits for the invite link from the server, so it appears only
                    // after the request succeeds.
                    getInviteUrl("呼朋唤友赚沃果", "沃果兑壕礼，快和我一起参加示例理财的“沃果”派对吧~", R.mipmap.invite_firend_show, mWebview);
                    break;
            }
        }
    }

    /**
     * The popup reports an item id: 1 is QQ, 2 WeChat, 3 WeChat Moments and 4 copy the url; other
     * ids are ignored. Each app share first checks that the app is installed and shows a toast
     * instead if it is not.
     */
    public void shareDialog(final String url, final String title, final String content, final int drawable, final View view) {
        SharePopup mShare = new SharePopup(SysUtils.getActivityFromView(view));
        mShare.show(view);
        mShare.setShareListener(new SharePopup.ShareListener() {
            @Override
            public void click(int id) {
                switch (id) {
                    case 1:
                        SHARE_MEDIA[] platform = new SHARE_MEDIA[1];
                        platform[0] = SHARE_MEDIA.QQ;
                        if (WeiXinUtil.isQQClientAvailable(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, platform);
                        } else {
                            ToastUtils.getInstance().showToast("请先安装QQ");
                        }
                        break;
                    case 2:
                        SHARE_MEDIA[] platform2 = new SHARE_MEDIA[1];
                        platform2[0] = SHARE_MEDIA.WEIXIN;
                        if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, platform2);
                        } else {
                            ToastUtils.getInstance().showToast("请先安装微信");
                        }
                        break;
                    case 3:
                        SHARE_MEDIA[] platform3 = new SHARE_MEDIA[1];
                        platform3[0] = SHARE_MEDIA.WEIXIN_CIRCLE;
                        if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view))) {
                            share(url, title, content, drawable, view, platform3);
                        } else {
                            ToastUtils.getInstance().showToast("请先安装微信");
                        }
                        break;
                    case 4:
                        // Copying puts the plain url on the system clipboard and needs no app
                        // check.
                        ClipboardManager cm = (ClipboardManager) SysUtils.getActivityFromView(view).getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setText(url);
                        ToastUtils.getInstance().showToast("复制成功，可以发给朋友们了");
                        break;
                }
            }
        });
    }

    /**
     * The host activity must be a BaseActivity because the API object is built with that cast. The
     * request sends the current userId and, on success, opens the share dialog with the returned
     * invite link as the url.
     */
    public void getInviteUrl(final String title, final String content, final int drawable, final View view) {
        InviteFriendApi invitefriendApi = new InviteFriendApi((BaseActivity) SysUtils.getActivityFromView(view));
        Map<Object, Object> parameters = new HashMap<>();
        parameters.put("userId", AccountManager.INSTANCE.getUserId());
        invitefriendApi.setMap(parameters);
        invitefriendApi.setBeanClass(InviteFriendsBean.class);
        HttpManager.getInstance().bindRequest(invitefriendApi, new CallBackListener<InviteFriendsBean>() {
            @Override
            public void onNext(InviteFriendsBean bean) {
                String url = bean.getResult().getInviteUrl();
                shareDialog(url, title, content, drawable, view);
            }
        });
    }

    /**
     * Builds a web-link share with the title, the description and a thumbnail from the drawable
     * resource id, then sends it to the given platforms. Success and failure each show a toast,
     * while start and cancel are silent.
     */
    public void share(String url, String title, String content, int drawable, View view, SHARE_MEDIA... platform) {
        UMImage image = new UMImage(SysUtils.getActivityFromView(view), drawable);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareManager.Builder().setPlatforms(platform).setActivity(SysUtils.getActivityFromView(view)).setMedia(web).setCallback(new ShareManager.ShareCallback() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.getInstance().showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The failure toast begins with the platform's enum name.
                ToastUtils.getInstance().showToast(share_media + "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).build().share();
    }
}
