/*
 * Singleton zero-argument factory: each invoke returns a new, empty LiveEvent whose value type is
 * EventBus.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import org.greenrobot.eventbus.EventBus

internal object SignalEventSupplierG :
	kotlin.jvm.internal.Lambda<LiveEvent<EventBus>>(0),
	Function0<LiveEvent<EventBus>> {
	override fun invoke(): LiveEvent<EventBus> {
		return LiveEvent<EventBus>()
	}
}
