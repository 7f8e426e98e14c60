/*
 * Converts ItemAchievementInfo to and from a flat JSON object of five string fields using
 * LoganSquare's JsonMapper over Jackson's streaming API. parse steps through each name and value
 * pair and lets parseField assign the value. serialize writes the same keys back. A null field is
 * left out on output, so parsing that output gives "" for it, not null.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser

class `ItemAchievementInfo$$JsonObjectMapper` : JsonMapper<ItemAchievementInfo>() {
    override fun parse(parser: JsonParser?): ItemAchievementInfo? {
        val instance = ItemAchievementInfo()
        // A fresh parser has no current token yet, so it is advanced once. This lets parse accept
        // both a fresh parser and one already on START_OBJECT.
        if (parser!!.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken == JsonToken.START_OBJECT) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName: String = parser.getCurrentName()
                parser.nextToken()
                parseField(instance, fieldName, parser)
                // If an unknown field holds an object or array, this skips to its closing token so
                // the next nextToken lands on a field name or END_OBJECT. After a scalar value it
                // does nothing.
                parser.skipChildren()
            }
            return instance
        }
        // Input that is not an object, such as an array or a JSON null, is passed over and yields
        // null.
        parser.skipChildren()
        return null
    }

    override fun parseField(instance: ItemAchievementInfo?, fieldName: String?, parser: JsonParser?) {
        if ("achievementKey" == fieldName) {
            // A JSON null yields null here and overwrites the "" default. Numbers and booleans
            // arrive as their text.
            instance!!.achievementKey = parser!!.getValueAsString(null)
        } else if ("achievementName" == fieldName) {
            instance!!.achievementName = parser!!.getValueAsString(null)
        } else if ("resKey" == fieldName) {
            instance!!.resKey = parser!!.getValueAsString(null)
        } else if ("tagKey" == fieldName) {
            instance!!.tagKey = parser!!.getValueAsString(null)
        } else if ("tagName" == fieldName) {
            instance!!.tagName = parser!!.getValueAsString(null)
        }
    }

    override fun serialize(instance: ItemAchievementInfo?, generator: JsonGenerator?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.writeStartObject()
        }
        // Null fields are left out entirely, but "" values are still written as empty strings.
        if (instance!!.achievementKey != null) {
            generator!!.writeStringField("achievementKey", instance.achievementKey)
        }
        if (instance.achievementName != null) {
            generator!!.writeStringField("achievementName", instance.achievementName)
        }
        if (instance.resKey != null) {
            generator!!.writeStringField("resKey", instance.resKey)
        }
        if (instance.tagKey != null) {
            generator!!.writeStringField("tagKey", instance.tagKey)
        }
        if (instance.tagName != null) {
            generator!!.writeStringField("tagName", instance.tagName)
        }
        if (writeStartEnd) {
            generator!!.writeEndObject()
        }
    }
}
