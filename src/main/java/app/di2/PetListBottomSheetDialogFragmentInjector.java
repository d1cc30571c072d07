package app.di2;

import app.petlist2.PetListBottomSheetDialogFragment;

/**
 * Binds dagger.android.AndroidInjector to PetListBottomSheetDialogFragment; Base must take the same type argument.
 */
public interface PetListBottomSheetDialogFragmentInjector extends dagger.android.AndroidInjector<PetListBottomSheetDialogFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetListBottomSheetDialogFragment> {
    }
}
