/*
 * Holds the preference names and a fixed phrase table: PHRASES, PHRASE_EXTRAS and SENTENCES are
 * parallel arrays matched by index, and the static block joins them into PHRASE_MAP so a phrase
 * string looks up its sentences.
 */
package com.learn.english.pronunciation.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The phrases, their sentences and the preference names.
 */
public class AppConstants {
    public static final String PREFS_NAME = "settings";
    /** 0 for UK English, 1 for US English. */
    public static final String PREF_TTS_LANGUAGE = "TTS_LANGUAGE";

    public static final String[] PHRASES = {"Greetings", "Thanks", "Asking for help", "At the shop"};
    public static final String[] PHRASE_EXTRAS = {"Saying hello", "Being polite", "When you are lost", "Buying things"};

    private static final String[][] SENTENCES = {
            {"Hello, how are you?", "Good morning!", "Nice to meet you.", "See you later."},
            {"Thank you very much.", "You're welcome.", "I really appreciate it."},
            {"Excuse me, can you help me?", "Where is the station?", "Could you say that again, please?"},
            {"How much is this?", "Can I pay by card?", "I'm just looking, thanks."},
    };

    private static final Map<String, String[]> PHRASE_MAP = new HashMap<>();

    static {
        // The loop runs over PHRASES.length, so SENTENCES needs at least that many rows, or class
        // initialization throws; a repeated phrase would replace the earlier entry.
        for (int i = 0; i < PHRASES.length; i++) {
            PHRASE_MAP.put(PHRASES[i], SENTENCES[i]);
        }
    }

    /**
     * @return the sentences of each phrase, keyed by the phrase
     */
    public static Map<String, String[]> getPhraseMap() {
        return PHRASE_MAP;
    }
}
