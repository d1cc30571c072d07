package address;

import checkout.ShippingAddress;

import dy.n_2;

import sy.l_2;

/**
 * Address validation utilities container
 */
public final class AddressValidator {
   /**
    * Returns true if any compared field differs from the saved address. For BILLING the phone is
    * never compared, so an edit that changes only the phone on a billing address returns false.
    */
   public static final boolean hasAddressChanged(ShippingAddress previouslySavedAddress, AddressType addressType, String mName, String mPhone, String mCountry, String mAddressLine, String mAddressLine2Field, String mCity, String mStateRegionProvince, String mZipCode) {
      boolean phoneChanged;
      l_2.g(previouslySavedAddress, "previouslySavedAddress");
      l_2.g(addressType, "addressType");
      if (addressType != AddressType.BILLING && !l_2.b(previouslySavedAddress.getPhone(), mPhone)) {
         phoneChanged = true;
      } else {
         phoneChanged = false;
      }
      // The saved name is rebuilt as first name, one space, last name before it is compared with
      // mName; for example, "A" and "B" give "A B". A null part becomes the text "null" through
      // string concatenation.
      boolean nameChanged = !az.l_2.n(previouslySavedAddress.getFirstName() + " " + previouslySavedAddress.getLastName(), mName, false);
      boolean countryChanged = !l_2.b(previouslySavedAddress.getCountry(), mCountry);
      boolean addressLineChanged = !l_2.b(previouslySavedAddress.getAddressLine(), mAddressLine);
      boolean addressLine2Changed = !l_2.b(previouslySavedAddress.getAddressLine2(), mAddressLine2Field);
      boolean cityChanged = !l_2.b(previouslySavedAddress.getCity(), mCity);
      boolean stateChanged = !l_2.b(previouslySavedAddress.getStateRegionProvince(), mStateRegionProvince);
      boolean zipCodeChanged = !l_2.b(previouslySavedAddress.getZipCode(), mZipCode);
      return phoneChanged || nameChanged || countryChanged || addressLineChanged || addressLine2Changed || cityChanged || stateChanged || zipCodeChanged;
   }

   /**
    * Returns true when every field required for the given address type is filled in.
    * Billing addresses do not require the first field.
    */
   public static final boolean isAddressEmpty(AddressType addressType, String firstName, String lastName, String phone, String country, String addressLine1, String city, String zip) {
      l_2.g(addressType, "addressType");
      boolean allFilled;
      // SHIPPING and PRO_BATTERY_REPLACEMENT check seven fields, and BILLING checks six, skipping
      // firstName. Each null test short-circuits, so a null field gives false and is never passed
      // to q.
      switch (addressType) {
         case SHIPPING:
         case PRO_BATTERY_REPLACEMENT:
            allFilled = firstName != null && !az.l_2.q(firstName)
                  && lastName != null && !az.l_2.q(lastName)
                  && phone != null && !az.l_2.q(phone)
                  && country != null && !az.l_2.q(country)
                  && addressLine1 != null && !az.l_2.q(addressLine1)
                  && city != null && !az.l_2.q(city)
                  && zip != null && !az.l_2.q(zip);
            break;
         case BILLING:
            allFilled = lastName != null && !az.l_2.q(lastName)
                  && phone != null && !az.l_2.q(phone)
                  && country != null && !az.l_2.q(country)
                  && addressLine1 != null && !az.l_2.q(addressLine1)
                  && city != null && !az.l_2.q(city)
                  && zip != null && !az.l_2.q(zip);
            break;
         // This is reached only by an AddressType constant with no case above, so adding a
         // constant without a case here makes the method throw.
         default:
            throw new n_2();
      }
      return allFilled;
   }
}
