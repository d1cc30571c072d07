/*
 * Every invoke() builds a new EventLiveData whose value type is a list of NamedIcon.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import map.overlay.NamedIcon

internal object ListEventFactory :
    () -> EventLiveData<List<NamedIcon>> {
    override fun invoke(): EventLiveData<List<NamedIcon>> = EventLiveData()
}
