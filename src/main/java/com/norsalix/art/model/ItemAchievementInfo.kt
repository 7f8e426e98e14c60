package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.tk0
import java.io.Serializable

/**
 * Every field is nullable and starts as an empty string, so a no-argument instance exists for the
 * mapper to fill; fields absent from the input stay empty.
 */
@JsonObject
data class ItemAchievementInfo constructor(
    /**
     * 成就名称。 string
     */
    @JsonField(name = ["achievementName"])
    @tk0("achievementName")
    var achievementName: String? = "",
    /**
     * 成就ID。 string
     */
    @JsonField(name = ["achievementKey"])
    @tk0("achievementKey")
    var achievementKey: String? = "",
    /**
     * 标签名称。 string
     */
    @JsonField(name = ["tagName"])
    @tk0("tagName")
    var tagName: String? = "",
    /**
     * 标签ID。 string
     */
    @JsonField(name = ["tagKey"])
    @tk0("tagKey")
    var tagKey: String? = "",
    /**
     * 资源 ID。 string
     */
    @JsonField(name = ["resKey"])
    @tk0("resKey")
    var resKey: String? = ""
) : Serializable
