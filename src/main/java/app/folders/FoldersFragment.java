/*
 * Shows the shared folder list in a RecyclerView: a tap opens the folder's VideoListFragment, and
 * a long press starts a contextual action mode for deleting folders or viewing their details.
 * Touches reach a GestureDetector through onInterceptTouchEvent. When the first ad config names
 * admob or fb and that interstitial is loaded, the tap is saved in lastTouchEvent and the ad
 * shown, and the ad listener later replays it through onClick. While actionMode is set, onClick
 * toggles positions in the adapter's selectedItems. Deletion drops rows immediately and passes the
 * paths to DeleteFoldersTask, which removes files and MediaStore rows in the background.
 */
package app.folders;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.Utils.MyRecyclerView;
import com.taldaro.music.video.hdplayer.activities.MainActivity;
import app.ads.lock.StoragePaths;
import app.model.TrackKey;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import ui.adapter.FolderAdapter;
import ui.animation.MediaStoreHelper;
import com.facebook.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoldersFragment extends Fragment implements RecyclerView.OnItemTouchListener, ActionMode.Callback, View.OnClickListener {

    public LinearLayoutManager layoutManager;
    /**
     * Last confirmed single tap, saved by FolderTapListener before an interstitial is shown and
     * read by AdmobFolderListener and FolderAdListener to find the tapped row after the ad closes.
     */
    public MotionEvent lastTouchEvent;
    public FoldersFragment() {
        new AsyncHttpClient();
    }
    public Context appContext;
    /**
     * Facebook interstitial, created only when the first ad config says fb; stays null otherwise.
     */
    public InterstitialAd interstitialAd;
    /**
     * AdMob interstitial, created only when the first ad config says admob; stays null otherwise.
     */
    public com.google.android.gms.ads.InterstitialAd admobAd;
    public MyRecyclerView recyclerView;
    public Context context;
    public View rootView;
    public FolderAdapter adapter;
    public GestureDetectorCompat gestureDetector;
    /**
     * Replaced in onCreateView by the list held in MainActivity.folders; onClick and
     * onActionItemClicked index it by adapter position.
     */
    public List<TrackKey> folders = new ArrayList<>();
    /**
     * Non-null while the contextual action mode is open; onClick checks it to choose between
     * toggling a selection and opening a folder.
     */
    public ActionMode actionMode;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
        // Only feeds the gesture detector and returns false, so the RecyclerView keeps handling
        // scrolling while taps and long presses reach FolderTapListener.
        this.gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Called from onCreateView and again from AdmobFolderListener.onAdClosed.
     */
    public void requestAdmobAd() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        // Loading is asynchronous; AdmobFolderListener gets the outcome, and FolderTapListener
        // checks isLoaded() before showing the ad.
        admobAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_cab_folders, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false reports that the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Copies the selected positions now, because the dialog handlers run later and
        // onDestroyActionMode clears selectedItems when the mode ends.
        List<Integer> selectedPositions = new ArrayList<>(adapter.selectedItems.size());
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            selectedPositions.add(Integer.valueOf(adapter.selectedItems.keyAt(i)));
        }
        switch (item.getItemId()) {
            case R.id.menu_delete: {
                final View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                final TextView tv_message = (TextView) inflate.findViewById(R.id.message);
                TextView tv_title = (TextView) inflate.findViewById(R.id.title_text);
                tv_title.setText(getResources().getString(R.string.delete_item));
                tv_message.setText(getResources().getString(R.string.this_will_delete_folder));
                final TextView tv_ok = (TextView) inflate.findViewById(R.id.btn_ok);
                final TextView tv_can = (TextView) inflate.findViewById(R.id.btn_cancel);
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(inflate);
                // Not cancelable, so only OK or Cancel closes it; Cancel leaves the action mode
                // and its selection in place.
                dialog.setCancelable(false);
                dialog.show();
                // Set after show() so the dialog spans the screen width and wraps its content
                // height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> tracksToDelete = new ArrayList<>();
                        // Walks the positions from the last collected to the first; with ascending
                        // positions such as 1 and 3, removing 3 first leaves position 1 on the
                        // same folder.
                        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                            int position = selectedPositions.get(i);
                            // The path is read before the adapter removal, so it belongs to the
                            // selected row even if folders and adapter.folders are one list.
                            tracksToDelete.add(folders.get(position).label);
                            adapter.folders.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                        // File and MediaStore work runs off the UI thread; the rows are already
                        // gone from the list by this point.
                        new DeleteFoldersTask().execute(tracksToDelete);
                        dialog.dismiss();
                        // Ending the mode runs onDestroyActionMode, which clears the selection.
                        mode.finish();
                    }
                });
                tv_can.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                return true;
            }
            case R.id.menu_details: {
                View dialogView;
                // With exactly one selection the loop runs once.
                if (adapter.getSelectedCount() == 1) {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_folder, null);
                    TextView name = (TextView) view.findViewById(R.id.folder_name);
                    TextView location = (TextView) view.findViewById(R.id.folder_path);
                    TextView videocount = (TextView) view.findViewById(R.id.total_videos);
                    TextView size = (TextView) view.findViewById(R.id.size);
                    for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                        int position = selectedPositions.get(i);
                        name.setText(folders.get(position).key);
                        location.setText(folders.get(position).label);
                        // Locale.US keeps the count in ASCII digits whatever the device locale.
                        videocount.setText(String.format(Locale.US, "%d", folders.get(position).videoCount));
                        size.setText(AppUtils.formatSize(folders.get(position).totalSize, false));

                    }
                    dialogView = view;
                } else {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_multiple_folder, null);
                    TextView totalSize = (TextView) view.findViewById(R.id.video_size);
                    TextView total_selected = (TextView) view.findViewById(R.id.total_selected);
                    total_selected.setText("" + adapter.getSelectedCount());
                    // Sums totalSize over every selected folder, for example 1500 and 2500 give
                    // 4000. A long keeps large totals from overflowing.
                    long sum = 0;
                    for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                        int position = selectedPositions.get(i);
                        sum = sum + folders.get(position).totalSize;
                    }
                    totalSize.setText(AppUtils.formatSize(sum, false));
                    dialogView = view;
                }
                // Looked up in whichever layout was chosen above, so both details layouts are
                // expected to contain btn_ok.
                final TextView tv_ok = (TextView) dialogView.findViewById(R.id.btn_ok);
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // OK closes the dialog and also ends the action mode, which clears the
                        // selection.
                        mode.finish();
                    }
                });
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Resetting actionMode makes taps open folders again; clearing selectedItems and
        // refreshing every row drops the selection.
        actionMode = null;
        adapter.selectedItems.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // view is null when a tap or replayed tap lands on no row, since findChildViewUnder
        // returns null there; such taps are ignored.
        if (view != null && view.getId() == R.id.folder_item) {
            Log.e("FGGGG", "8910");

            // idx is the adapter position, used both as the selection key and as the index into
            // folders.
            int idx = recyclerView.getChildAdapterPosition(view);
            if (actionMode != null) {
                // Toggles the row: a selected row is removed from selectedItems, otherwise it is
                // added.
                if (adapter.selectedItems.get(idx, false)) {
                    adapter.selectedItems.delete(idx);
                } else {
                    adapter.selectedItems.put(idx, true);
                }
                adapter.notifyItemChanged(idx);
                actionMode.setTitle(getString(R.string.selected_count, Integer.valueOf(this.adapter.getSelectedCount())));
                // Unselecting the last row ends the mode, which then runs onDestroyActionMode.
                if (this.adapter.getSelectedCount() == 0) {
                    actionMode.finish();
                    return;
                }
                return;
            }
            Bundle bundle = new Bundle();
            // label carries the folder path and key its display name, matching how the details
            // dialog shows them.
            bundle.putString("folder_path", folders.get(idx).label);
            bundle.putString("folder_name", folders.get(idx).key);
            Fragment fragment = new VideoListFragment();
            fragment.setArguments(bundle);
            try {
                // Replaces the content of flyt_show_frag with the video list, tagged open_folder,
                // with no animations.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction().setCustomAnimations(0, 0).replace(R.id.flyt_show_frag, fragment, "open_folder");
                // A back stack entry is added only when the stack is empty, so opening further
                // folders does not add more entries.
                if (getFragmentManager().getBackStackEntryCount() <= 0) {
                    fragmentTransaction.addToBackStack(null);
                }
                // Allows the commit after state is saved; if the transaction throws
                // IllegalStateException, the trace is printed and the folder does not open.
                fragmentTransaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            Log.d("llll", ">>>>" + folders.get(idx).label);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.folders));
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        this.rootView = inflater.inflate(R.layout.fragment_folders, container, false);
        // Uses the list object held in MainActivity.folders instead of loading folders here.
        this.folders = MainActivity.folders;
        // Only the first ad config is read; its checkAdMainFolder picks admob or fb, and any other
        // value sets up no interstitial.
        if (Player_MyApp.adConfigs != null && Player_MyApp.adConfigs.size() > 0) {
            if (Player_MyApp.adConfigs.get(0).checkAdMainFolder.equals("admob")) {
                // Any exception during AdMob setup is swallowed; taps then open folders directly
                // because admobAd is null or not loaded.
                try {
                    admobAd = new com.google.android.gms.ads.InterstitialAd(context);
                    admobAd.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                    admobAd.setAdListener(new AdmobFolderListener(this));
                    requestAdmobAd();
                } catch (Exception e) {
                }
            }
            if (Player_MyApp.adConfigs.get(0).checkAdMainFolder.equals("fb")) {
                // The constructor runs outside the try; exceptions from setAdListener or loadAd
                // are ignored.
                interstitialAd = new InterstitialAd(getActivity(), Player_MyApp.adConfigs.get(0).fbInter);
                try {
                    interstitialAd.setAdListener(new FolderAdListener(this));
                    interstitialAd.loadAd();
                } catch (Exception e) {
                }
            }

        }

        // Creates the hidden and status folders from StoragePaths when missing; mkdirs also
        // creates missing parents, and its result is not checked.
        File hiddenFile = new File(StoragePaths.hiddenFolderPath);
        if (!hiddenFile.exists()) {
            hiddenFile.mkdirs();
        }
        File statusDir = new File(StoragePaths.statusFolderPath);
        if (!statusDir.exists()) {
            statusDir.mkdirs();
        }

        Log.d("lll", ">>>" + StoragePaths.hiddenFolderPath);

        this.adapter = new FolderAdapter(this.context, this.folders);
        this.recyclerView = (MyRecyclerView) this.rootView.findViewById(R.id.rv_folders);
        this.layoutManager = new LinearLayoutManager(this.context);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Tells RecyclerView that content changes never resize the list view itself.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        // This fragment intercepts touches to drive the gesture detector, which is created just
        // below, before the view is returned and can receive touches.
        this.recyclerView.addOnItemTouchListener(this);
        this.gestureDetector = new GestureDetectorCompat(this.context, new FolderTapListener());
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (actionMode != null) {
            // Ends any open action mode on pause, which clears the selection through
            // onDestroyActionMode.
            actionMode.finish();
        }
        super.onPause();
    }

    /**
     * Turns confirmed taps into folder opens, possibly behind an interstitial, and long presses
     * into selection mode.
     */
    public class FolderTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Stored first so an ad listener can find the same row after the ad closes.
            lastTouchEvent = event;
            // With no ad configs, or with off or any unknown value, the tap opens the row at once.
            if (Player_MyApp.adConfigs == null || Player_MyApp.adConfigs.size() <= 0) {
                onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
            } else if (Player_MyApp.adConfigs.get(0).checkAdMainFolder.equals("admob")) {
                // admobAd is null when its setup in onCreateView threw.
                if (admobAd != null && admobAd.isLoaded()) {
                    admobAd.show();
                } else {
                    onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
                }
            } else if (Player_MyApp.adConfigs.get(0).checkAdMainFolder.equals("fb")) {
                // Opens directly when no Facebook interstitial exists or it has not loaded;
                // otherwise its dismissal callback does the open.
                if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                    onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
                } else {
                    interstitialAd.show();
                }
            } else if (Player_MyApp.adConfigs.get(0).checkAdMainFolder.equals("off")) {
                onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
            } else {
                onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
            }
            // SimpleOnGestureListener returns false here; onInterceptTouchEvent ignores the
            // detector's result anyway.
            return super.onSingleTapConfirmed(event);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A long press on a row starts the action mode and selects that row.
            if (actionMode == null && view != null) {
                // startActionMode calls onCreateActionMode on this fragment; with actionMode now
                // set, onClick selects the pressed row instead of opening it.
                actionMode = getActivity().startActionMode(FoldersFragment.this);
                onClick(view);
            }
        }
    }

    /**
     * Deletes the videos of each given folder path and their MediaStore rows on a background
     * thread, then tries to delete the folder itself.
     */
    public class DeleteFoldersTask extends AsyncTask<List<String>, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(List<String>... lists) {

            MediaStoreHelper mediaStoreHelper = new MediaStoreHelper(getActivity());

            // Only the first list passed to execute is processed.
            for (String folder_path : lists[0]) {

                File folder = new File(folder_path);
                if (folder.exists() && folder.isDirectory()) {
                    // LIKE with the path plus % matches everything that starts with it, e.g.
                    // /a/Movies% matches /a/Movies/x.mp4, /a/Movies/sub/y.mp4 and
                    // /a/MoviesOld/z.mp4.
                    String where = MediaStore.Video.Media.DATA + " Like ?";
                    String path = folder_path + "%";
                    String[] selectionArgs = {path};
                    String[] projection = {MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA};
                    Cursor videoCursor = mediaStoreHelper.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, where, selectionArgs, MediaStore.Video.VideoColumns.DATE_ADDED + " DESC");


                    assert videoCursor != null;
                    while (videoCursor.moveToNext()) {
                        String absolute_path = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                        File file = new File(absolute_path);
                        // Keeps only direct children, compared ignoring case: for /a/Movies only
                        // /a/Movies/x.mp4 of the example above passes.
                        if (file.getParent().equalsIgnoreCase(folder_path)) {
                            // A file that could not be deleted keeps its MediaStore entry.
                            if (!file.delete() && file.exists()) continue;
                            // Removes the MediaStore row by its _ID once the file is gone, so the
                            // video drops out of later queries.
                            mediaStoreHelper.context.getContentResolver().delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    Long.parseLong(videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)))), null, null);
                        }
                    }
                    videoCursor.close();
                }
                // Deletes the directory itself; File.delete succeeds only on an empty directory,
                // so folders still holding other files or subfolders remain.
                folder.delete();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // getActivity() is null once the fragment is detached; then the loadMedia(true) call
            // on the host activity is skipped.
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.loadMedia(true);
            }
        }

    }


}
