/*
 * Callbacks that rows use to report a room, video or mute action by room id.
 */
package app.conversation;

public interface ConversationClickListener {
    void onRoomClick(String roomId);

    void onVideoClick(String roomId);

    void onMuteClick(String roomId);
}
