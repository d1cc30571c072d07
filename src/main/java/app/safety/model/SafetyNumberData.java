/*
 * Immutable value pair of a microchip SafetyNumber and a license SafetyNumber, with value-based
 * equals, hashCode and toString.
 */
package app.safety.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Safety number data:
 * - microchip number
 * - license number
 */
public final class SafetyNumberData {
    @NotNull
    private final SafetyNumber microChipNumber;
    @NotNull
    private final SafetyNumber license;

    public SafetyNumberData(@NotNull final SafetyNumber microChipNumber, @NotNull final SafetyNumber license) {
        // Throws before any field is set if either argument is null, so both getters return
        // non-null values.
        Intrinsics.checkNotNullParameter(microChipNumber, "microChipNumber");
        Intrinsics.checkNotNullParameter(license, "license");
        this.microChipNumber = microChipNumber;
        this.license = license;
    }

    @NotNull
    public final SafetyNumber getLicense() {
        return this.license;
    }

    @NotNull
    public final SafetyNumber getMicroChipNumber() {
        return this.microChipNumber;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) return true;
        if (!(other instanceof SafetyNumberData)) return false;
        final SafetyNumberData safetyNumberData = (SafetyNumberData) other;
        // Intrinsics.areEqual tolerates null and otherwise calls equals, so equality depends on
        // how SafetyNumber defines it.
        if (!Intrinsics.areEqual(this.microChipNumber, safetyNumberData.microChipNumber)) return false;
        if (!Intrinsics.areEqual(this.license, safetyNumberData.license)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the microchip hash plus the license hash. For example, hashes 2
        // and 5 give 67, and swapping the two numbers gives 37. Overflow wraps silently.
        return this.microChipNumber.hashCode() * 31 + this.license.hashCode();
    }

    @NotNull
    public String toString() {
        return "SafetyNumberData(microChipNumber=" + this.microChipNumber + ", license=" + this.license + ")";
    }
}
