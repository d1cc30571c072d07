/*
 * Dagger-style factory for CyriNexListViewModelImpl: get() hands both providers to newInstance,
 * which reads a PetRepository from viewModelProvider for the constructor and then passes an
 * AnalyticsRepository from coordinatorProvider to LocationHistoryInjectorHelper. Each provider is
 * read once per built instance, constructor argument first.
 */
package cyrinex;

import analytics.AnalyticsRepository;
import app.pet.data.PetRepository;
import com.bralator.melmeno.pairing.pet_without_tag_list.CyriNexListViewModelImpl;
import app.di3.Factory;
import javax.inject.Provider;
import base.LocationHistoryInjectorHelper;

/**
 * Builds a new CyriNexListViewModelImpl on each get(); nothing is cached between calls.
 */
public final class CyriNexListViewModel_Factory implements Factory<CyriNexListViewModelImpl> {
  private final Provider<PetRepository> viewModelProvider;

  private final Provider<AnalyticsRepository> coordinatorProvider;

  public CyriNexListViewModel_Factory(Provider<PetRepository> viewModelProvider,
      Provider<AnalyticsRepository> coordinatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static CyriNexListViewModelImpl newInstance(Provider<PetRepository> viewModelProvider,
      Provider<AnalyticsRepository> coordinatorProvider) {
    CyriNexListViewModelImpl instance = new CyriNexListViewModelImpl(viewModelProvider.get());
    // This runs after the constructor has returned, so the constructor cannot use the analytics
    // repository; if the first provider throws, the second is never read.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, coordinatorProvider.get());
    return instance;
  }

  public static CyriNexListViewModel_Factory create(
      Provider<PetRepository> viewModelProvider, Provider<AnalyticsRepository> coordinatorProvider) {
    return new CyriNexListViewModel_Factory(viewModelProvider, coordinatorProvider);
  }

  @Override
  public CyriNexListViewModelImpl get() {
    return newInstance(viewModelProvider, coordinatorProvider);
  }
}
