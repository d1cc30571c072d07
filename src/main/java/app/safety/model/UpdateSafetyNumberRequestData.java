/*
 * Immutable request that pairs a pet id with the UpdateSafetyNumberDto to apply, with value-based
 * equals, hashCode and toString.
 */
package app.safety.model;

import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data for update safety numbers for the pet
 */
public final class UpdateSafetyNumberRequestData {
    @NotNull
    private final String petId;
    @NotNull
    private final UpdateSafetyNumberDto updateData;

    public UpdateSafetyNumberRequestData(@NotNull final String petId, @NotNull final UpdateSafetyNumberDto updateData) {
        // Both fields are checked for null here, before they are assigned.
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(updateData, "updateData");
        this.petId = petId;
        this.updateData = updateData;
    }

    @NotNull
    public final String getPetId() {
        return this.petId;
    }

    @NotNull
    public final UpdateSafetyNumberDto getUpdateData() {
        return this.updateData;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateSafetyNumberRequestData)) return false;
        final UpdateSafetyNumberRequestData updateSafetyNumberRequestData = (UpdateSafetyNumberRequestData) other;
        if (!Intrinsics.areEqual(this.petId, updateSafetyNumberRequestData.petId)) return false;
        // The update data is compared with its own equals, so two requests are equal only if that
        // DTO defines value equality.
        if (!Intrinsics.areEqual(this.updateData, updateSafetyNumberRequestData.updateData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the petId hash plus the update hash. For example, petId "a" (hash
        // 97) with update hash 1 gives 97 * 31 + 1 = 3008.
        return this.petId.hashCode() * 31 + this.updateData.hashCode();
    }

    @NotNull
    public String toString() {
        return "UpdateSafetyNumberRequestData(petId=" + this.petId + ", updateData=" + this.updateData + ")";
    }
}
