// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the SDK's entry point.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    /** Initializes the SDK and tells the listener once. */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
