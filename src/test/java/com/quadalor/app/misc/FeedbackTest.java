/*
 * Sends feedback from the settings screen as a new logged-in user, and checks that the submit
 * button stays disabled for blank text.
 */
package com.quadalor.app.misc;

import android.os.Looper;
import android.widget.EditText;

import com.quadalor.app.AppTestCase;
import com.quadalor.app.ui.activity.set.FeedbackActivity;
import com.quadalor.app.ui.activity.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback from the settings screen. */
public class FeedbackTest extends AppTestCase {

    /**
     * Signs up a new user, then taps "意见反馈" on the settings screen and returns the feedback screen
     * it starts.
     */
    static FeedbackActivity openFeedback() throws Exception {
        signUpAndLogIn(newPhone(), "abc12345");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().visible().get();
        tap(set, "意见反馈");
        return next(set, FeedbackActivity.class);
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        FeedbackActivity feedback = openFeedback();
        find(feedback, EditText.class).setText("希望增加更多短期产品");
        // Idling the main looper lets the text change update the submit button before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(feedback, "提交");
        waitForToast("谢谢您的反馈");
    }

    @Test
    public void blankFeedbackCannotBeSent() throws Exception {
        FeedbackActivity feedback = openFeedback();
        EditText content = find(feedback, EditText.class);
        // Text of spaces only keeps submit disabled, while a single character enables it.
        content.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(withText(feedback.getWindow().getDecorView(), "提交").isEnabled());
        content.setText("好");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(withText(feedback.getWindow().getDecorView(), "提交").isEnabled());
    }
}
