/*
 * Returns a fresh EventLiveData carrying lists of String on every invoke; calls never share an
 * instance.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object StringListEventFactory : Lambda<EventLiveData<List<String>>>(0), Function0<EventLiveData<List<String>>> {
    override fun invoke(): EventLiveData<List<String>> = EventLiveData()
}
