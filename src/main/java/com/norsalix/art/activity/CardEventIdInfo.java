package com.norsalix.art.activity;

/** Card ids of a card event: one card per event picture, numbered from 1. */
public final class CardEventIdInfo {
    public static final int CARD_ID_PIC1 = 1;

    private CardEventIdInfo() {
    }
}
