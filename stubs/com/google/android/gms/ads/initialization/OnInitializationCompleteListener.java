// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the listener told when initialization completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
