/*
 * Notified with the TagAction of the row the user tapped.
 */
package app.galtavo;

public interface TagActionCallback {
    void onTagActionClicked(TagAction tagAction);
}
