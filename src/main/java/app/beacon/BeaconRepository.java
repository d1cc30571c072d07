/*
 * Forwards four beacon reports to BeaconRemoteDataSource and returns whatever that call returns,
 * adding no logic or state. Each method is a Kotlin suspend function seen from Java: it takes the
 * caller's Continuation and returns Object, which is either the ApiResult or the
 * coroutine-suspended marker.
 */
package app.beacon;

import com.bralator.melmeno.beacon.dto.BatchBeaconsDto;
import com.bralator.melmeno.beacon.dto.BeaconDetectedDto;
import com.bralator.melmeno.beacon.dto.NearbyTagDto;

import app.core.ApiResult;

import kotlin.coroutines.Continuation;

public final class BeaconRepository {
  private final BeaconRemoteDataSource remoteDataSource;

  public BeaconRepository(BeaconRemoteDataSource beaconRemoteDataSource) {
    this.remoteDataSource = beaconRemoteDataSource;
  }

  public final Object reportBeaconDetected(String tagId, BeaconDetectedDto request,
      Continuation<? super ApiResult<kotlin.Unit>> continuation) {
    return this.remoteDataSource.beaconDetected(tagId, request, continuation);
  }

  public final Object reportBatchBeacons(BatchBeaconsDto request,
      Continuation<? super ApiResult<kotlin.Unit>> continuation) {
    return this.remoteDataSource.batchBeacons(request, continuation);
  }

  /**
   * Reuses BeaconDetectedDto for the lost report, so detected and lost requests carry the same
   * payload type.
   */
  public final Object reportBeaconLost(String tagId, BeaconDetectedDto request,
      Continuation<? super ApiResult<kotlin.Unit>> continuation) {
    return this.remoteDataSource.beaconLost(tagId, request, continuation);
  }

  public final Object reportNearbyTag(String nearbyTagId, NearbyTagDto request,
      Continuation<? super ApiResult<kotlin.Unit>> continuation) {
    // Forwards to the data source's nearbyLostTag, passing the id and the body unchanged.
    return this.remoteDataSource.nearbyLostTag(nearbyTagId, request, continuation);
  }
}
