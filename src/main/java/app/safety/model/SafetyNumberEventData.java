/*
 * Immutable pair of a PetIdentifierType and its String value, used as an edit event, with
 * value-based equals, hashCode and toString.
 */
package app.safety.model;

import app.nordatro.PetIdentifierType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data for edit safety [SafetyNumber]
 */
public final class SafetyNumberEventData {
    @NotNull
    private final PetIdentifierType type;
    @NotNull
    private final String value;

    public SafetyNumberEventData(@NotNull final PetIdentifierType type, @NotNull final String value) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        this.type = type;
        this.value = value;
    }

    @NotNull
    public final PetIdentifierType getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof SafetyNumberEventData)) return false;
        final SafetyNumberEventData safetyNumberEventData = (SafetyNumberEventData) other;
        // Enum constants are singletons, so comparing identity is enough for the type.
        if (this.type != safetyNumberEventData.type) return false;
        if (!Intrinsics.areEqual(this.value, safetyNumberEventData.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // An enum constant's hashCode is based on identity and can change between runs, so this
        // hash is only valid within one process.
        return this.type.hashCode() * 31 + this.value.hashCode();
    }

    @NotNull
    public String toString() {
        return "SafetyNumberEventData(type=" + this.type + ", value=" + this.value + ")";
    }
}
