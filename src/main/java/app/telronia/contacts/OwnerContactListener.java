/*
 * Receives taps on a contact row's call or message button, identified by row position.
 */
package app.telronia.contacts;

public interface OwnerContactListener {
    void onCallClicked(int position);

    void onMessageClicked(int position);
}
