package app.di2;

import home2.InvitePetPickerFragment;

/**
 * Binds ww.b_2 to InvitePetPickerFragment; Base must use the same type argument.
 */
public interface InvitePetPickerFragmentInjector extends ww.b_2<InvitePetPickerFragment> {
    abstract class Base extends ww.b_2.a_2<InvitePetPickerFragment> {
    }
}
