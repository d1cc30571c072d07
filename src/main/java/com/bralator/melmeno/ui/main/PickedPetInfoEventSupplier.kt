/*
 * Singleton zero-argument factory: each invoke constructs and returns a fresh, empty LiveEvent
 * typed to PickedPetInfoEvent.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.ui.home.PickedPetInfoEvent

internal object PickedPetInfoEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<PickedPetInfoEvent>>(0),
	Function0<LiveEvent<PickedPetInfoEvent>> {
	override fun invoke(): LiveEvent<PickedPetInfoEvent> {
		return LiveEvent<PickedPetInfoEvent>()
	}
}
