/*
 * Callbacks for a long press on a message, given by list position, and a tap on a URL in it.
 */
package app.chat.adapter;

public interface MessageItemClickListener {

    void onMessageLongClick(int position);

    void onMessageUrlClick(String url);
}
