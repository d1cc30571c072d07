/*
 * Five walk situations that WalkActionDialog switches on for its texts; getEntries returns them as
 * a list cached once.
 */
package dordevik;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DordeVikType {
   END_WALK,
   UNFINISHED_WALK_DETECTED,
   FORCE_START_WALK,
   WALK_TOO_SHORT,
   UNFINISHED_WALK_REMINDER;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<DordeVikType> getEntries() {
      return $ENTRIES;
   }
}
