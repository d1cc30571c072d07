package app.di2;

import app.phoneverification.PhoneVerificationFragment;

public interface PhoneVerificationFragmentSubcomponent
        extends ww.b_2<PhoneVerificationFragment> {
    abstract class Factory extends ww.b_2.a_2<PhoneVerificationFragment> {
    }
}
