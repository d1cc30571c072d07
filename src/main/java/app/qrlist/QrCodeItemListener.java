/*
 * Callback a QR code row uses to report a click with its position.
 */
package app.qrlist;

public interface QrCodeItemListener {
    void onItemClick(final int position);
}
