/*
 * Shows the fixed phrase list from AppConstants in a RecyclerView and mixes in up to two native
 * ads once their batch has loaded. A tapped phrase opens PhrasesDetailsActivity, with the phrase
 * text passed as the ENGLISH_PHRASE extra. Phrases fill the list synchronously in onCreate, while
 * ads arrive later through the loader callbacks and are merged into the same list the adapter
 * displays.
 */
package com.learn.english.pronunciation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.learn.english.pronunciation.adapters.PhraseAdapter;
import com.learn.english.pronunciation.utils.AppConstants;
import com.learn.english.pronunciation.utils.LessonItem;
import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List of phrases.
 */
public class PhrasesActivity extends androidx.appcompat.app.AppCompatActivity {
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Mixes LessonItem rows and UnifiedNativeAd rows; the adapter shares this list, so changes
     * need a notify call.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Buffers ads until the loader reports that the batch is done.
     */
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private AdLoader adLoader;

    /**
     * Loads list of phrases to the {@link com.learn.english.pronunciation.adapters.PhraseAdapter}.
     */
    private void loadPhrases() {
        // PHRASES and PHRASE_EXTRAS are read in parallel by index, so PHRASE_EXTRAS needs at least
        // as many entries as PHRASES.
        for (int i = 0; i < AppConstants.PHRASES.length; i++) {
            LessonItem lessonItem = new LessonItem(AppConstants.PHRASES[i], null, AppConstants.PHRASE_EXTRAS[i]);
            items.add(lessonItem);
        }
    }

    private void insertNativeAds() {
        // With no ads loaded, the list keeps only the phrases and no refresh is sent.
        if (nativeAds.size() <= 0) {
            return;
        }

        // Example: 20 phrases and 2 ads give offset 20/2+1 = 11; the first ad is appended at index
        // 20, then the second goes in at index 11, shifting the first to 21.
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
                        // Merging waits until isLoading is false, so both ads of the batch are
                        // inserted in one pass.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                        // A failed last request still triggers the merge of whatever ads did
                        // arrive.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .build();

        // One batch of two native ad requests.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phrases);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(PhrasesActivity.this, PhrasesDetailsActivity.class);
                    LessonItem lesson = (LessonItem) items.get(position);
                    // PhrasesDetailsActivity uses this text as the key into
                    // AppConstants.getPhraseMap(), so the text must match a map key exactly to
                    // show any detail rows.
                    intent.putExtra("ENGLISH_PHRASE", lesson.getText());
                    startActivity(intent);

                } catch (ArrayIndexOutOfBoundsException ex) {
                    Toast.makeText(PhrasesActivity.this, R.string.failed_to_load, Toast.LENGTH_LONG).show();
                }
            }
        };

        // The adapter wraps items before loadPhrases runs; both happen inside onCreate, ahead of
        // the first layout.
        adapter = new PhraseAdapter(this, items, onItemClickListener);
        recyclerView.setAdapter(adapter);

        loadPhrases();
        loadNativeAd();
    }
}
