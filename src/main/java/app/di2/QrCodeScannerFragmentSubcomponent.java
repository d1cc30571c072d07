package app.di2;

import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment;

public interface QrCodeScannerFragmentSubcomponent
        extends ww.b_2<QrCodeScannerFragment> {
    abstract class Factory extends ww.b_2.a_2<QrCodeScannerFragment> {
    }
}
