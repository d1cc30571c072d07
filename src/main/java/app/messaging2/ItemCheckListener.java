/*
 * Callback for a row's check box, carrying the new checked state and the row's position.
 */
package app.messaging2;

public interface ItemCheckListener {
    void onItemChecked(boolean isChecked, int position);
}
