/*
 * Produces one value of type T per deserialize call, reporting failure through
 * DeserializationException.
 */
package com.ixvonix.lib;

public interface Deserializer<T> {
    T deserialize() throws DeserializationException;
}
