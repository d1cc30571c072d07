/*
 * Singleton factory that builds a new EventLiveData of Boolean each call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object BooleanEventFactory2 : () -> EventLiveData<Boolean> {
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
