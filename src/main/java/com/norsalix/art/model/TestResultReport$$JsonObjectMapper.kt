package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.EP
import com.ixvonix.lib.I70
import com.ixvonix.lib.XO
import com.ixvonix.lib.hG0
import com.ixvonix.lib.rP

class `TestResultReport$$JsonObjectMapper` : JsonMapper<TestResultReport>() {
    override fun parse(parser: rP?): TestResultReport? {
        val instance = TestResultReport()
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

    override fun parseField(instance: TestResultReport?, fieldName: String?, parser: rP?) {
        if ("cateKey" == fieldName) {
            instance!!.cateKey = parser!!.v()
        } else if ("device" == fieldName) {
            instance!!.device = parser!!.v()
        } else if ("results" == fieldName) {
            // Only an array value replaces the list; elements are parsed one by one with the
            // shared item mapper, so list order follows input order.
            if ((parser as I70).c == EP.START_ARRAY) {
                val results: MutableList<TestResultItem> = ArrayList()
                while (parser.y() != EP.END_ARRAY) {
                    results.add(testResultItemMapper.parse(parser))
                }
                // A new list is made on every parse, so instances never share the list they were
                // read into.
                instance!!.results = results
            } else {
                // results is non-null, so a missing or null array becomes an empty list
                instance!!.results = listOf()
            }
        } else if ("timestamp" == fieldName) {
            instance!!.timestamp = parser!!.v()
        }
    }

    override fun serialize(instance: TestResultReport?, generator: XO?, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            generator!!.N()
        }
        if (instance!!.cateKey != null) {
            generator!!.V("cateKey", instance.cateKey)
        }
        if (instance.device != null) {
            generator!!.V("device", instance.device)
        }
        val results = instance.results
        if (results != null) {
            // writes the "results" field name and opens the array
            val iterator = hG0.s(generator, "results", results)
            while (iterator.hasNext()) {
                val item = iterator.next() as TestResultItem?
                if (item != null) {
                    // Each item gets its own braces (writeStartEnd true) because it stands alone
                    // inside the array.
                    testResultItemMapper.serialize(item, generator, true)
                }
            }
            // Runs after the loop even for an empty list, so an empty results list is still
            // written as an array.
            generator!!.h()
        }
        if (instance.timestamp != null) {
            generator!!.V("timestamp", instance.timestamp)
        }
        if (writeStartEnd) {
            generator!!.k()
        }
    }


    companion object {
        /**
         * Looked up once and shared by parse and serialize for every element, instead of per item.
         */
        private val testResultItemMapper: JsonMapper<TestResultItem> = LoganSquare.mapperFor(TestResultItem::class.java)
    }
}
