package app.di2;

import dialog.ContactOwnerDialog;

/**
 * Binds dagger.android.AndroidInjector to ContactOwnerDialog; Base must use the same type argument.
 */
public interface ContactOwnerDialogInjector extends dagger.android.AndroidInjector<ContactOwnerDialog> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ContactOwnerDialog> {
    }
}
