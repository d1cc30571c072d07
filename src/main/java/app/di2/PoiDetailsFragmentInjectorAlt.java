/*
 * Injector for app.poidetails.PoiDetailsFragment, a separate class from the app.poi.details one.
 */
package app.di2;

import app.poidetails.PoiDetailsFragment;

public interface PoiDetailsFragmentInjectorAlt extends dagger.android.AndroidInjector<PoiDetailsFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PoiDetailsFragment> {
    }
}
