/*
 * Drives the invite-friends screen. A load keyed by the current user's id fetches invite info,
 * which then supplies the invite link, a QR code made from it and the content for sharing or
 * copying. handleShareChannel maps entry indexes to actions: opening other screens, copying the
 * link, or showing a share popup whose choices lead to shareToPlatforms. The loaded InvestBean in
 * inviteInfo is the state these paths share. A static binding adapter shows the QR bitmap and
 * saves it to the gallery on long press.
 */
package com.quadalor.app.viewmodel.address;

import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.quadalor.com.common.account.AccountManager;
import app.quadalor.com.common.base.api.BaseApi;
import app.quadalor.com.common.utils.ImgUtils;
import app.quadalor.com.common.utils.SysUtils;
import app.quadalor.com.common.utils.WeiXinUtil;
import app.quadalor.com.common.utils.show.ToastUtils;
import app.quadalor.com.common.viewmodel.BaseRefreshDetailViewModel;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wodun.umshare.core.share.ShareBuilder;
import com.wodun.umshare.core.share.ShareResultListener;
import com.quadalor.app.R;
import com.quadalor.app.animation.SharePopup;
import com.quadalor.app.api.InviteFriendApi;
import com.quadalor.app.bean.InviteFriendsBean;
import com.quadalor.app.util.NavigationUtils;
import com.quadalor.app.util.QrCodeUtils;
import com.quadalor.app.ui.activity.home.InviteFriendCountActivity;
import com.quadalor.app.activity.DrawActivity;

import java.util.HashMap;
import java.util.Map;

public class InviteViewModel extends BaseRefreshDetailViewModel<InviteFriendsBean>
{
    public ObservableField<String> title = new ObservableField<>("邀请好友");
    /**
     * Starts with a QR code for a fixed one-letter text so the image view has a bitmap before the
     * invite link arrives; onLoadDatailNext replaces it.
     */
    public ObservableField<Bitmap> qrCode = new ObservableField<>(QrCodeUtils.createQrCode("a"));
    /**
     * Stays null until the first load succeeds; the share and copy paths check it before use.
     */
    public ObservableField<InviteFriendsBean.InvestBean> inviteInfo = new ObservableField<>();


    public InviteViewModel()
    {
        // Starts the first load at construction, so invite info is requested as soon as this view
        // model exists.
        onLoad();
    }


    /**
     * The request sends only the user id; the parsed InviteFriendsBean becomes the detail read in
     * onLoadDatailNext.
     */
    @Override
    public BaseApi getApi()
    {
        InviteFriendApi inviteFriendApi = new InviteFriendApi();
        Map<Object, Object> map = new HashMap<>();
        map.put("userId", AccountManager.INSTANCE.getUserId());
        inviteFriendApi.setMap(map);
        inviteFriendApi.setBeanClass(InviteFriendsBean.class);
        return inviteFriendApi;
    }


    /**
     * Index map: 0 opens share channel 5 through NavigationUtils, 1 shows the share popup, 2
     * copies the invite link, 3 opens the invited-friends count screen and 4 opens the draw
     * screen; any other index does nothing.
     */
    public void handleShareChannel(View view, int shareChannelIndex)
    {
        switch (shareChannelIndex)
        {
            case 0:
                NavigationUtils.openShareChannel(view, 5);
                break;

            case 1:

                SharePopup sharePopup = new SharePopup(SysUtils.getActivityFromView(view));
                sharePopup.show(view);
                sharePopup.setShareListener(new SharePopup.ShareListener()
                {
                    @Override
                    public void click(int i)
                    {
                        SHARE_MEDIA[] platforArry = new SHARE_MEDIA[1];
                        platforArry[0] = SHARE_MEDIA.QQ;
                        // Popup choices 1 to 3 each pick one platform and share only if that app
                        // is installed, otherwise a toast asks the user to install it; 4 copies
                        // the link; other values do nothing.
                        switch (i)
                        {
                            //QQ
                            case 1:
                                platforArry = new SHARE_MEDIA[1];
                                platforArry[0] = SHARE_MEDIA.QQ;
                                if (WeiXinUtil.isQQClientAvailable(SysUtils.getActivityFromView(view)))
                                {
                                    shareToPlatforms(view, platforArry);
                                }
                                else
                                {
                                    ToastUtils.getInstance().showToast("请先安装QQ");
                                }
                                break;
                            //微信
                            case 2:
                                platforArry = new SHARE_MEDIA[1];
                                platforArry[0] = SHARE_MEDIA.WEIXIN;
                                if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view)))
                                {
                                    shareToPlatforms(view, platforArry);
                                }
                                else
                                {
                                    ToastUtils.getInstance().showToast("请先安装微信");
                                }
                                break;
                            //微信朋友圈
                            case 3:
                                platforArry = new SHARE_MEDIA[1];
                                platforArry[0] = SHARE_MEDIA.WEIXIN_CIRCLE;
                                if (WeiXinUtil.isWeixinAvilible(SysUtils.getActivityFromView(view)))
                                {
                                    shareToPlatforms(view, platforArry);
                                }
                                else
                                {
                                    ToastUtils.getInstance().showToast("请先安装微信");
                                }
                                break;
                            case 4:
                                ClipboardManager cmb = (ClipboardManager) SysUtils.getActivityFromView(view).getSystemService(Context.CLIPBOARD_SERVICE);
                                // Does nothing if pressed before the invite info has loaded.
                                if (inviteInfo.get() == null)
                                {
                                    break;
                                }
                                cmb.setText(inviteInfo.get().getInviteUrl());
                                ToastUtils.getInstance().showToast("复制成功，可以发给朋友们了");
                                break;
                        }
                    }
                });
                break;
            case 2:
                ClipboardManager cmb = (ClipboardManager) SysUtils.getActivityFromView(view).getSystemService(Context.CLIPBOARD_SERVICE);
                // Does nothing if pressed before the invite info has loaded.
                if (inviteInfo.get() == null)
                {
                    break;
                }
                // Copies the raw invite URL, the same one used for the QR code and the shared web
                // page, then confirms with a toast.
                cmb.setText(inviteInfo.get().getInviteUrl());
                ToastUtils.getInstance().showToast("复制成功，可以发给朋友们了");
                break;
            case 3:
                InviteFriendCountActivity.start(SysUtils.getActivityFromView(view));
                break;
            case 4:
                DrawActivity.start(SysUtils.getActivityFromView(view));
                break;
        }
    }


    @Override
    public void onLoadDatailNext()
    {
        super.onLoadDatailNext();
        // inviteInfo must be set first because the next line reads the invite URL from it to
        // rebuild the QR code.
        inviteInfo.set(getDetail().get().getResult());
        qrCode.set(QrCodeUtils.createQrCode(inviteInfo.get().getInviteUrl()));
    }


    /**
     * Builds a web share of the invite URL with a fixed title, description and a thumbnail from
     * app resources, and hands it to ShareBuilder for the given platforms.
     */
    public void shareToPlatforms(View view, SHARE_MEDIA... platforArry)
    {
        if (inviteInfo.get() == null)
        {
            return;
        }
        UMImage image = new UMImage(SysUtils.getActivityFromView(view), R.mipmap.invite_firend_show);
        UMWeb web = new UMWeb(inviteInfo.get().getInviteUrl());
        web.setTitle("呼朋唤友赚沃果");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("沃果兑壕礼，快和我一起参加示例理财的“沃果”派对吧~");//描述
        ShareBuilder shareAction = new ShareBuilder();

        // The chain sets platforms, activity and web content before build() and share(); the
        // listener toasts on success, toasts the platform name plus a failure text on error, and
        // ignores start and cancel.
        shareAction
                .setPlatforms(platforArry)
                .setActivity(SysUtils.getActivityFromView(view))
                .setShareWeb(web)
                .setShareListener(new ShareResultListener()
                {
                    @Override
                    public void onStart(SHARE_MEDIA share_media)
                    {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media)
                    {
                        ToastUtils.getInstance().showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable)
                    {
                        ToastUtils.getInstance().showToast(share_media + "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media)
                    {

                    }
                }).build().share();
    }

    /**
     * Layouts use the getErWeiMa attribute to set the QR bitmap. Each binding also installs a
     * long-press listener that captures that bitmap, so a rebind with a new code replaces the
     * listener and saves the new image.
     */
    @BindingAdapter("getErWeiMa")
    public static void bindQrCode(final ImageView imageView, final Bitmap bitmap)
    {
        imageView.setImageBitmap(bitmap);

        imageView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Any exception from saving is only printed, so the user sees no toast when saving
                // fails.
                try
                {
                    ImgUtils.saveImageToGallery(SysUtils.getActivityFromView(v), bitmap);
                    ToastUtils.getInstance().showToast("二维码已保存到手机");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Returning false leaves the long press unconsumed, so the view treats the event
                // as not handled.
                return false;
            }
        });
    }
}
