package com.learn.english.pronunciation.adapters;

import android.content.Context;

import com.learn.english.pronunciation.utils.OnItemClickListener;

import java.util.List;

/**
 * Shows each sentence as a row, and native ads as ad rows.
 */
public class PhraseDetailsAdapter extends LessonAdapter {
    /**
     * Adds nothing; rows, view types and taps all come from LessonAdapter.
     */
    public PhraseDetailsAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        super(context, items, listener);
    }
}
