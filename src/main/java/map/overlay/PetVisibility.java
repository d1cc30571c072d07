/*
 * Decides whether a pet is shown on the map from its tag status and three caller-supplied display
 * toggles. getTagStatus classifies the pet, and isVisible maps each status to one toggle.
 */
package map.overlay;

import com.bralator.melmeno.models.PetInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PetVisibility {

    public static final boolean isVisible(@NotNull PetInfo pet, boolean showForParent, boolean showForGuardian,
                                          boolean showForOtherPeople) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        switch (getTagStatus(pet)) {
            case IN_RANGE:
                return showForParent;
            case OUT_OF_RANGE:
                return showForGuardian;
            case NEAR_ANOTHER_GUARDIAN_OR_PARENT:
                return showForOtherPeople;
            // A pet without a tag stays hidden whatever the toggles say.
            case WITHOUT_TAG:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public static final TagStatus getTagStatus(@NotNull PetInfo pet) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        // Tag presence is checked first, so a pet with no tag info is WITHOUT_TAG even when
        // isInRange reports true.
        if (pet.getPetDetailsDto().getTagInfo() == null) {
            return TagStatus.WITHOUT_TAG;
        }
        // Example: a pet not in range with a user-in-range value present gives
        // NEAR_ANOTHER_GUARDIAN_OR_PARENT; with that value null it gives OUT_OF_RANGE.
        return !pet.isInRange() ? (pet.getUserInRangeDto() == null ? TagStatus.OUT_OF_RANGE : TagStatus.NEAR_ANOTHER_GUARDIAN_OR_PARENT) :
                TagStatus.IN_RANGE;
    }
}
