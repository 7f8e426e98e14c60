package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.EP
import com.ixvonix.lib.I70
import com.ixvonix.lib.XO
import com.ixvonix.lib.rP

/**
 * Field names here must match the JSON names on ItemAchievementInfo; a name changed in only one
 * place is silently dropped when reading.
 */
class `ItemAchievementInfo$$JsonObjectMapper` : JsonMapper<ItemAchievementInfo>() {
    override fun parse(parser: rP?): ItemAchievementInfo? {
        val instance = ItemAchievementInfo()
        // The instance is built before reading so that missing fields keep their constructor
        // defaults; input that is not an object yields null, not an empty instance.
        if ((parser as I70).c == null) {
            parser.y()
        }
        if (parser.c == EP.START_OBJECT) {
            while (parser.y() != EP.END_OBJECT) {
                val fieldName: String = parser.h()
                parser.y()
                parseField(instance, fieldName, parser)
                parser.N()
            }
            return instance
        }
        parser.N()
        return null
    }

    /**
     * Unmatched field names fall through every branch and leave the instance unchanged.
     */
    override fun parseField(instance: ItemAchievementInfo?, fieldName: String?, parser: rP?) {
        if ("achievementKey" == fieldName) {
            instance!!.achievementKey = parser!!.v()
        } else if ("achievementName" == fieldName) {
            instance!!.achievementName = parser!!.v()
        } else if ("resKey" == fieldName) {
            instance!!.resKey = parser!!.v()
        } else if ("tagKey" == fieldName) {
            instance!!.tagKey = parser!!.v()
        } else if ("tagName" == fieldName) {
            instance!!.tagName = parser!!.v()
        }
    }

    override fun serialize(instance: ItemAchievementInfo?, generator: XO?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.N()
        }
        // Null fields are left out of the output instead of being written as null; empty strings
        // are still written.
        if (instance!!.achievementKey != null) {
            generator!!.V("achievementKey", instance.achievementKey)
        }
        if (instance.achievementName != null) {
            generator!!.V("achievementName", instance.achievementName)
        }
        if (instance.resKey != null) {
            generator!!.V("resKey", instance.resKey)
        }
        if (instance.tagKey != null) {
            generator!!.V("tagKey", instance.tagKey)
        }
        if (instance.tagName != null) {
            generator!!.V("tagName", instance.tagName)
        }
        if (writeStartEnd) {
            generator!!.k()
        }
    }
}
