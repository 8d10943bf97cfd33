package com.learn.english.pronunciation;

import android.app.Application;

import com.google.android.gms.ads.o;
import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;
import com.learn.english.pronunciation.utils.AppOpenManager;

/**
 * Application class; initializes ads and the app open manager.
 */
public class AppController extends Application {
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes the mobile ads SDK once for the whole process. The completion callback
        // ignores the status it receives.
        o.a(this, new c_2() {
            @Override
            public void a(b_2 status) {
            }
        });
        // Kept in a static field so it lives as long as the process.
        appOpenManager = new AppOpenManager(this);
    }
}
