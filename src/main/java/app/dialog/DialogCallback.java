/*
 * Callback with a single method, onConfirm, so a lambda can implement it.
 */
package app.dialog;

public interface DialogCallback {
    void onConfirm();
}
