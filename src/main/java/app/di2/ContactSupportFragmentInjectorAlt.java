package app.di2;

import contactsupport.ui.ContactSupportFragment;

/**
 * Binds contactsupport.ui.ContactSupportFragment, not the same-named class in
 * app.contactsupport.ui.
 */
public interface ContactSupportFragmentInjectorAlt extends ww.b_2<ContactSupportFragment> {
    abstract class Base extends ww.b_2.a_2<ContactSupportFragment> {
    }
}
