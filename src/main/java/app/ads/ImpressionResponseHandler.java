package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Tap_To_Start_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the "success" integer from the impression-count reply in
 * activity.impressionSuccessCode. HTTP failures are ignored.
 */
public class ImpressionResponseHandler extends JsonHttpResponseHandler {

    public final Player_Tap_To_Start_Activity activity;

    public ImpressionResponseHandler(Player_Tap_To_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("ResponseImpression : ", response.toString());
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            // A missing or non-integer "success" throws JSONException. It is only logged, and
            // impressionSuccessCode keeps its prior value.
            activity.impressionSuccessCode = jsonObject.getInt("success");

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }

}
