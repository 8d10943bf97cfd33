package com.learn.english.pronunciation.utils;

/**
 * A content row: its text and an optional extra line under it.
 */
public class LessonItem {
    private final String text;
    private final String extra;

    /**
     * @param image - unused: every caller passes null
     */
    public LessonItem(String text, String image, String extra) {
        // image is dropped; only text and extra are kept, and a null extra hides the extra line.
        this.text = text;
        this.extra = extra;
    }

    public String getText() {
        return text;
    }

    public String getExtra() {
        return extra;
    }
}
