/*
 * Treats any string of five or more characters as a valid phone number.
 */
package app.phoneverification;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberValidator {
    public static final boolean isValid(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        return number.length() >= 5;
    }
}
