package dordevik;

import ly.a_2;
import ly.b_2;

public enum DordeVikType {
   END_WALK,
   UNFINISHED_WALK_DETECTED,
   FORCE_START_WALK,
   WALK_TOO_SHORT,
   UNFINISHED_WALK_REMINDER;

   /**
    * Built once from values(); every getEntries call returns that same object.
    */
   private static final a_2 $ENTRIES = b_2.a(values());

   public static a_2<DordeVikType> getEntries() {
      return $ENTRIES;
   }
}
