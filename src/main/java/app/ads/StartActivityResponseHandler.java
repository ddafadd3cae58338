package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the "success" integer from the start-screen reply on the activity. HTTP failures do
 * nothing, so successCode keeps its earlier value.
 */
public class StartActivityResponseHandler extends JsonHttpResponseHandler {

    public final Player_Start_Activity activity;

    public StartActivityResponseHandler(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            // A missing or non-integer "success" key throws JSONException. It is only logged, and
            // successCode stays unchanged.
            activity.successCode = jsonObject.getInt("success");

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

}
