/*
 * Builds a new, empty EventLiveData of ConnectionState on each invoke, exposed as a no-argument
 * function object.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.chat.adapter.ConnectionState
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object AttachmentEventFactory : Lambda<EventLiveData<ConnectionState>>(0), Function0<EventLiveData<ConnectionState>> {
    override fun invoke(): EventLiveData<ConnectionState> = EventLiveData()
}
