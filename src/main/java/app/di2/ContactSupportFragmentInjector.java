package app.di2;

import app.contactsupport.ui.ContactSupportFragment;

/**
 * Binds app.contactsupport.ui.ContactSupportFragment, distinct from the contactsupport.ui class of
 * the same name.
 */
public interface ContactSupportFragmentInjector extends ww.b_2<ContactSupportFragment> {
    abstract class Base extends ww.b_2.a_2<ContactSupportFragment> {
    }
}
