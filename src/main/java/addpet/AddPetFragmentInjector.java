/*
 * Assigns the given PetRepository directly to the public petRepository field of an
 * AddPetOnboardingFragment.
 */
package addpet;

import com.bralator.melmeno.pet.add_flow.AddPetOnboardingFragment;

import app.pet.data.PetRepository;

public final class AddPetFragmentInjector {
    public static void injectFactory(AddPetOnboardingFragment addPetOnboardingFragment, PetRepository petRepository) {
        addPetOnboardingFragment.petRepository = petRepository;
    }
}
