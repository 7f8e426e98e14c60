/*
 * Model for the event query, with keys as its single JSON field.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventQuery(
        @JsonField(name = ["keys"])
        var keys: String = ""
)
