package app.poi.filter;

import android.content.SharedPreferences;

/**
 * Every get() builds a new store, so categories set on one instance are not seen by another. Saved
 * flags are shared through the preferences.
 */
public final class PoiCategoryFilterStoreFactory implements yw.e_2<PoiCategoryFilterStore> {
  private final ay.a_2<SharedPreferences> sharedPrefsProvider;

  public PoiCategoryFilterStoreFactory(ay.a_2<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public PoiCategoryFilterStore get() {
    return newInstance(sharedPrefsProvider);
  }

  public static PoiCategoryFilterStoreFactory create(
      ay.a_2<SharedPreferences> sharedPrefsProvider) {
    return new PoiCategoryFilterStoreFactory(sharedPrefsProvider);
  }

  public static PoiCategoryFilterStore newInstance(
      ay.a_2<SharedPreferences> sharedPrefsProvider) {
    return new PoiCategoryFilterStore(yw.d_2.a(sharedPrefsProvider));
  }
}
