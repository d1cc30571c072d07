/*
 * Callback that receives the adapter position of a tapped member row.
 */
package app.chatmember;

public interface ChatMemberListener {
    void onPositionClicked(int position);
}
