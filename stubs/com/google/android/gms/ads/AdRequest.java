// Stand-in for Google Mobile Ads' AdRequest, under the public name BaseListFragment calls.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
