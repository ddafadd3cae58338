/*
 * Parses the server's app-list reply into the shared static Player_MyApp.appItems list and reports
 * the outcome through app.callback. If the reply's "success" is 1, each "data" entry becomes an
 * AppItem and is appended. Any other code, a JSON error or an HTTP failure ends in onLoadFailed
 * instead. app.successCode is written before the check, so after a parsed reply it holds that
 * reply's code whichever branch runs.
 */
package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_MyApp;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListResponseHandler extends JsonHttpResponseHandler {

    public final Player_MyApp app;

    public AppListResponseHandler(Player_MyApp app) {
        this.app = app;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(response));

            // A missing or non-integer "success" throws into the catch below, and successCode
            // keeps its earlier value.
            app.successCode = jsonObject.getInt("success");

            // Any code other than 1 leaves the list untouched and reports onLoadFailed.
            if (app.successCode == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    double from = 4.0;
                    double to = 5.0;
                    Random random = new Random();
                    // The rating is uniform in [4.0, 5.0): a draw of 0.25 gives 4.0 + 1.0 × 0.25 =
                    // 4.25. It is chosen at random on each load and does not come from the reply.
                    double appRate = from + ((to - from) * random.nextDouble());
                    // A missing key throws here after earlier entries were already appended, so
                    // the list keeps a partial set while onLoadFailed is reported.
                    String appName = object.getString("app_name");
                    String packageName = object.getString("package_name");
                    String iconUrl = object.getString("app_icon");

                    Player_MyApp.AppItem appItem = new Player_MyApp.AppItem();
                    appItem.appName = appName;
                    appItem.packageName = packageName;
                    appItem.iconUrl = iconUrl;
                    appItem.rating = (float) appRate;

                    // Entries are appended to whatever the list already holds; nothing here clears
                    // it first.
                    Player_MyApp.appItems.add(appItem);
                }

                if (app.callback != null) {
                    app.callback.onLoadSuccess();
                }
            } else if (app.callback != null) {
                app.callback.onLoadFailed();
            }

        } catch (JSONException ex) {
            ex.printStackTrace();

            if (app.callback != null) {
                app.callback.onLoadFailed();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("Response : ", responseString);

        if (app.callback != null) {
            app.callback.onLoadFailed();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject error) {
        super.onFailure(statusCode, headers, throwable, error);
        if (app.callback != null) {
            app.callback.onLoadFailed();
        }

    }

    @Override
    public void onRetry(int retryNo) {
        // A retry reports nothing: the request ends in one onSuccess or onFailure.
        super.onRetry(retryNo);
    }
}
