/*
 * Declares the Dagger Android injector for PasswordChangedFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import ui.passwordchanged.PasswordChangedFragment;

public interface PasswordChangedFragmentSubcomponent
        extends dagger.android.AndroidInjector<PasswordChangedFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PasswordChangedFragment> {
    }
}
