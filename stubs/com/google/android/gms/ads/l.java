// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;

public class l {
    String adUnitId;
    c_2 listener;
    int loads;

    public l(Context context) {
    }

    public void f(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(e request) {
        loads++;
    }
}
