/*
 * Callback with two actions: show a message string and dismiss.
 */
package requeststate;

public interface ActionListener {
    void showMessage(String message);
    void dismiss();
}
