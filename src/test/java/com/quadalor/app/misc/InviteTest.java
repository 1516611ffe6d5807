package com.quadalor.app.misc;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.quadalor.app.AppTestCase;
import com.quadalor.app.R;
import com.quadalor.app.activity.DrawActivity;
import com.quadalor.app.ui.activity.home.InviteFriendCountActivity;
import com.quadalor.app.ui.activity.home.InviteFriendsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invite screen with its link as a QR code, the invited friends, and the invite draw. */
public class InviteTest extends AppTestCase {

    /** A friend registers with the user's invite code (the invite page's registration). */
    static String registerInvitedFriend(long inviterId) throws Exception {
        String phone = newPhone();
        post("user/registerCode", new JSONObject().put("userPhone", phone));
        post("user/register", new JSONObject().put("userPhone", phone).put("password", "abc12345")
                .put("phoneCode", backend.smsCode(phone)).put("inviteCode", String.valueOf(inviterId)));
        return phone;
    }

    static InviteFriendsActivity openInvite(final String chances) throws Exception {
        final InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(invite).contains(chances);
            }
        });
        return invite;
    }

    @Test
    public void theInviteLinkIsShownAsQrCodeAndTheInvitedFriendIsListed() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        String friend = registerInvitedFriend(userId);
        final InviteFriendsActivity invite = openInvite("剩余1次抽奖机会");
        final String url = post("fruit/invite", new JSONObject().put("userId", userId)).getJSONObject("result").getString("inviteUrl");
        // the QR code is drawn from the invite answer, which comes apart from the chances, and shows on a later frame
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return url.equals(qrText(picture(invite.getWindow().getDecorView())));
            }
        });

        tap(invite, "邀请记录");
        final InviteFriendCountActivity list = next(invite, InviteFriendCountActivity.class);
        final String masked = friend.substring(0, 3) + "****" + friend.substring(7);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains(masked) && texts(list).contains("未投资");
            }
        });
    }

    @Test
    public void theInviteDrawSpendsAChanceAndCreditsThePrize() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        registerInvitedFriend(userId);
        backend.nextPrize("6002");
        InviteFriendsActivity invite = openInvite("剩余1次抽奖机会");
        tap(invite, "剩余1次抽奖机会");
        final ViewGroup board = board(next(invite, DrawActivity.class));
        board.getChildAt(8).performClick();
        waitForToast("恭喜你获得50沃果");
        assertTrue(texts(board).toString().contains("剩余0次机会"));
        assertEquals(50, post("fruit/myFruit", new JSONObject().put("userId", userId)).getJSONObject("result").getInt("fruitCount"));
        // with no chance left a start is refused with the answer's message, and the wheel stops for the next start
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    if ("抽奖次数不足".equals(ShadowToast.getTextOfLatestToast())) {
                        return true;
                    }
                    board.getChildAt(8).performClick();
                    return false;
                }
            });
        }
    }

    @Test
    public void withoutAChanceTheInviteDrawSaysSo() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        Robolectric.buildActivity(DrawActivity.class).setup().visible();
        waitForToast("抽奖次数不足");
    }

    @Test
    public void aDrawWithoutAnAnswerEndsTheSpin() throws Exception {
        registerInvitedFriend(signUpAndLogIn(newPhone(), "abc12345"));
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // a failed request stops the wheel and says so
        Thread failed = spin(Robolectric.buildActivity(DrawActivity.class).setup().visible().get(), closed.getLocalPort());
        waitForToast("请检查网络");
        failed.join(5000);
        assertFalse(failed.isAlive());
        // a screen closed before the answer comes stops the wheel; this request is only refused once the socket closes
        ServerSocket silent = new ServerSocket(0);
        ActivityController<DrawActivity> draw = Robolectric.buildActivity(DrawActivity.class).setup().visible();
        Thread unanswered = spin(draw.get(), silent.getLocalPort());
        draw.pause().stop().destroy();
        unanswered.join(5000);
        assertFalse(unanswered.isAlive());
        ShadowToast.reset();
        silent.close();
        waitForToast("请检查网络");
    }

    /** The board of the draw, once it shows the one chance left. */
    static ViewGroup board(DrawActivity draw) throws Exception {
        final ViewGroup board = (ViewGroup) draw.findViewById(R.id.lottery);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(board).toString().contains("剩余1次机会");
            }
        });
        return board;
    }

    /** Taps the start of the draw with its request sent to the given local port, and gives the thread turning the wheel. */
    static Thread spin(DrawActivity draw, int port) throws Exception {
        ViewGroup board = board(draw);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        String host = System.getProperty(OkGo.HOST_PROPERTY);
        System.setProperty(OkGo.HOST_PROPERTY, "127.0.0.1:" + port);
        board.getChildAt(8).performClick();
        System.setProperty(OkGo.HOST_PROPERTY, host);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getClass().getSimpleName().equals("LotteryThread")) {
                return thread;
            }
        }
        throw new AssertionError("the wheel does not turn");
    }

    /**
     * The text of the QR code in the picture, or null while it shows none that reads. The picture is a bare code and is
     * read as one: found by its finder patterns instead, about one invite link in seventy does not read.
     */
    static String qrText(Bitmap qr) {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** The picture shown in an image view under the view, the largest one. */
    static Bitmap picture(View view) {
        Bitmap found = null;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            found = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Bitmap child = picture(((ViewGroup) view).getChildAt(i));
            if (child != null && (found == null || child.getWidth() > found.getWidth())) {
                found = child;
            }
        }
        return found;
    }
}
