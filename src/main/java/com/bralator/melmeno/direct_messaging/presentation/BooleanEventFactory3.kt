/*
 * Object usable as a () -> factory, constructing a new Boolean EventLiveData.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object BooleanEventFactory3 : () -> EventLiveData<Boolean> {
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
