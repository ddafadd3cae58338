/*
 * Handles a tap on a row's save icon by passing that row's file path to saveStatus() on the
 * hosting activity, which is cast to BaseActivity.
 */
package app.status.gallery;

import android.view.View;

public class OpenClickListener implements View.OnClickListener {
    public final StatusAdapter2.StatusViewHolder holder;
    public final int position;

    public OpenClickListener(StatusAdapter2.StatusViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) holder.adapter.activity).saveStatus(holder.adapter.statuses.get(position).path);
    }
}
