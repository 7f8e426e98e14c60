package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.EP
import com.ixvonix.lib.I70
import com.ixvonix.lib.XO
import com.ixvonix.lib.rP

/**
 * Same read loop as the other mappers; unknown names are skipped, so absent fields keep the
 * constructor defaults, such as status "0".
 */
class `TestResultItem$$JsonObjectMapper` : JsonMapper<TestResultItem>() {
    override fun parse(parser: rP?): TestResultItem? {
        val instance = TestResultItem()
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

    override fun parseField(instance: TestResultItem?, fieldName: String?, parser: rP?) {
        if ("errorCode" == fieldName) {
            instance!!.errorCode = parser!!.t()
        } else if ("errorDetail" == fieldName) {
            instance!!.errorDetail = parser!!.v()
        } else if ("loadTimeMs" == fieldName) {
            // loadTimeMs is a Long and is read by a separate call from the Int fields errorCode
            // and sectionCount.
            instance!!.loadTimeMs = parser!!.u()
        } else if ("resourceId" == fieldName) {
            instance!!.resourceId = parser!!.v()
        } else if ("sectionCount" == fieldName) {
            instance!!.sectionCount = parser!!.t()
        } else if ("status" == fieldName) {
            instance!!.status = parser!!.v()
        }
    }

    override fun serialize(instance: TestResultItem?, generator: XO?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.N()
        }
        // Numeric fields are always written, even when 0, so a report cannot tell an explicit 0
        // from a missing value.
        generator!!.u(instance!!.errorCode, "errorCode")
        if (instance!!.errorDetail != null) {
            generator!!.V("errorDetail", instance.errorDetail)
        }
        generator.v(instance.loadTimeMs, "loadTimeMs")
        if (instance.resourceId != null) {
            generator.V("resourceId", instance.resourceId)
        }
        generator.u(instance.sectionCount, "sectionCount")
        if (instance.status != null) {
            generator.V("status", instance.status)
        }
        if (writeStartEnd) {
            generator!!.k()
        }
    }
}
