/*
 * Immutable event holding the id of a removed pet; the constructor rejects a null id with a Kotlin
 * null check.
 */
package com.bralator.melmeno.pet_profile;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PetRemovedEvent {
    private final String petId;

    public PetRemovedEvent(String petId) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.petId = petId;
    }

    public final String getPetId() {
        return this.petId;
    }
}
