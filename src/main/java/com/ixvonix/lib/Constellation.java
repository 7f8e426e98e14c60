package com.ixvonix.lib;

/** The twelve constellations of the constellations event, in calendar order (ordinal = slot). */
public enum Constellation {
    ARIES, TAURUS, GEMINI, CANCER, LEO, VIRGO, LIBRA, SCORPIO, SAGITTARIUS, CAPRICORN, AQUARIUS, PISCES
}
