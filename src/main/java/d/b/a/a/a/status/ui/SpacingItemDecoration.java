/*
 * Adds equal spacing on all four sides of every RecyclerView item, with the size read once from a
 * dimension resource. Adjacent items are separated by twice the value: 8px per side gives 16px
 * between neighbours.
 */
package d.b.a.a.a.status.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(Context context, int spacingRes) {
        spacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
