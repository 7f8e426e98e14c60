/*
 * Holds one resource test outcome: resource id, status text, error code and detail, load time in
 * milliseconds and section count.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every property is non-null with a default, and status starts as "0". The mapper's null fallbacks
 * keep these defaults in place.
 */
@JsonObject
data class TestResultItem constructor(
    /**
     * 资源 ID
     */
    @JsonField(name = ["resourceId"])
    var resourceId: String = "",

    /**
     * 状态
     */
    @JsonField(name = ["status"])
    var status: String = "0",

    /**
     * 错误代码
     */
    @JsonField(name = ["errorCode"])
    var errorCode: Int = 0,

    /**
     * 错误详情
     */
    @JsonField(name = ["errorDetail"])
    var errorDetail: String = "",

    /**
     * 加载时间
     */
    @JsonField(name = ["loadTimeMs"])
    var loadTimeMs:Long = 0,

    /**
     * section数量
     */
    @JsonField(name = ["sectionCount"])
    var sectionCount: Int = 0
)
