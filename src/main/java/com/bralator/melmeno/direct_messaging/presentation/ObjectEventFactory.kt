/*
 * Creates a new EventLiveData of Any per invoke, so its type parameter admits values of any
 * non-null type.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ObjectEventFactory : Lambda<EventLiveData<Any>>(0), Function0<EventLiveData<Any>> {
    override fun invoke(): EventLiveData<Any> = EventLiveData()
}
