// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a native ad.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        /** A native ad was loaded. */
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
