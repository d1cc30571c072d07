package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.SourceHolder

/**
 * Passed as a () -> EventLiveData<SourceHolder>, it yields a new instance on each call.
 */
internal object SourceEventFactoryK : () -> EventLiveData<SourceHolder> {
    override fun invoke(): EventLiveData<SourceHolder> = EventLiveData()
}
