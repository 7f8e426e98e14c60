/*
 * Every entry point, whether static on Analytics or on the nested AnalyticsEvent, ends in
 * AnalyticsEvent.record. That method turns the optional Bundle into key=value text sorted by key,
 * then appends a name/text pair to one process-wide list. Helpers such as logTaskShow or
 * logRewardSource pass a fixed event name and a one-entry Bundle made by bundle(). Overloads that
 * take an AnalyticsEvent holder never read it. The object itself carries no state of its own,
 * because the records live in a static list.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * The app's analytics: every logged event is recorded in memory, in order, as a pair of its name
 * and its parameters as text (null without parameters), where EventReportActivity lists them.
 * AnalyticsEvent is the one logger; the static fields are the names the callers reach it by.
 */
public final class Analytics {
    /**
     * All thirteen static fields point to this one instance, so any alias behaves exactly like any
     * other.
     */
    public static final AnalyticsEvent Companion = new AnalyticsEvent();
    public static final AnalyticsEvent companion = Companion;
    public static final AnalyticsEvent instance = Companion;
    public static final AnalyticsEvent INSTANCE = Companion;
    public static final AnalyticsEvent tracker = Companion;
    public static final AnalyticsEvent TRACKER = Companion;
    public static final AnalyticsEvent logger = Companion;
    public static final AnalyticsEvent reporter = Companion;
    public static final AnalyticsEvent eventLogger = Companion;
    public static final AnalyticsEvent events = Companion;
    public static final AnalyticsEvent event = Companion;
    public static final AnalyticsEvent analyticsEvent = Companion;
    public static final AnalyticsEvent appContext = Companion;

    private Analytics() {
    }

    public static void logEvent(String name) {
        AnalyticsEvent.record(name, null);
    }

    public static void logEvent(Bundle params, String name) {
        AnalyticsEvent.record(name, params);
    }

    /**
     * The holder argument is ignored, and the event is recorded without parameters.
     */
    public static void logEvent(AnalyticsEvent holder, String name) {
        AnalyticsEvent.record(name, null);
    }

    public static void logEventWithParams(Bundle params, String name) {
        AnalyticsEvent.record(name, params);
    }

    /**
     * Does the same as logEvent(Bundle, String) with the arguments swapped; a null or empty bundle
     * gives null text.
     */
    public static void logEvent(String name, Bundle params) {
        AnalyticsEvent.record(name, params);
    }

    /** Records a plain event; an empty name records nothing. */
    public static void record(String name) {
        // Only this entry point filters names: null and empty names are dropped here, while the
        // other methods record whatever name they get.
        if (name != null && !name.isEmpty()) {
            AnalyticsEvent.record(name, null);
        }
    }

    /** A task card came into view. */
    public static void logTaskShow(String taskId) {
        // For example, logTaskShow("42") appends ("Task_show", "id=42").
        AnalyticsEvent.record("Task_show", AnalyticsEvent.bundle("id", taskId));
    }

    public static void logEventNoParams(String name) {
        AnalyticsEvent.record(name, null);
    }

    public static void logTaskClick(String taskId) {
        AnalyticsEvent.logTaskClick(taskId);
    }

    /** The ad placement a reward came from. */
    public static void logRewardSource(String source) {
        AnalyticsEvent.record("RewardVideo_Source", AnalyticsEvent.bundle("source", source));
    }

    /** How the reward window ended: "success" or "fail". */
    public static void logRewardWindowResult(String result) {
        AnalyticsEvent.record("RewardVideo_Window_Result", AnalyticsEvent.bundle("result", result));
    }

    public static void logInterstitialShow(String placement) {
        AnalyticsEvent.record("Interstitial_show", AnalyticsEvent.bundle("from", placement));
    }

    /** The logger and its record. */
    public static final class AnalyticsEvent {
        /**
         * Each add is synchronized on the list, so events may be logged from any thread. As
         * Collections.synchronizedList requires, a caller that iterates the list must hold the
         * list's own lock while doing so.
         */
        private static final List<Pair<String, String>> RECORDS = Collections.synchronizedList(new ArrayList<>());

        AnalyticsEvent() {
        }

        /** The events logged so far, oldest first (the live list). */
        public static List<Pair<String, String>> getRecords() {
            // Hands back the list itself rather than a copy, so events logged later show up in it
            // too.
            return RECORDS;
        }

        static void record(String name, Bundle params) {
            String text = null;
            // An empty bundle is treated like no bundle, so the text stays null in both cases and
            // a reader cannot tell them apart.
            if (params != null && !params.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                // Keys are walked through a TreeSet, so the text does not depend on the Bundle's
                // own key order: a bundle holding b=2 and a=1 yields "a=1, b=2".
                for (String key : new java.util.TreeSet<>(params.keySet())) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    // Values are appended through StringBuilder.append(Object), so a null value
                    // shows as "null" and any other value shows as its toString().
                    sb.append(key).append('=').append(params.get(key));
                }
                text = sb.toString();
            }
            RECORDS.add(new Pair<>(name, text));
        }

        /**
         * Builds the single-entry bundle that the fixed-name helpers pass, with value stored as a
         * String under key.
         */
        static Bundle bundle(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            return bundle;
        }

        /**
         * Like every overload here that takes a holder, it records the name alone and never reads
         * the holder.
         */
        public static void logEvent(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void logEvent(Bundle params, String name) {
            record(name, params);
        }

        public static void logEvent(String name) {
            record(name, null);
        }

        public static void logEventDefault(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void logEventWithParams(Bundle params, String name) {
            record(name, params);
        }

        public static void logEventWithBundle(Bundle params, String name) {
            record(name, params);
        }

        public static void logEventWithoutParams(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void logSimpleEvent(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void logSimpleEvent(String name) {
            record(name, null);
        }

        public static void logNamedEvent(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void logScreen(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void log(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void log(Bundle params, String name) {
            record(name, params);
        }

        public static void logDefault(AnalyticsEvent holder, String name) {
            record(name, null);
        }

        public static void send(Bundle params, String name) {
            record(name, params);
        }

        /**
         * Each helper from here on records one fixed event name with a single parameter, for
         * example logAdShown("unlock") appends ("RewardVideo_show", "from=unlock").
         */
        public static void logImageClick(String taskId) {
            record("Image_onClick_id", bundle("id", taskId));
        }

        public static void logTaskClick(String taskId) {
            record("Task_onClick", bundle("id", taskId));
        }

        public static void logAdShown(String placement) {
            record("RewardVideo_show", bundle("from", placement));
        }

        public static void logUnlockAdType(String type) {
            record("Unlock_AdType", bundle("type", type));
        }

        public static void trackReward(String type) {
            record("Reward_get", bundle("type", type));
        }
    }
}
