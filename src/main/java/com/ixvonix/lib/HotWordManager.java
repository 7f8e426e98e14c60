package com.ixvonix.lib;

import com.norsalix.art.model.HotWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The search screen's popular words: those stored under prefSearchHotWords (one a line), or, when
 * none are stored, a built-in list.
 */
public final class HotWordManager {
    public static final String PREF_KEY = "prefSearchHotWords";

    public static final HotWordManager instance = new HotWordManager();

    public static final List<HotWord> defaultHotWords = Collections.unmodifiableList(Arrays.asList(
            new HotWord("Flower", "flower"), new HotWord("Animal", "animal"), new HotWord("Mandala", "mandala"),
            new HotWord("Cat", "cat"), new HotWord("Landscape", "landscape"), new HotWord("Unicorn", "unicorn")));

    private HotWordManager() {
    }

    /** The stored words, or null when none are stored. */
    public List<HotWord> getHotWords() {
        String stored = PrefsHelper.getString(PREF_KEY);
        if (stored == null || stored.trim().isEmpty()) {
            return null;
        }
        List<HotWord> words = new ArrayList<>();
        for (String line : stored.split("\n")) {
            String word = line.trim();
            if (!word.isEmpty()) {
                words.add(new HotWord(word, word));
            }
        }
        return words.isEmpty() ? null : words;
    }
}
