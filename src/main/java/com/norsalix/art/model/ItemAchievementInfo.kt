/*
 * Holds five nullable strings describing an achievement, its tag and a resource key. Each defaults
 * to "", so a no-arg instance has no nulls.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The same JSON names are declared for both LoganSquare and Gson, so either library reads the same
 * keys.
 */
@JsonObject
data class ItemAchievementInfo constructor(
    /**
     * 成就名称。 string
     */
    @JsonField(name = ["achievementName"])
    @SerializedName("achievementName")
    var achievementName: String? = "",
    /**
     * 成就ID。 string
     */
    @JsonField(name = ["achievementKey"])
    @SerializedName("achievementKey")
    var achievementKey: String? = "",
    /**
     * 标签名称。 string
     */
    @JsonField(name = ["tagName"])
    @SerializedName("tagName")
    var tagName: String? = "",
    /**
     * 标签ID。 string
     */
    @JsonField(name = ["tagKey"])
    @SerializedName("tagKey")
    var tagKey: String? = "",
    /**
     * 资源 ID。 string
     */
    @JsonField(name = ["resKey"])
    @SerializedName("resKey")
    var resKey: String? = ""
) : Serializable
