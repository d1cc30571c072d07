/*
 * Orders beacon records by their beacon distance through compareValues, so sorting puts the
 * nearest first.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.beacon3.BeaconRecord

class DistanceComparator : Comparator<BeaconRecord> {
    override fun compare(a: BeaconRecord, b: BeaconRecord) =
        compareValues(a.beacon.distance, b.beacon.distance)
}
