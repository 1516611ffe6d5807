package com.quadalor.app.misc;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quadalor.app.AppTestCase;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** List rows on the screens. */
final class Screens extends AppTestCase {

    /** The row of a list whose item shows the text. */
    static View rowOf(View root, String text) {
        View view = withText(root, text);
        // Climb parents until the view whose parent is the RecyclerView; that view is the row, so
        // the click lands on the item and not on an inner text.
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
        // Run what the click posted to the main looper before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
