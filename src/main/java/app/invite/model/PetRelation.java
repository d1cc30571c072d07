/*
 * Pairs a pet name with a relation type as an immutable value; the constructor takes the type
 * first and rejects null for either argument, so neither getter returns null.
 */
package app.invite.model;

import com.bralator.melmeno.pet.dto.RelationType;

import kotlin.jvm.internal.Intrinsics;

public final class PetRelation {
    private final String petName;
    private final RelationType relationType;

    public PetRelation(RelationType relationType, String petName) {
        Intrinsics.checkNotNullParameter(relationType, "relationType");
        Intrinsics.checkNotNullParameter(petName, "petName");
        this.relationType = relationType;
        this.petName = petName;
    }

    public final String getPetName() {
        return this.petName;
    }

    public final RelationType getRelationType() {
        return this.relationType;
    }
}
