package app.di2;

import app.petlist2.PetListBottomSheetDialogFragment;

/**
 * Binds ww.b_2 to PetListBottomSheetDialogFragment; Base must take the same type argument.
 */
public interface PetListBottomSheetDialogFragmentInjector extends ww.b_2<PetListBottomSheetDialogFragment> {
    abstract class Base extends ww.b_2.a_2<PetListBottomSheetDialogFragment> {
    }
}
