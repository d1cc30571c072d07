package melmeno.map;

import com.bralator.melmeno.models.PetInfo;

import retryPendingUpload.DistanceCalculator;

/** Maps a beacon to the distance band it falls in. */
public final class BeaconDistanceMapper {

  /**
   * Maps a beacon's estimated distance into a discrete distance state.
   */
  public static DistanceState distanceBandOf(PetInfo beacon) {
    // Bands: [0,15) very close, [15,25) pretty close, [25,35) pretty far, 35 and up very far; e.g.
    // 20 is PRETTY_CLOSE. Only a negative estimate gives UNKNOWN_DISTANCE.
    final int distance = DistanceCalculator.estimateMeters(beacon.getRssi());
    return
        (0 <= distance && distance < 15)
            ? DistanceState.VERY_CLOSE
            :
            (15 <= distance && distance < 25)
                ? DistanceState.PRETTY_CLOSE
                :
                (25 <= distance && distance < 35)
                    ? DistanceState.PRETTY_FAR
                    :
                    (35 <= distance && distance <= Integer.MAX_VALUE)
                        ? DistanceState.VERY_FAR
                        : DistanceState.UNKNOWN_DISTANCE;
  }
}
