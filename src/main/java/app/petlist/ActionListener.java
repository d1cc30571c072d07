/*
 * Single callback that a row's action button uses to report a press.
 */
package app.petlist;

public interface ActionListener {
    void onActionSelected();
}
