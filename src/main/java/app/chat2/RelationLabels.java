/*
 * Maps a pet relation type to the role label that UserSummary shows for a participant.
 */
package app.chat2;

import com.bralator.melmeno.pet.dto.RelationType;

public final class RelationLabels {
    public static final String relationLabel(RelationType relation) {
        return labelOrDefault(relation);
    }

    private static final String labelOrDefault(RelationType relation) {
        if (relation == null) {
            return "Tailtrack User";
        }
        // The ordinal goes through WhenMappings. SHARED gives 1 and "Guardian", and OWNED gives 2
        // and "Pet Parent". Null or any other constant (slot 0) gives "Tailtrack User".
        int i = WhenMappings.$EnumSwitchMapping$0[relation.ordinal()];
        if (i == 1) {
            return "Guardian";
        }
        if (i != 2) {
            return "Tailtrack User";
        }
        return "Pet Parent";
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The table is indexed by ordinal and filled per constant, so the lookup follows the
            // enum's real order. A constant missing at run time leaves its slot at 0.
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
