package app.petstate;

import sy.Intrinsics;

/**
 * Immutable holder for one pet id, which is fixed at construction.
 */
public final class PetLookupRequest {
    private final String petId;

    public PetLookupRequest(String petId) {
        Intrinsics.g(petId, "petId");
        this.petId = petId;
    }

    public final String getPetId() {
        return this.petId;
    }
}
