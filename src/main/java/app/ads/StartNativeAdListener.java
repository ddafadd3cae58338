package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.localad.Player_Start_Activity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a loaded native ad into native_ad_container on Player_Start_Activity; the other callbacks
 * do nothing. Here adContainer is the container and adLayout is the inflated unit.
 */
public class StartNativeAdListener implements NativeAdListener {
    public final Player_Start_Activity activity;

    public StartNativeAdListener(Player_Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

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
    public void onAdLoaded(Ad ad) {

        // Returns early unless the callback is for the ad the activity holds now, so a replaced ad
        // is never bound; a null field returns too.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Unregister last ad
        activity.nativeAd.unregisterView();
        // Find the container
        activity.adContainer = (LinearLayout) activity.findViewById(R.id.native_ad_container);

        // Inflate Native Ad into Container
        activity.adLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.fb_ad_unit, activity.adContainer, false);
        // The unit is inflated with attachToRoot false, so this addView is the one place it joins
        // the container.
        activity.adContainer.addView(activity.adLayout);
        LinearLayout ll = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, activity.nativeAd, true);
        // Index 0 puts the AdChoices view first in the container, above the inflated unit.
        ll.addView(adChoicesView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) activity.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());


        // Title and call-to-action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button take clicks; adLayout, media and icon are passed
        // for rendering and tracking.
        activity.nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
}
