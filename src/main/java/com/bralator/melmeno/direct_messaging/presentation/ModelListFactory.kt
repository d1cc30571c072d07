/*
 * Callable object constructing a separate EventLiveData holding UserSummary lists per invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import app.chat2.UserSummary

internal object ModelListFactory : () -> EventLiveData<List<UserSummary>> {
    override fun invoke(): EventLiveData<List<UserSummary>> = EventLiveData()
}
