package ui.pairing;

import androidx.lifecycle.h0_2;

import com.bralator.melmeno.pairing.PairingActivity;

public final class PairingActivityFieldInjector {
    /**
     * Plain field assignment, so a later call replaces the factory set earlier.
     */
    public static void injectViewModelFactory(PairingActivity pairingActivity, h0_2.b_2 viewModelFactory) {
        pairingActivity.viewModelFactory = viewModelFactory;
    }
}
