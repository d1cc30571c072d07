/*
 * Declares the Dagger Android injector for QrCodeScannerFragment, with an abstract Factory builder
 * that creates instances of it.
 */
package app.di2;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment;

public interface QrCodeScannerFragmentSubcomponent
        extends dagger.android.AndroidInjector<QrCodeScannerFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<QrCodeScannerFragment> {
    }
}
