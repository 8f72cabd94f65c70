// Stand-in for the swipe-reveal row library (not served here): a row whose front view (its
// last child) slides left to uncover the view behind it (its first child), by a drag or by open().
package fxc.dev.app.widgets.view.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private float downX;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View front() {
        return getChildAt(getChildCount() - 1);
    }

    public void open(boolean animation) {
        // Moves at once, ignoring the animation flag; the library's open(true) slides the row.
        front().setTranslationX(-getChildAt(0).getWidth());
    }

    public void close(boolean animation) {
        front().setTranslationX(0);
    }

    public boolean isOpened() {
        return front().getTranslationX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() < downX) {
                open(true);
            } else {
                close(true);
            }
        }
        return true;
    }
}
