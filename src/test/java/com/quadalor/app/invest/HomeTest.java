package com.quadalor.app.invest;

import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Job 5: the home page's featured product and its login-gated entry tiles. */
public class HomeTest extends InvestTestCase {

    @Test
    public void featuredProductOpensItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitForText(main, "30天期限");
        tap(main, "100元起投");
        LiCaiDetailActivity detail = next(main, LiCaiDetailActivity.class);
        waitForText(detail, "到期还本息");
        assertEquals("新手专享标", texts(detail).get(0));
    }

    @Test
    public void shopTileOpensLoginWhenLoggedOut() throws Exception {
        AccountHelper.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitForText(main, "新手专享标");
        tap(main, "沃果商城");
        next(main, LoginActivity.class);
    }
}
