@file:JvmName("ResultBoxes")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.bralator.melmeno.notification.ui

/**
 * What a boxed kotlin.Result holds, for the Java callbacks of the notification view models: the
 * success value, or a kotlin.Result.Failure holding the exception.
 */
fun unbox(result: Any?): Any? = (result as Result<*>).exceptionOrNull()?.let { Result.Failure(it) } ?: result.getOrNull()
