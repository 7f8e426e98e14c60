@file:JvmName("ResourceIdentifiers")

package com.ixvonix.lib

import android.content.res.Resources

/**
 * The id of the resource called [name] of type [defType] in [defPackage], for Kotlin callers
 * (see ResourcesKt.getResourceIdentifier): 0 when there is none.
 */
fun Resources.getResourceIdentifier(name: String, defType: String, defPackage: String?): Int =
    ResourcesKt.getResourceIdentifier(this, name, defType, defPackage)
