package app.di2;

import telronia.ui.QrCodeCheckFragment;

public interface QrCodeCheckFragmentSubcomponent
        extends ww.b_2<QrCodeCheckFragment> {
    abstract class Factory extends ww.b_2.a_2<QrCodeCheckFragment> {
    }
}
