/*
 * Lists image files from the WhatsApp .Statuses folder on external storage in a two-column grid
 * and reloads them on pull-to-refresh. onCreateView binds the views, fills the items list through
 * loadImages(), then hands that same list to a StatusAdapter, so later refreshes change it in
 * place rather than replacing it. refreshItems() runs after each load to either show the empty
 * state or stop the spinner, and then redraws the grid. Both the load path and the empty-state
 * path hide the static StatusTabsFragment.loadingText, which StatusTabsFragment assigns in its
 * delayed setup.
 */
package app.status.gallery;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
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
public class ImageStatusFragment extends Fragment {

    public StatusAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ErrorView errorView;
    /**
     * Shared by reference with the adapter, so clearing or filling it changes what the grid shows
     * once the adapter is notified.
     */
    public ArrayList<StatusItem> items;

    public ImageStatusFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_image, container, false);
        /** XML INITIALIZATION */
        recyclerView = (RecyclerView) view.findViewById(R.id.tImage_rvImagesList);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.tImage_srlImageView);
        errorView = ((ErrorView) view.findViewById(R.id.error_view));
        /** INITIALIZE DATA */
        items = new ArrayList<>();
        /** LOAD IMAGES, INITIALIZE ADAPTER AND SET TO RECYCLERVIEW */
        loadImages();

        // The adapter keeps this exact list, so assigning a new list to items later would leave
        // the adapter showing the old one.
        adapter = new StatusAdapter(getActivity(), items);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), R.dimen.photos_list_spacing));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshItems();

        /** PULL TO REFRESH */
        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (recyclerView != null && adapter != null) {
                    // The list is emptied and the adapter is told at once, so it reports zero rows
                    // before loadImages() refills the same list.
                    recyclerView.getRecycledViewPool().clear();
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadImages();
                    refreshItems();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void loadImages() {
        refreshLayout.setRefreshing(false);
        String root_sd = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The path is built by string concatenation onto the external storage root; a missing or
        // non-directory path goes straight to the empty state.
        File file = new File(root_sd + "/WhatsApp/Media/.Statuses/");

        if (file.isDirectory()) {
            File list[] = file.listFiles();

            if (list == null || list.length == 0) {
                showEmptyState();
            } else {
                for (int i = 0; i < list.length; i++) {
                    // Matching uses contains(), so a name holding .jpg, .jpeg or .png anywhere is
                    // taken, not only at its end; items are added in listFiles() order, which is
                    // unsorted.
                    if (list[i].getName().contains(".jpg") || list[i].getName().contains(".jpeg") || list[i].getName().contains(".png")) {
                        StatusItem item = new StatusItem();
                        item.path = list[i].getAbsolutePath();
                        items.add(item);

                        StatusTabsFragment.loadingText.setVisibility(View.GONE);
                    }
                    // This check sits inside the loop and runs once per file, so after the last
                    // file the error view is hidden if any image was added, and a folder holding
                    // only non-image files ends in the empty state.
                    if (items.size() == 0) {
                        showEmptyState();
                    } else {
                        errorView.setVisibility(View.GONE);
                    }
                }

            }
        } else {
            showEmptyState();
        }
    }

    public void refreshItems() {
        // The error view's action view is hidden only here, so an empty result from the first load
        // or from a refresh shows the title without it.
        if (items.size() == 0) {
            showEmptyState();
            errorView.actionView.setVisibility(View.GONE);
        } else {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also stops the refresh spinner, since this method is reached from pull-to-refresh as well.
     */
    public final void showEmptyState() {
        refreshLayout.setRefreshing(false);
        errorView.setVisibility(View.VISIBLE);
        errorView.setImageVisibility(View.GONE);
        errorView.setTitle(getString(R.string.no_image_found));
        errorView.setSubtitle("");
        StatusTabsFragment.loadingText.setVisibility(View.GONE);

    }
}
