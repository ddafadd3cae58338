/*
 * A plain data holder with no logic. Every value is text, so the screens compare the check* fields
 * with equals, and a field stays null until the splash sets it.
 */
package app.ads;

/**
 * One entry of the ad config service's "data" array, filled by the splash screen key by key
 * (admob_appid into admobAppId and so on). The check* values pick a network per screen, e.g.
 * "admob", "fb" or "off"; checkAdTapToStartOnOff is "on" or "off".
 */
public class AdConfig {
    /**
     * AdMob unit ids. The exit screen passes admobNativeId to its native ad loader.
     */
    public String admobAppId;
    public String admobInterId;
    public String admobNativeId;
    public String admobBannerId;
    public String checkAdBanner;
    public String checkAdNative;
    public String checkAdTapToStartOnOff;
    public String checkAdSplash;
    public String checkAdGetStarted;
    public String checkAdTapToStart;
    /**
     * The exit screen reads this from get(0). "admob" or "fb" load that network's ads there; any
     * other value loads none, and Exit goes straight on.
     */
    public String checkAdAdviewExit;
    public String checkAdMain;
    public String checkAdLockSetAct;
    public String checkAdMainFolder;
    public String checkAdVideoListFar;
    public String checkAdWhtImgAdt;
    public String checkAdWhtVidoAdt;
    /** Facebook placement ids: interstitial, native banner, native and banner. */
    public String fbInter;
    public String nativeBanner;
    public String fbNative;
    public String fbBanner;
    public String gamezopUrl;
    public String checkGamezopBtn;
    /** URL of the privacy policy page. */
    public String privacyPolicy;
}
