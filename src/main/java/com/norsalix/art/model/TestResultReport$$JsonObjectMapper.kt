/*
 * Converts TestResultReport, including its list of TestResultItem, to and from JSON using
 * LoganSquare's JsonMapper on Jackson's streaming API. parseField passes each element of "results"
 * to the shared item mapper, which consumes that element's whole object. serialize writes the
 * strings, then the array with one item-mapper call per element, then the timestamp.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser

class `TestResultReport$$JsonObjectMapper` : JsonMapper<TestResultReport>() {
    override fun parse(parser: JsonParser?): TestResultReport? {
        val instance = TestResultReport()
        if (parser!!.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken == JsonToken.START_OBJECT) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName: String = parser.getCurrentName()
                parser.nextToken()
                parseField(instance, fieldName, parser)
                // After "results" the parser sits on END_ARRAY, a closing token, so this call does
                // nothing there.
                parser.skipChildren()
            }
            return instance
        }
        parser.skipChildren()
        return null
    }

    override fun parseField(instance: TestResultReport?, fieldName: String?, parser: JsonParser?) {
        if ("cateKey" == fieldName) {
            // For a JSON null, getValueAsString(null) returns null, so the elvis keeps the current
            // value and the property stays non-null.
            instance!!.cateKey = parser!!.getValueAsString(null) ?: instance!!.cateKey
        } else if ("device" == fieldName) {
            instance!!.device = parser!!.getValueAsString(null) ?: instance!!.device
        } else if ("results" == fieldName) {
            if (parser!!.currentToken == JsonToken.START_ARRAY) {
                val results: MutableList<TestResultItem> = ArrayList()
                // Each nextToken moves onto the next element. The item mapper reads through that
                // element's END_OBJECT, so the loop stops at the array's END_ARRAY.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    results.add(testResultItemMapper.parse(parser))
                }
                // The parsed list replaces whatever list the instance already held; it does not
                // append to it.
                instance!!.results = results
            } else {
                // results is non-null, so a missing or null array becomes an empty list
                instance!!.results = listOf()
            }
        } else if ("timestamp" == fieldName) {
            instance!!.timestamp = parser!!.getValueAsString(null) ?: instance!!.timestamp
        }
    }

    override fun serialize(instance: TestResultReport?, generator: JsonGenerator?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.writeStartObject()
        }
        if (instance!!.cateKey != null) {
            generator!!.writeStringField("cateKey", instance.cateKey)
        }
        if (instance.device != null) {
            generator!!.writeStringField("device", instance.device)
        }
        val results = instance.results
        if (results != null) {
            // writes the "results" field name and opens the array
            generator!!.writeArrayFieldStart("results"); val iterator = results.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next() as TestResultItem?
                if (item != null) {
                    // Passing true makes the item mapper wrap each element in its own braces, as
                    // array elements need.
                    testResultItemMapper.serialize(item, generator, true)
                }
            }
            generator!!.writeEndArray()
        }
        if (instance.timestamp != null) {
            generator!!.writeStringField("timestamp", instance.timestamp)
        }
        if (writeStartEnd) {
            generator!!.writeEndObject()
        }
    }


    companion object {
        /**
         * Looked up once from LoganSquare when the companion loads, then reused for every item in
         * both parsing and writing.
         */
        private val testResultItemMapper: JsonMapper<TestResultItem> = LoganSquare.mapperFor(TestResultItem::class.java)
    }
}
