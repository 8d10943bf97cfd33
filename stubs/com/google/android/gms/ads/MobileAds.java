// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initializes the SDK and tells the listener once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back synchronously, unlike the SDK.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
