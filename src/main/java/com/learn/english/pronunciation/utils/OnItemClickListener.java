package com.learn.english.pronunciation.utils;

import android.view.View;

/**
 * Told when a content row of a list is tapped.
 */
public interface OnItemClickListener {
    /**
     * position is the adapter position at tap time; ad rows never call this.
     */
    void onItemClick(View view, int position);
}
