/*
 * Factory interface that returns a schema object for a given message class.
 */
package com.ixvonix.lib;

public interface SchemaFactory {

    <T> com.google.protobuf.w<T> createSchema(Class<T> messageType);
}
