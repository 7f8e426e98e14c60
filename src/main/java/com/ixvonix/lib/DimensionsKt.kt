package com.ixvonix.lib

/** Dimension shorthands for Kotlin code: a dp value as pixels of this device. */
val Float.dpF: Float
    get() = DensityUtils.dpToPx(this)

/** A resource id by name (0 when this build has none), like Resources.getIdentifier. */
fun android.content.res.Resources.getResId(name: String, defType: String, defPackage: String): Int =
    getIdentifier(name, defType, defPackage)
