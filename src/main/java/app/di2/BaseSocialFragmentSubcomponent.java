/*
 * Declares the Dagger Android injector for BaseSocialFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.social.ui.BaseSocialFragment;

public interface BaseSocialFragmentSubcomponent
        extends dagger.android.AndroidInjector<BaseSocialFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<BaseSocialFragment> {
    }
}
