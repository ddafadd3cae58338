/*
 * Handles a tap on a row's share icon (StatusAdapter2 attaches it to shareView) by calling
 * shareStatus() on the hosting activity, which must be a BaseActivity or the cast fails.
 */
package app.status.gallery;

import android.view.View;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final StatusAdapter2.StatusViewHolder holder;
    public final int position;

    public DeleteClickListener(StatusAdapter2.StatusViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BaseActivity activity = (BaseActivity) holder.adapter.activity;

        new File(holder.adapter.statuses.get(position).path);
        activity.shareStatus();
    }
}
