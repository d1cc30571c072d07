/*
 * Holds one tag BeaconRecord, null-checked when built and returned unchanged. Holders compare by
 * identity because equals is not overridden.
 */
package app.safety.sheet;

import app.beacon3.BeaconRecord;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps pet tag information
 */
public final class PetTagHolder {
    @NotNull
    private final BeaconRecord tag;

    public PetTagHolder(@NotNull final BeaconRecord tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    @NotNull
    public final BeaconRecord getTag() {
        return this.tag;
    }
}
