package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import java.io.IOException

class `EventQuery$$JsonObjectMapper` : JsonMapper<EventQuery>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): EventQuery? {
        val instance = EventQuery()
        // Advances to the first token when the parser has not been started yet.
        if (jsonParser.f() == null) {
            jsonParser.W()
        }
        // A value that is not a JSON object yields null instead of an instance.
        if (jsonParser.f() != JsonToken.START_OBJECT) {
            jsonParser.X()
            return null
        }
        // Fields other than "keys" reach parseField and are ignored there.
        while (jsonParser.W() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.c()
            jsonParser.W()
            parseField(instance, fieldName, jsonParser)
            jsonParser.X()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: EventQuery, fieldName: String, jsonParser: JsonParser) {
        if ("keys" == fieldName) {
            instance.keys = jsonParser.M()
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: EventQuery, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // When false, the caller has already opened the enclosing object, so only the fields are
        // written.
        if (writeStartAndEnd) {
            jsonGenerator.D()
        }
        if (`object`.keys != null) {
            jsonGenerator.M("keys", `object`.keys)
        }
        if (writeStartAndEnd) {
            jsonGenerator.g()
        }
    }
}
