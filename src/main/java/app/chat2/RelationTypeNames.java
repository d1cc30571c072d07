/*
 * Gives the same relation strings as RelationLabels, through an equivalent ordinal table, as a
 * separate entry point.
 */
package app.chat2;

import com.bralator.melmeno.pet.dto.RelationType;

public final class RelationTypeNames {
    public static final String relationTypeName(RelationType relationType) {
        return relationTypeNameOrDefault(relationType);
    }

    private static final String relationTypeNameOrDefault(RelationType relationType) {
        if (relationType == null) {
            return "Tailtrack User";
        }
        int i = WhenMappings.$EnumSwitchMapping$0[relationType.ordinal()];
        // In the nested ternary, 1 (SHARED) gives "Guardian" and 2 (OWNED) gives "Pet Parent".
        // Anything else, including an unmapped constant, gives "Tailtrack User".
        return i != 1 ? i != 2 ? "Tailtrack User" : "Pet Parent" : "Guardian";
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Slots start at 0, and only SHARED and OWNED are set.
            int[] mapping = new int[RelationType.values().length];
            try {
                mapping[RelationType.SHARED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[RelationType.OWNED.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
