package app.di2;

import app.ralbevia.RalbeViaPosterFragment;

/**
 * Binds dagger.android.AndroidInjector to RalbeViaPosterFragment; Base must use the same type argument.
 */
public interface RalbeViaPosterFragmentInjector extends dagger.android.AndroidInjector<RalbeViaPosterFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<RalbeViaPosterFragment> {
    }
}
