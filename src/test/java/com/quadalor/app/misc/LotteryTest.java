/*
 * Drives the lucky-draw screens from start to finish against the backend. A user is given fruit by
 * signing in on two days. The next prize is queued and the draw button is clicked. The result is
 * then checked on screen, in toasts and through the backend's own endpoints. Claiming a physical
 * prize goes through the address form, which fillPrizeAddress fills and sends whether it was
 * reached from the win dialog or from the records list. Answers arrive asynchronously, so each
 * check polls a condition with waitUntil. idleFor moves the main looper's clock forward to run
 * posted delayed work.
 */
package com.quadalor.app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.R;
import com.quadalor.app.activity.HappRecordeActivity;
import com.quadalor.app.ui.old.HapActivity;
import com.quadalor.app.ui.old.PriaceToGiftActivity;
import com.quadalor.app.ui.old.PrizeWinDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 沃果 lucky draw, the prize dialog, the prize address and the draw records. */
public class LotteryTest extends AppTestCase {

    /** A new user who signed in on two days: 20 沃果, enough for one draw. */
    static long userWithTwentyFruit() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        post("fruit/userSign", new JSONObject().put("userId", userId));
        // The second sign-in comes after backend.newDay, so the two land on separate days as the
        // 20 沃果 in the doc comment requires.
        backend.newDay(userId);
        post("fruit/userSign", new JSONObject().put("userId", userId));
        return userId;
    }

    static HapActivity openDraw(final String fruit) throws Exception {
        // setup() runs create, start and resume; visible() attaches the window so views can be
        // found and clicked.
        final HapActivity hap = Robolectric.buildActivity(HapActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for both the balance and a prize name, so the fruit count and the
                // prize list have both loaded before any click.
                return texts(hap).contains(fruit) && texts(hap).contains("保温杯");
            }
        });
        return hap;
    }

    @Test
    public void aPhysicalPrizeIsDrawnClaimedWithAnAddressAndListedAsNotShipped() throws Exception {
        long userId = userWithTwentyFruit();
        // Queues the outcome of the next draw before the click, so the dialog's prize text is
        // known in advance.
        backend.nextPrize("5003");
        final HapActivity hap = openDraw("20颗");
        hap.findViewById(R.id.btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance must fall from 20颗 to 0颗 as well, which shows the single draw spent
                // all 20.
                return ShadowDialog.getLatestDialog() instanceof PrizeWinDialog && texts(hap).contains("0颗");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("恭喜你获得\n保温杯"));
        tap(dialog.getWindow().getDecorView(), "立即领取");

        // next() picks up the activity that hap started from the claim button.
        final PriaceToGiftActivity gift = next(hap, PriaceToGiftActivity.class);
        fillPrizeAddress(gift);

        // Reads the first prize exchange back from the backend to see the address that was saved
        // with it.
        JSONObject win = post("fruit/joyLottery", new JSONObject().put("userId", userId)).getJSONObject("result")
                .getJSONArray("prizeExchangeList").getJSONObject(0);
        // Name, phone and region are separated by spaces, but the detail address follows the
        // region directly with no space. The region is read back from the address field.
        assertEquals("张三 13800138000 " + ((TextView) gift.findViewById(R.id.address)).getText() + "人民路1号",
                win.getString("shippingAddress"));

        tap(hap, "抽奖记录");
        final HappRecordeActivity records = next(hap, HappRecordeActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 未发货 in the row shows the claimed prize is listed as not yet shipped.
                return texts(records).contains("保温杯") && texts(records).contains("未发货");
            }
        });
    }

    /** Fills the prize address form (the region from the province wheels) and sends it; the form closes. */
    static void fillPrizeAddress(final PriaceToGiftActivity gift) throws Exception {
        ((EditText) gift.findViewById(R.id.name)).setText("张三");
        ((EditText) gift.findViewById(R.id.phone)).setText("13800138000");
        // Clicking the region field opens the wheel picker as a popup. Confirming it without
        // turning a wheel takes the initial choice, which the first test reads back from the
        // address field.
        gift.findViewById(R.id.mark).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(picker.getContentView(), "确定");
        ((EditText) gift.findViewById(R.id.detailAddress)).setText("人民路1号");
        // Closing of the form is the sign of success; the toast is checked only after that.
        tap(gift, "确认兑换");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gift.isFinishing();
            }
        });
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrizeLeftUnclaimedIsClaimedFromTheRecords() throws Exception {
        long userId = userWithTwentyFruit();
        backend.nextPrize("5011");
        // Draws through the API instead of the screen, so no win dialog appears and the prize
        // stays unclaimed.
        post("fruit/lottery", new JSONObject().put("userId", userId).put("type", 1));
        final HappRecordeActivity records = Robolectric.buildActivity(HappRecordeActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(records).contains("充电宝") && texts(records).contains("前去填写收货地址");
            }
        });
        tap(records, "前去填写收货地址");
        // Peeking does not consume the intent, so next() can still take it and the result can be
        // returned for this same request.
        Intent claim = shadowOf(records).peekNextStartedActivity();
        fillPrizeAddress(next(records, PriaceToGiftActivity.class));
        // Returns RESULT_OK for the claim request, as the finished form would. The wait below
        // expects the list to show the new state after this.
        shadowOf(records).receiveResult(claim, Activity.RESULT_OK, new Intent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The claim link must be gone as well, which rules out a stale row left beside an
                // updated one.
                return texts(records).contains("未发货") && !texts(records).contains("前去填写收货地址");
            }
        });
    }

    @Test
    public void withoutTwentyFruitTheDrawIsRefusedAndNothingIsSpent() throws Exception {
        long userId = signUpAndLogIn(newPhone(), "abc12345");
        // Only one sign-in, so the balance is 10 and the screen shows 10颗.
        post("fruit/userSign", new JSONObject().put("userId", userId));
        HapActivity hap = openDraw("10颗");
        hap.findViewById(R.id.btn).performClick();
        assertEquals("沃果数量不足", ShadowToast.getTextOfLatestToast());
        // Runs 3 s of delayed main-looper work so that a late spend would land before the balance
        // is read.
        idleFor(3000);
        // Still 10, so the refused draw spent nothing.
        assertEquals(10, post("fruit/myFruit", new JSONObject().put("userId", userId)).getJSONObject("result").getInt("fruitCount"));
    }

    @Test
    public void aFruitPrizeIsCreditedAndTheNextDrawWithTooFewIsRefused() throws Exception {
        userWithTwentyFruit();
        backend.nextPrize("5004");
        final HapActivity hap = openDraw("20颗");
        hap.findViewById(R.id.btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 20 spent and 10 won back leaves 10, which shows as 10颗 and is below the 20 a
                // draw needs.
                return "恭喜你获得10沃果".equals(ShadowToast.getTextOfLatestToast()) && texts(hap).contains("10颗");
            }
        });
        // Lets a second of delayed work run so the first draw has fully settled before the second
        // click.
        idleFor(1000);
        hap.findViewById(R.id.btn).performClick();
        assertEquals("沃果数量不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrizeAddressFormRefusesAWrongPhone() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        PriaceToGiftActivity gift = Robolectric.buildActivity(PriaceToGiftActivity.class).setup().visible().get();
        ((EditText) gift.findViewById(R.id.name)).setText("张三");
        ((EditText) gift.findViewById(R.id.phone)).setText("1380013");
        tap(gift, "确认兑换");
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        // The form stays open, so the claim went no further.
        assertFalse(gift.isFinishing());
    }

    static void idleFor(long millis) {
        // Runs main-looper tasks that fall due within the given span of simulated time. For
        // example, idleFor(3000) runs anything posted with a delay of up to 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
