// Stand-in for com.facebook.ads.Ad (Facebook Audience Network 5.x): the type every ad is reported as
// to its listener. The code only passes it around and compares it with the ad it holds.
package com.facebook.ads;

public interface Ad {
}
