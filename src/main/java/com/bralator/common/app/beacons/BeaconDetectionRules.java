/*
 * Fixed thresholds for beacon tracking: a beacon counts as lost after ten minutes, and a new
 * location fix is accepted only after enough movement or time and with usable accuracy.
 */
package com.bralator.common.app.beacons;

public class BeaconDetectionRules implements BeaconDetectionManager.LocationUpdatePolicy {
    @Override
    public boolean isLostTimeoutReached(long time) {
        return time > 600_000; // ten minutes
    }

    @Override
    public boolean shouldUpdateLocation(long time, float distance, int accuracy, int previousAccuracy) {
        // Example: distance 60, accuracy 90, previous 40 gives false, because 90 is below neither
        // 40 nor 80, and 130 is not below 60.
        return (distance > 50 || time > 3_600_000 /*an hour*/) && (previousAccuracy == 0 || accuracy < previousAccuracy || accuracy < 80 || accuracy + previousAccuracy < distance);
    }
}
