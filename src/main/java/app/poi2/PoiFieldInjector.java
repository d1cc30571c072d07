package app.poi2;

import app.poi.filter.PoiRepository;

/**
 * The field is assigned directly, so it must be visible from this package.
 */
public final class PoiFieldInjector {
   public static void injectHelper(AddPoiDetailsFragment fragment, PoiRepository helper) {
      fragment.viewModelFactory2 = helper;
   }
}
