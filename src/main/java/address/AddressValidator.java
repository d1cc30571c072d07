/*
 * Checks an edited address form against a saved ShippingAddress and checks that required fields
 * are non-blank, statelessly and driven by AddressType. Billing skips the phone when detecting
 * changes and skips the first name when checking completeness. A null type or saved address fails
 * the Kotlin null checks before any comparison runs.
 */
package address;

import checkout.ShippingAddress;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Address validation utilities container
 */
public final class AddressValidator {
   /**
    * True as soon as any one field differs. Each comparison is null-aware equality: null against
    * null counts as unchanged, and null against an empty string counts as changed.
    */
   public static final boolean hasAddressChanged(ShippingAddress previouslySavedAddress, AddressType addressType, String mName, String mPhone, String mCountry, String mAddressLine, String mAddressLine2Field, String mCity, String mStateRegionProvince, String mZipCode) {
      boolean phoneChanged;
      Intrinsics.checkNotNullParameter(previouslySavedAddress, "previouslySavedAddress");
      Intrinsics.checkNotNullParameter(addressType, "addressType");
      // Billing forms are not compared on phone, so a differing phone alone never marks a billing
      // address as changed.
      if (addressType != AddressType.BILLING && !Intrinsics.areEqual(previouslySavedAddress.getPhoneNumber(), mPhone)) {
         phoneChanged = true;
      } else {
         phoneChanged = false;
      }
      // The form holds one full-name string, so the saved first and last names are joined with one
      // space and compared case-sensitively: saved "Ann" and "Lee" give "Ann Lee", which matches
      // "Ann Lee" but not "ann lee" or "Ann  Lee".
      boolean nameChanged = !kotlin.text.StringsKt.equals(previouslySavedAddress.getFirstName() + " " + previouslySavedAddress.getLastName(), mName, false);
      boolean countryChanged = !Intrinsics.areEqual(previouslySavedAddress.getCountry(), mCountry);
      boolean addressLineChanged = !Intrinsics.areEqual(previouslySavedAddress.getAddress1(), mAddressLine);
      boolean addressLine2Changed = !Intrinsics.areEqual(previouslySavedAddress.getAddress2(), mAddressLine2Field);
      boolean cityChanged = !Intrinsics.areEqual(previouslySavedAddress.getCity(), mCity);
      boolean stateChanged = !Intrinsics.areEqual(previouslySavedAddress.getProvince(), mStateRegionProvince);
      boolean zipCodeChanged = !Intrinsics.areEqual(previouslySavedAddress.getPostalCode(), mZipCode);
      return phoneChanged || nameChanged || countryChanged || addressLineChanged || addressLine2Changed || cityChanged || stateChanged || zipCodeChanged;
   }

   /**
    * Returns true when every field required for the given address type is filled in.
    * Billing addresses do not require the first field.
    */
   public static final boolean isAddressEmpty(AddressType addressType, String firstName, String lastName, String phone, String country, String addressLine1, String city, String zip) {
      Intrinsics.checkNotNullParameter(addressType, "addressType");
      boolean allFilled;
      switch (addressType) {
         case SHIPPING:
         case PRO_BATTERY_REPLACEMENT:
            // A field fails when it is null or blank, so a zip of only spaces leaves the form
            // incomplete.
            allFilled = firstName != null && !kotlin.text.StringsKt.isBlank(firstName)
                  && lastName != null && !kotlin.text.StringsKt.isBlank(lastName)
                  && phone != null && !kotlin.text.StringsKt.isBlank(phone)
                  && country != null && !kotlin.text.StringsKt.isBlank(country)
                  && addressLine1 != null && !kotlin.text.StringsKt.isBlank(addressLine1)
                  && city != null && !kotlin.text.StringsKt.isBlank(city)
                  && zip != null && !kotlin.text.StringsKt.isBlank(zip);
            break;
         case BILLING:
            allFilled = lastName != null && !kotlin.text.StringsKt.isBlank(lastName)
                  && phone != null && !kotlin.text.StringsKt.isBlank(phone)
                  && country != null && !kotlin.text.StringsKt.isBlank(country)
                  && addressLine1 != null && !kotlin.text.StringsKt.isBlank(addressLine1)
                  && city != null && !kotlin.text.StringsKt.isBlank(city)
                  && zip != null && !kotlin.text.StringsKt.isBlank(zip);
            break;
         default:
            // Unreachable for the three current constants; adding a constant without a branch here
            // makes this throw.
            throw new NoWhenBranchMatchedException();
      }
      return allFilled;
   }
}
