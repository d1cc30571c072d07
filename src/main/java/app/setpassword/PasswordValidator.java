/*
 * Checks password input with three static rules: equality, a minimum length of six characters, and
 * both together for a confirmed pair.
 */
package app.setpassword;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordValidator {
    public static final boolean passwordsMatch(String password, String confirmedPassword) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmedPassword, "confirmedPassword");
        return Intrinsics.areEqual(password, confirmedPassword);
    }


    public static final boolean isPasswordValid(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return password.length() >= 6;
    }


    /**
     * Unlike the other two methods, this returns false for null instead of throwing. For example,
     * ("secret", "secret") is true, while ("abc", "abc") is false because it is too short.
     */
    public static final boolean isValidConfirmedPassword(String password, String confirmedPassword) {
        return (password != null) &&
               (confirmedPassword != null) &&
               Intrinsics.areEqual(password, confirmedPassword) &&
               password.length() >= 6 &&
               confirmedPassword.length() >= 6;
    }

}
