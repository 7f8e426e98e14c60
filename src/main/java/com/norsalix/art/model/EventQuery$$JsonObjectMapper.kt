/*
 * Reads and writes EventQuery as JSON through LoganSquare, and keys is its only mapped field.
 * parse walks the fields of one JSON object and hands each value to parseField, which copies a
 * string value into keys. serialize writes keys when present, and wraps it in braces only when
 * asked to.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `EventQuery$$JsonObjectMapper` : JsonMapper<EventQuery>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): EventQuery? {
        val instance = EventQuery()
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object, such as an array or a literal, is skipped whole and gives
        // null rather than a default EventQuery.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the field name onto its value before parseField reads it.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Steps over any nested object or array that parseField ignored, so the loop resumes
            // at the next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: EventQuery, fieldName: String, jsonParser: JsonParser) {
        if ("keys" == fieldName) {
            // A JSON null or an object or array value leaves keys at its current value.
            instance.keys = jsonParser.getValueAsString(null) ?: instance.keys
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: EventQuery, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When writeStartAndEnd is false, the caller owns the enclosing object and only the field
        // is written.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (`object`.keys != null) {
            jsonGenerator.writeStringField("keys", `object`.keys)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
