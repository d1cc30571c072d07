/*
 * Member-injection helper that assigns the given ViewModelProvider.Factory straight to the
 * activity's viewModelFactory field, replacing any value set before.
 */
package qrcode;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity;

public final class QrCodeConfigurationActivityInjector {
    public static void injectViewModelFactory(QrCodeConfigurationActivity qrCodeConfigurationActivity,
            ViewModelProvider.Factory viewModelFactory) {
        qrCodeConfigurationActivity.viewModelFactory = viewModelFactory;
    }
}
