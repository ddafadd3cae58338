/*
 * Lists .mp4 files from the WhatsApp .Statuses folder in a two-column grid backed by
 * StatusAdapter2, with pull-to-refresh. The items list is created once, filled by loadVideos() and
 * shared with the adapter, so refreshes clear and refill it in place. Unlike the image tab,
 * loading never touches the error view; refreshItems() chooses between the empty state and the
 * grid after each load.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.status.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;

import d.b.a.a.a.status.ui.SpacingItemDecoration;

@SuppressLint("WrongConstant")
public class VideoStatusFragment extends Fragment {

    public StatusAdapter2 adapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ErrorView errorView;
    /**
     * The same list instance the adapter holds, so reassigning it would leave the adapter on the
     * old list.
     */
    public ArrayList<StatusItem2> items;

    public VideoStatusFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_video, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.tVideo_rvVideosList);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.tVideo_srlVideoView);
        errorView = ((ErrorView) view.findViewById(R.id.error_view));
        items = new ArrayList<>();
        loadVideos();
        adapter = new StatusAdapter2(getActivity(), items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshItems();

        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView != null && adapter != null) {
                    recyclerView.getRecycledViewPool().clear();
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadVideos();
                    // Called after the list is refilled and before refreshItems(), so it runs
                    // against the new items.
                    adapter.copyPaths();
                    refreshItems();
                }
            }
        });
        return view;
    }

    /**
     * Called after loadVideos(), on creation and after each refresh, so the error view follows
     * the list.
     */
    public void refreshItems() {
        if (items.size() == 0) {
            showEmptyState();
        } else {
            errorView.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadVideos() {
        refreshLayout.setRefreshing(false);
        final String storageState = Environment.getExternalStorageState();
        // a mounted storage lists the .mp4 files of /WhatsApp/Media/.Statuses; other states load none
        switch (storageState) {
            // Only a mounted storage is read; MEDIA_REMOVED, MEDIA_BAD_REMOVAL and every other
            // state leave items empty, which refreshItems() turns into the empty state.
            case Environment.MEDIA_MOUNTED:
                File[] list = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
                // listFiles() returns null when the folder is missing or unreadable, and the null
                // test in the loop condition makes that case add nothing.
                for (int i = 0; list != null && i < list.length; i++) {
                    // endsWith is case-sensitive, so a name ending in .MP4 is skipped.
                    if (list[i].getName().endsWith(".mp4")) {
                        StatusItem2 item = new StatusItem2();
                        item.title = list[i].getName();
                        item.path = list[i].getAbsolutePath();
                        // Each video is decoded for a MINI_KIND thumbnail as it is listed, so load
                        // time grows with the number of videos; a null thumbnail is stored as it
                        // is.
                        item.thumbnail = ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Video.Thumbnails.MINI_KIND);
                        items.add(item);
                        StatusTabsFragment.loadingText.setVisibility(View.GONE);
                    }
                }
                break;
            case Environment.MEDIA_REMOVED:
            case Environment.MEDIA_BAD_REMOVAL:
                break;
        }
    }

    /**
     * Hides the action view here as well, so every path to the empty state, including a refresh,
     * shows no action.
     */
    public final void showEmptyState() {
        refreshLayout.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.setImageVisibility(View.GONE);
        errorView.setTitle(getString(R.string.no_videos_found));
        errorView.setSubtitle("");
        errorView.actionView.setVisibility(View.GONE);
        StatusTabsFragment.loadingText.setVisibility(View.GONE);
    }
}
