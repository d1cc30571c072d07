package app.di2;

import app.registersuccess.RegisterSuccessFragment;

public interface RegisterSuccessFragmentSubcomponent
        extends ww.b_2<RegisterSuccessFragment> {
    abstract class Factory extends ww.b_2.a_2<RegisterSuccessFragment> {
    }
}
