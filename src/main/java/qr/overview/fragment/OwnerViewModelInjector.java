package qr.overview.fragment;

import app.image.u_2;

public final class OwnerViewModelInjector {
    /**
     * Despite the parameter name, the value is stored in the fragment's picasso field.
     */
    public static void injectOwnerViewModel(MelmenoQrOverviewFragment melmenoQrOverviewFragment, u_2 mobileToastManager) {
        melmenoQrOverviewFragment.picasso = mobileToastManager;
    }
}
