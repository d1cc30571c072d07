/*
 * Static checks for registration input: the email is checked through FormUtil, the password by its
 * length, and one method combines both with a name check.
 */
package registration;

import kotlin.jvm.internal.Intrinsics;

import app.location2.FormUtil;

import kotlin.text.StringsKt;

public final class CredentialValidator {

    public static final boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return FormUtil.isValidEmail(email);
    }

    public static final boolean isValidPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        // A password needs at least six characters: "abc123" passes and "abc12" fails.
        return password.length() >= 6;
    }

    /**
     * A null password or email is replaced with an empty string, so the not-null checks inside do
     * not throw.
     */
    public static final boolean isRegistrationValid(String name, String email, String password) {
        // The name must be present and not blank
        return isValidPassword(password != null ? password : "") &&
                isValidEmail(email != null ? email : "") &&
                (name != null && !StringsKt.isBlank(name));
    }
}
