package app.di2;

import app.poi.details.PoiDetailsFragment;

/**
 * Binds app.poi.details.PoiDetailsFragment; the import decides this, since app.poidetails has
 * another.
 */
public interface PoiDetailsFragmentInjector extends ww.b_2<PoiDetailsFragment> {
    abstract class Base extends ww.b_2.a_2<PoiDetailsFragment> {
    }
}
