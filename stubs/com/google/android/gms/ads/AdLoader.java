// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded;
    private boolean loading;

    private AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    /** Whether a load is still in progress. */
    public boolean isLoading() {
        return loading;
    }

    /** Loads count native ads and hands them on one by one; loading ends with the last one. */
    public void loadAds(AdRequest request, int count) {
        // Calls back synchronously inside loadAds, unlike the SDK, which loads asynchronously.
        for (int left = count; left > 0; left--) {
            loading = left > 1;
            onAdLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onAdLoaded) {
            this.onAdLoaded = onAdLoaded;
            return this;
        }

        /** Sets the listener for failures, which this stand-in never has. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(onAdLoaded);
        }
    }
}
