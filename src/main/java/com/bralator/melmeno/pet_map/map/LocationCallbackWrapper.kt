package com.bralator.melmeno.pet_map.map

import android.location.Location

// Forwards only non-null locations to the wrapped callback.
internal class LocationCallbackWrapper(
    private val callback: (Location) -> Unit
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // A null location is dropped, so the wrapped callback never receives null.
        location?.let(callback)
    }
}
