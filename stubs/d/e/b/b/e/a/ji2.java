// Stand-in for the Google Mobile Ads internal native ad loader builder (IAdLoaderBuilder), inlined into the code's AdLoader.Builder.
package d.e.b.b.e.a;

import android.os.RemoteException;

public class ji2 {

    /** The ad unit id. */
    public final String a;
    /** The native-ad-loaded listener, once set. */
    public z4 b;

    ji2(String unitId) {
        this.a = unitId;
    }

    /** Sets the native-ad-loaded listener (forUnifiedNativeAd). */
    public void Y1(z4 listener) throws RemoteException {
        this.b = listener;
    }

    /** build(): the loader the AdLoader wraps. */
    public ji2 L1() throws RemoteException {
        return this;
    }
}
