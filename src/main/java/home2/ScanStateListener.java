/*
 * Callback that receives the new ScanState each time the scan state changes.
 */
package home2;

public interface ScanStateListener {
    void onStateChanged(ScanState state);
}
