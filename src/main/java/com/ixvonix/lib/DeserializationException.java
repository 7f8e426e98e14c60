package com.ixvonix.lib;

/**
 * Thrown by a Deserializer when it cannot produce its next value.
 */
public class DeserializationException extends Exception {
}
