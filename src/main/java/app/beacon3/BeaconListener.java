/*
 * Callbacks that BeaconManager delivers on the main thread for beacon sightings, losses, distance
 * changes and scan start.
 */
package app.beacon3;

public interface BeaconListener {
    void onBeaconFound(BeaconRecord beaconRecord);

    void onBeaconLost(BeaconRecord beaconRecord);

    void onBeaconDistanceChanged(BeaconRecord beaconRecord);

    void onBeaconUpdated(BeaconRecord beaconRecord);

    void onScanCompleted();
}
