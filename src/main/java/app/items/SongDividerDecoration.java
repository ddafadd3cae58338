/*
 * Gives each song row a divider-sized gap below it, and gives the first row an extra gap above, so
 * the list opens with the same spacing that separates rows.
 */
package app.items;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

public class SongDividerDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;

    public SongDividerDecoration(final Context context) {
        this.dividerHeight =
            context.getResources().getDimensionPixelOffset(R.dimen.song_item_divider_height);
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
        final RecyclerView.State state) {
        // set divider offset for each items
        if (parent.getChildAdapterPosition(view) == 0) {
            // With a divider height of 2px, row 0 is offset 2px top and 2px bottom, and every
            // later row only 2px bottom.
            outRect.set(0, dividerHeight, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
