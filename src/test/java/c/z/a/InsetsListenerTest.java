/*
 * Checks PagerInsetsListener. When the ViewPager dispatches window insets, each child answers
 * through its own listener, and the pager's result keeps the smallest inset any child returned on
 * each side.
 */
package c.z.a;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsetsListenerTest {

    private static View child(ViewPager pager, int left, int top, int right, int bottom) {
        View view = new View(pager.getContext());
        // Each child ignores the insets it is given and returns fixed values, so the expected
        // result depends only on the numbers passed here.
        view.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(left, top, right, bottom));
        pager.addView(view);
        return view;
    }

    @Test
    public void keepsTheSmallestInsetOfEachSideOverTheChildren() {
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        child(pager, 0, 30, 24, 40);
        child(pager, 24, 10, 12, 40);
        WindowInsets start = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(24, 30, 24, 40)).build();

        // Installing the listener through ViewCompat routes the pager's inset dispatch through
        // PagerInsetsListener instead of the default handling.
        ViewCompat.setOnApplyWindowInsetsListener(pager, new PagerInsetsListener(pager));

        WindowInsets out = pager.dispatchApplyWindowInsets(start);

        // Per side: left is min(0, 24) = 0, top is min(30, 10) = 10, right is min(24, 12) = 12,
        // and bottom is 40 for both children.
        assertEquals(0, out.getSystemWindowInsetLeft());
        assertEquals(10, out.getSystemWindowInsetTop());
        assertEquals(12, out.getSystemWindowInsetRight());
        assertEquals(40, out.getSystemWindowInsetBottom());
    }
}
