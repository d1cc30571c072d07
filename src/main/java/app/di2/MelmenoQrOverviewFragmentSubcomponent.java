package app.di2;

import qr.overview.fragment.MelmenoQrOverviewFragment;

public interface MelmenoQrOverviewFragmentSubcomponent
        extends ww.b_2<MelmenoQrOverviewFragment> {
    abstract class Factory extends ww.b_2.a_2<MelmenoQrOverviewFragment> {
    }
}
