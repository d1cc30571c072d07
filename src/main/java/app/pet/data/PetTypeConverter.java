package app.pet.data;

import com.bralator.melmeno.pet.dto.PetType;

/**
 * Converts {@link PetType} values to and from their ordinal.
 */
public final class PetTypeConverter {
    /**
     * Values are stored as ordinals, so reordering or inserting PetType constants changes what
     * existing rows decode to.
     */
    public final int toInt(PetType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        return type.ordinal();
    }

    public final PetType fromInt(int ordinal) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return PetType.values()[ordinal];
    }
}
