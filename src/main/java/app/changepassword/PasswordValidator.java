package app.changepassword;

/**
 * Validates password fields on the Change Password screen.
 */
public final class PasswordValidator {

    /**
     * Only the new password is length-checked: "abcde" (5) fails and "abcdef" (6) passes. An empty
     * current password passes as long as it is non-null.
     */
    public static final boolean isPasswordValid(String currentPassword, String newPassword) {
        return currentPassword != null && newPassword != null && newPassword.length() >= 6;
    }
}
