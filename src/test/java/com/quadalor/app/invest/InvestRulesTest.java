/*
 * Checks the rules guarding an investment. The detail button must ask for login, then real-name
 * verification, before opening the invest screen. An amount under 100, an unticked agreement, or
 * an amount above the balance must each be refused without a new order. Tapping the red packet
 * that is already applied, inside the picker, must release it, so the paid order carries no award.
 * detail and investScreen build these screens from a product id.
 */
package com.quadalor.app.invest;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.licai.SelectHongBaoActivity;
import com.quadalor.app.ui.activity.licai.TouZiActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.wode.RealNameActivity;
import com.quadalor.app.viewmodel.licai.InvestViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules investing rests on: the buy button's gates, the agreement, the minimum, the balance, the red packet choice. */
public class InvestRulesTest extends InvestTestCase {

    @Test
    public void buyButtonAsksForLoginThenRealNameThenOpensTheInvestScreen() throws Exception {
        AccountHelper.logout();
        // The product bean for the given id is passed in the intent, so the screen starts with
        // that product's data.
        LiCaiDetailActivity detail = detail("1004");
        tap(detail, "请先登录");
        next(detail, LoginActivity.class);

        String phone = newPhone();
        long userId = signUpAndLogIn(phone, "abc12345");
        // The same detail activity picks up the new login and relabels its button. No reopen is
        // needed.
        waitForText(detail, "请先实名认证");
        tap(detail, "请先实名认证");
        next(detail, RealNameActivity.class);

        post("user/real", new JSONObject().put("userId", userId).put("userReal", "张三").put("userCard", "110101199001011234"));
        // The backend has stored the real name, and the local account is replaced by one built
        // with true as its last argument. The button must then read 立即投资.
        AccountHelper.login(new UserBean(phone, phone, userId, true));
        waitForText(detail, "立即投资");
        tap(detail, "立即投资");
        next(detail, TouZiActivity.class);
    }

    @Test
    public void amountBelowTheMinimumIsRefused() throws Exception {
        long userId = investor(newPhone(), 5000);
        // The id of the last order, here the recharge, is kept. An unchanged last order afterwards
        // proves that no investment order was created.
        String recharge = backend.lastOrder(userId);
        TouZiActivity invest = investScreen("1004");
        find(invest, EditText.class).setText("50");
        tap(invest, "确认投资");
        // This refusal is read at once, without waiting, and no screen is started.
        assertEquals("投资金额不能小于100", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(invest).getNextStartedActivity());
        assertEquals(recharge, backend.lastOrder(userId));
    }

    @Test
    public void investingWaitsForTheTickedAgreement() throws Exception {
        long userId = investor(newPhone(), 500);
        String recharge = backend.lastOrder(userId);
        TouZiActivity invest = investScreen("1004");
        CheckBox agreement = find(invest, CheckBox.class);
        // The agreement is ticked by default. Each tap on its label flips it.
        assertTrue(agreement.isChecked());
        find(invest, EditText.class).setText("200");
        tap(invest, "我已阅读并同意");
        assertFalse(agreement.isChecked());
        tap(invest, "确认投资");
        assertEquals("请先同意示例理财用户协议", ShadowToast.getTextOfLatestToast());
        assertEquals(recharge, backend.lastOrder(userId));
        tap(invest, "我已阅读并同意");
        assertTrue(agreement.isChecked());
        tap(invest, "确认投资");
        // Once the box is ticked again, the same amount gets through and the next screen opens.
        next(invest, WebStartActivity.class);
    }

    @Test
    public void amountOverTheBalanceIsRefused() throws Exception {
        long userId = investor(newPhone(), 500);
        String recharge = backend.lastOrder(userId);
        TouZiActivity invest = investScreen("1004");
        find(invest, EditText.class).setText("1000");
        tap(invest, "确认投资");
        // 1000 is over the 500 recharged. Unlike the minimum check, this toast is awaited before
        // the other checks run.
        waitForToast("可用余额不足");
        assertNull(shadowOf(invest).getNextStartedActivity());
        assertEquals(recharge, backend.lastOrder(userId));
    }

    @Test
    public void tappingTheAppliedRedPacketInThePickerLetsItGo() throws Exception {
        long userId = investor(newPhone(), 2000);
        post("fruit/userSign", new JSONObject().put("userId", userId));
        // Sign-in gives the 10 沃果 that buy one 1元红包 with prize 4004.
        post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", 1));
        investLettingTheAppliedRedPacketGo(userId);
    }

    @Test
    public void theAppliedRedPacketIsFoundInThePickerPastAUsedOne() throws Exception {
        long userId = investor(newPhone(), 3000);
        for (int day = 0; day < 2; day++) {
            // Each simulated new day allows another sign-in, which is refused on the same day. Two
            // days give two packets.
            backend.newDay(userId);
            post("fruit/userSign", new JSONObject().put("userId", userId));
            post("fruit/storExchange", new JSONObject().put("userId", userId).put("prizeId", "4004").put("exNumber", 1));
        }
        // The first packet is spent on a paid 1000 order in product 1001. The picker then holds
        // the used packet as well as the one the invest screen applies.
        String used = post("project/award", new JSONObject().put("userId", userId))
                .getJSONArray("result").getJSONObject(0).getString("id");
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1001").put("money", "1000").put("awardId", used));
        backend.pay(backend.lastOrder(userId));
        investLettingTheAppliedRedPacketGo(userId);
    }

    /** Invests 1000 in product 1001, taps the applied red packet in the picker, and checks that the paid order used none. */
    private static void investLettingTheAppliedRedPacketGo(long userId) throws Exception {
        TouZiActivity invest = investScreen("1001");
        find(invest, EditText.class).setText("1000");
        // After the amount is typed, the screen applies a 1元红包 by itself. This wait confirms it
        // before the picker opens.
        waitForText(invest, "1元红包");
        tap(invest, "使用红包");
        SelectHongBaoActivity picker = next(invest, SelectHongBaoActivity.class);
        waitForText(picker, "满100元可用");
        // Tapping the applied packet's row in the picker takes it off the investment.
        tap(picker, "满100元可用(0天及以上项目)");
        tap(invest, "确认投资");
        next(invest, WebStartActivity.class);
        backend.pay(backend.lastOrder(userId));
        // The first entry of the user's order list must record an award of 0, proving the released
        // packet was not used.
        assertEquals(0, post("project/userorder", new JSONObject().put("userId", userId))
                .getJSONArray("result").getJSONObject(0).getInt("awardMoney"));
    }

    private static LiCaiDetailActivity detail(String projectId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiDetailActivity.class)
                .putExtra("productBean", product(projectId));
        return Robolectric.buildActivity(LiCaiDetailActivity.class, intent).setup().visible().get();
    }

    private static TouZiActivity investScreen(String projectId) throws Exception {
        LiCaiDetailActivity detail = detail(projectId);
        tap(detail, "立即投资");
        TouZiActivity invest = next(detail, TouZiActivity.class);
        // Waiting until the view model holds the project detail ensures the screen has the product
        // before a test types an amount or taps.
        final InvestViewModel model = model(invest);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return model.projectDetail.get() != null;
            }
        });
        return invest;
    }
}
