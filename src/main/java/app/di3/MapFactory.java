/*
 * Builds an unmodifiable map from keys to value providers through a Builder, then hands that map
 * out from get without calling any of the providers.
 */
package app.di3;

import java.util.Map;

public final class MapFactory<K, V> extends MapProviderFactory<K, V, javax.inject.Provider<V>> implements dagger.Lazy<Map<K, javax.inject.Provider<V>>> {
  private MapFactory(Map<K, javax.inject.Provider<V>> map) {
    super(map);
  }

  public static <K, V> Builder<K, V> builder(int size) {
    return new Builder<>(size);
  }

  @Override
  public Map<K, javax.inject.Provider<V>> get() {
    return getMap();
  }

  public static final class Builder<K, V> extends MapProviderFactory.Builder<K, V, javax.inject.Provider<V>> {
    private Builder(int size) {
      super(size);
    }

    public Builder<K, V> put(K key, javax.inject.Provider<V> provider) {
      super.putEntry(key, provider);
      return this;
    }

    /**
     * Every entry must be put before build; the new MapFactory wraps the builder's map rather than
     * copying it.
     */
    public MapFactory<K, V> build() {
      return new MapFactory<>(this.map);
    }
  }
}
