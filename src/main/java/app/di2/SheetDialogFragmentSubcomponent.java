/*
 * Declares the Dagger Android injector for SheetDialogFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import home2.SheetDialogFragment;

public interface SheetDialogFragmentSubcomponent
        extends dagger.android.AndroidInjector<SheetDialogFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<SheetDialogFragment> {
    }
}
