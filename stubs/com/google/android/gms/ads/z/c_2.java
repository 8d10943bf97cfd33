// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the listener told when initialization completes.
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 status);
}
