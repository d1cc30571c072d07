/*
 * Supplies a MilaRoMedicationsRepository to Dagger, wrapping the PetRepository taken from its
 * single provider.
 */
package app.petprofile;

import javax.inject.Provider;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import com.bralator.melmeno.pet.medical_profile.medications.MilaRoMedicationsRepository;

/**
 * Despite its name, this Dagger factory builds a MilaRoMedicationsRepository from a
 * PetRepository, and every get() constructs a new repository.
 */
public final class MedicationsPresenterFactory implements Factory<MilaRoMedicationsRepository> {
    private final Provider<PetRepository> repositoryProvider;

    public MedicationsPresenterFactory(Provider<PetRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Equivalent to the constructor; the provider stays unresolved until get().
     */
    public static MedicationsPresenterFactory create(Provider<PetRepository> repositoryProvider) {
        return new MedicationsPresenterFactory(repositoryProvider);
    }

    /**
     * Resolves the PetRepository at call time and caches nothing, so each result wraps whatever
     * the provider returns for that call.
     */
    public static MilaRoMedicationsRepository newInstance(Provider<PetRepository> repositoryProvider) {
        return new MilaRoMedicationsRepository(repositoryProvider.get());
    }

    @Override
    public MilaRoMedicationsRepository get() {
        return newInstance(repositoryProvider);
    }
}
