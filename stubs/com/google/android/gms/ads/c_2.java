// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an ad listener.
package com.google.android.gms.ads;

public abstract class c_2 {
    /** The ad was closed. */
    public void f() {
    }

    /** The ad failed to load. */
    public void g(int errorCode) {
    }
}
