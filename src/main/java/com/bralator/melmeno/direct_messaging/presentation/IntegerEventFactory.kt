/*
 * Singleton factory producing a new EventLiveData of Int on each call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object IntegerEventFactory : () -> EventLiveData<Int> {
    override fun invoke(): EventLiveData<Int> = EventLiveData()
}
