/*
 * Immutable request holding one pet id; a null id throws at construction.
 */
package app.petstate;

import kotlin.jvm.internal.Intrinsics;

public final class PetLookupRequest {
    private final String petId;

    public PetLookupRequest(String petId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.petId = petId;
    }

    public final String getPetId() {
        return this.petId;
    }
}
