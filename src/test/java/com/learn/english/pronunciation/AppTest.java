/*
 * Robolectric tests that drive the app end to end: the launcher entries, the app open ad dialog on
 * each return to the foreground, the lesson and phrase lists with ad rows among them, the intents
 * that open a tutorial or a phrase's sentences, and speech of a tapped sentence with the stored
 * rate, pitch and language. Helpers at the end build a details screen, answer its voice-data
 * check, open the settings preferences, tap a row through Launcher.list and read private fields by
 * reflection.
 */
package com.learn.english.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.learn.english.pronunciation.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    // Start and app open ad

    @Test
    public void androidStartsTheAppAndFindsBothLauncherEntries() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);
        // The assertion expects exactly these two entries, with LessonsActivity before
        // PhrasesActivity.
        List<String> entries = app.getPackageManager().queryIntentActivities(Launcher.launcherIntent(), 0)
                .stream().map(entry -> entry.activityInfo.name).collect(Collectors.toList());
        assertEquals(List.of(LessonsActivity.class.getName(), PhrasesActivity.class.getName()), entries);
    }

    @Test
    public void anAppOpenAdShowsEachTimeTheAppComesToTheForeground() {
        // setup runs create, start and resume; this first start finds no other started activity,
        // so the app open ad dialog is already showing.
        ActivityController<LessonsActivity> lessons = Robolectric.buildActivity(LessonsActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.dismiss();

        // A second activity starting while the first is started is not a return to the foreground.
        ActivityController<PhrasesActivity> phrases = Robolectric.buildActivity(PhrasesActivity.class).setup();
        // The latest dialog is unchanged, so no new ad showed while another activity was still
        // started.
        assertSame(first, ShadowDialog.getLatestDialog());

        // Stopping both activities brings the started count back to zero, so the restart counts as
        // a return to the foreground and shows a new dialog; stopping only one would leave the
        // count at one and show nothing.
        phrases.pause().stop();
        lessons.pause().stop();
        lessons.restart();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Lessons

    @Test
    public void lessonsShowWithAdsAndEachOpensItsOwnTutorial() {
        LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class).setup().get();
        // Rows are read from the laid-out children, and the expected list fixes the ad rows at
        // positions 3 and 6.
        assertEquals(List.of("Vowel sounds", "Consonant sounds", "The TH sounds", "Ad", "Word stress", "Intonation", "Ad"),
                Launcher.rows(activity));

        ShadowActivity shadow = shadowOf(activity);
        tap(activity, 3);
        assertNull("an ad row is not reported", shadow.getNextStartedActivity());

        // Position 4 holds the fourth lesson because the ad at 3 shifts it; its extra is the
        // one-based string 4, and TutorialsActivity subtracts one to read index 3 of its arrays.
        tap(activity, 4);
        Intent intent = shadow.getNextStartedActivity();
        assertEquals("4", intent.getStringExtra("Lesson"));
        TutorialsActivity tutorial = Robolectric.buildActivity(TutorialsActivity.class, intent).setup().get();
        assertEquals("Word stress", tutorial.getTitle());
        assertEquals(activity.getResources().getStringArray(R.array.tutorial_array)[3],
                ((TextView) tutorial.findViewById(R.id.tutorial_text)).getText().toString());
    }

    @Test
    public void theInterstitialLoadsOnCreateAndReloadsWhenItCloses() throws Exception {
        LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class).setup().get();
        // Reads the activity's private interstitial and then its package-private fields; loads
        // counts each loadAd call.
        Object interstitial = field(activity, "interstitialAd");
        assertEquals(activity.getString(R.string.app_inter_id), field(interstitial, "adUnitId"));
        assertEquals(1, field(interstitial, "loads"));

        ((com.google.android.gms.ads.AdListener) field(interstitial, "listener")).onAdClosed();
        // Closing the ad must start exactly one new load, raising the count from 1 to 2.
        assertEquals(2, field(interstitial, "loads"));
    }

    // Phrases

    @Test
    public void phrasesShowWithTheirExtrasAndEachOpensItsSentences() {
        PhrasesActivity activity = Robolectric.buildActivity(PhrasesActivity.class).setup().get();
        // Each phrase row is its phrase and extra from AppConstants joined by " / ".
        assertEquals(List.of("Greetings / Saying hello", "Thanks / Being polite", "Asking for help / When you are lost",
                "Ad", "At the shop / Buying things", "Ad"), Launcher.rows(activity));

        // Position 4 is the fourth phrase after the ad at 3; its text travels as the
        // ENGLISH_PHRASE extra, and the details list then shows exactly that phrase's sentences.
        tap(activity, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("At the shop", intent.getStringExtra("ENGLISH_PHRASE"));
        PhrasesDetailsActivity details = Robolectric.buildActivity(PhrasesDetailsActivity.class, intent).setup().get();
        assertEquals(List.of("How much is this?", "Can I pay by card?", "Ad", "I'm just looking, thanks.", "Ad"),
                Launcher.rows(details));
    }

    @Test
    public void anUnknownPhraseListsNoSentences() {
        // A phrase with no entry yields no sentence rows, yet two ad rows still appear.
        assertEquals(List.of("Ad", "Ad"), Launcher.rows(details("Unknown")));
    }

    @Test
    public void aTappedSentenceIsSpokenWithTheStoredSettings() throws Exception {
        // Rate 15 and pitch 8 are stored here and reach the speech params as 150 and 80, ten times
        // each; language 1 selects US English.
        settings().edit().putInt("SPEECH_RATE", 15).putInt("SPEECH_PITCH", 8)
                .putInt(AppConstants.PREF_TTS_LANGUAGE, 1).commit();
        PhrasesDetailsActivity activity = details("Thanks");

        // A tap before the voice-data check is answered shows the tts_error toast rather than
        // speaking.
        tap(activity, 0);
        assertEquals(activity.getString(R.string.tts_error), ShadowToast.getTextOfLatestToast());

        // A passing check creates activity.tts; a successful init then applies the stored
        // language.
        answerTtsCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, tts.getCurrentLanguage());

        tap(activity, 1);
        assertEquals("You're welcome.", tts.getLastSpokenText());
        // The params Bundle comes from the tts object's private mParams field.
        Bundle params = (Bundle) field(activity.tts, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(80, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
    }

    @Test
    public void languageZeroSpeaksUkEnglish() {
        settings().edit().putInt(AppConstants.PREF_TTS_LANGUAGE, 0).commit();
        PhrasesDetailsActivity activity = details("Thanks");
        answerTtsCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, tts.getCurrentLanguage());
    }

    @Test
    public void aFailedTtsCheckShowsTheError() {
        PhrasesDetailsActivity activity = details("Thanks");
        answerTtsCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        // A failed check leaves tts null and shows the same error toast.
        assertNull(activity.tts);
        assertEquals(activity.getString(R.string.tts_error), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a details screen with the phrase passed the way the phrases list passes it.
     */
    private static PhrasesDetailsActivity details(String phrase) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhrasesDetailsActivity.class)
                .putExtra("ENGLISH_PHRASE", phrase);
        return Robolectric.buildActivity(PhrasesDetailsActivity.class, intent).setup().get();
    }

    /**
     * Takes the activity's pending start-for-result, which must use request code 1000, and returns
     * the given result code with no data.
     */
    private static void answerTtsCheck(PhrasesDetailsActivity activity, int result) {
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1000, check.requestCode);
        shadowOf(activity).receiveResult(check.intent, result, null);
    }

    /**
     * This is the preference file the app reads, so values committed before an activity starts are
     * the ones it sees.
     */
    private static android.content.SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The row must be laid out; for a position with no view the holder lookup returns null and the
     * click throws.
     */
    private static void tap(Activity activity, int position) {
        Launcher.list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so the field
     * must be declared there.
     */
    private static Object field(Object object, String name) throws ReflectiveOperationException {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }
}
