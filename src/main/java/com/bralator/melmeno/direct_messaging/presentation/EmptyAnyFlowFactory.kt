/*
 * Creates a new EventLiveData<Any>, made with no arguments, each time it is invoked.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object EmptyAnyFlowFactory : () -> EventLiveData<Any> {
    override fun invoke(): EventLiveData<Any> = EventLiveData()
}
