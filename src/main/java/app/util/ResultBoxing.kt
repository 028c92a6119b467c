@file:JvmName("ResultBoxing")

package app.util

/** Boxes a raw suspend-function outcome as a kotlin.Result; Java can't call Result.box-impl. */
@JvmName("box") fun box(value: Result<Any?>): Any = value
