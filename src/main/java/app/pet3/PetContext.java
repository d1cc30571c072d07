/*
 * Holds a pet's details together with the tag type it is being viewed under, as an immutable pair.
 * The constructor rejects null for either argument through Kotlin's runtime checks, so both
 * getters return non-null values.
 */
package app.pet3;

import app.tag.type.PetTagType;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.internal.Intrinsics;

public final class PetContext {

    private final PetDetailsDto pet;
    private final PetTagType deviceContext;

    public PetContext(PetDetailsDto pet, PetTagType deviceContext) {
        Intrinsics.checkNotNullParameter(pet, "pet");
        Intrinsics.checkNotNullParameter(deviceContext, "deviceContext");
        this.pet = pet;
        this.deviceContext = deviceContext;
    }

    public final PetTagType getDeviceContext() {
        return deviceContext;
    }

    public final PetDetailsDto getPet() {
        return pet;
    }
}
