/*
 * Single-method callback, onDismiss, so a lambda can implement it.
 */
package app.dialog;

public interface SimpleCallback {
    void onDismiss();
}
