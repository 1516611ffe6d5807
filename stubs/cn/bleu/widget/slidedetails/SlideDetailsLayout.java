// Stand-in for SlideDetailsLayout (cn.bleu.widget.slidedetails.SlideDetailsLayout), which no registry
// serves: the first child fills the layout, the second waits below it; open slides the second into view,
// close slides back.
package cn.bleu.widget.slidedetails;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No drag gesture here: only smoothOpen and smoothClose move it.
 */
public class SlideDetailsLayout extends FrameLayout {

    public SlideDetailsLayout(Context context) {
        super(context);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            getChildAt(1).offsetTopAndBottom(getHeight() - getChildAt(1).getTop());
        }
    }

    public void smoothOpen(boolean smoothly) {
        scroll(getHeight(), smoothly);
    }

    public void smoothClose(boolean smoothly) {
        scroll(0, smoothly);
    }

    private void scroll(int y, boolean smoothly) {
        if (smoothly) {
            ObjectAnimator.ofInt(this, "scrollY", getScrollY(), y).setDuration(300).start();
        } else {
            scrollTo(0, y);
        }
    }
}
