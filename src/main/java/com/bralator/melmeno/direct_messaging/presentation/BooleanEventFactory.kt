/*
 * Builds a new EventLiveData of Boolean on each invoke; the 0 given to Lambda is its arity,
 * matching Function0.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object BooleanEventFactory : Lambda<EventLiveData<Boolean>>(0), Function0<EventLiveData<Boolean>> {
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
