/*
 * Holds process-wide state in fields; the class overrides no Application callback. The static
 * lists outlive any one screen: the splash and start screens fill them and the ad screens read
 * them. The HTTP client, the last success code and the callback belong to the app list fetch.
 */
package com.taldaro.music.video.hdplayer.localad;

import android.app.Application;

import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;

import app.ads.AdConfig;

/**
 * The application class named in the manifest. It holds the shared ad config list and the
 * promoted-app list, and the client and callback used to fetch that app list.
 */
public class Player_MyApp extends Application {

    /**
     * The ad config entries; the splash appends one per entry of the service reply and the screens
     * read get(0).
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();

    /**
     * The promoted apps; AppListResponseHandler appends to it and does not clear it.
     */
    public static ArrayList<AppItem> appItems = new ArrayList<>();

    /**
     * Posts the app list request (Player_Start_Activity).
     */
    public AsyncHttpClient client = new AsyncHttpClient();

    /**
     * The "success" value of the last app list reply; only 1 reads the list.
     */
    public int successCode;

    /**
     * Told when the app list has loaded or failed; null means nobody is told.
     */
    public AppLoadCallback callback;

    /**
     * One promoted app from the app list reply.
     */
    public static class AppItem {
        /**
         * Shown as the app's name in the exit screen's grid.
         */
        public String appName;
        public String packageName;
        /** URL of the app icon. */
        public String iconUrl;
        /** A random rating in [4.0, 5.0), shown as text. */
        public float rating;
    }

    public interface AppLoadCallback {
        /**
         * appItems has been filled from a reply with success 1.
         */
        void onLoadSuccess();

        /**
         * The request failed, the reply's success was not 1, or the reply could not be parsed.
         */
        void onLoadFailed();
    }
}
