/*
 * Enum with the single constant CHECK_IT_OUT_CLICKED; entries is built once from values() and
 * getEntries returns that same list.
 */
package app.provider;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CheckItOutAction {
   CHECK_IT_OUT_CLICKED;

   private static final EnumEntries<CheckItOutAction> entries = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<CheckItOutAction> getEntries() {
      return entries;
   }
}
