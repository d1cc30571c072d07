/*
 * Callable singleton producing a separate EventLiveData of Boolean on every invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData

internal object BooleanEventFactory22 : () -> EventLiveData<Boolean> {
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
