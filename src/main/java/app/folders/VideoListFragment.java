/*
 * Shows one folder's videos, or the whole library, in a RecyclerView, and handles taps,
 * multi-select, play, hide, delete and details on them. onCreateView fills videos from a directory
 * listing, a MediaStore query or MainActivity.videos. It also sets up an interstitial for the
 * network named by the first ad config, and routes touches through a GestureDetector into
 * TapListener. A confirmed tap either shows a loaded ad, whose listener later replays lastEvent
 * into onClick, or goes to onClick at once; a long press starts an ActionMode whose selection
 * lives in the adapter's selectedItems. Hide and delete change files on disk, drop rows, and hand
 * the MediaStore ids to RefreshTask, which then asks MainActivity to reload.
 */
package app.folders;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.Utils.MyRecyclerView;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;
import ui.adapter.VideoAdapter;
import ui.animation.MediaStoreHelper;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import app.ads.lock.StoragePaths;
import app.model.VideoItem;
import com.facebook.ads.InterstitialAd;
import com.nulldreams.media.service.PlayService;

import player.state.PlayerState;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements OnItemTouchListener only to watch touches, ActionMode.Callback for the selection
 * menu, and View.OnClickListener as the one place where a tapped row is handled.
 */
public class VideoListFragment extends Fragment implements RecyclerView.OnItemTouchListener, ActionMode.Callback, View.OnClickListener {
    public View rootView;
    public MyRecyclerView recyclerView;
    /**
     * Non-null only while the selection mode is open; onClick and onLongPress branch on it, and
     * onDestroyActionMode sets it back to null.
     */
    public ActionMode actionMode;
    public VideoAdapter adapter;
    public Context context;
    public Bundle arguments;
    public GestureDetectorCompat gestureDetector;
    /**
     * Shown by HideTask while copies run and dismissed in its onPostExecute.
     */
    public ProgressDialog progressDialog;
    /**
     * The last confirmed single tap; the ad listeners read it after an ad closes to find which row
     * was tapped.
     */
    public MotionEvent lastEvent;
    /**
     * Facebook interstitial, created only when the first ad config says fb; otherwise it stays
     * null.
     */
    public InterstitialAd interstitialAd;
    /**
     * AdMob interstitial, assigned only when the first ad config says admob.
     */
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Positions from openVideo, the hide and delete handlers and the details dialog index into
     * this list; onCreateView may replace it with a new list or with MainActivity.videos.
     */
    public List<VideoItem> videos = new ArrayList<>();

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Every intercepted touch goes to the gesture detector, and false is returned so the
        // RecyclerView still scrolls on its own while taps are recognised alongside.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    public final void openVideo(int index) {
        // getActivity() and startActivity need an attached fragment, so nothing happens after
        // detaching.
        if (!isAdded())
            return;
        // index comes from getChildAdapterPosition, which gives -1 for a view with no adapter
        // position; such taps, and rows whose path is null, start nothing.
        if (index >= 0) {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            if (videos.get(index).path != null) {
                Bundle b = new Bundle();
                b.putInt("video_index", index);
                // The whole list travels with the start index inside the video_info bundle, so the
                // player gets positions in the same order as this list.
                b.putSerializable("video_list", (Serializable) videos);
                intent.putExtra("video_info", b);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs once at setup and again from VideoAdListener.onAdClosed(), so a new AdMob request
     * follows each of those callbacks.
     */
    public void loadAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * GestureDetector waits out the double-tap timeout before it confirms a single tap, so a tap
     * reaches onSingleTapConfirmed a little late.
     */
    public class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            // Saved before any branch, because when an ad is shown the row lookup is put off until
            // the ad listener reads this same event after the ad closes.
            lastEvent = e;
            // Shows a loaded interstitial first; otherwise the tapped item is handled right away.
            if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
                // Only the first config entry decides. Example: off and any unknown word both fall
                // through to a direct onClick.
                if (Player_MyApp.adConfigs.get(0).checkAdVideoListFar.equals("admob")) {
                    // adMobInterstitial is null when its setup in onCreateView threw.
                    if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                        // The tap is not handled now; VideoAdListener.onAdClosed later calls
                        // onClick with the row under lastEvent.
                        adMobInterstitial.show();
                    } else {
                        onClick(recyclerView.findChildViewUnder(lastEvent.getX(), lastEvent.getY()));
                    }
                } else if (Player_MyApp.adConfigs.get(0).checkAdVideoListFar.equals("fb")) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        // Here too the tap waits; FbAdListener.onInterstitialDismissed replays it.
                        interstitialAd.show();
                    } else {
                        onClick(recyclerView.findChildViewUnder(lastEvent.getX(), lastEvent.getY()));
                    }
                } else if (Player_MyApp.adConfigs.get(0).checkAdVideoListFar.equals("off")) {
                    onClick(recyclerView.findChildViewUnder(lastEvent.getX(), lastEvent.getY()));
                } else {
                    onClick(recyclerView.findChildViewUnder(lastEvent.getX(), lastEvent.getY()));
                }
            } else {
                onClick(recyclerView.findChildViewUnder(lastEvent.getX(), lastEvent.getY()));
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // findChildViewUnder returns null outside any row, so a long press on empty space does
            // nothing.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A long press on a row starts the action mode and selects that row.
            if (actionMode == null && view != null) {
                // startActionMode calls onCreateActionMode; toggleSelection then relies on the
                // actionMode field set here to update its title.
                actionMode = getActivity().startActionMode(VideoListFragment.this);
                toggleSelection(recyclerView.getChildAdapterPosition(view));
            }
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Called from TapListener and from both ad listeners; view is the row under the tap, or null
     * when the tap missed every row.
     */
    @Override
    public void onClick(View view) {

        // From API 23 on, no row is handled until the app may write system settings; the tap opens
        // that permission screen instead, and nothing replays it afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                startActivity(intent);
            } else {
                if (view != null) {
                    // Only views with id video_item count as rows.
                    if (view.getId() == R.id.video_item) {
                        int pos = recyclerView.getChildAdapterPosition(view);
                        // In selection mode a tap toggles the row, and clearing the last selection
                        // ends the mode. Example: with rows 2 and 5 selected, tapping 5 leaves
                        // one, then tapping 2 gives 0 and finish() runs.
                        if (actionMode != null) {
                            toggleSelection(pos);
                            // invalidate re-runs onPrepareActionMode, so the first menu item's
                            // visibility follows the new count.
                            actionMode.invalidate();
                            int count = adapter.getSelectedCount();
                            if (count == 0) {
                                actionMode.finish();
                            }
                        } else
                            openVideo(pos);
                    }
                }
            }
        } else {
            // Before API 23 there is no settings permission to check, so the same row handling
            // runs directly.
            if (view != null) {
                if (view.getId() == R.id.video_item) {
                    int pos = recyclerView.getChildAdapterPosition(view);
                    if (actionMode != null) {
                        toggleSelection(pos);
                        actionMode.invalidate();
                        int count = adapter.getSelectedCount();
                        if (count == 0) {
                            actionMode.finish();
                        }
                    } else
                        openVideo(pos);
                }
            }
        }

    }

    /**
     * A key present in selectedItems means selected; deselecting deletes the key rather than
     * storing false. actionMode must be non-null, since the count is written into its title.
     */
    public void toggleSelection(int position) {
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
        }
        // Rebinds just the one changed row so it can draw its selected state.
        adapter.notifyItemRangeChanged(position, 1);
        int count = adapter.getSelectedCount();
        actionMode.setTitle(getString(R.string.selected_count, count));
    }

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle bundle) {
        // context is the host activity; the adapter, the permission intent and HideTask's progress
        // dialog all use it.
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_videos_list, container, false);
        // Only the network named by the first config entry gets an interstitial; with no configs
        // no ad object exists and TapListener goes straight to onClick.
        if (Player_MyApp.adConfigs != null) {
            if (Player_MyApp.adConfigs.size() > 0) {
                if (Player_MyApp.adConfigs.get(0).checkAdVideoListFar.equals("admob")) {
                    try {
                        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
                        adMobInterstitial.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                        adMobInterstitial.setAdListener(new VideoAdListener(this));
                        loadAdRequest();
                    } catch (Exception ignored) {

                    }
                }

                if (Player_MyApp.adConfigs.get(0).checkAdVideoListFar.equals("fb")) {
                    // The fb interstitial is built outside the try, so only the listener setup and
                    // the load are guarded.
                    interstitialAd = new InterstitialAd(getActivity(), Player_MyApp.adConfigs.get(0).fbInter);
                    try {
                        interstitialAd.setAdListener(new FbAdListener(this));
                        interstitialAd.loadAd();
                    } catch (Exception ignored) {

                    }
                }
            }
        }
        // With arguments the list comes from one folder; without them it is MainActivity.videos,
        // the whole library.
        arguments = getArguments();
        if (arguments != null) {
            // The status folder is read straight from disk rather than through MediaStore;
            // folder_path must be present, since equals is called on it.
            if (arguments.getString("folder_path").equals(StoragePaths.statusFolderPath)) {
                File directory = new File(StoragePaths.statusFolderPath);
                if (directory.isDirectory()) {
                    // Every file in the folder is listed, whatever its type. Only path,
                    // displayName and title are filled. A folder that can't be listed gives none.
                    File[] files = directory.listFiles();
                    for (int i = 0; files != null && i < files.length; i++) {
                        VideoItem videoClass = new VideoItem();
                        videoClass.path = files[i].getAbsolutePath();
                        videoClass.displayName = files[i].getName();
                        videoClass.title = files[i].getName();
                        videos.add(videoClass);
                    }
                    // Sorted by displayName ignoring case, in reverse order, because rhs is
                    // compared with lhs. Example: a.mp4, B.mp4, c.mp4 become c.mp4, B.mp4, a.mp4.
                    Collections.sort(videos, new Comparator<VideoItem>() {
                        @Override
                        public int compare(VideoItem lhs, VideoItem rhs) {
                            return rhs.displayName.compareToIgnoreCase(lhs.displayName);
                        }
                    });
                }
            } else {
                MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(getActivity());
                String path = arguments.getString("folder_path");
                ArrayList<VideoItem> temp = new ArrayList<>();
                ContentResolver cr = mediaStoreHelper.context.getContentResolver();
                // LIKE with path plus % matches every video whose path starts with the folder
                // path, newest first by DATE_ADDED. Example: /sdcard/Movies matches
                // /sdcard/Movies/a.mp4, /sdcard/Movies/Trips/b.mp4 and /sdcard/Movies2/c.mp4.
                Cursor cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaStoreHelper.projection, MediaStore.Video.Media.DATA + " Like ?", new String[]{path + "%"}, MediaStore.Video.Media.DATE_ADDED + " DESC");
                assert cursor != null;
                while (cursor.moveToNext()) {
                    File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    // Keeps only files whose parent is the folder itself, ignoring case; of the
                    // example above, only /sdcard/Movies/a.mp4 stays.
                    if (file.getParent().equalsIgnoreCase(path)) {
                        VideoItem item = new VideoItem();
                        item.id = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
                        item.displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        item.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        // MediaStore gives DATE_ADDED in seconds; multiplying by 1000 gives the
                        // milliseconds formatDate receives. Example: 1600000000 becomes
                        // 1600000000000.
                        item.dateAdded = AppUtils.formatDate(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))) * 1000);
                        item.duration = AppUtils.formatDuration(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        item.resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                        // size keeps the raw byte count that the multi-select details add up;
                        // sizeText is its formatted form for display.
                        item.size = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                        item.sizeText = AppUtils.formatSize(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))), false);
                        item.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        item.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                        temp.add(item);

                    }
                }
                cursor.close();
                // The query result replaces videos only after the cursor is closed.
                videos = temp;
            }
        } else
            videos = MainActivity.videos;
        // Both folders are created if absent: HideTask copies into the hidden folder, and the
        // status branch above lists the other.
        File file = new File(StoragePaths.hiddenFolderPath);
        if (!file.exists())
            file.mkdirs();
        File statusFolder = new File(StoragePaths.statusFolderPath);
        if (!statusFolder.exists())
            statusFolder.mkdirs();
        // The adapter gets this fragment's list; the delete and hide handlers remove rows through
        // adapter.videos while reading paths and ids from videos.
        adapter = new VideoAdapter(context, videos);
        recyclerView = rootView.findViewById(R.id.rv_videos);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Replaces the manager configured just above; both lay rows out vertically, since that is
        // LinearLayoutManager's default.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Registers this fragment so onInterceptTouchEvent sees every touch on the list.
        recyclerView.addOnItemTouchListener(this);
        gestureDetector = new GestureDetectorCompat(context, new TapListener());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPause() {
        // Ending the mode here runs onDestroyActionMode, so the selection is cleared whenever the
        // screen is left.
        if (actionMode != null)
            actionMode.finish();
        super.onPause();
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResume() {
        super.onResume();
        // The host must be a MainActivity. folder_name gives the title when arguments exist;
        // otherwise the all-videos string is used.
        if (arguments != null)
            ((MainActivity) getActivity()).setToolbarTitle(arguments.get("folder_name").toString());
        else
            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.all_videos));

        // Any exception from resuming PlayService.player is logged and ignored.
        try {
            // Restarts PlayService.player only when autoResume is on and it is not already
            // playing.
            if (PlayerState.autoResume) {
                if (!PlayService.player.isPlaying()) {
                    PlayService.player.start();
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater menuInflater = mode.getMenuInflater();
        menuInflater.inflate(R.menu.menu_cab_videos, menu);
        // Returning true lets the mode start with the menu_cab_videos items.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int size = adapter.getSelectedCount();
        // The first menu item shows only with zero or one row selected. Example: with 2 selected
        // it hides, with 1 it shows.
        menu.getItem(0).setVisible(size <= 1);
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

        // Copies the selected keys in keyAt order; every branch below works from these positions,
        // captured before any dialog opens.
        List<Integer> pos = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            pos.add(adapter.selectedItems.keyAt(i));
        }

        switch (item.getItemId()) {
            case R.id.menu_play:
                // Opens the first selected position; this branch leaves the mode open.
                openVideo(pos.get(0));
                return true;

            case R.id.menu_hide:
                // Reuses the delete dialog layout with the eye icon and the hide texts.
                View dialogViewhide = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                TextView message_hide = (TextView) dialogViewhide.findViewById(R.id.message);
                ImageView image_view_hide = (ImageView) dialogViewhide.findViewById(R.id.delete_icon);
                image_view_hide.setImageResource(R.drawable.ic_remove_red_eye_black_24dp);
                TextView title_hide = (TextView) dialogViewhide.findViewById(R.id.title_text);
                title_hide.setText(getResources().getString(R.string.hide_item));
                message_hide.setText(getResources().getString(R.string.this_will_hide_video));
                TextView deleteDialog_hide = (TextView) dialogViewhide.findViewById(R.id.btn_ok);
                TextView cancelDialog_hide = (TextView) dialogViewhide.findViewById(R.id.btn_cancel);

                final Dialog dialog_hide = new Dialog(getActivity());
                dialog_hide.setContentView(dialogViewhide);
                // Not cancelable, so it closes, and the mode ends, only through one of its two
                // buttons.
                dialog_hide.setCancelable(false);
                dialog_hide.show();
                dialog_hide.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                deleteDialog_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // HideTask gets the positions captured above; the mode finishes right away
                        // and clears selectedItems, but pos is a separate list.
                        new HideTask(pos).execute();

                        dialog_hide.dismiss();
                        mode.finish();
                    }
                });
                cancelDialog_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_hide.dismiss();
                        mode.finish();
                    }
                });


                return true;
            case R.id.menu_delete:
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                TextView message = (TextView) dialogView.findViewById(R.id.message);
                TextView title = (TextView) dialogView.findViewById(R.id.title_text);
                title.setText(getResources().getString(R.string.delete_item));
                message.setText(getResources().getString(R.string.this_will_delete_video));
                TextView deleteDialog = (TextView) dialogView.findViewById(R.id.btn_ok);
                TextView cancelDialog = (TextView) dialogView.findViewById(R.id.btn_cancel);

                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                deleteDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Files are deleted from disk and their rows removed right away. The
                        // matching MediaStore entries are removed afterwards in RefreshTask. A file
                        // that could not be deleted keeps its row and its entry.
                        List<Long> selectedIDs = new ArrayList<>();
                        // Walking pos backwards removes higher positions before lower ones when
                        // pos ascends, so earlier removals don't shift positions still to come.
                        // Example: with pos [1, 4], row 4 goes first and row 1 is still at index
                        // 1.
                        for (int i = pos.size() - 1; i >= 0; i--) {
                            File file = new File(videos.get(pos.get(i)).path);
                            // Skips only when delete failed and the file still exists; a false
                            // return for a file that is already gone still removes its row.
                            if (!file.delete() && file.exists()) continue;
                            selectedIDs.add(videos.get(pos.get(i)).id);
                            adapter.videos.remove((int) pos.get(i));
                            adapter.notifyItemRemoved(pos.get(i));
                        }
                        // selectedIDs may be empty; RefreshTask still runs and the library is
                        // reloaded.
                        new RefreshTask().execute(selectedIDs);
                        dialog.dismiss();
                        mode.finish();
                    }
                });
                cancelDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mode.finish();
                    }
                });
                return true;
            case R.id.menu_details:
                View dialogDetailsView;
                TextView ok_Details;

                int mcount = adapter.getSelectedCount();

                // One selection fills the single-video details; any other count shows the count
                // and the summed size.
                if (mcount == 1) {
                    dialogDetailsView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_video, null);
                    TextView video_title = (TextView) dialogDetailsView.findViewById(R.id.video_title);
                    TextView video_name = (TextView) dialogDetailsView.findViewById(R.id.video_name);
                    TextView video_path = (TextView) dialogDetailsView.findViewById(R.id.video_path);
                    TextView video_date_added = (TextView) dialogDetailsView.findViewById(R.id.video_date_added);
                    TextView video_mime = (TextView) dialogDetailsView.findViewById(R.id.video_mime);
                    TextView video_resolution = (TextView) dialogDetailsView.findViewById(R.id.video_resolution);
                    TextView video_duration = (TextView) dialogDetailsView.findViewById(R.id.video_duration);
                    TextView video_size = (TextView) dialogDetailsView.findViewById(R.id.video_size);
                    ok_Details = (TextView) dialogDetailsView.findViewById(R.id.btn_ok);


                    // Each position overwrites the same fields, so the values left are those of
                    // pos.get(0), the last one visited.
                    for (int i = pos.size() - 1; i >= 0; i--) {
                        video_title.setText(videos.get(pos.get(i)).title);
                        video_name.setText(videos.get(pos.get(i)).displayName);
                        video_path.setText(videos.get(pos.get(i)).path);
                        video_date_added.setText(videos.get(pos.get(i)).dateAdded);
                        video_mime.setText(videos.get(pos.get(i)).mimeType);
                        video_resolution.setText(videos.get(pos.get(i)).resolution);
                        video_duration.setText(videos.get(pos.get(i)).duration);
                        video_size.setText(videos.get(pos.get(i)).sizeText);

                    }

                } else {
                    dialogDetailsView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_multiple_video, null);
                    TextView mtotal_selected = (TextView) dialogDetailsView.findViewById(R.id.total_selected);
                    TextView m_total_size = (TextView) dialogDetailsView.findViewById(R.id.video_size);
                    ok_Details = (TextView) dialogDetailsView.findViewById(R.id.btn_ok);

                    mtotal_selected.setText(mcount + "");

                    long size_here = 0;
                    // Sums raw byte sizes as a long. Example: sizes 10, 20 and 30 give 60 before
                    // formatSize.
                    for (int i = pos.size() - 1; i >= 0; i--) {
                        size_here = size_here + videos.get(pos.get(i)).size;
                    }

                    m_total_size.setText(AppUtils.formatSize(size_here, false));

                }

                final Dialog dialogDetails = new Dialog(getActivity());
                dialogDetails.setContentView(dialogDetailsView);
                dialogDetails.setCancelable(false);
                dialogDetails.show();
                dialogDetails.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ok_Details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogDetails.dismiss();
                        mode.finish();
                    }
                });

                // Falls through to return false, while play, hide and delete return true; the
                // dialog is already shown either way.
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs however the mode ends, whether through finish() in the handlers or onPause or
        // through the user closing it; it clears the selection and redraws all rows.
        actionMode = null;
        adapter.selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each selected file into the hidden folder in the background. Then, on the main
     * thread, it deletes the originals whose copies are whole, removes their rows and updates
     * MediaStore. items holds positions into videos.
     */
    public class HideTask extends AsyncTask<Void, Void, List> {

        /**
         * Positions into videos, taken from pos in onActionItemClicked; the list is raw, so
         * entries are cast to Integer where used.
         */
        public List items;

        public HideTask(List items) {
            this.items = items;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Writes the fragment's progressDialog field, which onPostExecute dismisses.
            progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait.....");
            progressDialog.show();
        }

        @Override
        public List doInBackground(Void... voids) {
            // Copies run off the main thread; each file lands in the hidden folder under its own
            // name.
            for (int i = items.size() - 1; i >= 0; i--) {
                File file = new File(videos.get((Integer) items.get(i)).path);
                File file1 = new File(StoragePaths.hiddenFolderPath);
                copyFile(file, file1);
            }

            return null;
        }

        @Override
        public void onPostExecute(List result) {
            super.onPostExecute(result);
            List<Long> selectedIDs = new ArrayList<>();
            // Walks items backwards for the same reason as the delete handler: removing higher
            // positions first keeps lower ones valid when items ascends.
            for (int i = items.size() - 1; i >= 0; i--) {
                File file = new File(videos.get((int) items.get(i)).path);
                // An original whose copy in the hidden folder is not whole keeps its file and row.
                if (new File(StoragePaths.hiddenFolderPath, file.getName()).length() != file.length()) continue;
                // Example: a 5,000-byte original with a 5,000-byte copy reaches here; a missing
                // copy reports length 0, so it passes only beside an empty original.
                file.delete();
                selectedIDs.add(videos.get((int) items.get(i)).id);
                adapter.videos.remove((int) items.get(i));
                adapter.notifyItemRemoved((int) items.get(i));

            }
            // Same follow-up as after delete: MediaStore entries are removed first, then
            // MainActivity reloads.
            new RefreshTask().execute(selectedIDs);
            progressDialog.dismiss();
        }
    }

    /**
     * Expects a single list of MediaStore ids in idLists[0]. Exceptions are logged, and the reload
     * still runs afterwards.
     */
    public class RefreshTask extends AsyncTask<List<Long>, Void, Void> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(List<Long>... idLists) {
            try {
                // Only idLists[0] is read; any further lists are ignored.
                new MediaStoreHelper(getActivity()).removeFromMediaStore(idLists[0]);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // getActivity() is null once the fragment is detached, and then no reload happens.
            MainActivity libraryActivity = (MainActivity) getActivity();
            if (libraryActivity != null)
                libraryActivity.loadMedia(true);
        }
    }

    /**
     * destination is a folder, and the copy keeps the source name. Errors are printed, not thrown;
     * HideTask compares the copy's length with the source's before it deletes the source.
     */
    public void copyFile(File file, File destination) {
        // A file with the same name in destination is overwritten, since FileOutputStream
        // truncates it.
        File newFile = new File(destination, file.getName());
        try {
            FileChannel outputChannel = new FileOutputStream(newFile).getChannel();
            FileChannel inputChannel = null;
            try {
                inputChannel = new FileInputStream(file).getChannel();
                // Asks for the whole input, from offset 0 to its size, in one transferTo call.
                inputChannel.transferTo(0, inputChannel.size(), outputChannel);
                inputChannel.close();
            } finally {
                // The input channel may already be closed by the line above; closing a closed
                // channel again has no effect.
                if (inputChannel != null) inputChannel.close();
                if (outputChannel != null) outputChannel.close();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
