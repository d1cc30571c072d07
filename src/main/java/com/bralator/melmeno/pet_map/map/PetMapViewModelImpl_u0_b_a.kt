/*
 * Builds a PetMarker from the pet's image URL, the received bitmap, its latitude and longitude,
 * and its name, then posts it to the view model's lastLocationMarker.
 */
package com.bralator.melmeno.pet_map.map

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.geometry.LatLng
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import map.overlay.PetMarker
import app.location2.TimeFormatter

// Publishes the pet's last-location marker once its icon bitmap is available.
internal class PetMapViewModelImpl_u0_b_a(
    private val viewModel: PetMapViewModelImpl,
    private val petInfo: PetInfo
) : Lambda<Unit>(1), Function1<Bitmap?, Unit> {
    override fun invoke(it: Bitmap?) {
        // A null bitmap means nothing is posted, so lastLocationMarker keeps whatever it held
        // before.
        if (it != null) {
            // The sublabel inserts lastDetectionTime, converted to Long and formatted by
            // TimeFormatter.formatIso, into a localized string resource.
            viewModel.lastLocationMarker().postValue(
                PetMarker(
                    petInfo.imageUrl,
                    it,
                    LatLng(petInfo.latitude, petInfo.longitude),
                    petInfo.name,
                    viewModel.context().getString(
                        R.string.MAP_LAST_LOCATION_TOOLTIP_LAST_DETECTION_SUBLABEL,
                        TimeFormatter.formatIso(petInfo.lastDetectionTime.toLong()).toString()
                    )
                )
            )
        }
    }
}
