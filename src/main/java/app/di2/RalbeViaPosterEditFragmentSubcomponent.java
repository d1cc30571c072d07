/*
 * Declares the Dagger Android injector for RalbeViaPosterEditFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.ralbevia.RalbeViaPosterEditFragment;

public interface RalbeViaPosterEditFragmentSubcomponent
        extends dagger.android.AndroidInjector<RalbeViaPosterEditFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RalbeViaPosterEditFragment> {
    }
}
