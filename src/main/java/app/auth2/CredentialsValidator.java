package app.auth2;

import app.location2.FormUtil;

/**
 * Validates login credentials.
 */
public final class CredentialsValidator {

    /**
     * Validates email and password credentials.
     *
     * @param email The email to validate
     * @param password The password to validate
     * @return true if both email and password are valid
     */
    public static final boolean isValidCredentials(String email, String password) {
        // Only the password's length is checked. A null password fails, and any six or more
        // characters pass, including spaces.
        return FormUtil.isValidEmail(email) && password != null && password.length() >= 6;
    }
}
