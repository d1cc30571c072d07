/*
 * Ranks beacons by registration and subtype for the name-ordering base comparator.
 */
package app.sorting;

import androidx.annotation.NonNull;

import beacon.Beacon;

public class StateRankComparator extends RankNameComparator {
    @Override
    protected int rank(@NonNull Beacon beacon) {
        // Registered beacons rank 5, or 4 when unclaimed and not of subtype found. Unregistered
        // beacons rank 3 if owned, 2 if shared and 1 otherwise, so registered ones sort first.
        if (beacon.isRegistered()) {
            if (!beacon.isClaimed() && beacon.getSubtype() != Beacon.DeviceSubtype.found) return 4;
            else return 5;
        }
        else if (beacon.getSubtype() == Beacon.DeviceSubtype.owned) return 3;
        else if (beacon.getSubtype() == Beacon.DeviceSubtype.shared) return 2;
        else return 1;
    }

    /**
     * One shared instance; the comparator keeps no per-instance state.
     */
    private static final StateRankComparator instance = new StateRankComparator();

    public static StateRankComparator getInstance() {
        return instance;
    }
}
