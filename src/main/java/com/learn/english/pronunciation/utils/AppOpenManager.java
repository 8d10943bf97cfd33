package com.learn.english.pronunciation.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.learn.english.pronunciation.R;

/**
 * Loads an app open ad and shows it over the activity in front when the app comes to the
 * foreground, then loads the next one.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * Activities between start and stop; zero means the app is in the background.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Loads at once, so that an ad can be ready for the first activity start.
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.app_open_ad_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The app comes to the foreground when an activity starts while none was started.
        if (startedActivities++ == 0 && appOpenAd != null) {
            appOpenAd.show(activity);
            // Each ad shows once. A start before the next load arrives shows nothing.
            appOpenAd = null;
            fetchAd();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Must stay paired with onActivityStarted, or the count never returns to zero and no later
        // ad shows.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
