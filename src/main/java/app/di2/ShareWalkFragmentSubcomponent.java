/*
 * Declares the Dagger Android injector for ShareWalkFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.walk.share.ShareWalkFragment;

public interface ShareWalkFragmentSubcomponent
        extends dagger.android.AndroidInjector<ShareWalkFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<ShareWalkFragment> {
    }
}
