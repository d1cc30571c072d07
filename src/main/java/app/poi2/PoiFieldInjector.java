/*
 * Assigns a PoiRepository directly to an AddPoiDetailsFragment's field from outside the fragment.
 */
package app.poi2;

import app.poi.filter.PoiRepository;

public final class PoiFieldInjector {
   public static void injectPoiRepository(AddPoiDetailsFragment fragment, PoiRepository poiRepository) {
      fragment.poiRepository = poiRepository;
   }
}
