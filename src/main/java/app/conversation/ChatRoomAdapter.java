/*
 * Backs a RecyclerView of chat rooms. It keeps its own list of Conversation items, inflates a
 * ChatRoomItemBinding for each row, and hands each row's item and position to a ChatRoomViewHolder
 * that shares this adapter's Picasso instance and click listener. Callers replace the whole list
 * with setItems or swap one row with updateItem.
 */
package app.conversation;

import app.binding.ChatRoomItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.Conversation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomViewHolder> {
    private final Picasso picasso;
    private final ConversationClickListener clickListener;
    /**
     * Owned by the adapter. setItems copies elements into it, so later changes to the caller's
     * list do not reach the rows until setItems is called again.
     */
    private final List<Conversation> data;

    public ChatRoomAdapter(Picasso picasso, ConversationClickListener clickListener) {
        this.picasso = picasso;
        this.clickListener = clickListener;
        this.data = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ChatRoomViewHolder holder, int position) {
        holder.bind(this.data.get(position), position);
    }

    @Override
    public ChatRoomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatRoomItemBinding binding = ChatRoomItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChatRoomViewHolder(binding, this.clickListener, this.picasso);
    }

    public final void setItems(List<Conversation> newData) {
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    // Refreshes a single row, passing the new item as the change payload.
    public final void updateItem(Conversation conversationDisplayble, int position) {
        // The position must be an existing index. Otherwise set throws IndexOutOfBoundsException
        // before any notification is sent.
        this.data.set(position, conversationDisplayble);
        notifyItemChanged(position, conversationDisplayble);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
