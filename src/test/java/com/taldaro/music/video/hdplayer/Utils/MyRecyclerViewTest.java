/*
 * Checks that MyRecyclerView scales a fling before the fling listener sees it: a vertical velocity
 * of 2000 arrives as 1800, which is 2000 × 0.9.
 */
package com.taldaro.music.video.hdplayer.Utils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyRecyclerViewTest {

    @Test
    public void slowsAVerticalFlingToNinetyPercent() {
        MyRecyclerView view = new MyRecyclerView(RuntimeEnvironment.getApplication(), null);
        // RecyclerView.fling does nothing without a layout manager, so the listener would never be
        // called.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // A one-element array lets the anonymous listener record the velocity, since captured
        // locals must be effectively final.
        int[] seen = new int[1];
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                seen[0] = velocityY;
                // Returning true claims the fling, so no scroll follows.
                return true;
            }
        });

        view.fling(0, 2000);

        assertEquals(1800, seen[0]);
    }
}
