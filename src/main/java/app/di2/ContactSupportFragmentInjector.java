/*
 * Injector for app.contactsupport.ui.ContactSupportFragment; Base must use the same type argument.
 */
package app.di2;

import app.contactsupport.ui.ContactSupportFragment;

public interface ContactSupportFragmentInjector extends dagger.android.AndroidInjector<ContactSupportFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ContactSupportFragment> {
    }
}
