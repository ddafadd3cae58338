/*
 * Builds the exit screen's Facebook native ad once it loads. It inflates an ad unit into the
 * container, adds the AdChoices icon, fills the text and call-to-action from the ad, and registers
 * the title and button for clicks. It reads and writes the activity's nativeAd, nativeContainer
 * and adLayout fields, so nativeAd must already hold this ad when the load completes. Other
 * callbacks are empty.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_AdViewExitActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class ExitNativeAdListener implements NativeAdListener {

    public final Player_AdViewExitActivity activity;

    public ExitNativeAdListener(Player_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad other than the one the activity currently holds, such as an
        // older ad that was replaced.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        // Clears any earlier view registration before the ad is bound to the new layout.
        activity.nativeAd.unregisterView();
        activity.nativeContainer = activity.findViewById(R.id.native_ad_container);

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false so the container only supplies layout parameters; the
        // view is added explicitly on the next line.
        activity.adLayout = (LinearLayout) inflater.inflate(
                R.layout.fb_ad_unit, activity.nativeContainer, false);
        activity.nativeContainer.addView(activity.adLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = activity.findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = activity.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE, unlike GONE, keeps the button's space in the layout when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
