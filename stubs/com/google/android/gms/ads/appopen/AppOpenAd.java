// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an app-open ad, shown as a plain dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Always succeeds at once, unlike the SDK.
        callback.onAppOpenAdLoaded(new AppOpenAd());
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAppOpenAdLoaded(AppOpenAd ad);
    }
}
