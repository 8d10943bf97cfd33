// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an ad request.
package com.google.android.gms.ads;

public class e {
    public static class a_2 {
        public e d() {
            return new e();
        }
    }
}
