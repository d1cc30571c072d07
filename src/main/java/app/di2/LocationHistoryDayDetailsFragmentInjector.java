package app.di2;

import app.locationhistory.ui.LocationHistoryDayDetailsFragment;

/**
 * Targets LocationHistoryDayDetailsFragment; keep the Base type argument identical to the
 * interface's.
 */
public interface LocationHistoryDayDetailsFragmentInjector extends ww.b_2<LocationHistoryDayDetailsFragment> {
    abstract class Base extends ww.b_2.a_2<LocationHistoryDayDetailsFragment> {
    }
}
