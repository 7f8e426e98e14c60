/*
 * Groups the results of one test run with the device, resource category and timestamp strings.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * All properties are non-null and default to empty. The mapper falls back to these values when the
 * JSON gives null.
 */
@JsonObject
data class TestResultReport constructor(
    /**
     * 测试设备
     */
    @JsonField(name = ["device"])
    var device: String = "",

    /**
     * 资源分类
     */
    @JsonField(name = ["cateKey"])
    var cateKey: String = "",

    /**
     * 测试时间
     */
    @JsonField(name = ["timestamp"])
    var timestamp: String = "",

    /**
     * 测试结果列表
     */
    @JsonField(name = ["results"])
    var results: List<TestResultItem> = listOf()
)
