/*
 * Starts the Mobile Ads SDK once, when the application process is created, and then builds an
 * AppOpenManager from this Application instance.
 */
package com.learn.english.pronunciation;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.learn.english.pronunciation.utils.AppOpenManager;

/**
 * Application class; initializes ads and the app open manager.
 */
public class AppController extends Application {
    /**
     * Static, so the manager stays reachable for the life of the process after onCreate returns.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion callback is empty, so nothing waits for or reacts to the SDK finishing
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        appOpenManager = new AppOpenManager(this);
    }
}
