/*
 * Lists the three address kinds that AddressValidator branches on and caches their Kotlin
 * EnumEntries list, built once from values().
 */
package address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Model class representing an address type tag.
 */
public enum AddressType {
   SHIPPING,
   BILLING,
   PRO_BATTERY_REPLACEMENT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<AddressType> getEntries() {
      return $ENTRIES;
   }
}
