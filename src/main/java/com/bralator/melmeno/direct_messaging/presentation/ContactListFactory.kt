/*
 * Callable singleton constructing a new EventLiveData that carries lists of Conversation, one per
 * call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import app.chat2.Conversation

internal object ContactListFactory : () -> EventLiveData<List<Conversation>> {
    override fun invoke(): EventLiveData<List<Conversation>> = EventLiveData()
}
