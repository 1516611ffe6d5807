package com.quadalor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.quadalor.app.Base.BaseApp;
import com.quadalor.app.bean.UserBean;
import com.quadalor.app.helper.AccountHelper;
import com.quadalor.app.ui.activity.AppStartActivity;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.utils.EncryptionDataUtils;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric against the backend stand-in, started once and pointed at by the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestCase {
    protected static Backend backend;
    protected static String apiUrl;
    private static int sPhones;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            int port = backend.start(0);
            apiUrl = "http://127.0.0.1:" + port + "/p2p/app/";
        }
        System.setProperty(BaseApp.API_URL_PROPERTY, apiUrl);
        System.setProperty(OkGo.HOST_PROPERTY, apiUrl.substring(7, apiUrl.indexOf("/p2p")));
    }

    /** The view model behind a screen or fragment (its mModel), for a wait on what it has loaded but not shown. */
    @SuppressWarnings("unchecked")
    protected static <T> T model(Object screen) throws Exception {
        for (Class<?> type = screen.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField("mModel");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** The view model of a screen that was shown and then closed. */
    protected static <T> T closed(ActivityController<?> screen) throws Exception {
        T model = model(screen.get());
        screen.pause().stop().destroy();
        return model;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /**
     * Starts the launcher as on every run after the first: the start picture counts down to the main screen,
     * which is started from the launcher's intent and run until the home tab shows the stand-in's products.
     */
    protected static MainActivity startToMainScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("firstopen", Context.MODE_PRIVATE)
                .edit().putBoolean("first_open", true).apply();
        final AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(start).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(start).getNextStartedActivity();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(main).toString().contains("新手专享标");
            }
        });
        return main;
    }

    /** A new 11-digit phone number for each account a test makes. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + sPhones++) % 100000000L);
    }

    /** Posts one enveloped request the way the app's EncryptionDataUtils does and decodes the answer. */
    protected static JSONObject post(String path, JSONObject params) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                EncryptionDataUtils.encryData(params).toString());
        String answer = new OkHttpClient().newCall(new Request.Builder().url(apiUrl + path).post(body).build())
                .execute().body().string();
        return new JSONObject(EncryptionDataUtils.decodeData(answer));
    }

    /** Makes an account through the stand-in and logs the app in with it; returns its user id. */
    protected static long signUpAndLogIn(String phone, String password) throws Exception {
        post("user/registerCode", new JSONObject().put("userPhone", phone));
        post("user/register", new JSONObject().put("userPhone", phone).put("password", password)
                .put("phoneCode", backend.smsCode(phone)));
        JSONObject result = post("user/login", new JSONObject().put("userName", phone).put("password", password))
                .getJSONObject("result");
        AccountHelper.login(new UserBean(phone, phone, result.getLong("userId"), result.getInt("userRealStatus") != 0));
        return result.getLong("userId");
    }

    /** Every text shown under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the shown view whose text is the given one. */
    protected static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Taps the shown text as a finger does: the nearest view up from it that has a click listener gets the
     * click, else the nearest clickable one; fails when there is none.
     */
    protected static void tap(View root, String text) {
        View view = null;
        for (long end = System.currentTimeMillis() + 5000; view == null && System.currentTimeMillis() < end; ) {
            view = tappable(root, text, true);
            if (view == null) {
                view = tappable(root, text, false);
            }
            if (view == null) {
                // the screen may still be waiting for its answer
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        if (view == null) {
            fail("nothing to tap shows " + text + " in " + texts(root));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static View tappable(View view, String text, boolean listener) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (listener ? v.hasOnClickListeners() : v.isClickable()) {
                    return v;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text, listener);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the given screen has started another, asserts its class and builds and shows it. */
    protected static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals("the screen started", type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The first view of the given type under a view. */
    protected static <T extends View> T find(View view, Class<T> type) {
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

    protected static <T extends View> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /** Waits until the screen shows the text (or a text that holds it). */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).toString().contains(text);
            }
        });
    }

    /** Types into the field whose hint is the given one. */
    protected static void type(View root, String hint, String text) {
        TextView field = withHint(root, hint);
        if (field == null) {
            fail("no field hints " + hint);
        }
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, String hint, String text) {
        type(activity.getWindow().getDecorView(), hint, text);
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

    protected static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for a shown dialog with the given text and returns its window's view (the latest such). */
    protected static View dialogWith(final String text) throws Exception {
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                        found[0] = dialog.getWindow().getDecorView();
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }
}
