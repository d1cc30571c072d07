package scanning

import app.beacon3.BeaconRecord
import org.altbeacon.beacon.Beacon

/** A beacon as the scanner reports it; its tag ids read as BeaconRecord reads them. */
typealias ScannedBeacon = Beacon

val ScannedBeacon.uuid: String get() = BeaconRecord(this).uuid

val ScannedBeacon.major: Int get() = BeaconRecord(this).major

val ScannedBeacon.minor: Int get() = BeaconRecord(this).minor

fun ScannedBeacon.isSecondUuidFamily(): Boolean = BeaconRecord(this).isSecondUuidFamily
