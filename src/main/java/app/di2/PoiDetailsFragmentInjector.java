/*
 * Injector for app.poi.details.PoiDetailsFragment; Base must use the same type argument.
 */
package app.di2;

import app.poi.details.PoiDetailsFragment;

public interface PoiDetailsFragmentInjector extends dagger.android.AndroidInjector<PoiDetailsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PoiDetailsFragment> {
    }
}
