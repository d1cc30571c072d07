package app.beacon2;

import com.bralator.melmeno.beacon.dto.BatchBeaconsDto;
import com.bralator.melmeno.beacon.dto.BeaconDetectedDto;
import com.bralator.melmeno.beacon.dto.NearbyTagDto;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Retrofit interface for the beacon endpoints of the backend.
 */
public interface BeaconApi {

    /**
     * Endpoint: {@code POST /beacon/api/beacon/{beaconId}/nearby}
     *
     * @param beaconId  beacon ID
     * @param nearbyTag request body
     */
    @Headers("Accept: application/json")
    @POST("/beacon/api/beacon/{beaconId}/nearby")
    Object postNearbyTag(
            @Path("beaconId") String beaconId,
            @Body NearbyTagDto nearbyTag,
            Continuation<? super Response<Unit>> $completion);

    /**
     * Endpoint: {@code POST /beacon/api/beacon/{beaconId}/detected}
     */
    @Headers("Accept: application/json")
    @POST("/beacon/api/beacon/{beaconId}/detected")
    Object postBeaconDetected(
            @Path("beaconId") String beaconId,
            @Body BeaconDetectedDto dto,
            Continuation<? super Response<Unit>> $completion);

    /**
     * Endpoint: {@code POST /beacon/api/beacon/{beaconId}/lost}
     */
    @Headers("Accept: application/json")
    @POST("/beacon/api/beacon/{beaconId}/lost")
    Object postBeaconLost(
            @Path("beaconId") String beaconId,
            @Body BeaconDetectedDto dto,
            Continuation<? super Response<Unit>> $completion);

    /**
     * Endpoint: {@code POST /beacon/api/beacon/batch}
     */
    @Headers("Accept: application/json")
    @POST("/beacon/api/beacon/batch")
    Object postBeaconBatch(
            @Body BatchBeaconsDto dto,
            Continuation<? super Response<Unit>> $completion);
}
