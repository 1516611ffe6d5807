/*
 * Opens the Mine tab and checks both customer service routes: the hotline, confirmed in a dialog,
 * and the online chat.
 */
package com.quadalor.app.misc;

import android.app.Activity;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service from the Mine tab: the hotline is dialled, the online chat opens. */
public class CustomerServiceTest extends AppTestCase {

    @Test
    public void theHotlineIsDialledAndTheChatOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        tap(main, "我的");
        tap(main, "客服电话");
        tap(dialogWith("呼叫客服400-0000-000"), "呼叫");
        // Confirming the dialog starts a dial intent with a tel: URI, which opens the dialer
        // without placing the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());

        tap(main, "在线客服");
        Activity chat = next(main, MQConversationActivity.class);
        // In tests, the chat screen shows that online service is unavailable.
        assertTrue(texts(chat).contains("在线客服暂不可用"));
    }
}
