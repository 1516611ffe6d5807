package com.quadalor.app.misc;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quadalor.app.AppTestCase;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Finding views by type and clicking the list row that shows a text. */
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

    /** Clicks the row of a list whose item shows the text. */
    static void clickRow(View root, String text) {
        View view = withText(root, text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("no list row shows " + text);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
