/*
 * Dagger factory that builds a PoiCategoryFilterStore. The store receives its preferences provider
 * wrapped for lazy use, so the SharedPreferences instance is fetched only when a store method
 * first needs it. Each get() call builds a new store with its own in-memory category snapshot.
 */
package app.poi.filter;

import android.content.SharedPreferences;

public final class PoiCategoryFilterStoreFactory implements dagger.internal.Factory<PoiCategoryFilterStore> {
  private final javax.inject.Provider<SharedPreferences> sharedPrefsProvider;

  public PoiCategoryFilterStoreFactory(javax.inject.Provider<SharedPreferences> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public PoiCategoryFilterStore get() {
    return newInstance(sharedPrefsProvider);
  }

  public static PoiCategoryFilterStoreFactory create(
      javax.inject.Provider<SharedPreferences> sharedPrefsProvider) {
    return new PoiCategoryFilterStoreFactory(sharedPrefsProvider);
  }

  public static PoiCategoryFilterStore newInstance(
      javax.inject.Provider<SharedPreferences> sharedPrefsProvider) {
    return new PoiCategoryFilterStore(dagger.internal.DoubleCheck.lazy(sharedPrefsProvider));
  }
}
