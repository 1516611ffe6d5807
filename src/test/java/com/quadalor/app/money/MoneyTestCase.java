/*
 * Base class for the money tests. Each test builds its account step by step. logIn comes first,
 * because realName, bindCard and paid all send the userId it stores. The phone it stores is also
 * the card's reserved phone, which receives the SMS code. mineTab opens MainActivity the way the
 * app does and waits for the Mine fragment's data, keeping the controller in main so tests can
 * read the activities it started.
 */
package com.quadalor.app.money;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.fragment.MainMineFragment;
import com.quadalor.app.viewmodel.home.MinePropertyViewModel;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The money screens: a logged-in user on the Mine tab, and the stand-in's state set up through its own paths. */
public abstract class MoneyTestCase extends AppTestCase {
    /**
     * Set by logIn; mineTab waits for the masked form of this phone.
     */
    protected String phone;
    protected long userId;
    /**
     * Replaced on each mineTab call; tests read main.get() to see the activities it started.
     */
    protected ActivityController<MainActivity> main;

    protected void logIn() throws Exception {
        phone = newPhone();
        userId = signUpAndLogIn(phone, "abc123");
    }

    protected void realName() throws Exception {
        // Posts the real name and ID number straight to the backend, skipping the real-name
        // screen.
        post("user/real", new JSONObject().put("userId", userId).put("userReal", "张三").put("userCard", "110101199003077777"));
    }

    /** Binds a card the way the app does: ticket, then the SMS code sent to the reserved phone. */
    protected String bindCard() throws Exception {
        // The bind request returns a ticket under obj; the second request confirms it with the SMS
        // code the backend sent to the phone.
        JSONObject ticket = post("assets/bindbank", new JSONObject().put("userId", userId)
                .put("cardNumber", "6222020012345678").put("bank", "ICBC").put("bankPhone", phone)).getJSONObject("obj");
        post("assets/bindbankAdvance", new JSONObject().put("userId", userId).put("cardNumber", "6222020012345678")
                .put("ticket", ticket.getString("ticket")).put("validCode", backend.smsCode(phone)));
        // Returns the extension field of the first card in the user's card list.
        return post("assets/bank", new JSONObject().put("userId", userId)).getJSONArray("result").getJSONObject(0).getString("extension");
    }

    /** Recharges (kind "assets/recharge") or withdraws ("assets/cash") and has the custody service pay it. */
    protected void paid(String path, int money) throws Exception {
        post(path, new JSONObject().put("userId", userId).put("money", money));
        // Pays the user's latest order, which is the one the request just made.
        backend.pay(backend.lastOrder(userId));
    }

    /** The Mine tab, opened the way MainActivity.start(context, 3) does. */
    protected View mineTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity.start(app, 3);
        // The intent that MainActivity.start put out is taken from the application and used to
        // build the activity, so its extras select tab 3 just as in the app.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        final View[] mine = new View[1];
        final Object[] property = new Object[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof MainMineFragment) {
                        mine[0] = fragment.getView();
                        // the money buttons read the account's property, which comes with its own answer
                        property[0] = ((MinePropertyViewModel) model(fragment)).userProperty.get();
                    }
                }
                // Needs both the property and the masked phone. For example, 13812345678 shows as
                // 138****5678: the first three digits, four stars, then the digits from index 7
                // on.
                return property[0] != null && texts(mine[0]).contains(phone.substring(0, 3) + "****" + phone.substring(7));
            }
        });
        return mine[0];
    }

    /** Drags a finger from right to left across the first row. */
    protected static void swipeLeft(View list) {
        View row = ((ViewGroup) list).getChildAt(0);
        // The drag starts at 90% of the list's width, at the vertical middle of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() * 0.9f, y, 0));
        // 20 moves of 4% each, 10 ms apart, slide the finger from 90% to 10% of the width. The up
        // event at 220 ms ends the drag there.
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    list.getWidth() * (0.9f - 0.04f * i), y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, list.getWidth() * 0.1f, y, 0));
        // Runs the work the gesture posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Callable<Boolean> isFinishing(final Activity activity) {
        // Wraps isFinishing as a condition that waitUntil can poll.
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }
}
