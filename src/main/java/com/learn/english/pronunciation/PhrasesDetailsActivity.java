/*
 * Looks up the texts stored for one English phrase, lists them with native ads, and speaks a
 * tapped text aloud through TextToSpeech. onCreate first launches the TTS voice-data check. A
 * passing result creates the engine in onActivityResult, onInit then sets a UK or US voice from
 * preferences, and speak applies the stored rate and pitch on every call. Speech stops in onStop,
 * and the engine is shut down in onDestroy.
 */
package com.learn.english.pronunciation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.learn.english.pronunciation.adapters.PhraseDetailsAdapter;
import com.learn.english.pronunciation.utils.AppConstants;
import com.learn.english.pronunciation.utils.LessonItem;
import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhrasesDetailsActivity extends androidx.appcompat.app.AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Stays null until the voice-data check passes, so the click handler and speak both guard
     * against null.
     */
    TextToSpeech tts;
    SharedPreferences prefs;
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;

    private AdLoader adLoader;
    /**
     * Matched in onActivityResult to recognize the result of the TTS data check.
     */
    private final int ttsRequestCode = 1000;

    /**
     * Stays null when the intent has no extras, and becomes the string "null" when the extras lack
     * the key.
     */
    String englishPhrase;
    private List<Object> items = new ArrayList<>();
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    /**
     * Loads phrase items
     */
    private void loadPhraseItems() {
        // A phrase with no map entry leaves the list empty apart from any ads.
        if (AppConstants.getPhraseMap().get(englishPhrase) != null) {
            String[] texts = AppConstants.getPhraseMap().get(englishPhrase);
            for (String text : texts) {
                LessonItem lessonItem = new LessonItem(text, null, null);
                items.add(lessonItem);
            }
        }
    }

    private void insertNativeAds() {
        if (nativeAds.size() <= 0) {
            return;
        }

        // Example: 5 texts and 2 ads give offset 5/2+1 = 3; the first ad is appended at index 5,
        // then the second is inserted at index 3, moving the first to 6.
        int offset = (items.size() / nativeAds.size()) + 1;
        // The first ad goes to the end of the list, the following ones at the offset position
        int index = items.size();
        for (UnifiedNativeAd ad : nativeAds) {
            items.add(index, ad);
            index = offset;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads admob native ad and add to list
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_ad_id));
        adLoader = builder
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        nativeAds.add(nativeAd);
                        // Inserts once, after the whole two-ad batch has finished loading.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                        // Reaching the end of the batch through a failure still merges the ads
                        // that did load.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .build();

        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Speeches the word
     *
     * @param word - English word
     */
    private void speak(String word) {
        if (tts != null) {
            // A tap during ongoing speech is ignored rather than cutting it off, because
            // QUEUE_FLUSH below would otherwise drop the current utterance.
            if (!tts.isSpeaking()) {
                // Preferences store tenths as an int. Reading the value into a double before
                // dividing keeps fractions: the default 10 gives 1.0, and 15 gives 1.5 instead of
                // 1.
                double spRate = prefs.getInt("SPEECH_RATE", 10);
                spRate /= 10;
                double pitch = prefs.getInt("SPEECH_PITCH", 10);
                pitch /= 10;
                tts.setPitch((float) pitch);
                tts.setSpeechRate((float) spRate);
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ttsRequestCode) {
            // Only a passing check creates the engine, with this activity as the listener that
            // receives onInit.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this, this);
            } else {
                Toast.makeText(this, R.string.tts_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phrase_details);

        prefs = getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);

        Bundle extras = getIntent().getExtras();
        // Without extras, englishPhrase stays null.
        if (extras != null) englishPhrase = extras.getString("ENGLISH_PHRASE", "null");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Covers the engine not created yet (check failed or pending) as well as busy
                // speech, and shows the same error toast for both.
                if (tts == null || tts.isSpeaking()) {
                    Toast.makeText(PhrasesDetailsActivity.this, R.string.tts_error, Toast.LENGTH_LONG).show();
                } else {
                    LessonItem lesson = (LessonItem) items.get(position);
                    speak(lesson.getText());
                }
            }
        };

        adapter = new PhraseDetailsAdapter(this, items, onItemClickListener);
        recyclerView.setAdapter(adapter);

        // Check for TTS engine installed in this device
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            // The catch handles devices where no activity answers the check action; in that case
            // tts is never created.
            startActivityForResult(checkIntent, ttsRequestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, R.string.tts_error, Toast.LENGTH_LONG).show();
        }

        // Fills the list the adapter already wraps, still within onCreate.
        loadPhraseItems();
        loadNativeAd();
    }

    @Override
    public void onDestroy() {
        // stop ends current speech, and shutdown then releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            if (tts != null) {
                // The default LANG_AVAILABLE means that a preference value other than 0 or 1
                // leaves the engine's language unchanged and raises no warning.
                int result = TextToSpeech.LANG_AVAILABLE;
                switch (prefs.getInt(AppConstants.PREF_TTS_LANGUAGE, 0)) {
                    case 0:
                        result = tts.setLanguage(Locale.UK);
                        break;
                    case 1:
                        result = tts.setLanguage(Locale.US);
                        break;
                }

                // Only a missing or unsupported language is reported; the engine is kept either
                // way.
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(this, "TTS language is not supported", Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    @Override
    public void onStop() {
        // Speech is halted when the screen is hidden, but the engine is kept so speaking works
        // again on return.
        if (tts != null) {
            tts.stop();
        }
        super.onStop();
    }


}
