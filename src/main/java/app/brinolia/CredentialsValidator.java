/*
 * Checks a login pair, returning true only when FormUtil accepts the email and the password is
 * non-null and non-empty.
 */
package app.brinolia;

import app.location2.FormUtil;

public final class CredentialsValidator {
    /**
     * True when the email is valid and the second value is neither null nor empty.
     */
    public static final boolean isValidInput(String email, String password) {
        boolean result;
        boolean invalid;
        // Only the valid-email, non-empty path breaks out with invalid = false, and the null check
        // runs before length(). A rejected email or a null or empty password falls through to
        // invalid = true.
        check:
        {
            result = true;
            if (FormUtil.isValidEmail(email) && password != null) {
                boolean empty;
                if (password.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (!empty) {
                    invalid = false;
                    break check;
                }
            }

            invalid = true;
        }

        if (invalid) {
            result = false;
        }

        return result;
    }
}
