/*
 * Each invoke yields a new EventLiveData of Int; the object is private, so only code in this file
 * can name it.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object CountEventFactory : Lambda<EventLiveData<Int>>(0), Function0<EventLiveData<Int>> {
    override fun invoke(): EventLiveData<Int> = EventLiveData()
}
