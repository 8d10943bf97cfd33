// Stand-in for a type that the Firebase Crashlytics interface com.google.firebase.crashlytics.h.m.e names; nothing calls it.
package com.google.firebase.crashlytics.h.m.i;

public class a_2 {
}
