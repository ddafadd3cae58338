/*
 * Renders a Facebook native banner ad into FirstActivity when the SDK reports a load, using the ad
 * held in the activity's nativeBannerAd field. The activity must set that field before loading,
 * and it receives the ad layout and inflated container this listener builds. onAdLoaded inflates
 * the banner layout, fills in the text, adds the ad options view and registers clickable views;
 * every other callback is empty.
 */
package app.ads.lock;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.lock.FirstActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class FirstActivityNativeAdListener implements NativeAdListener {
    public final FirstActivity firstActivity;

    public FirstActivityNativeAdListener(FirstActivity activity) {
        this.firstActivity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores any load callback whose ad is not the one FirstActivity holds now, including one
        // that arrives after the field is set to null.
        if (firstActivity.nativeBannerAd == null || firstActivity.nativeBannerAd != ad) {
            return;
        }
        NativeBannerAd nativeBannerAd = firstActivity.nativeBannerAd;
        // Drops any earlier view registration for this ad so the registerViewForInteraction call
        // below binds the new views only.
        nativeBannerAd.unregisterView();
        // Inflate Native Banner Ad into Container
        firstActivity.nativeAdLayout = (NativeAdLayout) firstActivity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(firstActivity);
        // attachToRoot is false, so the container only borrows nativeAdLayout's layout params
        // here; it is added on the next line.
        firstActivity.nativeAdContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout,
                firstActivity.nativeAdLayout, false);
        firstActivity.nativeAdLayout.addView(firstActivity.nativeAdContainer);

        RelativeLayout adChoicesContainer = (RelativeLayout) firstActivity.nativeAdContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(firstActivity, nativeBannerAd, firstActivity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView titleView = (TextView) firstActivity.nativeAdContainer.findViewById(R.id.native_ad_title);
        TextView socialContextView = (TextView) firstActivity.nativeAdContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) firstActivity.nativeAdContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView iconView = (AdIconView) firstActivity.nativeAdContainer.findViewById(R.id.native_icon_view);
        Button callToActionButton = (Button) firstActivity.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);

        callToActionButton.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout, so the row does not shift when the ad
        // has no call to action.
        callToActionButton.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The title and button are the clickable views; the social context and sponsored label are
        // not registered, and the icon view is passed as its own argument.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        nativeBannerAd.registerViewForInteraction(firstActivity.nativeAdContainer, iconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
