/*
 * Starts MainActivity on its home tab and follows the home entries. The featured product opens its
 * detail screen. The shop tile sends a logged-out user to login. The help and about tiles each
 * open a web page whose URL is built from the API base.
 */
package com.quadalor.app.invest;

import android.webkit.WebView;

import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.WebStartActivity;
import com.quadalor.app.ui.activity.licai.LiCaiDetailActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home page's featured product, its help and about-us pages and its login-gated entry tiles. */
public class HomeTest extends InvestTestCase {

    @Test
    public void featuredProductOpensItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitForText(main, "30天期限");
        tap(main, "100元起投");
        LiCaiDetailActivity detail = next(main, LiCaiDetailActivity.class);
        waitForText(detail, "到期还本息");
        // get(0) is the first text on the detail screen, so the product's name must come before
        // everything else.
        assertEquals("新手专享标", texts(detail).get(0));
    }

    @Test
    public void shopTileOpensLoginWhenLoggedOut() throws Exception {
        // The logout comes before the activity is built, so the tile's check sees no account.
        AccountHelper.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitForText(main, "新手专享标");
        tap(main, "沃果商城");
        next(main, LoginActivity.class);
    }

    @Test
    public void helpAndAboutTilesOpenTheirOwnPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        waitForText(main, "新手专享标");
        tap(main, "帮助中心");
        WebStartActivity help = next(main, WebStartActivity.class);
        // Both tiles are tapped before any URL is checked. Each next call returns the activity
        // started by that tile.
        tap(main, "关于我们");
        WebStartActivity about = next(main, WebStartActivity.class);
        // The URL is built by replacing the app path with a protocol page on the same host: 2 for
        // help, 3 for about.
        assertEquals(apiUrl.replace("/p2p/app/", "/p2p/protocol/2"), shadowOf(find(help, WebView.class)).getLastLoadedUrl());
        assertEquals(apiUrl.replace("/p2p/app/", "/p2p/protocol/3"), shadowOf(find(about, WebView.class)).getLastLoadedUrl());
    }
}
