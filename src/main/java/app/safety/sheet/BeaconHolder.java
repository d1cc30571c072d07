/*
 * Holds one BeaconRecord, null-checked when built and returned unchanged. It has no equals
 * override, so two holders compare by identity.
 */
package app.safety.sheet;

import app.beacon3.BeaconRecord;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps beacon information
 */
public final class BeaconHolder {
    @NotNull
    private final BeaconRecord appBeacon;

    public BeaconHolder(@NotNull final BeaconRecord appBeacon) {
        Intrinsics.checkNotNullParameter(appBeacon, "appBeacon");
        this.appBeacon = appBeacon;
    }

    @NotNull
    public final BeaconRecord getAppBeacon() {
        return this.appBeacon;
    }
}
