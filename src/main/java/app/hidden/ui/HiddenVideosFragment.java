/*
 * Lists the files in the hidden folder as video rows in a RecyclerView and lets the user play,
 * unhide or delete them. A single tap opens the player with the whole list, and a long press
 * starts an action mode for picking several rows. The Unhide or Delete menu item opens a
 * confirmation dialog; on confirm it runs a background task that moves the selected files to the
 * status folder or deletes them. The task then removes their rows on the main thread. The fragment
 * and its adapter share one list object and one selection map, and the tasks rely on that sharing.
 */
package app.hidden.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.lock.StoragePaths;
import app.model.VideoItem;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.Utils.MyRecyclerView;
import com.taldaro.music.video.hdplayer.activities.VideoPlayerActivity;
import com.nulldreams.media.service.PlayService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import player.state.PlayerState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Registered as an item touch listener so it sees each touch on the list before the rows do and
 * can pass it to the gesture detector.
 */
public class HiddenVideosFragment extends Fragment implements RecyclerView.OnItemTouchListener, View.OnClickListener {
  public MyRecyclerView recyclerView;
  public View rootView;
  public ProgressDialog progressDialog;
  public VideoAdapter adapter;
  public GestureDetectorCompat gestureDetector;
  public ActionMode actionMode;
  public Context context;
  public LinearLayout addLayout;
  /**
   * Built in onCreateView and handed to the adapter as the same object, so removing from
   * adapter.videos also removes from this list, which openVideo and the tasks read.
   */
  public List<VideoItem> videoList ;

  public HiddenVideosFragment() {
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A context that is not a FragmentListener causes an exception that is caught at once and
      // only logged, so attaching still goes ahead.
      if (context instanceof FragmentListener) {
        FragmentListener listener = (FragmentListener) context;
      } else {
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    context = getActivity();

    rootView = inflater.inflate(R.layout.fragment_hidden, container, false);
    videoList = new ArrayList<>();
    // Files are listed only if the path is a directory that File.isHidden reports as hidden;
    // otherwise the list stays empty and the screen shows no rows.
    File hiddenFolder = new File(StoragePaths.hiddenFolderPath);
    if (hiddenFolder.isDirectory()) {
      if(hiddenFolder.isHidden()) {
        // A folder that can't be listed gives no items.
        File[] files = hiddenFolder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
          VideoItem videoItem = new VideoItem();
          // Title and display name are both the bare file name, so the sort below orders rows by
          // file name.
          videoItem.path = files[i].getAbsolutePath();
          videoItem.title = files[i].getName();
          videoItem.displayName = files[i].getName();
          videoList.add(videoItem);
        }
      }
      Collections.sort(videoList,new NameComparator());
    }

      recyclerView = (MyRecyclerView) rootView.findViewById(R.id.hide_videos);
      adapter = new VideoAdapter(getActivity(), videoList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
      // This replaces the manager set above with a default LinearLayoutManager, which is also
      // vertical.
      recyclerView.setLayoutManager(new LinearLayoutManager(context));
      recyclerView.addOnItemTouchListener(this);
      // The detector must exist before the first touch arrives, because onInterceptTouchEvent
      // calls it without a null check.
      gestureDetector = new GestureDetectorCompat(context,new HiddenVideosFragment.GestureListener());
      addLayout = (LinearLayout) rootView.findViewById(R.id.h_add);
    return rootView;
  }


  @Override
  public void onPause() {
    // Finishing the mode runs onDestroyActionMode, which clears the selection, so a paused screen
    // never keeps a half-made selection.
    if (actionMode != null) {
      actionMode.finish();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // Resumes shared playback only when autoResume is set and the player is idle; a missing
      // player surfaces as an exception that is caught and logged.
      if (PlayerState.autoResume && !PlayService.player.isPlaying())
        PlayService.player.start();
    } catch (NullPointerException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    // Returning false lets the rows still get every event; the detector only watches the stream to
    // raise long-press and confirmed-tap callbacks.
    gestureDetector.onTouchEvent(e);
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {
  }

  /**
   * Toggles one row: a selected position has its key deleted rather than set to false, so the
   * map's size always equals the number of selected rows. Needs a live actionMode for the title;
   * both callers make sure of that.
   */
  public void selectItem(int position) {
    if (adapter.selectedItems.get(position, false)) {
      adapter.selectedItems.delete(position);

    } else {
      adapter.selectedItems.put(position, true);
    }

    // Update the
    // checked change list
    adapter.notifyItemRangeChanged(position, 1);
    actionMode.setTitle(getString(R.string.selected_count, adapter.getSelectedCount()));
  }

  /**
   * The selection menu; the field actionMode points at the mode this callback serves while it is
   * open.
   */
  public ActionMode.Callback actionCallback = new ActionMode.Callback() {


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

      mode.getMenuInflater().inflate(R.menu.poupup_menu, menu);

      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
      int i = 0;
      // The selected positions are copied now because finishing the mode later clears
      // selectedItems before the task runs. SparseBooleanArray keys come out ascending, e.g. rows
      // 1 and 3 give [1, 3].
      final List<Integer> positions = new ArrayList<Integer>(adapter.selectedItems.size());
      while (i < adapter.selectedItems.size()) {
        positions.add(adapter.selectedItems.keyAt(i));
        i++;
      }


      if (item.getItemId() == R.id.Unhide) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View DialogView = inflater.inflate(R.layout.dialog_box_delete, null);
         final TextView message = (TextView) DialogView.findViewById(R.id.message);
        ImageView deleteIcon = (ImageView) DialogView.findViewById(R.id.delete_icon);
        TextView Title_text = (TextView) DialogView.findViewById(R.id.title_text);
        // Unhide reuses the delete dialog layout but swaps in its own icon and texts; the Delete
        // branch keeps the layout's icon.
        deleteIcon.setImageResource(R.drawable.ic_visibility_off_black_24dp_black);
        Title_text.setText(getResources().getString(R.string.unhide_item));
        message.setText(getResources().getString(R.string.this_will_unhide_video));
        final TextView positive_btn = (TextView) DialogView.findViewById(R.id.btn_ok);
        TextView negative_btn = (TextView) DialogView.findViewById(R.id.btn_cancel);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(DialogView);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // The mode open when the dialog appeared is held here so both buttons finish that one
        // mode.
        final ActionMode currentMode = actionMode;

        positive_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The task gets the copied positions, so finishing the mode right after does not
            // change which rows it handles.
            new UnhideTask(positions).execute();
            dialog.dismiss();
            currentMode.finish();

          }
        });


        negative_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();

            currentMode.finish();
          }
        });
      } else if (item.getItemId() == R.id.Delete) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View DialogView = inflater.inflate(R.layout.dialog_box_delete, null);
         final TextView message = (TextView) DialogView.findViewById(R.id.message);
        ImageView deleteIcon = (ImageView) DialogView.findViewById(R.id.delete_icon);
        TextView Title_text = (TextView) DialogView.findViewById(R.id.title_text);

        Title_text.setText(getResources().getString(R.string.delete_item));
        message.setText(getResources().getString(R.string.this_will_delete_video));
        final TextView positive_btn = (TextView) DialogView.findViewById(R.id.btn_ok);
        TextView negative_btn = (TextView) DialogView.findViewById(R.id.btn_cancel);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(DialogView);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        final ActionMode currentMode = actionMode;


        positive_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            new DeleteTask(positions).execute();
            dialog.dismiss();
            currentMode.finish();

          }
        });


        negative_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();

            currentMode.finish();
          }
        });
      }

      // Every menu item counts as handled, including ones that match neither branch.
      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      actionMode = null;
      adapter.selectedItems.clear();
      // A full refresh is needed because every row that was highlighted must redraw with the plain
      // background.
      adapter.notifyDataSetChanged();
    }
  };

  /**
   * The position comes from getChildAdapterPosition, which gives -1 when a view has no position,
   * hence the lower bound check. The player gets the whole list plus the tapped index, so it can
   * move between hidden videos.
   */
  public final void openVideo(int videoPos) {
    if (isAdded()) {
      if (videoPos >= 0) {
        final Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        if (videoList.get(videoPos).path != null) {
          final Bundle bundle = new Bundle();
          bundle.putInt("video_index", videoPos);
          // The cast holds because the list is an ArrayList; putting it in the bundle also needs
          // each item to be serializable.
          bundle.putSerializable("video_list", (Serializable) videoList);
          intent.putExtra("video_info", bundle);
          startActivity(intent);
        }
      }
    }
  }

  @Override
  public void onClick(View v) {

    // On Android 6.0 and later, any tap opens the system screen for granting write-settings
    // permission until it is granted; rows cannot be opened or selected before then.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!Settings.System.canWrite(context)) {
        final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        startActivity(intent);
      } else if (v != null && v.getId() == R.id.video_item) {
        final int videoPos = recyclerView.getChildAdapterPosition(v);
        if (actionMode != null) {
             selectItem(videoPos);
                        actionMode.invalidate();
                        // Deselecting the last row closes the mode; for example, with only row 2
                        // selected, tapping row 2 drops the count to 0.
                        if (adapter.getSelectedCount() == 0) {
                            actionMode.finish();
                        }
        } else {
          openVideo(videoPos);
        }
      }
    } else {
      if (v != null && v.getId() == R.id.video_item) {
        final int videoPos = recyclerView.getChildAdapterPosition(v);
        if (actionMode != null) {
            selectItem(videoPos);
                        actionMode.invalidate();
                        if (adapter.getSelectedCount() == 0) {
                            actionMode.finish();
                        }
        } else {
          openVideo(videoPos);
        }
      }
    }
  }



  /**
   * Turns raw touches into row actions: a long press starts selection and a confirmed single tap
   * acts as a click.
   */
  public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public void onLongPress(MotionEvent e) {
      View view = recyclerView.findChildViewUnder(e.getX(), e.getY());

      // A long press while a mode is already open does nothing; further rows are then toggled by
      // single taps through onClick.
      if (actionMode == null && view != null) {
        actionMode = getActivity().startActionMode(actionCallback);

        selectItem(recyclerView.getChildAdapterPosition(view));

        super.onLongPress(e);
      }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
      // Confirmed taps arrive only after the double-tap timeout has passed; the view may be null,
      // which onClick ignores.
      onClick(view);
      return super.onSingleTapConfirmed(e);
    }
  }

  /**
   * Moves by copying the whole content through a channel transfer, then deleting the source. A
   * file of the same name in dir is overwritten. Any error is only logged, so the caller cannot
   * tell success from failure and must check the files itself.
   */
  public void moveFile(File file, File dir) {

    File newFile = new File(dir, file.getName());
    try {
      FileChannel outputChannel = null;
      FileChannel inputChannel = null;
      try {
        outputChannel = new FileOutputStream(newFile).getChannel();
        inputChannel = new FileInputStream(file).getChannel();
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        inputChannel.close();
        file.delete();
      } finally {
        if (inputChannel != null) inputChannel.close();
        if (outputChannel != null) outputChannel.close();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  /**
   * Moves the chosen files out of the hidden folder in the background, then drops their rows on
   * the main thread.
   */
  public class UnhideTask extends AsyncTask<Void, Void, Void> {
    public List<Integer> selectedPositions;

    public UnhideTask(List<Integer> selectedPositions) {
      this.selectedPositions = selectedPositions;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();

      // The dialog lives in the shared field, so the task that started it is the one that
      // dismisses it in onPostExecute.
      progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
      progressDialog.setMessage("Please Wait.....");
      progressDialog.show();

    }

    @Override
    public Void doInBackground(Void... params) {
      // Positions are read from the end, highest first, matching the order onPostExecute removes
      // rows in.
      for (int i = selectedPositions.size() - 1; i >= 0; i--) {
        moveFile(new File(videoList.get(selectedPositions.get(i)).path), new File(StoragePaths.statusFolderPath));
      }
      return null;
    }

    @Override
    public void onPostExecute(Void unused) {
      super.onPostExecute(unused);

      try {
        // Highest position first keeps lower indices valid. With positions [1, 3], removing row 3
        // leaves row 1 still pointing at its chosen video.
        for (int i = selectedPositions.size() - 1; i >= 0; i--) {
          int position = selectedPositions.get(i);
          File file = new File(videoList.get(position).path);
          // A file still here whose copy in the target folder is not whole failed to move; it stays
          // hidden, with its row.
          if (file.exists() && new File(StoragePaths.statusFolderPath, file.getName()).length() != file.length()) continue;
          file.delete();
          adapter.videos.remove(position);
          adapter.notifyItemRemoved(position);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      progressDialog.dismiss();
    }
  }
  /**
   * Deletes the chosen files in the background and then removes their rows, highest position
   * first.
   */
  public class DeleteTask extends AsyncTask<Void, Void, Void> {
    public List<Integer> selectedPositions;

    public DeleteTask(List<Integer> selectedPositions) {
      this.selectedPositions = selectedPositions;
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();

      progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
      progressDialog.setMessage("Please Wait.....");
      progressDialog.show();

    }

    @Override
    public Void doInBackground(Void... params) {
      // Only the files go here; their rows are removed on the main thread in onPostExecute.
      for (int i = selectedPositions.size() - 1; i >= 0; i--) {
        int position = selectedPositions.get(i);
        File file = new File(videoList.get(position).path);
        file.delete();
      }
      return null;
    }

    @Override
    public void onPostExecute(Void unused) {
      super.onPostExecute(unused);
      for (int i = selectedPositions.size() - 1; i >= 0; i--) {
        int position = selectedPositions.get(i);
        // Rows are removed whatever the result of each delete in doInBackground.
        adapter.videos.remove(position);
        adapter.notifyItemRemoved(position);
      }
      progressDialog.dismiss();
    }
  }
  /**
   * An empty marker type; onAttach only checks whether the host context implements it.
   */
  public interface FragmentListener {

  }

  /**
   * Binds the shared video list to rows. Selection is keyed by adapter position and holds only
   * true entries.
   */
  public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public List<VideoItem> videos;
    public SparseBooleanArray selectedItems = new SparseBooleanArray();
    public Context context;

    public VideoAdapter(Activity context, List<VideoItem> videos) {
      this.context = context;
      this.videos = videos;
    }


    @Override
    public VideoAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new VideoAdapter.VideoViewHolder(LayoutInflater
          .from(parent.getContext()).inflate(R.layout.video_itemm, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoAdapter.VideoViewHolder holder, int position) {
      VideoItem video = videos.get(position);
      holder.titleView.setText(video.title);

      Random numberr = new Random();
      int min = 10;
      int max = 60;
      // nextInt(51) gives 0 to 50, so the shown value is 10 to 60 seconds, drawn anew on each
      // bind.
      int number = numberr.nextInt(max - min + 1) + min;
      if (video.duration == null) {
        holder.durationView.setText(number + "s");
        holder.resolutionView.setText("1280x720");
      }


      // Glide loads the thumbnail straight from the file path, showing the default drawable until
      // it is ready.
      RequestBuilder<?> request = Glide.with(context).load(video.path);
      request = request.placeholder(R.drawable.default_video);
      request.into(holder.thumbView);
      // The background is reset on every bind, so a recycled row never shows a stale highlight.
      boolean isSelected = selectedItems.get(position, false);
      holder.itemLayout.setBackgroundResource(isSelected ? R.drawable.selected_item : R.color.colorWhite);
    }

    @Override
    public int getItemCount() {
      return videos.size();
    }

    public int getSelectedCount() {
      return selectedItems.size();
    }

    /**
     * Looks up each row's child views once, when the row is created, so binding only sets their
     * content.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

      public TextView durationView;
      public ImageView thumbView;
      public TextView titleView;
      public TextView resolutionView;
      public LinearLayout itemLayout;

      public VideoViewHolder(View itemView) {
        super(itemView);

        thumbView = (ImageView) itemView.findViewById(R.id.iv_video_thumb);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        resolutionView = (TextView) itemView.findViewById(R.id.tv_resolution);
        durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.video_item_layout);
      }
    }
  }

}
