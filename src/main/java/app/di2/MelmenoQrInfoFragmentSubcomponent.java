package app.di2;

import app.viewmodels.MelmenoQrInfoFragment;

public interface MelmenoQrInfoFragmentSubcomponent
        extends ww.b_2<MelmenoQrInfoFragment> {
    abstract class Factory extends ww.b_2.a_2<MelmenoQrInfoFragment> {
    }
}
