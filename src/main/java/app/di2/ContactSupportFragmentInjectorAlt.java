/*
 * Injector for contactsupport.ui.ContactSupportFragment, a separate class from the
 * app.contactsupport.ui one.
 */
package app.di2;

import contactsupport.ui.ContactSupportFragment;

public interface ContactSupportFragmentInjectorAlt extends dagger.android.AndroidInjector<ContactSupportFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ContactSupportFragment> {
    }
}
