package com.learn.english.pronunciation.adapters;

import android.content.Context;

import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.List;

/**
 * Shows each phrase and its extra as a row, and native ads as ad rows.
 */
public class PhraseAdapter extends LessonAdapter {
    /**
     * Adds nothing; rows, view types and taps all come from LessonAdapter.
     */
    public PhraseAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        super(context, items, listener);
    }
}
