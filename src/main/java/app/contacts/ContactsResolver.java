/*
 * Resolves a contact Uri from the Android contacts provider into a Contact value. It reads the
 * first row of the Uri's query for the display name and id. It then queries the phone and email
 * data tables for rows with that id and gathers every non-null number and address into one list,
 * phones first. A null Uri, a null cursor or an empty result gives Contact.ContactNone.INSTANCE;
 * otherwise a ContactGroup of the name and list is returned.
 */
package app.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.bralator.melmeno.MelmenoApplication;

import java.util.ArrayList;
import java.util.List;

public final class ContactsResolver implements ContactLookup {

    private final MelmenoApplication application;

    public ContactsResolver(MelmenoApplication application) {
        this.application = application;
    }

    @Override
    public Contact lookup(final Uri contractUri) {
        final Contact contact;
        if (contractUri != null) {
            final ContentResolver resolver = application.getContentResolver();

            String name = null;
            String contactId = null;
            boolean havePhone = false;

            // A null projection requests all columns, so the indexes below depend on what the
            // provider returns; getColumnIndex gives -1 for an absent column.
            final Cursor c = resolver.query(contractUri, null, null, null, null);

            // Only the first row is used; moveToFirst is false on an empty cursor, which leads to
            // the ContactNone branch.
            if (c != null && c.moveToFirst()) {

                final int nameIndex = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                final int idIndex = c.getColumnIndex(ContactsContract.Contacts._ID);
                final int hasPhoneIndex = c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);

                // Name and id stay null when their column holds SQL NULL.
                name = c.isNull(nameIndex) ? null : c.getString(nameIndex);

                contactId = c.isNull(idIndex) ? null : c.getString(idIndex);

                // Only the presence of the column is checked, not its value
                havePhone = hasPhoneIndex != -1;


                // Phone numbers go in before emails, so two numbers and one email give [n1, n2,
                // e1].
                final List<String> dataList = new ArrayList<>();

                if (havePhone) {

                    // The selection string is built by appending contactId, so only phone rows of
                    // this contact are returned.
                    final Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);

                    while (phones != null && phones.moveToNext()) {

                        int dIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        final String phoneNumber = phones.isNull(dIdx) ? null : phones.getString(dIdx);

                        if (phoneNumber != null) dataList.add(phoneNumber);
                    }

                    if (phones != null) {
                        phones.close();
                    }
                }

                // Emails are queried whether or not the phone branch ran.
                final Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);

                while (emails != null && emails.moveToNext()) {

                    int idx = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS);

                    String email = emails.isNull(idx) ? null : emails.getString(idx);

                    if (email != null) dataList.add(email);
                }

                if (emails != null) {
                    emails.close();
                }

                c.close();

                contact = new Contact.ContactGroup(name, dataList);

            } else {
                // A non-null but empty cursor still has to be closed before ContactNone is
                // returned.
                if (c != null) {
                    c.close();
                }
                contact = Contact.ContactNone.INSTANCE;
            }

        } else {
            contact = Contact.ContactNone.INSTANCE;
        }

        return contact;
    }

}
