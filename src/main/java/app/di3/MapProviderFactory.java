/*
 * Gives map-of-provider factories a shared base: a Builder collects key/provider pairs in
 * insertion order, and the factory keeps them behind an unmodifiable view that subclasses read
 * through getMap.
 */
package app.di3;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

abstract class MapProviderFactory<K, V, V2> implements Factory<Map<K, V2>> {
  private final Map<K, javax.inject.Provider<V>> map;

  MapProviderFactory(Map<K, javax.inject.Provider<V>> contributingMap) {
    this.map = Collections.unmodifiableMap(contributingMap);
  }

  final Map<K, javax.inject.Provider<V>> getMap() {
    return this.map;
  }

  public static abstract class Builder<K, V, V2> {
    final LinkedHashMap<K, javax.inject.Provider<V>> map;

    Builder(int size) {
      this.map = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(size);
    }

    Builder<K, V, V2> putEntry(K key, javax.inject.Provider<V> provider) {
      // A repeated key replaces the earlier provider but keeps its original position; a null key
      // or provider throws.
      this.map.put(Preconditions.checkNotNull(key, "key"), Preconditions.checkNotNull(provider, "provider"));
      return this;
    }
  }
}
