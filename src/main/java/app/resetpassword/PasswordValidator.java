/*
 * Validates sign-in input: a password needs at least six characters, and a credential pair also
 * needs a non-empty email.
 */
package app.resetpassword;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidator {


    public static final boolean isValidPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return password.length() >= 6;
    }


    /**
     * Accepts nulls: a null email fails, and a null password counts as length 0; "abc12" (length
     * 5) fails as well.
     */
    public static final boolean isValidCredentials(String email, String password) {
        boolean emailIsEmpty = (email == null || email.length() == 0);

        int passwordLength = (password == null) ? 0 : password.length();
        boolean passwordTooShort = (passwordLength < 6);

        return !emailIsEmpty && !passwordTooShort;
    }
}
