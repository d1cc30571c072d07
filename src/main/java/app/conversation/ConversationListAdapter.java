/*
 * Backs a RecyclerView of conversations with a list the adapter owns. Callers change it by
 * whole-list replacement, append, removal or single-row update. Each change is followed by the
 * matching RecyclerView notification, so only the affected row is redrawn, except for setItems,
 * which redraws everything. Rows are ConversationViewHolder instances built from
 * ConversationListItemBinding, and they share this adapter's listener and Picasso.
 */
package app.conversation;

import app.binding.ConversationListItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.Conversation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class ConversationListAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
    private final ConversationClickListener listener;
    private final Picasso picasso;
    private final List<Conversation> items;

    public ConversationListAdapter(ConversationClickListener listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
        this.items = new ArrayList<>();
    }

    // Appends, then notifies the adapter of the new last row.
    public final void addItem(Conversation conversationDisplayble) {
        this.items.add(conversationDisplayble);
        // Example: adding to a list of 3 makes the size 4, and row 3 is announced as inserted.
        notifyItemInserted(this.items.size() - 1);
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        holder.bind(this.items.get(position), position);
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationListItemBinding binding = ConversationListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConversationViewHolder(binding, this.listener, this.picasso);
    }

    public final void removeItem(int position) {
        // Removal by index shifts later items down by one, and notifyItemRemoved lets the
        // RecyclerView animate that shift. An out-of-range position throws before any notification
        // is sent.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public final void setItems(List<Conversation> data) {
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    // Refreshes a single row, passing the new item as the change payload.
    public final void updateItem(Conversation conversationDisplayble, int position) {
        this.items.set(position, conversationDisplayble);
        notifyItemChanged(position, conversationDisplayble);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
