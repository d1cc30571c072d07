/*
 * Declares one operation that turns a contact Uri into a Contact.
 */
package app.contacts;

import android.net.Uri;

public interface ContactLookup {

    Contact lookup(final Uri contractUri);
}
