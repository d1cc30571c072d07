package app.di2;

import qr.info.sheet.MelmenoQrInfoSheet;

public interface MelmenoQrInfoSheetSubcomponent
        extends ww.b_2<MelmenoQrInfoSheet> {
    abstract class Factory extends ww.b_2.a_2<MelmenoQrInfoSheet> {
    }
}
