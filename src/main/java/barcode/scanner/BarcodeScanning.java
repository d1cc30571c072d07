/*
 * Entry point that turns scanner options into a BarcodeScanner.
 */
package barcode.scanner;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * 返回 {@link BarcodeScanner} 對象的 API。
 *
 */
public class BarcodeScanning
{
    /**
     * 按給定選項獲取 {@link BarcodeScanner} 實例。
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options)
    {
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        // Null options fail at once with this message. Otherwise the scanner comes from a
        // component fetched by class from the MlKitContext singleton, which is given the options.
        return MlKitContext.getInstance().get(com.google.mlkit.vision.barcode.internal.d_2.class).a(options);
    }
}
