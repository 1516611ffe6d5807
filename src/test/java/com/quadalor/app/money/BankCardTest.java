/*
 * Binds and unbinds a bank card through the screens, starting from the Mine tab's card entry and
 * confirming each step with the SMS code the backend holds for the account's phone. After each
 * flow the assets/bank post checks what the server stored. The last test checks that a bank picked
 * from the list reaches only the open add screen, not one closed earlier.
 */
package com.quadalor.app.money;

import com.quadalor.app.ui.activity.wode.AddBankCardActivity;
import com.quadalor.app.ui.activity.wode.JieBangTuiJinActivity;
import com.quadalor.app.ui.activity.wode.SelectBankActivity;
import com.quadalor.app.ui.activity.wode.SupportBankListActivity;
import com.quadalor.app.ui.activity.wode.ValidatePhoneActivity;
import com.quadalor.app.viewmodel.bankcard.AddBankCardViewModel;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Bind a card from the Mine tab's card entry, and unbind it with a swipe and an SMS code. */
public class BankCardTest extends MoneyTestCase {

    @Test
    public void bindACardWithTheSmsCodeSentToItsReservedPhone() throws Exception {
        logIn();
        realName();
        // The card entry is opened from the Mine tab, so the card list is the next screen started
        // by the main activity.
        tap(mineTab(), "银行卡");
        SelectBankActivity cards = next(main.get(), SelectBankActivity.class);
        tap(cards, "添加银行卡");
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        tap(add, "选择银行");
        SupportBankListActivity banks = next(add, SupportBankListActivity.class);
        waitForText(banks, "招商银行");
        tap(banks, "招商银行");
        // Picking a bank closes the bank list and hands the choice back to the add screen.
        assertTrue(banks.isFinishing());
        // The card number is typed with spaces. The reserved phone is the account's phone, so
        // backend.smsCode(phone) returns the code that was sent.
        type(add, "请输入银行卡号", "6225 8801 2345 6789");
        type(add, "请输入银行预留手机号", phone);
        tap(add, "下一步");
        ValidatePhoneActivity validate = next(add, ValidatePhoneActivity.class);
        // The tail shows the last three digits, 789 of 6789.
        assertTrue(texts(validate).contains("招商银行(尾号789)"));
        type(validate, "请输入验证码", backend.smsCode(phone));
        tap(validate, "确认绑定");
        // Back on the card list, the new card shows masked in groups of four, with only its last
        // four digits.
        waitForText(cards, "**** **** **** 6789");

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The confirmation closes both the validation and the add screen.
        assertTrue(validate.isFinishing() && add.isFinishing());
        JSONArray bound = post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result");
        assertEquals(1, bound.length());
        // The server stores the number without the typed spaces.
        assertEquals("6225880123456789", bound.getJSONObject(0).getString("cardNumber"));
    }

    @Test
    public void unbindACardBySwipeAndTheSmsCode() throws Exception {
        logIn();
        realName();
        // bindCard binds a card that shows here as 中国工商银行 ending in 5678.
        bindCard();
        tap(mineTab(), "银行卡");
        SelectBankActivity cards = next(main.get(), SelectBankActivity.class);
        waitForText(cards, "**** **** **** 5678");
        // The swipe reveals the unbind action.
        swipeLeft(find(cards, SwipeMenuRecyclerView.class));
        tap(cards, "解绑");
        JieBangTuiJinActivity confirm = next(cards, JieBangTuiJinActivity.class);
        assertTrue(texts(confirm).contains("中国工商银行(尾号678)"));
        type(confirm, "请输入验证码", backend.smsCode(phone));
        tap(confirm, "确认解绑");
        // The list returns to its empty state, offering only 添加银行卡.
        waitForText(cards, "添加银行卡");

        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        assertFalse(texts(cards).contains("**** **** **** 5678"));
        assertEquals(0, post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result").length());
    }

    @Test
    public void aClosedAddCardScreenTakesNoPickedBank() throws Exception {
        logIn();
        // This add screen is closed before any bank is picked. Its view model must keep an empty
        // bankName while the second screen takes the pick.
        AddBankCardViewModel closed = closed(Robolectric.buildActivity(AddBankCardActivity.class).setup());
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().visible().get();
        tap(add, "选择银行");
        SupportBankListActivity banks = next(add, SupportBankListActivity.class);
        waitForText(banks, "招商银行");
        tap(banks, "招商银行");
        assertEquals("招商银行", ((AddBankCardViewModel) model(add)).bankName.get());
        assertEquals("", closed.bankName.get());
    }
}
