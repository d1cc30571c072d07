/*
 * Pairs a required PetInfo with a boolean flag, both fixed at construction.
 */
package map.overlay;

import com.bralator.melmeno.models.PetInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PetWithFlag {

    @NotNull
    private final PetInfo petInfo;

    private final boolean flag;

    public PetWithFlag(@NotNull PetInfo petInfo, boolean flag) {
        Intrinsics.checkNotNullParameter(petInfo, "petInfo");
        this.petInfo = petInfo;
        this.flag = flag;
    }

    /**
     * Nothing in this class acts on the flag; it is only stored and handed back.
     */
    public final boolean isFlag() {
        return this.flag;
    }

    @NotNull
    public final PetInfo getPetInfo() {
        return this.petInfo;
    }

}
