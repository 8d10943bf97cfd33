// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a native ad.
package com.google.android.gms.ads.formats;

public class j {
    public interface a_2 {
        /** A native ad was loaded. */
        void d(j nativeAd);
    }
}
