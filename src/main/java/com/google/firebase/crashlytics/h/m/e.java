/*
 * Declares one method returning a Task of a_2 and one returning a d_2 directly.
 */
package com.google.firebase.crashlytics.h.m;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.h.m.i.a_2;
import com.google.firebase.crashlytics.h.m.i.d_2;

public interface e {
    Task<a_2> a();

    d_2 b();
}
