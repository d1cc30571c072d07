/*
 * Declares the Dagger Android injector for MelmenoQrInfoSheet, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import qr.info.sheet.MelmenoQrInfoSheet;

public interface MelmenoQrInfoSheetSubcomponent
        extends dagger.android.AndroidInjector<MelmenoQrInfoSheet> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MelmenoQrInfoSheet> {
    }
}
