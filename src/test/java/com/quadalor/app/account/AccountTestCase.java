package com.quadalor.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.set.SetActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: an account made through the stand-in, typing, screens opened by others. */
abstract class AccountTestCase extends AppTestCase {

    /** Makes an account through the stand-in without logging the app in. */
    static void signUp(String phone, String password) throws Exception {
        post("user/registerCode", new JSONObject().put("userPhone", phone));
        post("user/register", new JSONObject().put("userPhone", phone).put("password", password)
                .put("phoneCode", backend.smsCode(phone)));
    }

    /** Whether the stand-in takes this phone and password. */
    static boolean canLogIn(String phone, String password) throws Exception {
        return post("user/login", new JSONObject().put("userName", phone).put("password", password))
                .getString("errCode").endsWith("88");
    }

    /** Taps the shown text as a finger does: the nearest view under it that takes clicks gets the click. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View view = clickableWithText(root, text);
        assertNotNull("nothing to tap shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View clickableWithText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the shown field whose hint is the given one. */
    static void type(Activity activity, String hint, String text) {
        TextView field = withHint(activity.getWindow().getDecorView(), hint);
        assertNotNull("no field hints " + hint, field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView withHint(View view, String hint) {
        if (view instanceof TextView && ((TextView) view).getHint() != null
                && hint.contentEquals(((TextView) view).getHint())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Builds and shows the screen the given one (or the application) started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The login screen as the settings screen's entry opens it while logged out. */
    static LoginActivity openLogin() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "登录/注册");
        return next(set, LoginActivity.class);
    }

    static void waitForStart(final Activity from) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
