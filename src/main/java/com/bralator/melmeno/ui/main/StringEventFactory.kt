/*
 * Supplies, each time it is invoked, a new empty EventLiveData for strings, never a shared one.
 */
package com.bralator.melmeno.ui.main

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object StringEventFactory : Lambda<EventLiveData<String>>(0), Function0<EventLiveData<String>> {
    override fun invoke(): EventLiveData<String> = EventLiveData()
}
