/*
 * Spaces grid cells so every cell gets a right and bottom gap, and only the first row adds a top
 * gap and only the first column a left gap. Neighbouring cells therefore share one gap instead of
 * doubling it. The gap and column count come from resources shared with the album grid.
 */
package app.items;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spanCount = 2;
    public int itemOffset = 0;

    public GridSpacingDecoration(final Context context) {
        this.itemOffset = context.getResources().getDimensionPixelOffset(R.dimen.album_item_offset);
        this.spanCount = context.getResources().getInteger(R.integer.album_column_count);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        outRect.set(0, 0, 0, 0); // reset offsets

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With spanCount 2, position 3 is row 1 and column 1, so it gets left 0, top 0, and
        // itemOffset on the right and bottom.
        final int spaceTop = position / spanCount == 0 ? itemOffset : 0; // top edge
        final int spaceLeft = column == 0 ? itemOffset : 0; // left edge
        final int spaceRight = itemOffset; // right edge
        final int spaceBottom = itemOffset; // bottom edge
        outRect.set(spaceLeft, spaceTop, spaceRight, spaceBottom);
    }
}
