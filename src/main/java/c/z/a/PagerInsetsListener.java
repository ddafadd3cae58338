/*
 * Window insets listener for a ViewPager whose pages each handle insets themselves. The pager
 * first applies its own insets. The same unconsumed insets then go to every child, and the
 * smallest value any child leaves on each side is kept. The insets are returned reduced to those
 * values, so the pager's parent sees only what no page used.
 */
package c.z.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    public final Rect tempRect;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        tempRect = new Rect();
    }

    /**
     * Starts from the pager's own values and lowers each side to the smallest child value, e.g.
     * left 24 with children at 0 and 24 gives 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        insets = ViewCompat.onApplyWindowInsets(view, insets);
        // If the pager's own handling consumed them, no child is dispatched to at all.
        if (insets.isConsumed())
            return insets;
        // The shared Rect is reused on every call, and every side is overwritten before it is
        // read.
        final Rect smallest = tempRect;
        smallest.left = insets.getSystemWindowInsetLeft();
        smallest.top = insets.getSystemWindowInsetTop();
        smallest.right = insets.getSystemWindowInsetRight();
        smallest.bottom = insets.getSystemWindowInsetBottom();
        // Keep the smallest inset of each side over all children
        for (int i = 0, childCount = pager.getChildCount(); i < childCount; i++) {
            // Every child gets the original insets, not the ones left by earlier children.
            WindowInsetsCompat cins = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), insets);
            smallest.left = Math.min(cins.getSystemWindowInsetLeft(), smallest.left);
            smallest.top = Math.min(cins.getSystemWindowInsetTop(), smallest.top);
            smallest.right = Math.min(cins.getSystemWindowInsetRight(), smallest.right);
            smallest.bottom = Math.min(cins.getSystemWindowInsetBottom(), smallest.bottom);
        }
        // With no children the pager's own values pass through unchanged.
        return insets.replaceSystemWindowInsets(smallest.left, smallest.top, smallest.right, smallest.bottom);
    }

}
