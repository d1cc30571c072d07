/*
 * Builds a TelroNiaUserPetListViewModelImpl from a PetRepository provider and an analytics
 * provider. get() resolves both again on every call, so each call returns a new view model.
 */
package telronia.ui2;

import javax.inject.Provider;

import app.di3.Factory;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.missing_pet.user_pet_list.TelroNiaUserPetListViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class TelroNiaUserPetListViewModelFactory implements Factory<TelroNiaUserPetListViewModelImpl> {
    /**
     * Supplies the PetRepository that is passed to the view model constructor.
     */
    private final Provider<PetRepository> mapperProvider;
    /**
     * Supplies the AnalyticsRepository that is injected after construction.
     */
    private final Provider<AnalyticsRepository> petServiceProvider;

    public TelroNiaUserPetListViewModelFactory(final Provider<PetRepository> provider, final Provider<AnalyticsRepository> provider2) {
        this.mapperProvider = provider;
        this.petServiceProvider = provider2;
    }

    public static TelroNiaUserPetListViewModelFactory create(final Provider<PetRepository> provider, final Provider<AnalyticsRepository> provider2) {
        return new TelroNiaUserPetListViewModelFactory(provider, provider2);
    }

    public static TelroNiaUserPetListViewModelImpl newInstance(final Provider<PetRepository> provider, final Provider<AnalyticsRepository> provider2) {
        // The repository is resolved first and the analytics provider only afterwards, so the
        // constructor runs without analytics.
        final TelroNiaUserPetListViewModelImpl telroNiaUserPetListViewModelImpl = new TelroNiaUserPetListViewModelImpl(provider.get());
        LocationHistoryInjectorHelper.injectAnalytics(telroNiaUserPetListViewModelImpl, provider2.get());
        return telroNiaUserPetListViewModelImpl;
    }

    @Override
    public TelroNiaUserPetListViewModelImpl get() {
        return newInstance(this.mapperProvider, this.petServiceProvider);
    }
}
