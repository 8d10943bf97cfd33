// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
