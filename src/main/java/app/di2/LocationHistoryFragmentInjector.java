package app.di2;

import app.locationhistory.LocationHistoryFragment;

/**
 * Targets LocationHistoryFragment; keep the Base type argument identical to the interface's.
 */
public interface LocationHistoryFragmentInjector extends ww.b_2<LocationHistoryFragment> {
    abstract class Base extends ww.b_2.a_2<LocationHistoryFragment> {
    }
}
