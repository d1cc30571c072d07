/*
 * Supplies BeaconRepository instances to Dagger. get() and the static newBeaconRepository resolve
 * the data-source provider once per call and wrap the result in a new repository, and create
 * builds the factory from that provider.
 */
package app.beacon;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BeaconRepositoryProvider implements Factory<BeaconRepository> {
  private final Provider<BeaconRemoteDataSource> remoteDataSourceProvider;

  public BeaconRepositoryProvider(Provider<BeaconRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BeaconRepository get() {
    // Returns a new repository on each call; whether the data source inside is shared depends on
    // the provider passed in.
    return newBeaconRepository(remoteDataSourceProvider);
  }

  public static BeaconRepositoryProvider create(
      Provider<BeaconRemoteDataSource> remoteDataSourceProvider) {
    return new BeaconRepositoryProvider(remoteDataSourceProvider);
  }

  public static BeaconRepository newBeaconRepository(
      Provider<BeaconRemoteDataSource> remoteDataSourceProvider) {
    return new BeaconRepository(remoteDataSourceProvider.get());
  }
}
