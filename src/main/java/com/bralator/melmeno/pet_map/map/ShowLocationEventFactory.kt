package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.ShowLocationCommand

/**
 * Each invoke() call builds a new EventLiveData for ShowLocationCommand values, so callers never
 * share one instance.
 */
internal object ShowLocationEventFactory : () -> EventLiveData<ShowLocationCommand> {
    override fun invoke(): EventLiveData<ShowLocationCommand> = EventLiveData()
}
