// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: a native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.j;

public class d_2 {
    private final j.a_2 onAdLoaded;
    private boolean loading;

    private d_2(j.a_2 onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    /** Whether a load is still in progress. */
    public boolean a() {
        return loading;
    }

    /** Loads count native ads and hands them on one by one; loading ends with the last one. */
    public void c(e request, int count) {
        for (int left = count; left > 0; left--) {
            loading = left > 1;
            onAdLoaded.d(new j());
        }
    }

    public static class a_2 {
        private j.a_2 onAdLoaded;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 e(j.a_2 onAdLoaded) {
            this.onAdLoaded = onAdLoaded;
            return this;
        }

        /** Sets the listener for failures, which this stand-in never has. */
        public a_2 f(c_2 listener) {
            return this;
        }

        public d_2 a() {
            return new d_2(onAdLoaded);
        }
    }
}
