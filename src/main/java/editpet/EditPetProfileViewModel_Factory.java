/*
 * Builds an EditPetProfileViewModel for dagger from five stored providers. get() passes them to
 * createInstance. createInstance constructs the view model with the application, pet repository,
 * image repository and pet details loader. It then passes the analytics repository to
 * LocationHistoryInjectorHelper, which sets it on the finished object.
 */
package editpet;

import android.app.Application;

import javax.inject.Provider;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.di.provider.ImageRepository;

import app.pet.data.PetRepository;

import petdata.PetDetailsLoader;

import dagger.internal.Factory;

public final class EditPetProfileViewModel_Factory implements Factory<EditPetProfileViewModel> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageRepository> imageRepositoryProvider;
    private final Provider<PetDetailsLoader> petDetailsLoaderProvider;
    private final Provider<PetRepository> petRepositoryProvider;

    /**
     * Providers arrive in parameter order (application, pet repository, image repository, details
     * loader, analytics), which differs from the order the fields are declared, so callers must
     * keep this order.
     */
    public EditPetProfileViewModel_Factory(Provider<Application> provider, Provider<PetRepository> provider2, Provider<ImageRepository> provider3, Provider<PetDetailsLoader> provider4, Provider<AnalyticsRepository> provider5) {
        this.applicationProvider = provider;
        this.petRepositoryProvider = provider2;
        this.imageRepositoryProvider = provider3;
        this.petDetailsLoaderProvider = provider4;
        this.analyticsRepositoryProvider = provider5;
    }

    public static EditPetProfileViewModel createInstance(Provider<Application> provider, Provider<PetRepository> provider2, Provider<ImageRepository> provider3, Provider<PetDetailsLoader> provider4, Provider<AnalyticsRepository> provider5) {
        // The constructor takes four values; analytics is attached in the next step, after
        // construction.
        EditPetProfileViewModel editPetProfileViewModel = new EditPetProfileViewModel(provider.get(), provider2.get(), provider3.get(), provider4.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(editPetProfileViewModel, provider5.get());
        return editPetProfileViewModel;
    }

    /**
     * Returns a factory around the providers, not a view model; get() on it builds one.
     */
    public static EditPetProfileViewModel_Factory newInstance(Provider<Application> provider, Provider<PetRepository> provider2, Provider<ImageRepository> provider3, Provider<PetDetailsLoader> provider4, Provider<AnalyticsRepository> provider5) {
        return new EditPetProfileViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public EditPetProfileViewModel get() {
        // Each call yields a fresh view model built from the providers' current values.
        return createInstance(this.applicationProvider, this.petRepositoryProvider, this.imageRepositoryProvider, this.petDetailsLoaderProvider, this.analyticsRepositoryProvider);
    }
}
