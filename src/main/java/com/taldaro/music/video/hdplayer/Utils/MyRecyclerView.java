/*
 * Damps vertical flings in a RecyclerView: fling passes horizontal velocity unchanged and 90
 * percent of vertical velocity, truncated toward zero, so 1000 becomes 900.
 */
package com.taldaro.music.video.hdplayer.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, (int) (velocityY * 0.9d));
    }
}
