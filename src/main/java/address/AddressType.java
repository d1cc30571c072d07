package address;

import ly.a_2;
import ly.b_2;

/**
 * Model class representing an address type tag.
 */
public enum AddressType {
   /**
    * AddressValidator.isAddressEmpty has a case for each constant; a new constant without a case
    * there makes it throw.
    */
   SHIPPING,
   BILLING,
   PRO_BATTERY_REPLACEMENT;

   private static final a_2 $ENTRIES = b_2.a(values());

   public static a_2<AddressType> getEntries() {
      return $ENTRIES;
   }
}
