/*
 * Save-button listener for each image cell; a click passes that row's path, captured at bind time,
 * to the hosting BaseActivity's saveStatus().
 */
package app.status.gallery;

import android.view.View;

public class StatusSaveListener implements View.OnClickListener {
    public final StatusAdapter.StatusViewHolder holder;
    public final int position;

    public StatusSaveListener(StatusAdapter.StatusViewHolder statusViewHolder, int position) {
        this.holder = statusViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        ((BaseActivity) holder.adapter.activity).saveStatus(holder.adapter.items.get(position).path);
    }
}
