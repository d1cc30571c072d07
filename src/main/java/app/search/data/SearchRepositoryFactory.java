/*
 * Builds a SearchRepository for dependency injection by taking one SearchRemoteDataSource from the
 * provider on each get; create only stores the provider and builds nothing.
 */
package app.search.data;

import app.di3.Factory;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchRepository> {
    private final Provider<SearchRemoteDataSource> dataSourceProvider;

    public SearchRepositoryFactory(Provider<SearchRemoteDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public SearchRepository get() {
        return newInstance(this.dataSourceProvider);
    }

    public static SearchRepositoryFactory create(Provider<SearchRemoteDataSource> provider) {
        return new SearchRepositoryFactory(provider);
    }

    public static SearchRepository newInstance(Provider<SearchRemoteDataSource> dataSourceProvider) {
        // Whether repositories share a data source depends on the provider's scope.
        return new SearchRepository(dataSourceProvider.get());
    }
}
