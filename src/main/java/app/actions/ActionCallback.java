/*
 * Receives the adapter position of a tapped attachment action row.
 */
package app.actions;

public interface ActionCallback {

    void onActionClick(int position);

}
