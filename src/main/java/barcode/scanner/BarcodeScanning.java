package barcode.scanner;

import f8.r_2;

import mc.i_2;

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
        r_2.n(options, "You must provide a valid BarcodeScannerOptions.");
        // The returned scanner is Closeable; the caller closes it or leaves that to a lifecycle
        // owner.
        return i_2.c().a(com.google.mlkit.vision.barcode.internal.d_2.class).a(options);
    }
}
