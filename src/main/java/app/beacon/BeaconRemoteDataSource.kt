/*
 * Reports beacon batches, beacon detection and loss, and nearby lost tags to the backend. Each
 * suspend call switches dispatcher, runs its BeaconApi post inside backendRequestHandler.request
 * and returns that ApiResult with no payload.
 */
package app.beacon

import api.BackendRequestHandler
import app.beacon2.BeaconApi
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import com.bralator.melmeno.beacon.dto.BatchBeaconsDto
import com.bralator.melmeno.beacon.dto.BeaconDetectedDto
import com.bralator.melmeno.beacon.dto.NearbyTagDto
import dagger.Lazy
import kotlinx.coroutines.withContext

/**
 * Wrapping BeaconApi in dagger Lazy delays creating it until the first request; later get() calls
 * return the same instance.
 */
class BeaconRemoteDataSource(
    private val beaconRestService: Lazy<BeaconApi>,
    private val backendRequestHandler: BackendRequestHandler,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun batchBeacons(
        dto: BatchBeaconsDto,
    ): ApiResult<Unit> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            beaconRestService.get().postBeaconBatch(dto)
        }
    }

    /**
     * Unlike batchBeacons, which runs on io, this and the two calls below run on the computation
     * dispatcher.
     */
    suspend fun beaconDetected(
        beaconId: String,
        dto: BeaconDetectedDto,
    ): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            beaconRestService.get().postBeaconDetected(beaconId, dto)
        }
    }

    /**
     * Loss reports send the same BeaconDetectedDto type as detections, to a separate endpoint.
     */
    suspend fun beaconLost(
        beaconId: String,
        dto: BeaconDetectedDto,
    ): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            beaconRestService.get().postBeaconLost(beaconId, dto)
        }
    }

    suspend fun nearbyLostTag(
        tagId: String,
        dto: NearbyTagDto,
    ): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            beaconRestService.get().postNearbyTag(tagId, dto)
        }
    }
}
