/*
 * Creates a ConfigRepository on demand: get() resolves the stored data source provider and wraps
 * the result in a new repository, so each call returns a fresh repository.
 */
package app.config;

import javax.inject.Provider;

import app.di3.Factory;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
    private final Provider<ConfigRemoteDataSource> configDataSourceProvider;

    public ConfigRepositoryFactory(Provider<ConfigRemoteDataSource> dataSourceProvider) {
        this.configDataSourceProvider = dataSourceProvider;
    }

    /**
     * Only stores the provider; no data source is resolved here.
     */
    public static ConfigRepositoryFactory newInstance(Provider<ConfigRemoteDataSource> dataSourceProvider) {
        return new ConfigRepositoryFactory(dataSourceProvider);
    }

    public static ConfigRepository provideInstance(Provider<ConfigRemoteDataSource> dataSourceProvider) {
        return new ConfigRepository(dataSourceProvider.get());
    }

    @Override
    public ConfigRepository get() {
        return provideInstance(this.configDataSourceProvider);
    }
}
