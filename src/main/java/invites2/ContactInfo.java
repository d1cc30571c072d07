/*
 * Immutable pair of a display name and a contact value.
 */
package invites2;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo {

    private final String name;

    private final String contact;

    /**
     * Only contact is null-checked; name may be null, so callers of getName must allow for that.
     */
    public ContactInfo(String name, String contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.name = name;
        this.contact = contact;
    }

    public final String getContact() {
        return this.contact;
    }

    public final String getName() {
        return this.name;
    }
}
