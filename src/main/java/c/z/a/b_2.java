package c.z.a;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import c.h.m.k;
import c.h.m.n;
import c.h.m.w;

public class b_2 implements k {

    public final ViewPager b;
    public final Rect a;

    public b_2(ViewPager pager) {
        this.b = pager;
        a = new Rect();
    }

    /**
     * Starts from the pager's own values and lowers each side to the smallest child value, e.g.
     * left 24 with children at 0 and 24 gives 0.
     */
    @Override
    public w a(View view, w insets) {
        insets = n.M(view, insets);
        if (insets.h())
            return insets;
        // The shared Rect is reused on every call, and every side is overwritten before it is
        // read.
        final Rect m = a;
        m.left = insets.c();
        m.top = insets.e();
        m.right = insets.d();
        m.bottom = insets.b();
        // Keep the smallest inset of each side over all children
        for (int i = 0, childCount = b.getChildCount(); i < childCount; i++) {
            w cins = n.e(b.getChildAt(i), insets);
            m.left = Math.min(cins.c(), m.left);
            m.top = Math.min(cins.e(), m.top);
            m.right = Math.min(cins.d(), m.right);
            m.bottom = Math.min(cins.b(), m.bottom);
        }
        return insets.i(m.left, m.top, m.right, m.bottom);
    }

}
