/*
 * Converts TestResultItem to and from JSON using LoganSquare's JsonMapper over Jackson's streaming
 * parser and generator. parse feeds each name and value pair to parseField. parseField reads
 * numbers as int or long, and reads strings with the current value as the fallback, so the
 * non-null properties never receive null. serialize always writes the three numeric fields and
 * writes each string field when it is non-null.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser

class `TestResultItem$$JsonObjectMapper` : JsonMapper<TestResultItem>() {
    override fun parse(parser: JsonParser?): TestResultItem? {
        val instance = TestResultItem()
        if (parser!!.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken == JsonToken.START_OBJECT) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName: String = parser.getCurrentName()
                parser.nextToken()
                parseField(instance, fieldName, parser)
                parser.skipChildren()
            }
            return instance
        }
        parser.skipChildren()
        return null
    }

    override fun parseField(instance: TestResultItem?, fieldName: String?, parser: JsonParser?) {
        if ("errorCode" == fieldName) {
            // getValueAsInt() returns 0 for a JSON null or for text that is not a number, so such
            // input sets errorCode to 0.
            instance!!.errorCode = parser!!.getValueAsInt()
        } else if ("errorDetail" == fieldName) {
            // The current value is the fallback, so a JSON null keeps the existing string (""
            // unless already set) instead of putting null into a non-null property.
            instance!!.errorDetail = parser!!.getValueAsString(instance!!.errorDetail)
        } else if ("loadTimeMs" == fieldName) {
            instance!!.loadTimeMs = parser!!.getValueAsLong()
        } else if ("resourceId" == fieldName) {
            instance!!.resourceId = parser!!.getValueAsString(instance!!.resourceId)
        } else if ("sectionCount" == fieldName) {
            instance!!.sectionCount = parser!!.getValueAsInt()
        } else if ("status" == fieldName) {
            instance!!.status = parser!!.getValueAsString(instance!!.status)
        }
    }

    override fun serialize(instance: TestResultItem?, generator: JsonGenerator?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.writeStartObject()
        }
        // Numbers are written without any check, so a default item still emits errorCode,
        // loadTimeMs and sectionCount as 0.
        generator!!.writeNumberField("errorCode", instance!!.errorCode)
        if (instance!!.errorDetail != null) {
            generator!!.writeStringField("errorDetail", instance.errorDetail)
        }
        generator.writeNumberField("loadTimeMs", instance.loadTimeMs)
        if (instance.resourceId != null) {
            generator.writeStringField("resourceId", instance.resourceId)
        }
        generator.writeNumberField("sectionCount", instance.sectionCount)
        if (instance.status != null) {
            generator.writeStringField("status", instance.status)
        }
        if (writeStartEnd) {
            generator!!.writeEndObject()
        }
    }
}
