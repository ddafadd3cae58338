package app.status.gallery;

import android.view.View;

import java.io.File;

/**
 * Bound to the share button in StatusAdapter.onBindViewHolder(). A click calls the activity's
 * shareStatus() with no item argument.
 */
public class StatusDeleteListener implements View.OnClickListener {
    public final StatusAdapter.StatusViewHolder holder;
    public final int position;

    public StatusDeleteListener(StatusAdapter.StatusViewHolder statusViewHolder, int position) {
        this.holder = statusViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        BaseActivity activity = (BaseActivity) holder.adapter.activity;
        new File(holder.adapter.items.get(position).path);
        activity.shareStatus();
    }
}
