/*
 * Supplies, each time it is invoked, a new empty EventLiveData for lists of PetWalkItem, so no two
 * callers share one.
 */
package com.bralator.melmeno.ui.main

import app.core.EventLiveData
import app.walk.model.PetWalkItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object FeedListFactory : Lambda<EventLiveData<List<PetWalkItem>>>(0), Function0<EventLiveData<List<PetWalkItem>>> {
    override fun invoke(): EventLiveData<List<PetWalkItem>> = EventLiveData()
}
