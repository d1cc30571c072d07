/*
 * Singleton zero-argument factory: each invoke returns a new, empty LiveEvent carrying PetWalkItem
 * values.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import app.walk.model.PetWalkItem

internal object PetWalkItemEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<PetWalkItem>>(0),
	Function0<LiveEvent<PetWalkItem>> {
	override fun invoke(): LiveEvent<PetWalkItem> {
		return LiveEvent<PetWalkItem>()
	}
}
