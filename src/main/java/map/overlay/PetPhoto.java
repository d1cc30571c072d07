/*
 * Holds a required photo URL and an optional pet id.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PetPhoto {

    @Nullable
    private final String petId;

    @NotNull
    private final String photoUrl;

    /**
     * Only the URL is null-checked; petId may be null and has no getter, so nothing in this class
     * reads it.
     */
    public PetPhoto(@Nullable String petId, @NotNull String petPhotoUrl) {
        Intrinsics.checkNotNullParameter(petPhotoUrl, "petPhotoUrl");
        this.petId = petId;
        this.photoUrl = petPhotoUrl;
    }

    @NotNull
    public final String getPhotoUrl() {
        return this.photoUrl;
    }

}
