/*
 * Sets the viewModelFactory field of a PairingActivity to the given ViewModelProvider.Factory,
 * with no null check and no other effect.
 */
package ui.pairing;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.pairing.PairingActivity;

public final class PairingActivityFieldInjector {
    public static void injectViewModelFactory(PairingActivity pairingActivity, ViewModelProvider.Factory viewModelFactory) {
        pairingActivity.viewModelFactory = viewModelFactory;
    }
}
