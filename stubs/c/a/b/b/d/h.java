// Stand-in for a type that the Firebase Crashlytics interface com.google.firebase.crashlytics.h.m.e names; nothing calls it.
package c.a.b.b.d;

public class h<T> {
}
