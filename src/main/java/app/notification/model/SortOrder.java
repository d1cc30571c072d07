package app.notification.model;

import ly.a_2;
import ly.b_2;

public enum SortOrder {
   NEW,
   RECENT;

   /**
    * This is computed once from values() when the enum loads, so getEntries returns the same
    * object on every call.
    */
   private static final a_2 $ENTRIES = b_2.a(values());

   public static a_2<SortOrder> getEntries() {
      return $ENTRIES;
   }
}
