/*
 * RecyclerView adapter that shows a list of UserSummary rows. It owns its member list and fills it
 * only through replaceItems, which swaps the whole contents and triggers a full redraw. Each row
 * is inflated from ChatMemberBinding and gets a ChatMemberViewHolder that shares the adapter's
 * Picasso and listener. Binding passes the row position so that clicks are reported by index.
 */
package app.chatmember;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatMemberBinding;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.chat2.UserSummary;

public final class ChatMemberAdapter extends RecyclerView.Adapter<ChatMemberViewHolder> {

    private final List<UserSummary> members;
    private final Picasso picasso;
    private final ChatMemberListener listener;

    public ChatMemberAdapter(Picasso picasso, ChatMemberListener listener) {
        this.picasso = picasso;
        this.listener = listener;
        // The list is created here, not taken from a caller, so later changes to a caller's list
        // never reach the adapter.
        members = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ChatMemberViewHolder holder, int position) {
        holder.bind(members.get(position), position);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public ChatMemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, which adds item views itself.
        ChatMemberBinding binding = ChatMemberBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ChatMemberViewHolder(binding, this.listener, this.picasso);
    }

    /**
     * Copies the given items into the adapter's own list. A null argument makes addAll throw after
     * clear has already emptied the list.
     */
    public void replaceItems(List<UserSummary> data) {
        this.members.clear();
        this.members.addAll(data);
        notifyDataSetChanged();
    }
}
