/*
 * Provides BehavioralIssuesRepository to Dagger by constructing it from the PetRepository provider
 * on each get.
 */
package pet.ui;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.BehavioralIssuesRepository;

public final class PetBehavioralIssuesFactory implements Factory<BehavioralIssuesRepository> {
    private final Provider<PetRepository> petRepository;

    public PetBehavioralIssuesFactory(Provider<PetRepository> petRepositoryProvider) {
        this.petRepository = petRepositoryProvider;
    }

    public static PetBehavioralIssuesFactory create(Provider<PetRepository> petRepositoryProvider) {
        return new PetBehavioralIssuesFactory(petRepositoryProvider);
    }

    /**
     * Unlike the view-model factories, no analytics is injected here; the result is the bare
     * constructor call.
     */
    public static BehavioralIssuesRepository newInstance(Provider<PetRepository> petRepositoryProvider) {
        return new BehavioralIssuesRepository(petRepositoryProvider.get());
    }


    @Override
    public BehavioralIssuesRepository get() {
        return newInstance(this.petRepository);
    }
}
