/*
 * Immutable request naming the pet to remove; a null id throws at construction.
 */
package app.petstate;

import kotlin.jvm.internal.Intrinsics;

public final class PetRemovalRequest {
    private final String petId;

    public PetRemovalRequest(String petId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.petId = petId;
    }

    public final String getPetId() {
        return this.petId;
    }
}
