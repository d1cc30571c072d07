/*
 * Immutable record of four required strings: a RalbeViaPost id, a pet id, the pet's name and the
 * pet's image URL.
 */
package map.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RalbeViaPost {

    @NotNull
    private final String ralbeViaPostId;

    @NotNull
    private final String petId;

    @NotNull
    private final String petName;

    @NotNull
    private final String petImageUrl;

    /**
     * All four parameters are Strings checked only for null, so their types do not enforce
     * argument order, which is id, pet id, name, image URL. Values with no characters still pass
     * the checks.
     */
    public RalbeViaPost(@NotNull String ralbeViaPostId, @NotNull String petId, @NotNull String petName, @NotNull String petImageUrl) {
        Intrinsics.checkNotNullParameter(ralbeViaPostId, "ralbeViaPostId");
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(petImageUrl, "petImageUrl");
        this.ralbeViaPostId = ralbeViaPostId;
        this.petId = petId;
        this.petName = petName;
        this.petImageUrl = petImageUrl;
    }

    @NotNull
    public final String getRalbeViaPostId() {
        return this.ralbeViaPostId;
    }

    @NotNull
    public final String getPetId() {
        return this.petId;
    }

    @NotNull
    public final String getPetImageUrl() {
        return this.petImageUrl;
    }

    @NotNull
    public final String getPetName() {
        return this.petName;
    }
}
