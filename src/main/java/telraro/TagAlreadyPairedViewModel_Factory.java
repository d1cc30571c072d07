/*
 * Builds a TagAlreadyPairedViewModelImpl on each get(), asking both Providers again. The
 * PetRepository goes to the constructor, and the AnalyticsRepository is then set through
 * LocationHistoryInjectorHelper. The constructor and create both take the pet Provider first.
 */
package telraro;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.pet.data.PetRepository;
import analytics.AnalyticsRepository;

import com.bralator.melmeno.pairing.tag_paired_with_another_pet.TagAlreadyPairedViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class TagAlreadyPairedViewModel_Factory implements Factory<TagAlreadyPairedViewModelImpl> {
    /**
     * Supplies the AnalyticsRepository that is injected after construction.
     */
    private final Provider<AnalyticsRepository> dependencyProvider;
    private final Provider<PetRepository> petRepositoryProvider;

    public TagAlreadyPairedViewModel_Factory(Provider<PetRepository> petRepositoryProvider2, Provider<AnalyticsRepository> dependencyProvider2) {
        this.petRepositoryProvider = petRepositoryProvider2;
        this.dependencyProvider = dependencyProvider2;
    }

    public static TagAlreadyPairedViewModel_Factory create(Provider<PetRepository> petRepositoryProvider2, Provider<AnalyticsRepository> dependencyProvider2) {
        return new TagAlreadyPairedViewModel_Factory(petRepositoryProvider2, dependencyProvider2);
    }

    @Override
    public TagAlreadyPairedViewModelImpl get() {
        return newInstance(this.petRepositoryProvider, this.dependencyProvider);
    }

    public static TagAlreadyPairedViewModelImpl newInstance(Provider<PetRepository> petRepositoryProvider2, Provider<AnalyticsRepository> dependencyProvider2) {
        TagAlreadyPairedViewModelImpl instance = new TagAlreadyPairedViewModelImpl(petRepositoryProvider2.get());
        // Runs after the constructor returns, so analytics is not set while the constructor runs.
        // Callers of newInstance receive the instance with both dependencies set.
        LocationHistoryInjectorHelper.injectDependency(instance, dependencyProvider2.get());
        return instance;
    }
}
