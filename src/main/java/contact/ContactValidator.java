package contact;

import app.location2.FormUtil;

import sy.l_2;

public final class ContactValidator {
    // The e-mail is optional: only a non-empty one has to be valid
    public static final boolean isValidContact(String phoneNumber, String email) {
        return FormUtil.isValidPhone(phoneNumber) && (email == null || email.length() == 0 || FormUtil.isValidEmail(email));
    }

    /**
     * Unlike isValidContact, an empty e-mail here is passed to FormUtil.isValidEmail rather than
     * accepted outright.
     */
    public static final boolean isValidEmail(String email) {
        l_2.g(email, "email");
        return FormUtil.isValidEmail(email);
    }

    public static final boolean isValidPhoneNumber(String phoneNumber) {
        l_2.g(phoneNumber, "phoneNumber");
        return FormUtil.isValidPhone(phoneNumber);
    }
}
