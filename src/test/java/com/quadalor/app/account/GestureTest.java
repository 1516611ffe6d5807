/*
 * Drives the gesture lock by sending touch events to the LockPatternView inside dialog fragments
 * found by tag. The CHECK dialog asks for the saved gesture, and the SETTING dialog records a new
 * one, drawn twice. Most tests save a hashed pattern through AccountManager directly, so the
 * screen starts locked. The tests then check what is stored, the toasts, and whether the user is
 * still logged in. Points are numbered 0..8 row by row.
 */
package com.quadalor.app.account;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.quadalor.app.ui.activity.AppStartActivity;
import com.quadalor.app.ui.activity.MainActivity;
import com.quadalor.app.ui.activity.login.LoginActivity;
import com.quadalor.app.ui.activity.set.SetActivity;
import com.quadalor.app.viewmodel.SplashViewModel;
import com.quadalor.app.widget.lockview.LockPatternUtil;
import com.quadalor.app.widget.lockview.LockPatternView;

import app.quadalor.com.common.account.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock set and disabled on the settings screen, asked for on start and on resume. */
public class GestureTest extends AccountTestCase {
    /**
     * An L of four points (down the left column, then bottom middle), the shortest pattern the
     * setting dialog accepts.
     */
    private static final int[] L = {0, 3, 6, 7};
    private static final String CHECK = "GesturePwdCheckFragment";
    private static final String SETTING = "GesturePwdSettingFragment";

    @Test
    public void setsTheGestureOnTheSettingsScreen() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "手势密码");
        // With no gesture saved, the switch opens the setting dialog directly, without a check
        // first.
        View dialog = dialog(set, SETTING);
        draw(dialog, L);
        assertTrue(texts(dialog).contains("请再次绘制解锁图案"));
        draw(dialog, L);
        waitForToast("手势密码设置成功");
        // The setting dialog closes once both drawings match.
        assertNull(dialog(set, SETTING));
        // The saved bytes must match the drawn cells, not merely be present.
        assertTrue(LockPatternUtil.checkPattern(cells(L), AccountManager.INSTANCE.getGesturePwd()));
    }

    @Test
    public void aShortOrUnconfirmedGestureIsNotKept() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "手势密码");
        View dialog = dialog(set, SETTING);
        // Three points is below the four-point minimum, so the dialog asks again and keeps
        // nothing.
        draw(dialog, 0, 1, 2);
        assertTrue(texts(dialog).contains("至少连接4个点，请重新绘制"));
        draw(dialog, L);
        // A valid but different second drawing keeps the dialog open and saves nothing.
        draw(dialog, 0, 1, 2, 5);
        waitForToast("与上次绘制不一致，请重新绘制");
        assertNotNull(dialog(set, SETTING));
        assertFalse(AccountManager.INSTANCE.hasGesturePwd());
    }

    @Test
    public void returningToTheAppAsksForTheGestureAndTheSettingsScreenDisablesIt() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AccountManager.INSTANCE.storeGesturePwd(LockPatternUtil.patternToHash(cells(L)));
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup().visible();
        SetActivity set = screen.get();
        // A saved gesture makes the settings screen ask for it as soon as it shows.
        draw(dialog(set, CHECK), L);
        waitForToast("手势密码正确");
        assertNull(dialog(set, CHECK));
        screen.pause().stop();
        // Lets a second of clock pass while stopped, so the resume counts as coming back to the
        // app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.restart().start().resume();
        draw(dialog(set, CHECK), L);
        assertNull(dialog(set, CHECK));
        // With a gesture saved, the switch asks for it before turning it off; the right drawing
        // removes the gesture but keeps the login.
        tap(set, "手势密码");
        draw(dialog(set, CHECK), L);
        assertNull(dialog(set, CHECK));
        assertFalse(AccountManager.INSTANCE.hasGesturePwd());
        assertTrue(AccountManager.INSTANCE.isLogin());
    }

    @Test
    public void changesTheGestureAfterTheOldOne() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AccountManager.INSTANCE.storeGesturePwd(LockPatternUtil.patternToHash(cells(L)));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        draw(dialog(set, CHECK), L);
        // Changing first asks for the old gesture, then records the new one twice.
        tap(set, "修改手势密码");
        draw(dialog(set, CHECK), L);
        draw(dialog(set, SETTING), 2, 5, 8, 7);
        draw(dialog(set, SETTING), 2, 5, 8, 7);
        waitForToast("手势密码设置成功");
        assertTrue(LockPatternUtil.checkPattern(cells(2, 5, 8, 7), AccountManager.INSTANCE.getGesturePwd()));
    }

    @Test
    public void theStartScreenAsksForTheGestureBeforeTheMainScreen() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AccountManager.INSTANCE.storeGesturePwd(LockPatternUtil.patternToHash(cells(L)));
        // Sets the first-open flag, as startToMainScreen does, so the launcher goes through its
        // start picture rather than a first-run path.
        RuntimeEnvironment.getApplication().getSharedPreferences("firstopen", Context.MODE_PRIVATE)
                .edit().putBoolean("first_open", true).apply();
        // the gesture is asked once the start picture has come, at the end of its fade (500 ms): the picture's
        // answer is awaited before the screen shows and its clock runs, as a phone has it within the fade
        ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).create().start();
        final AppStartActivity start = controller.get();
        // The first fragment is the splash one; model reads its mModel to see when the picture
        // address has arrived.
        SplashViewModel splash = model(start.getSupportFragmentManager().getFragments().get(0));
        for (long end = System.currentTimeMillis() + 15000; splash.imageUrl.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Only now does the screen resume and its fade clock start, so the check dialog comes up
        // at the end of the fade.
        controller.postCreate(null).resume().visible();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(start, CHECK) != null;
            }
        });
        // Nothing is started until the gesture is drawn.
        assertNull(shadowOf(start).peekNextStartedActivity());
        draw(dialog(start, CHECK), L);
        waitForStart(start);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourWrongGesturesLogOutToTheLoginScreen() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AccountManager.INSTANCE.storeGesturePwd(LockPatternUtil.patternToHash(cells(L)));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        // i runs 3, 2, 1: each wrong drawing toasts how many tries remain, and the user stays
        // logged in.
        for (int i = 3; i > 0; i--) {
            draw(dialog(set, CHECK), 2, 5, 8, 7);
            waitForToast("手势密码输入错误，还可以尝试" + i + "次");
        }
        assertTrue(AccountManager.INSTANCE.isLogin());
        // The fourth wrong drawing logs out, clears the gesture, opens the login screen and
        // finishes this one.
        draw(dialog(set, CHECK), 2, 5, 8, 7);
        assertFalse(AccountManager.INSTANCE.isLogin());
        assertFalse(AccountManager.INSTANCE.hasGesturePwd());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void wrongGesturesStillCountAfterTheAppIsClosed() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        AccountManager.INSTANCE.storeGesturePwd(LockPatternUtil.patternToHash(cells(L)));
        ActivityController<SetActivity> first = Robolectric.buildActivity(SetActivity.class).setup().visible();
        // Two wrong drawings (i = 3, 2), then the screen is destroyed; the new screen must carry
        // on at 1 try left rather than start again at 3.
        for (int i = 3; i > 1; i--) {
            draw(dialog(first.get(), CHECK), 2, 5, 8, 7);
            waitForToast("手势密码输入错误，还可以尝试" + i + "次");
        }
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        draw(dialog(set, CHECK), 2, 5, 8, 7);
        waitForToast("手势密码输入错误，还可以尝试1次");
        draw(dialog(set, CHECK), 2, 5, 8, 7);
        assertFalse(AccountManager.INSTANCE.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shown dialog fragment's window under the given tag, or null. */
    static View dialog(Activity activity, String tag) {
        DialogFragment fragment = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag);
        // Null when the fragment is missing, has no dialog yet, or its dialog is dismissed, so
        // assertNull means the dialog has closed.
        return fragment == null || fragment.getDialog() == null || !fragment.getDialog().isShowing()
                ? null : fragment.getDialog().getWindow().getDecorView();
    }

    /** Draws a pattern through the given points (0..8, row by row) with one finger. */
    static void draw(View dialog, int... points) {
        // Idling first lets the dialog lay out, so the lock view has its width.
        shadowOf(Looper.getMainLooper()).idle();
        LockPatternView lock = find(dialog, LockPatternView.class);
        // Each cell is a third of the width: at 900 px, size is 300, and point 7 (row 2, column 1)
        // is touched at x = 450, y = 750.
        float size = lock.getWidth() / 3f;
        // One timestamp for every event keeps the gesture a single continuous stroke.
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < points.length; i++) {
            x = size * (points[i] % 3) + size / 2;
            y = size * (points[i] / 3) + size / 2;
            // Down on the first point, then a move through each next one, like one finger.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts on the last point, which ends the pattern and triggers the dialog's
        // check.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<LockPatternView.Cell> cells(int... points) {
        List<LockPatternView.Cell> cells = new ArrayList<>();
        for (int p : points) {
            // Cell.of takes row then column: p = 7 gives (2, 1), matching the point draw touches.
            cells.add(LockPatternView.Cell.of(p / 3, p % 3));
        }
        return cells;
    }
}
