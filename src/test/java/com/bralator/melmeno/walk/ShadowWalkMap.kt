package com.bralator.melmeno.walk

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.ShadowMapView
import com.mapbox.mapboxsdk.maps.Style
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Stand-in for Mapbox's native renderer (tests only), over ShadowMapView: a MapView keeps the callback that asks it for its map,
 * and a test hands that map in ([handMap]); the map's style never loads, and its snapshot is a blank picture given at once.
 * Registered by the tests that use it: @Config(shadows = [ShadowWalkMap::class, ShadowWalkMap.Map::class]).
 */
@Implements(MapView::class)
class ShadowWalkMap : ShadowMapView() {
    private var callback: OnMapReadyCallback? = null

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        this.callback = callback
    }

    @Implements(MapboxMap::class)
    class Map {
        @Implementation
        fun setStyle(url: String, loaded: Style.OnStyleLoaded) = Unit

        @Implementation
        fun snapshot(ready: MapboxMap.SnapshotReadyCallback) = ready.onSnapshotReady(Bitmap.createBitmap(1024, 678, Bitmap.Config.ARGB_8888))
    }

    companion object {
        /** Hands [view] a map once it has asked for one; false until then. */
        fun handMap(view: MapView): Boolean {
            val ask = Shadow.extract<ShadowWalkMap>(view).callback ?: return false
            val constructor = MapboxMap::class.java.declaredConstructors.single { it.parameterCount == 7 }.apply { isAccessible = true }
            ask.onMapReady(constructor.newInstance(*arrayOfNulls(constructor.parameterCount)) as MapboxMap)
            return true
        }
    }
}
