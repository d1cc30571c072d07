package app.di2;

import home2.InvitePetPickerFragment;

/**
 * Binds dagger.android.AndroidInjector to InvitePetPickerFragment; Base must use the same type argument.
 */
public interface InvitePetPickerFragmentInjector extends dagger.android.AndroidInjector<InvitePetPickerFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InvitePetPickerFragment> {
    }
}
