package app.di2;

import dialog.ContactOwnerDialog;

/**
 * Binds ww.b_2 to ContactOwnerDialog; Base must use the same type argument.
 */
public interface ContactOwnerDialogInjector extends ww.b_2<ContactOwnerDialog> {
    abstract class Base extends ww.b_2.a_2<ContactOwnerDialog> {
    }
}
