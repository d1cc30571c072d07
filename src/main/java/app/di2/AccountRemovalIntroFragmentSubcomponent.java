/*
 * Declares the Dagger Android injector for AccountRemovalIntroFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import accountremoval.ui.AccountRemovalIntroFragment;

public interface AccountRemovalIntroFragmentSubcomponent
        extends dagger.android.AndroidInjector<AccountRemovalIntroFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<AccountRemovalIntroFragment> {
    }
}
