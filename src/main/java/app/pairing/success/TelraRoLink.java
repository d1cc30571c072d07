/*
 * Immutable pair of a BeaconDevice and a pet id; the constructor throws if either argument is
 * null, through Kotlin's parameter checks.
 */
package app.pairing.success;

import kotlin.jvm.internal.Intrinsics;

import tag.BeaconDevice;

public final class TelraRoLink {

    private final BeaconDevice telraRo;

    private final String petId;

    public TelraRoLink(BeaconDevice telraRo, String petId) {
        Intrinsics.checkNotNullParameter(telraRo, "telraRo");
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.telraRo = telraRo;
        this.petId = petId;
    }

    public final BeaconDevice getTelraRo() {
        return this.telraRo;
    }

    public final String getPetId() {
        return this.petId;
    }
}
