/*
 * Creates a new EventLiveData<Boolean>, made with no arguments, on every invoke call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object EmptyBooleanFlowFactory : () -> EventLiveData<Boolean> {
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
