/*
 * Hosts the main screen: a drawer, a bottom navigation bar and one container, flyt_show_frag, that
 * swaps the folder, video, hidden, settings and status screens. Creating the activity checks five
 * permissions and then runs MediaLoadTask. That task scans the media store off the UI thread into
 * the static videos, folders and otherFiles lists, then redraws the folders screen. Ads are
 * configured from the first entry of Player_MyApp.adConfigs. A loaded interstitial delays bottom
 * navigation until its listener opens the stored section. Most screens go through the framework
 * fragment manager and the status tabs through the support one, so each path clears the other's
 * fragment from the shared container.
 */
package com.taldaro.music.video.hdplayer.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import c.w.AppUtils;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;
import com.taldaro.music.video.hdplayer.song.activity.SongMainActivity;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.loopj.android.http.AsyncHttpClient;

import app.ColorUtils;
import app.folders.FoldersFragment;
import app.folders.VideoListFragment;
import app.hidden.ui.HiddenVideosFragment;
import ads.FolderComparator;
import ads.ImpressionListener;
import ads.InterstitialListener;
import app.ads.lock.SettingsFragment;
import ui.animation.MediaStoreHelper;
import app.model.Payload;
import app.model.TrackKey;
import app.model.VideoItem;
import app.status.gallery.BaseActivity;
import app.status.gallery.StatusTabsFragment;

import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("WrongConstant")
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, SettingsFragment.FragmentInteractionListener, HiddenVideosFragment.FragmentListener {
    /**
     * One Payload per row of the document query in MediaLoadTask; it has no initializer, so it
     * stays null until a load assigns it.
     */
    public static List<Payload> otherFiles;
    /**
     * Created in onCreate only when checkAdMain is admob, otherwise null; the bottom navigation
     * listener checks for null before showing it.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public Context context;
    public ImageView gamezopBanner;
    /**
     * Every video row from the media store, newest first; the task assigns a new list rather than
     * editing this one.
     */
    public static List<VideoItem> videos = new ArrayList<>();
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    public NavigationView navView;

    /**
     * Created in onCreate only when checkAdMain is fb, otherwise null, and checked only after the
     * AdMob interstitial.
     */
    public InterstitialAd fbInterstitialAd;
    /**
     * Per-folder totals from the video scan, excluding .AHidden folders, sorted with
     * FolderComparator.
     */
    public static List<TrackKey> folders = new ArrayList<>();
    /**
     * Set to true only when the hidden-videos screen opens from the drawer; nothing in this class
     * resets it.
     */
    public static boolean hiddenMode = false;

    /**
     * The section the bottom navigation picked (1 folders, 2 songs, 3 videos, 4 status); the
     * interstitial listeners open it once the ad closes.
     */
    public int section;

    public BottomNavigationView.OnNavigationItemSelectedListener navListener;

    public MainActivity() {
        new AsyncHttpClient();
        this.navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                // Maps the tapped item to a section: folders 1, songs 2, videos 3, and any other
                // id 4, which opens the status tabs.
                section = id == R.id.navigation_folders ? 1 : id == R.id.navigation_songs ? 2 : id == R.id.navigation_videos ? 3 : 4;
                // A loaded interstitial takes priority, AdMob before Facebook; showing it skips
                // direct navigation, so only the stored section carries the choice forward.
                // Without a loaded ad the section opens at once.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    fbInterstitialAd.show();
                } else if (section == 1) {
                    showFolders();
                } else if (section == 2) {
                    openSongs();
                } else if (section == 3) {
                    showVideos();
                } else {
                    showHomeFragment();
                }
                return true;
            }
        };
    }

    /**
     * This uses getSupportFragmentManager(), while the other screens use getFragmentManager();
     * both target the same container id, so each removes the other's fragment there first.
     */
    public void showHomeFragment() {
        android.app.Fragment oldFragment = getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        if (oldFragment != null) {
            getFragmentManager().beginTransaction().remove(oldFragment).commit();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, new StatusTabsFragment()).commit();

        // The title is set here; showFolders and showVideos set no title of their own.
        setToolbarTitle(getResources().getString(R.string.all_status));
    }

    /** A section added to flyt_show_frag through getFragmentManager() takes it from the status tabs. */
    @Override
    public void onAttachFragment(android.app.Fragment fragment) {
        androidx.fragment.app.Fragment tabs = getSupportFragmentManager().findFragmentById(R.id.flyt_show_frag);
        // The id check ignores framework fragments attached to other containers.
        // commitAllowingStateLoss avoids the exception that commit throws when this runs after the
        // state has been saved.
        if (tabs != null && fragment.getId() == R.id.flyt_show_frag) {
            getSupportFragmentManager().beginTransaction().remove(tabs).commitAllowingStateLoss();
        }
    }

    public void showFolders() {
        // newInstance calls the public no-arg constructor by reflection; if that fails, the trace
        // is printed and the container keeps its current screen. The tag "folders" is also used
        // for the hidden and settings screens, so a lookup by that tag may find any of them.
        try {
            getFragmentManager().beginTransaction().
                    replace(R.id.flyt_show_frag, FoldersFragment.class.newInstance(), "folders").commit();
        } catch (InstantiationException ee) {
            ee.printStackTrace();
        } catch (IllegalAccessException ee) {
            ee.printStackTrace();
        }
    }

    public void openSongs() {
        // Songs open as a separate activity, so the container keeps whatever screen it had.
        startActivity(new Intent(getApplicationContext(), SongMainActivity.class));
    }

    public void showVideos() {
        try {
            getFragmentManager().beginTransaction().
                    replace(R.id.flyt_show_frag, VideoListFragment.class.newInstance(), "videos").commit();
        } catch (InstantiationException ee) {
            ee.printStackTrace();
        } catch (IllegalAccessException ee) {
            ee.printStackTrace();
        }
    }


    public void loadMedia(boolean skipReload) {
        // With skipReload false the task replaces the container with a fresh folders screen when
        // it finishes; with true it only refreshes the static lists.
        new MediaLoadTask(this).execute(skipReload);
    }

    public void setToolbarTitle(String title) {
        // Relies on onCreate having called setSupportActionBar; before that, getSupportActionBar
        // returns null.
        getSupportActionBar().setTitle(title);
    }


    public void loadInterstitial() {
        // Called only from onCreate, after mInterstitialAd is created and its ad unit id is set,
        // which loadAd requires.
        AdRequest.Builder builder = new AdRequest.Builder();
        // Check the LogCat to get your test device ID
        builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = builder.build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();


        // The hide item reads the Check flag in the ONOFF preferences. When it is set, the item
        // opens hidden videos and starts FirstActivity on top. When it is unset, the item shows
        // the lock settings instead.
        if (id == R.id.hide) {
            SharedPreferences prefs = getSharedPreferences("ONOFF", MODE_PRIVATE);

            boolean navMenuState = prefs.getBoolean("Check", false);


            if (navMenuState) {
                try {
                    getFragmentManager().beginTransaction().
                            replace(R.id.flyt_show_frag, HiddenVideosFragment.class.newInstance(), "folders").
                            commit();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                getSupportActionBar().setTitle("Hidden Videos");
                hiddenMode = true;
                Intent lockIntent = new Intent(MainActivity.this, FirstActivity.class);
                startActivity(lockIntent);
            } else {
                try {
                    getFragmentManager().beginTransaction().
                            replace(R.id.flyt_show_frag, SettingsFragment.class.newInstance(), "folders").
                            commit();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                getSupportActionBar().setTitle("Lock Setting");
            }

        } else if (id == R.id.lock) {
            // Unlike the other branches, this one drops instantiation errors silently, and it sets
            // the title only if the fragment was created.
            try {
                getFragmentManager().beginTransaction().
                        replace(R.id.flyt_show_frag, SettingsFragment.class.newInstance(), "folders").
                        commit();
                getSupportActionBar().setTitle("Video Lock Settings");
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }
        } else {
            // Any other drawer item falls back to the video list.
            try {
                getFragmentManager().beginTransaction().
                        replace(R.id.flyt_show_frag, VideoListFragment.class.newInstance(), "videos").
                        commit();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }

        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);

        return true;
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise, with no entries on the framework fragment
        // back stack, it finishes the activity instead of running the default handling.
        int count = getFragmentManager().getBackStackEntryCount();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (count == 0) {
                finish();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);

        // The toolbar must become the support action bar before setToolbarTitle and the drawer
        // toggle can use it.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle;
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );
        // Tint the drawer arrow white
        DrawerArrowDrawable arrow = toggle.getDrawerArrowDrawable();
        int color = getResources().getColor(R.color.white);
        arrow.setColor(color);
        // The toggle listens to drawer slides to animate the arrow; syncState matches the arrow to
        // the drawer's current open state.
        drawer.setDrawerListener(toggle);
        // Show the drawer indicator in the toolbar
        toggle.syncState();
        navView = findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(MainActivity.this);

        context = this;
        progressBar = findViewById(R.id.loading);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navListener);
        gamezopBanner = findViewById(R.id.gamezop);
        // Stays hidden until MediaLoadTask's onPreExecute shows it.
        progressBar.setVisibility(View.INVISIBLE);
        boolean hasPermissions;
        // Media loads only if all five are granted; below API 23, all are treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermissions = (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {//permission is automatically granted on sdk<23 upon installation
            hasPermissions = true;
        }
        if (hasPermissions) {
            loadMedia(false);
        } else {
            // Request code 200 is matched in onRequestPermissionsResult, where grant results come
            // back in this array's order.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.MODIFY_AUDIO_SETTINGS}, 200);
        }

        try {
            // The folders screen appears at once, before media has loaded; a load without
            // skipReload replaces it again when done.
            getFragmentManager().beginTransaction().
                    replace(R.id.flyt_show_frag, FoldersFragment.class.newInstance(), "folders").
                    commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // Only the first config entry is read. The gamezopBanner check ignores case and leaves the
        // layout's own visibility for any value other than on or off. The ad network checks are
        // case-sensitive, so AdMob or FB match no branch.
        if (Player_MyApp.adConfigs != null) {
            if (Player_MyApp.adConfigs.size() > 0) {
                if (Player_MyApp.adConfigs.get(0).checkGamezopBtn.equalsIgnoreCase("on")) {
                    gamezopBanner.setVisibility(View.VISIBLE);
                } else if (Player_MyApp.adConfigs.get(0).checkGamezopBtn.equalsIgnoreCase("off")) {
                    gamezopBanner.setVisibility(View.GONE);
                }

                if (Player_MyApp.adConfigs.get(0).checkAdMain.equals("admob")) {
                    try {
                        // Any exception while building or loading ads is swallowed, so an ad that
                        // never loads just means sections open directly.
                        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                        mInterstitialAd.setAdUnitId(Player_MyApp.adConfigs.get(0).admobInterId);
                        mInterstitialAd.setAdListener(new ImpressionListener(MainActivity.this));
                        loadInterstitial();
                    } catch (Exception ignored) {

                    }
                }

                if (Player_MyApp.adConfigs.get(0).checkAdMain.equals("fb")) {
                    // Constructed outside the try, so a failure here is not swallowed.
                    fbInterstitialAd = new InterstitialAd(this, Player_MyApp.adConfigs.get(0).fbInter);


                    try {
                        // Set the listener to use the callbacks below
                        fbInterstitialAd.setAdListener(new InterstitialListener(MainActivity.this));
                        // Load the ad
                        fbInterstitialAd.loadAd();
                    } catch (Exception ignored) {

                    }
                }
                //BannerAd AdMob banner code
                if (Player_MyApp.adConfigs.get(0).checkAdBanner.equals("admob")) {
                    try {
                        com.google.android.gms.ads.AdView adView;
                        // The AdMob banner goes into l_adview and the Facebook banner into
                        // adViewContainer, each only when checkAdBanner names that network.
                        adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.setAdUnitId(Player_MyApp.adConfigs.get(0).admobBannerId);
                        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                        adView.loadAd(adRequest);
                        LinearLayout layout = findViewById(R.id.l_adview);
                        layout.addView(adView);
                    } catch (Exception ignored) {

                    }
                }

                // Facebook Banner Code
                if (Player_MyApp.adConfigs.get(0).checkAdBanner.equals("fb")) {

                    try {
                        RelativeLayout adLayout = findViewById(R.id.adViewContainer);
                        final AdView adView = new AdView(this, Player_MyApp.adConfigs.get(0).fbBanner, AdSize.BANNER_320_50);
                        adLayout.addView(adView);
                        adView.loadAd();
                    } catch (Exception ignored) {

                    }

                }

            }
        }

        // Opens gamezopUrl from the first config entry, read at tap time, as a VIEW intent
        // carrying the custom tabs extras: a null SESSION binder, the toolbar colour and instant
        // apps enabled. setPackage pins the intent to one browser package.
        gamezopBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                in.putExtras(extras);
                in.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ColorUtils.getColor(MainActivity.this, R.color.colorPrimary));
                in.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                in.setPackage("com.android.chrome");
                in.setData(Uri.parse(Player_MyApp.adConfigs.get(0).gamezopUrl));
                startActivity(in, null);
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel all notifications when exiting
        NotificationManagerCompat.from(this).cancelAll();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 200 is handled. If all five results are granted, the load starts.
        // Otherwise, while the system still allows a rationale for storage, a dialog's OK requests
        // all five again and Cancel leaves media unloaded. Once no rationale is allowed, a denial
        // shows nothing.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[3] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[4] == PackageManager.PERMISSION_GRANTED) {
                        loadMedia(false);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.MODIFY_AUDIO_SETTINGS}, 200);
                                    }
                                };

                                new AlertDialog.Builder(MainActivity.this)
                                        .setMessage("You need to allow access to all the permissions")
                                        .setPositiveButton("OK", onClickListener)
                                        .setNegativeButton("Cancel", null)
                                        .create()
                                        .show();
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Non-static inner class: it reaches the outer progressBar directly and also holds the
     * activity passed in, which loadMedia sets to the same instance.
     */
    public class MediaLoadTask extends AsyncTask<Boolean, Object, Void> {
        public final MainActivity activity;
        public boolean skipReload;

        public MediaLoadTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            // Because activity is the outer instance, progressBar and activity.progressBar are one
            // view, so the net result is a visible spinner while the scan runs.
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Boolean... booleans) {
            // The flag is stored here, on the background thread, and read again in onPostExecute.
            skipReload = booleans[0];
            MediaStoreHelper helper = new MediaStoreHelper(activity);

            // Sorting by date_added DESC puts the newest videos first, and that order carries into
            // videos.
            Cursor cursor = helper.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    helper.projection, null, null, "date_added DESC");

            if (cursor != null) {
                ArrayList<VideoItem> list = new ArrayList<>();

                while (cursor.moveToNext()) {
                    VideoItem videoItem = new VideoItem();

                    videoItem.id = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media._ID)));

                    videoItem.displayName = cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.DISPLAY_NAME));

                    videoItem.title = cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.TITLE));

                    long date_added = Long.parseLong(cursor.getString
                            (cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                    // DATE_ADDED holds seconds since the epoch, and the product gives
                    // milliseconds: for example, 1,000,000 becomes 1,000,000,000.
                    videoItem.dateAdded = AppUtils.formatDate(date_added * 1000);

                    videoItem.duration = AppUtils.formatDuration
                            (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

                    videoItem.resolution = cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.RESOLUTION));

                    videoItem.size = Long.parseLong(cursor.getString
                            (cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));

                    // The size column is parsed a second time here to build the display text,
                    // separately from the raw size above.
                    videoItem.sizeText = AppUtils.formatSize(Long.parseLong(cursor.getString
                            (cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))), false);

                    videoItem.path = cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.DATA));

                    videoItem.mimeType = cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.MIME_TYPE));

                    list.add(videoItem);
                }
                // helper.videoList is replaced only when the query returned a cursor; with a null
                // cursor, videos gets whatever the helper already holds.
                helper.videoList = list;
                cursor.close();
            }
            videos = helper.videoList;

            /***** Folder separation code *****/
            List<TrackKey> list = new ArrayList<>();
            // Videos are grouped by parent folder: key is the folder name and label the full path.
            // videoCount counts videos and totalSize sums sizes, e.g. 10 and 20 bytes in one folder
            // give 2 and 30 if the counters start at 0.
            for (VideoItem vi : helper.videoList) {
                // Each video's parent folder path and that folder's own name form the grouping:
                // /a/b/c.mp4 gives label /a/b and key b.
                File f = new File(vi.path);
                String path = f.getParent();
                f = new File(path);
                String folderName = f.getName();


                TrackKey folder = new TrackKey();
                folder.key = folderName;
                folder.label = path;
                folder.videoCount += 1;
                folder.totalSize += vi.size;
                Log.d("ddd", ">>>>  " + folder.key);
                // Only a folder named exactly .AHidden is left out; the match is case-sensitive.
                if (!folderName.equals(".AHidden")) {

                    // Merging relies on TrackKey equality. When an equal entry exists, the first
                    // one found by indexOf gets the extra count and size, and the new key is
                    // dropped.
                    if (list.contains(folder)) {

                        list.get(list.indexOf(folder)).videoCount += 1;
                        list.get(list.indexOf(folder)).totalSize += vi.size;
                    } else
                        list.add(folder);
                }
            }

            // folders and list are the same object, so the sort below reorders the published list
            // in place.
            folders = list;


            // The second query reads helper.docUri ordered by _display_name DESC, and otherFiles
            // gets one Payload per row.
            cursor = helper.context.getContentResolver().query(helper.docUri, null, null,
                    null, "_display_name DESC");

            if (cursor != null) {
                ArrayList<Payload> otherFileList = new ArrayList<>();

                while (cursor.moveToNext()) {
                    Payload file = new Payload();
                    Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media._ID)));

                    cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.DISPLAY_NAME));

                    AppUtils.formatDuration(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));


                    AppUtils.formatSize(Long.parseLong(cursor.getString
                            (cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))), false);

                    cursor.getString(cursor.getColumnIndexOrThrow
                            (MediaStore.Video.Media.DATA));

                    otherFileList.add(file);
                }
                helper.docList = otherFileList;
                cursor.close();
            }
            otherFiles = helper.docList;

            // Sorting happens on the background thread after folders has already been assigned.
            Collections.sort(folders, new FolderComparator());

            return null;
        }

        @Override
        public void onPostExecute(Void nothing) {
            // Runs on the UI thread once doInBackground returns.
            activity.progressBar.setVisibility(View.INVISIBLE);
            try {
                // A fresh FoldersFragment is built directly here instead of through reflection.
                // commitAllowingStateLoss lets the replace go through even if the activity saved
                // its state while the scan ran, and any IllegalStateException is printed rather
                // than crashing.
                if (!skipReload) {
                    {
                        activity.getFragmentManager().beginTransaction().replace
                                (R.id.flyt_show_frag, new FoldersFragment(), "folders").commitAllowingStateLoss();
                    }

                }


            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
