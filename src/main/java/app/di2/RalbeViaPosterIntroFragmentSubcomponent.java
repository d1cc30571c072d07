/*
 * Declares the Dagger Android injector for RalbeViaPosterIntroFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.ralbevia.RalbeViaPosterIntroFragment;

public interface RalbeViaPosterIntroFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaPosterIntroFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaPosterIntroFragment> {
    }
}
