package app.pet.data;

import com.bralator.melmeno.pet.dto.RelationType;

/**
 * Converts {@link RelationType} values to and from their ordinal.
 */
public final class RelationTypeConverter {
    /**
     * Values are stored as ordinals, so reordering or inserting RelationType constants changes
     * what existing rows decode to.
     */
    public final int toInt(RelationType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        return type.ordinal();
    }

    public final RelationType fromInt(int ordinal) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        return RelationType.values()[ordinal];
    }
}
