/*
 * Runs as a Robolectric test that finds each activity with a MAIN/LAUNCHER filter in the app's
 * package, starts it with a launcher-style intent and prints its title followed by one indented
 * line per list row. AppTest uses the same helpers: launcherIntent builds the query, list takes
 * the RecyclerView from the content view, and rows turns each laid-out row into text from its
 * visible TextViews.
 */
package com.learn.english.pronunciation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, run in Robolectric by `mvn test -Dtest=Launcher`: starts each launcher entry of the
 * manifest as a launcher does, and prints its title and the text of each row that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcherIntent(), 0)) {
            // A fresh intent is built for each entry because setClassName changes the intent it is
            // called on.
            Intent intent = launcherIntent().setClassName(context, entry.activityInfo.name);
            // The class is loaded by its manifest name; asSubclass throws if it is not an
            // Activity.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            System.out.println(activity.getTitle());
            for (String row : rows(activity)) {
                System.out.println("  " + row);
            }
        }
    }

    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The text of each row that the activity's list shows, its visible lines joined by " / ". */
    static List<String> rows(Activity activity) {
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only laid-out rows, so rows beyond the screen are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    static RecyclerView list(Activity activity) {
        // Expects the RecyclerView to be the layout's root view; any other root fails the cast.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> lines = new ArrayList<>();
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Hidden children are skipped, so a row whose extra is GONE yields only its text,
            // while "Greetings" with extra "Saying hello" yields "Greetings / Saying hello".
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                lines.add(text(group.getChildAt(i)));
            }
        }
        return String.join(" / ", lines);
    }
}
