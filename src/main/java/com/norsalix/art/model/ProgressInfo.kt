/*
 * Holds a step's progress start, optional end and repeat flag.
 */
package com.norsalix.art.model

data class ProgressInfo(val progressStart: Int, val progressEnd: Int? = null, val repeat: Boolean = false)
