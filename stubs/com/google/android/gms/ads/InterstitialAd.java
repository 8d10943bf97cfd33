// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    String adUnitId;
    AdListener listener;
    int loads;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Counts only; the SDK loads.
        loads++;
    }
}
