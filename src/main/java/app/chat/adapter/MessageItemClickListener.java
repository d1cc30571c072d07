package app.chat.adapter;

/**
 * Every view holder created by MessagesAdapter receives this listener.
 */
public interface MessageItemClickListener {

    void onMessageLongClick(int i);

    void onMessageUrlClick(String str);
}
