package app.poi.injection;

import com.squareup.picasso.Picasso;

import app.poi.filter.PoiRepository;

import com.bralator.melmeno.poi.ui.PoiFilterFragment;

/**
 * Sets fields directly on the fragment, so these must run before the fragment first reads
 * picasso or poiRepo.
 */
public final class PoiFragmentInjector {
  public static void injectPicasso(final PoiFilterFragment instance, final Picasso picasso) {
    instance.picasso = picasso;
  }

  /**
   * Injects a field of type PoiRepository
   */
  public static void injectPoiRepo(final PoiFilterFragment instance, final PoiRepository poiRepo) {
    instance.poiRepo = poiRepo;
  }
}
