/*
 * Receives the SelectableItem the user acted on in a selection list.
 */
package app.selection2;

import app.selectsearch.SelectableItem;

public interface MultiSelectionListener {
    void onItemSelected(SelectableItem selectableItem);
}
