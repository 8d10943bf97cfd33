/*
 * Lists lesson titles from the guid_array string resource in a RecyclerView, mixes in up to two
 * native ads once their batch finishes loading, and opens TutorialsActivity for a tapped lesson.
 * The items list is shared by the adapter and both loaders. Lessons are added to it synchronously
 * in onCreate, ads are inserted later from the loader callbacks, and the adapter is then told the
 * data changed. An interstitial ad is loaded at creation and reloaded every time one is closed.
 */
package com.learn.english.pronunciation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.learn.english.pronunciation.adapters.LessonAdapter;
import com.learn.english.pronunciation.utils.LessonItem;
import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lesson tutorials list.
 */
public class LessonsActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The adapter is typed as the base class and is only used to create and refresh the list.
     */
    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Set to this activity in onCreate so that toasts raised from callbacks have a context.
     */
    Context context;
    private InterstitialAd interstitialAd;
    /**
     * Holds LessonItem and UnifiedNativeAd objects mixed together; the adapter wraps this same
     * list, so every change needs a notify call to show up.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Collects the ads delivered by the loader until the whole batch is done, then insertNativeAds
     * merges them into items.
     */
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private AdLoader adLoader;

    /**
     * Loads the tutorial list
     */
    private void loadLessons() {
        String[] lessons = getResources().getStringArray(R.array.guid_array);
        // An empty resource array adds nothing and only shows a toast, leaving the list empty
        // apart from any ads.
        if (lessons.length > 0) {
            for (String lesson : lessons) {
                LessonItem lessonItem = new LessonItem(lesson, null, null);
                items.add(lessonItem);
            }
        } else {
            Toast.makeText(context, "Failed to load please try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inserts native admob result to items list
     */
    private void insertNativeAds() {
        // Without loaded ads the list and adapter are left untouched.
        if (nativeAds.size() <= 0) {
            return;
        }

        // The offset is computed once, before any insertion. Example: 10 lessons and 2 ads give
        // offset 10/2+1 = 6; the first ad goes in at index 10, then the second at index 6, which
        // pushes the first one to index 11.
        int offset = (items.size() / nativeAds.size()) + 1;
        // The first ad goes to the end of the list, the following ones at the offset position
        int index = items.size();
        for (UnifiedNativeAd ad : nativeAds) {
            items.add(index, ad);
            index = offset;
        }
        // A full refresh is used because the list was changed directly, at positions the adapter
        // was not told about.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads admob native ad and add to list
     */
    private void loadNativeAd() {
        // The loader is built with the native ad unit id from the string resources.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native_ad_id));
        adLoader = builder
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                        nativeAds.add(nativeAd);
                        // isLoading turns false only after the last response of the batch, so the
                        // ads are inserted once, together, rather than per ad.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to load another.");
                        // Failure takes the same path, so the ads that did load are still inserted
                        // when the final request of the batch fails.
                        if (!adLoader.isLoading()) {
                            insertNativeAds();
                        }
                    }
                })
                .build();

        // Asks for two ads in one batch; both callbacks above fire once per ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Requests a new interstitial ad
     */
    private void requestNewInterstitial() {
        // Starts loading the next interstitial. It runs on create and each time the previous one
        // closes.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lesson_activity);
        context = this;

        recyclerView = findViewById(R.id.GuidRecyclerView);
        // The RecyclerView's own size does not depend on its contents, so inserting rows does not
        // trigger a resize.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                try {
                    // Example: with lessons at rows 0 to 5, an ad at row 6 and a lesson at row 7,
                    // tapping row 7 sends "7".
                    Intent intent = new Intent(LessonsActivity.this, TutorialsActivity.class);
                    LessonItem lesson = (LessonItem) items.get(position);
                    // The tutorial screen gets the lesson's one-based number as a string: the
                    // count of lessons up to and including it, so ad rows before it don't count.
                    intent.putExtra("Lesson", "" + items.subList(0, position + 1).stream().filter(LessonItem.class::isInstance).count());
                    startActivity(intent);

                } catch (ArrayIndexOutOfBoundsException ex) {
                    // On this exception the tutorial screen is not opened and a toast is shown
                    // instead.
                    Toast.makeText(context, "Failed to load please try again!", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // The adapter is created before loadLessons fills items; the lessons are added within
        // onCreate, so they are in place before the first layout pass.
        adapter = new LessonAdapter(this, items, onItemClickListener);
        recyclerView.setAdapter(adapter);

        loadLessons();
        loadNativeAd();

        // The ad unit id must be set before the first loadAd call that requestNewInterstitial
        // makes.
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.app_inter_id));
        // Reloads the interstitial when the ad is closed, after the first load requested here.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * Only delegates to the superclass; the ad loader and interstitial are not released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
