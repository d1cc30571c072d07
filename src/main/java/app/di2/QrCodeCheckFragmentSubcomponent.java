/*
 * Declares the Dagger Android injector for QrCodeCheckFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import telronia.ui.QrCodeCheckFragment;

public interface QrCodeCheckFragmentSubcomponent
        extends dagger.android.AndroidInjector<QrCodeCheckFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<QrCodeCheckFragment> {
    }
}
