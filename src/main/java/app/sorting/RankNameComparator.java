/*
 * Orders beacons by a subclass-defined rank, highest first. Equal ranks are ordered by name with
 * the default-locale Collator.
 */
package app.sorting;

import androidx.annotation.NonNull;

import java.text.Collator;
import java.util.Comparator;

import beacon.Beacon;

public abstract class RankNameComparator implements Comparator<Beacon> {

    @SuppressWarnings("NullableProblems")
    @Override
    public int compare(@NonNull Beacon t1, @NonNull Beacon t2) {
        // Example: ranks 5 for t1 and 3 for t2 give 3 - 5 = -2, so t1 sorts first; equal ranks
        // fall through to the name comparison.
        int ret = rank(t2) - rank(t1);
        if (ret == 0)
            ret = collator.compare(t1.getName(), t2.getName());
        return ret;
    }

    protected abstract int rank(@NonNull Beacon beacon);

    final private static Collator collator = Collator.getInstance();

}
