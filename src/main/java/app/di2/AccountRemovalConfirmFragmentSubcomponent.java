/*
 * Declares the Dagger Android injector for AccountRemovalConfirmFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import mg.AccountRemovalConfirmFragment;

public interface AccountRemovalConfirmFragmentSubcomponent
        extends dagger.android.AndroidInjector<AccountRemovalConfirmFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<AccountRemovalConfirmFragment> {
    }
}
