/*
 * Checks the guards in front of the money flows, with each test then confirming through the
 * backend that nothing changed. A malformed ID number is refused locally. A recharge without a
 * card leads to card selection. A wrong SMS code leaves no card bound. A card is kept while money
 * is left, and a card with nothing left is unbound without another screen.
 */
package com.quadalor.app.money;

import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import com.quadalor.app.ui.activity.wode.ValidatePhoneActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules under the money jobs: what is checked before real name, recharge, binding and unbinding go through. */
public class MoneyRulesTest extends MoneyTestCase {

    @Test
    public void anIdNumberOfTheWrongFormIsRefusedBeforeAnyRequest() throws Exception {
        logIn();
        tap(mineTab(), "提现");
        // With no real name, 提现 asks first, and 是 leads to the real-name form.
        tap(dialogWith("您没有实名认证，是否实名认证？"), "是");
        RealNameActivity realName = next(main.get(), RealNameActivity.class);
        type(realName, "请输入真实姓名", "李四");
        // Unlike the number that realName() sends, this one must fail the form's own check.
        type(realName, "请输入身份证号", "110101199013071234");
        tap(realName, "提交");

        assertEquals("请检查身份证号是否正确", ShadowToast.getTextOfLatestToast());
        assertFalse(realName.isFinishing());
        // userRealStatus stays 0 on the backend.
        assertEquals(0, post("change/userInfoStatus", new JSONObject().put("userId", userId))
                .getJSONObject("result").getInt("userRealStatus"));
    }

    @Test
    public void rechargeWithoutACardOffersToBindOne() throws Exception {
        logIn();
        realName();
        tap(mineTab(), "充值");
        tap(dialogWith("您还没有绑定银行卡，是否去绑定银行卡？"), "是");
        next(main.get(), SelectBankActivity.class);
        // Only the card selection screen was started.
        assertNull(shadowOf(main.get()).peekNextStartedActivity());
    }

    @Test
    public void aWrongSmsCodeDoesNotBindTheCard() throws Exception {
        logIn();
        realName();
        // Gets a ticket through the API. The code screen is then launched the way the app does it,
        // with bank name, card number, ticket and reserved phone.
        String ticket = post("assets/bindbank", new JSONObject().put("userId", userId).put("cardNumber", "6222020012345678")
                .put("bank", "ICBC").put("bankPhone", phone)).getJSONObject("obj").getString("ticket");
        // Opening the Mine tab creates main, which the launch below uses as its context.
        mineTab();
        ValidatePhoneActivity.launch(main.get(), "中国工商银行", "6222020012345678", ticket, phone);
        ValidatePhoneActivity validate = next(main.get(), ValidatePhoneActivity.class);
        String code = backend.smsCode(phone);
        // Picks a code certain to differ from the one sent: 111111 if the sent code happens to be
        // 000000, otherwise 000000.
        type(validate, "请输入验证码", code.equals("000000") ? "111111" : "000000");
        tap(validate, "确认绑定");
        waitForToast("验证码错误");

        assertFalse(validate.isFinishing());
        // An empty card list confirms the bind did not happen.
        assertEquals(0, post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result").length());
    }

    @Test
    public void aCardIsNotUnboundWhileMoneyIsLeft() throws Exception {
        logIn();
        realName();
        bindCard();
        // The recharge of 100 leaves a total that is not zero, and the unbind is expected to be
        // refused for that.
        paid("assets/recharge", 100);
        tap(mineTab(), "银行卡");
        SelectBankActivity cards = next(main.get(), SelectBankActivity.class);
        // The list masks all but the last four digits, so the row shows as **** **** **** 5678.
        waitForText(cards, "**** **** **** 5678");
        // 解绑 sits in the row's swipe menu, which opens only after a left swipe.
        swipeLeft(find(cards, SwipeMenuRecyclerView.class));
        tap(cards, "解绑");
        waitForToast("总资产不为0,无法解绑银行卡");

        assertTrue(texts(cards).contains("**** **** **** 5678"));
        assertNull(shadowOf(cards).peekNextStartedActivity());
        // The card is still bound on the backend as well.
        assertEquals(1, post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result").length());
    }

    @Test
    public void aCardThatNeedsNoCodeIsUnboundAtOnce() throws Exception {
        logIn();
        // This user has neither a real name nor a balance, and the unbind is expected to go
        // through at once.
        bindCard();
        tap(mineTab(), "银行卡");
        SelectBankActivity cards = next(main.get(), SelectBankActivity.class);
        waitForText(cards, "**** **** **** 5678");
        swipeLeft(find(cards, SwipeMenuRecyclerView.class));
        tap(cards, "解绑");
        waitForToast("银行卡解绑成功");

        assertFalse(texts(cards).contains("**** **** **** 5678"));
        assertNull(shadowOf(cards).peekNextStartedActivity());
        assertEquals(0, post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result").length());
    }
}
