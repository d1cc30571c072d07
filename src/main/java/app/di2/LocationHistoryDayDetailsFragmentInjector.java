/*
 * Dagger.android injector for LocationHistoryDayDetailsFragment; the nested Base builder must
 * repeat that same type argument.
 */
package app.di2;

import app.locationhistory.ui.LocationHistoryDayDetailsFragment;

public interface LocationHistoryDayDetailsFragmentInjector extends dagger.android.AndroidInjector<LocationHistoryDayDetailsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<LocationHistoryDayDetailsFragment> {
    }
}
