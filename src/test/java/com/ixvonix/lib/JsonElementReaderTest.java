package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;

/** An empty document reads as JSON null; a truncated one is a syntax error. */
public class JsonElementReaderTest {
    @Test
    public void emptyIsNullAndTruncatedFails() {
        assertEquals(3, JsonElementReader.parseJsonElement(new JsonReader(new StringReader("{\"a\":[1,2,3]}")))
                .getAsJsonObject().getAsJsonArray("a").size());
        assertSame(JsonNull.INSTANCE, JsonElementReader.parseJsonElement(new JsonReader(new StringReader(""))));
        try {
            JsonElementReader.parseJsonElement(new JsonReader(new StringReader("{\"a\":[1,")));
            throw new AssertionError("a truncated document is an error");
        } catch (JsonSyntaxException expected) {
            // the cause is the end of input
        }
    }
}
