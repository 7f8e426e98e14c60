package com.norsalix.art.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvonix.lib.EventViewModel;
import com.ixvonix.lib.PrefsHelper;
import com.norsalix.art.model.EventItem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The cards a card event has given, by card id, stored in the app preferences per event key (as
 * "id:count" pairs), and the cards the next finished picture shows as new.
 */
public final class CardEventViewModel {
    static final String KEY_CARDS = "prefCardEventCards_";
    static final String KEY_NEW_CARDS = "prefCardEventNewCards";

    /** The event's guide info (its key and dates). */
    public static Bundle getGuideInfo(EventItem event) {
        return EventViewModel.getGuideInfo(event);
    }

    /** The card counts of the event, by card id (empty when it has given none). */
    public Map<Integer, Integer> getCardNum(String eventKey) {
        return decode(PrefsHelper.getPrefs().getString(KEY_CARDS + eventKey, ""));
    }

    /** Adds cards of one id to the event's counts. */
    public synchronized void addCards(String eventKey, int cardId, int count) {
        Map<Integer, Integer> cards = getCardNum(eventKey);
        Integer held = cards.get(cardId);
        cards.put(cardId, (held == null ? 0 : held) + count);
        PrefsHelper.getPrefs().edit().putString(KEY_CARDS + eventKey, encode(cards)).apply();
    }

    /** The cards (id to count) the next finished picture announces as new. */
    public Map<Integer, Integer> getNewCardsName() {
        return decode(PrefsHelper.getPrefs().getString(KEY_NEW_CARDS, ""));
    }

    public void setNewCardsName(Map<Integer, Integer> cards) {
        SharedPreferences.Editor editor = PrefsHelper.getPrefs().edit();
        editor.putString(KEY_NEW_CARDS, encode(cards)).apply();
    }

    private static String encode(Map<Integer, Integer> cards) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Integer, Integer> card : cards.entrySet()) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(card.getKey()).append(':').append(card.getValue());
        }
        return text.toString();
    }

    private static Map<Integer, Integer> decode(String text) {
        Map<Integer, Integer> cards = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return cards;
        }
        for (String pair : text.split(",")) {
            String[] parts = pair.split(":");
            if (parts.length == 2) {
                try {
                    cards.put(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
                } catch (NumberFormatException ignored) {
                    // a damaged pair is skipped
                }
            }
        }
        return cards;
    }
}
