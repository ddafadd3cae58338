/*
 * Renders a Facebook native banner ad into the ChangePassword screen once the SDK reports a load.
 * The listener reads the ad from the activity's nativeBannerAd field, so the activity must assign
 * that field before the load finishes. It then stores the layout and container it builds back on
 * the activity. onAdLoaded inflates the banner layout, fills in the advertiser text, adds the ad
 * options view and registers views for clicks; the other callbacks do nothing.
 */
package app.ads.lock;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldaro.music.video.hdplayer.R;
import com.taldaro.music.video.hdplayer.lock.ChangePassword;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

public class ChangePasswordNativeAdListener implements NativeAdListener {
    public final ChangePassword passwordActivity;

    public ChangePasswordNativeAdListener(ChangePassword passwordActivity) {
        this.passwordActivity = passwordActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is rendered; a callback for any other ad
        // object, or one arriving after the field is cleared, returns without touching the views.
        if (passwordActivity.nativeBannerAd == null || passwordActivity.nativeBannerAd != ad) {
            return;
        }
        NativeBannerAd nativeBannerAd = passwordActivity.nativeBannerAd;
        // Releases any views an earlier registration bound to this ad, so the registration at the
        // end starts clean.
        nativeBannerAd.unregisterView();
        // Inflate Native Banner Ad into Container
        passwordActivity.nativeAdLayout = (NativeAdLayout) passwordActivity.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(passwordActivity);
        // Inflated with attachToRoot false so the container takes layout params from
        // nativeAdLayout; the next line adds it once.
        passwordActivity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout,
                passwordActivity.nativeAdLayout, false);
        passwordActivity.nativeAdLayout.addView(passwordActivity.adContainer);

        RelativeLayout adChoicesContainer = (RelativeLayout) passwordActivity.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(passwordActivity, nativeBannerAd, passwordActivity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView titleView = (TextView) passwordActivity.adContainer.findViewById(R.id.native_ad_title);
        TextView socialContextView = (TextView) passwordActivity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) passwordActivity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView iconView = (AdIconView) passwordActivity.adContainer.findViewById(R.id.native_icon_view);
        Button callToActionButton = (Button) passwordActivity.adContainer.findViewById(R.id.native_ad_call_to_action);

        callToActionButton.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout looks the same
        // with or without a call to action.
        callToActionButton.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Only the title and the button take clicks; the social context and sponsored label are
        // shown but not registered, and the icon goes in separately as the ad icon.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(callToActionButton);
        nativeBannerAd.registerViewForInteraction(passwordActivity.adContainer, iconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
