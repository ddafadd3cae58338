package app.ads;

import android.util.Log;

import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the "success" integer from the count reply into activity.impressionSuccessCode.
 */
public class ImpressionResponseHandler2 extends JsonHttpResponseHandler {
    public final Player_Start_Activity activity;

    public ImpressionResponseHandler2(Player_Start_Activity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("ResponseImpression : ", response.toString());

        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            // A missing or non-integer "success" throws; the trace is printed and
            // impressionSuccessCode keeps its old value.
            activity.impressionSuccessCode = jsonObject.getInt("success");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures are ignored; impressionSuccessCode is left unchanged.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

    }
}
