/*
 * The suggestion dialog's two choices; its No Thanks button calls neither.
 */
package app.dialog;

public interface SuggestionCallback {
    void onLostOrFound();
    void onPostAnyway();
}
