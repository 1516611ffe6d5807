/*
 * Builds a history of one recharge, one investment and one withdrawal through the backend. It then
 * opens 资金记录 from the Mine tab and checks each tab of the records pager. page() taps a tab and
 * polls until the page on screen holds an expected text, then returns that page's texts so the
 * test can check what is listed and what is not.
 */
package com.quadalor.app.money;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.quadalor.app.ui.activity.wode.CapitalRecordActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The capital records from the Mine tab, all of them and each kind under its tab. */
public class CapitalRecordTest extends MoneyTestCase {

    @Test
    public void eachTabListsItsKindOfRecord() throws Exception {
        logIn();
        realName();
        bindCard();
        paid("assets/recharge", 1000);
        // Invests 500 of the recharge with no coupons and no pay password; the backend then pays
        // that order.
        post("project/order", new JSONObject().put("userId", userId).put("projectId", "1002").put("money", 500)
                .put("awardId", "").put("increaseId", "").put("userPayPass", ""));
        backend.pay(backend.lastOrder(userId));
        paid("assets/cash", 100);
        tap(mineTab(), "资金记录");
        CapitalRecordActivity records = next(main.get(), CapitalRecordActivity.class);
        ViewPager pager = find(records, ViewPager.class);

        List<String> all = page(records, pager, "全部", "提现成功");
        // The balance works out as 1000 − 500 − 100 = 400, which the 全部 tab shows as 余额 400.0.
        assertTrue(all.containsAll(Arrays.asList("充值成功", "+1000.0", "投资成功", "-500.0", "-100.0", "余额 400.0")));
        // No money came in from others, so the 收款 tab holds only its empty text.
        assertEquals(Arrays.asList("暂无数据"), page(records, pager, "收款", "暂无数据"));
        List<String> paid = page(records, pager, "付款", "投资成功");
        assertFalse(paid.contains("充值成功") || paid.contains("提现成功"));
        List<String> recharged = page(records, pager, "充值", "+1000.0");
        assertFalse(recharged.contains("投资成功") || recharged.contains("提现成功"));
        List<String> withdrawn = page(records, pager, "提现", "-100.0");
        assertFalse(withdrawn.contains("充值成功") || withdrawn.contains("投资成功"));
    }

    /** Taps a tab and waits until the page on screen holds the given text; returns the page's texts. */
    private List<String> page(CapitalRecordActivity records, final ViewPager pager, String tab, final String text) throws Exception {
        tap(records, tab);
        // A one-slot array lets the anonymous callable hand its result out, since a captured local
        // must be final.
        @SuppressWarnings("unchecked")
        final List<String>[] shown = new List[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the frames that a screen draws move the pager to the tapped page
                pager.computeScroll();
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View child = pager.getChildAt(i);
                    // The page on screen is the child whose left edge equals the pager's scroll
                    // offset; the other children are offscreen pages the pager keeps.
                    if (child.getLeft() == pager.getScrollX()) {
                        shown[0] = texts(child);
                    }
                }
                return shown[0] != null && shown[0].contains(text);
            }
        });
        // This is the texts from the poll that matched.
        return shown[0];
    }
}
