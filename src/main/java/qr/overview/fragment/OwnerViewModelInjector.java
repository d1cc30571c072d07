/*
 * Sets the Picasso instance on a MelmenoQrOverviewFragment by writing its picasso field directly.
 */
package qr.overview.fragment;

import com.squareup.picasso.Picasso;

public final class OwnerViewModelInjector {
    public static void injectOwnerViewModel(MelmenoQrOverviewFragment melmenoQrOverviewFragment, Picasso mobileToastManager) {
        melmenoQrOverviewFragment.picasso = mobileToastManager;
    }
}
