/*
 * Factory object returning a freshly built EventLiveData of ChatListItem lists on every
 * invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import app.chat2.ChatListItem

internal object EventListFactory : () -> EventLiveData<List<ChatListItem>> {
    override fun invoke(): EventLiveData<List<ChatListItem>> = EventLiveData()
}
