/*
 * Declares the Dagger Android injector for EnableBluetoothFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import pairing.EnableBluetoothFragment;

public interface EnableBluetoothFragmentSubcomponent
        extends dagger.android.AndroidInjector<EnableBluetoothFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<EnableBluetoothFragment> {
    }
}
