package app.di2;

import app.pairing.success.TagPairingSuccessFragment;

public interface TagPairingSuccessFragmentSubcomponent
        extends ww.b_2<TagPairingSuccessFragment> {
    abstract class Factory extends ww.b_2.a_2<TagPairingSuccessFragment> {
    }
}
