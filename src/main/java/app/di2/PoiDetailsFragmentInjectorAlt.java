package app.di2;

import app.poidetails.PoiDetailsFragment;

/**
 * Binds app.poidetails.PoiDetailsFragment, not the same-named class in app.poi.details.
 */
public interface PoiDetailsFragmentInjectorAlt extends ww.b_2<PoiDetailsFragment> {
    abstract class Base extends ww.b_2.a_2<PoiDetailsFragment> {
    }
}
