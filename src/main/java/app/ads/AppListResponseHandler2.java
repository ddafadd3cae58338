/*
 * Parses the app list reply into TrendingItem entries on Player_Start_Activity. The "success"
 * value is stored on the activity, and when it is 1 each element of "data" becomes one item on the
 * shared static trendingItems list, after which setUpTrendingList builds the list. Failures are
 * only logged.
 */
package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListResponseHandler2 extends JsonHttpResponseHandler {
    public final Player_Start_Activity activity;

    public AppListResponseHandler2(Player_Start_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        try {
            // A separate JSONObject is built from the reply's text before any field is read.
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            activity.successCode = jsonObject.getInt("success");
            // Any other code, such as 0, leaves trendingItems unchanged and skips
            // setUpTrendingList, though successCode still holds the value read.
            if (activity.successCode == 1) {
                JSONArray dataArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataObj = dataArray.getJSONObject(i);

                    String appnamedisp = dataObj.getString("app_name");
                    String packagename = dataObj.getString("package_name");
                    String appicon = dataObj.getString("app_icon");

                    Player_Start_Activity.TrendingItem info = new Player_Start_Activity.TrendingItem();
                    info.title = appnamedisp;
                    info.subtitle = packagename;
                    info.url = appicon;

                    // The static list is not cleared first, so each successful reply appends its
                    // entries after any already there.
                    Player_Start_Activity.trendingItems.add(info);

                }
                Player_Start_Activity.setUpTrendingList(activity);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

        Log.e("Response : ", response);
    }
}
