@file:JvmName("x_2")

package com.squareup.moshi

import java.lang.reflect.Type

/**
 * Returns the raw class of this type.
 */
public inline fun Type.a(): Class<*> = Types.getRawType(this)
