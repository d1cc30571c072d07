package app.di2;

import ui.passwordchanged.PasswordChangedFragment;

public interface PasswordChangedFragmentSubcomponent
        extends ww.b_2<PasswordChangedFragment> {
    abstract class Factory extends ww.b_2.a_2<PasswordChangedFragment> {
    }
}
