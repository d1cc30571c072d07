package app.di2;

import pairing.EnableBluetoothFragment;

public interface EnableBluetoothFragmentSubcomponent
        extends ww.b_2<EnableBluetoothFragment> {
    abstract class Factory extends ww.b_2.a_2<EnableBluetoothFragment> {
    }
}
