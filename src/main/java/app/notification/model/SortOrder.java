/*
 * Defines the sort orders NEW and RECENT and caches their Kotlin EnumEntries list.
 */
package app.notification.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortOrder {
   NEW,
   RECENT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SortOrder> getEntries() {
      return $ENTRIES;
   }
}
