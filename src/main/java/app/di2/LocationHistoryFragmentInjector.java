/*
 * Dagger.android injector for LocationHistoryFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import app.locationhistory.LocationHistoryFragment;

public interface LocationHistoryFragmentInjector extends dagger.android.AndroidInjector<LocationHistoryFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<LocationHistoryFragment> {
    }
}
