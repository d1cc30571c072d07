/*
 * Thin validation helpers over FormUtil for phone numbers and e-mail addresses; isValidContact
 * combines both checks.
 */
package contact;

import app.location2.FormUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ContactValidator {
    // The e-mail is optional: only a non-empty one has to be valid
    public static final boolean isValidContact(String phoneNumber, String email) {
        // Short-circuits: an invalid phone returns false without the e-mail ever being checked.
        return FormUtil.isValidPhone(phoneNumber) && (email == null || email.length() == 0 || FormUtil.isValidEmail(email));
    }

    public static final boolean isValidEmail(String email) {
        // Unlike isValidContact, these single-field checks reject null by throwing rather than by
        // returning false.
        Intrinsics.checkNotNullParameter(email, "email");
        return FormUtil.isValidEmail(email);
    }

    public static final boolean isValidPhoneNumber(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        return FormUtil.isValidPhone(phoneNumber);
    }
}
