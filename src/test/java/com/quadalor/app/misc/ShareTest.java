/*
 * Exercises the share popup on the invite screen. openSharePopup taps the invite button, waits for
 * the share items, and returns the popup's content view for tapping. One test copies the link and
 * compares the clipboard with the invite URL from the backend, then waits for the popup to close.
 * The other test taps 微信 twice: once with nothing installed, expecting an install prompt, and
 * again after a package of that name is registered with the shadow package manager, expecting a
 * share-failure toast.
 */
package com.quadalor.app.misc;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The share popup of the invite screen: copy the link, share to a client, or say it is missing. */
public class ShareTest extends AppTestCase {

    static View openSharePopup(final InviteFriendsActivity invite) throws Exception {
        // The items rise one after another on timers of other threads; the tap lets them all fire before the
        // main looper runs, as they would on a phone before the first item's 300 ms rise ends.
        withText(invite.getWindow().getDecorView(), "立即邀请").performClick();
        // A real sleep, not looper time: the item timers run on other threads, so only wall-clock
        // time lets them fire.
        Thread.sleep(500);
        final View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the first item and a later item must be present before the test taps
                // anything.
                return texts(popup).contains("复制链接") && texts(popup).contains("微信");
            }
        });
        return popup;
    }

    @Test
    public void theInviteLinkIsCopiedFromTheSharePopup() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        // Opens the invite screen once it shows the new user's count of remaining draws.
        final InviteFriendsActivity invite = InviteTest.openInvite("剩余0次抽奖机会");
        tap(openSharePopup(invite), "复制链接");
        assertEquals("复制成功，可以发给朋友们了", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the inviteUrl that fruit/invite returns for the same
        // user.
        assertEquals(post("fruit/invite", new JSONObject().put("userId", userId)).getJSONObject("result").getString("inviteUrl"),
                clipboard.getText().toString());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest popup is looked up again on each poll, and the test passes once it is
                // no longer showing.
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return !popup.isShowing();
            }
        });
    }

    @Test
    public void sharingToWeChatNeedsTheClientAndReportsTheShareResult() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        InviteFriendsActivity invite = InviteTest.openInvite("剩余0次抽奖机会");
        tap(openSharePopup(invite), "微信");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // With a package named com.tencent.mm installed, the client looks present, so the second
        // tap gets past the install check and ends in the failure toast instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tap(openSharePopup(invite), "微信");
        assertEquals("WEIXIN分享失败", ShadowToast.getTextOfLatestToast());
    }
}
