/*
 * Immutable value holding one phone contact: number, country code, optional label and a primary
 * flag, all set once in the constructor, with getters for number, country code and label.
 */
package contact;

import kotlin.jvm.internal.Intrinsics;

/**
 * phoneNumber and countryCode go through Intrinsics.g, but label does not, so getLabel may return null.
 */
public final class ContactInfo {
    private final String countryCode;
    private final boolean isPrimary;
    private final String label;
    private final String phoneNumber;

    /**
     * A null phoneNumber or countryCode makes checkNotNullParameter throw before any field is
     * assigned, so no partly built instance is ever returned.
     */
    public ContactInfo(String phoneNumber, String label, boolean isPrimary, String countryCode) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.phoneNumber = phoneNumber;
        this.label = label;
        this.isPrimary = isPrimary;
        this.countryCode = countryCode;
    }

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
}
