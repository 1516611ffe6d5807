package com.quadalor.app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.quadalor.app.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Finding views, list rows, fields, dialogs and toasts on the screens. */
final class Screens extends AppTestCase {

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows the text: the nearest view up from the text that has a click listener. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The screen the activity started, of the given type, set up and shown. */
    static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The row of a list whose item shows the text. */
    static View rowOf(View root, String text) {
        View view = withText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("no list row shows " + text);
        }
        return view;
    }

    /** Clicks the row of a list whose item shows the text. */
    static void clickRow(View root, String text) {
        rowOf(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the edit field with the hint. */
    static void type(View root, String hint, String text) {
        EditText field = withHint(root, hint);
        if (field == null) {
            fail("no field hints " + hint);
        }
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText withHint(View view, String hint) {
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = withHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown dialog that holds the text. */
    static View dialogWith(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
            }
        });
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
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
