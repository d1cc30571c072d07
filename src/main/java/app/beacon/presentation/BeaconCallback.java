/*
 * Receives detected beacons, including updates, and a scan timeout from the presenter.
 */
package app.beacon.presentation;

import app.beacon3.BeaconRecord;

public interface BeaconCallback {
    void onBeaconDetected(BeaconRecord appBeacon);

    void onTimeout();
}
