/*
 * Declares the Dagger Android injector for EditNameplateFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.util.EditNameplateFragment;

public interface EditNameplateFragmentSubcomponent
        extends dagger.android.AndroidInjector<EditNameplateFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<EditNameplateFragment> {
    }
}
