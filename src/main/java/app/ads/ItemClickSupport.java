/*
 * Adds item click and long-click callbacks to a RecyclerView. Each child gets shared forwarders as
 * it attaches. A forwarder maps the clicked view to its holder's adapter position and passes it to
 * whichever listener is assigned. The instance stores itself as a tag on the RecyclerView, so
 * getOrCreate hands back the same one.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.music.video.hdplayer.R;

public class ItemClickSupport {

    public final RecyclerView recyclerView;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setTag(R.id.item_click_support, this);
        // Field initializers run before this body, so attachListener is already set. Children
        // attached before this call get no forwarders until they attach again.
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport getOrCreate(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        // No tag means no instance yet. The constructor sets the tag, so the next call returns
        // this one.
        if (null == itemClickSupport) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    public View.OnClickListener clickForwarder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can be NO_POSITION (-1) when the item was removed or a layout
                // is pending; the value is passed on unchanged.
                clickListener.onItemClick(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };
    public View.OnLongClickListener longClickForwarder = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                return longClickListener.onItemLongClick(recyclerView, holder.getAdapterPosition(), v);
            }
            // Without a listener the long click is not consumed, so the view's normal click
            // handling still follows.
            return false;
        }
    };

    // Hooks the click forwarders onto each child view as it is attached
    public RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Forwarders are set whether or not a listener exists yet, so a listener assigned
            // after the children are shown still gets their clicks.
            view.setOnClickListener(clickForwarder);
            view.setOnLongClickListener(longClickForwarder);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    public interface ItemClickListener {
        void onItemClick(RecyclerView recyclerView, int position, View v);
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, int position, View v);
    }
}
