/*
 * Backs a RecyclerView of chat messages held in one in-memory list, choosing a sent or received
 * layout for each row. getItemViewType maps each message's type to 0 or 1, onCreateViewHolder
 * inflates the matching binding and builds a holder that shares the click listener, Picasso and
 * UrlPreviewHelper, and onBindViewHolder hands the holder the message and its position. Each
 * mutator changes the list and then sends the matching change notification so the view stays in
 * step.
 */
package app.chat.adapter;

import recycler.BaseViewHolder;
import app.binding.ReceivedMessageBinding;
import app.binding.SentMessageBinding;
import app.chat2.ChatMessage;
import app.core.UrlPreviewHelper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesAdapter extends RecyclerView.Adapter<BaseViewHolder<ChatMessage, MessageItemClickListener>> {

    private final MessageItemClickListener listener;
    /**
     * The rows are drawn from this list; it starts empty and every change to it has to be followed
     * by a notify call, which the methods below do.
     */
    private final List<ChatMessage> messages;
    private final Picasso picasso;
    private final UrlPreviewHelper urlPreviewHelper;

    public MessagesAdapter(MessageItemClickListener messageItemClickListener,
                           Picasso picasso,
                           UrlPreviewHelper urlPreviewHelper) {
        Intrinsics.checkNotNullParameter((Object) messageItemClickListener, (String) "messageItemClickListener");
        Intrinsics.checkNotNullParameter((Object) picasso, (String) "picasso");
        Intrinsics.checkNotNullParameter((Object) urlPreviewHelper, (String) "urlPreviewHelper");
        this.listener = messageItemClickListener;
        this.picasso = picasso;
        this.urlPreviewHelper = urlPreviewHelper;
        this.messages = new ArrayList<>();
    }

    private final BaseViewHolder<ChatMessage, MessageItemClickListener> createIncomingViewHolder(ViewGroup viewGroup) {
        ReceivedMessageBinding inflate = ReceivedMessageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, (String) "inflate(...)");
        return new ReceivedMessageItemViewHolder(inflate, this.listener, this.picasso, this.urlPreviewHelper);
    }

    private final BaseViewHolder<ChatMessage, MessageItemClickListener> createOutgoingViewHolder(ViewGroup viewGroup) {
        SentMessageBinding inflate = SentMessageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue((Object) inflate, (String) "inflate(...)");
        return new SentMessageItemViewHolder(inflate, this.listener, this.picasso, this.urlPreviewHelper);
    }

    public final void addMessageFirst(ChatMessage chatMessage) {
        Intrinsics.checkNotNullParameter((Object) chatMessage, (String) "message");
        // Index 0 is the top row; inserting at the front shifts every existing position up by one,
        // which notifyItemInserted(0) reports.
        this.messages.add(0, chatMessage);
        notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ChatMessage, MessageItemClickListener> baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter((Object) baseViewHolder, (String) "holder");
        // The position is the current index into messages, so it changes after addMessageFirst
        // shifts the rows.
        baseViewHolder.bind(this.messages.get(i), i);
    }

    @Override
    public BaseViewHolder<ChatMessage, MessageItemClickListener> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, (String) "parent");
        // Type 0 (sent) and any value other than 1 get the outgoing layout; only 1 gets the
        // incoming one.
        if (i == 0) {
            return createOutgoingViewHolder(viewGroup);
        }
        return i != 1 ? createOutgoingViewHolder(viewGroup) : createIncomingViewHolder(viewGroup);
    }

    public final void setMessages(List<ChatMessage> list) {
        Intrinsics.checkNotNullParameter((Object) list, (String) "data");
        // Appends to what is already held rather than replacing it: two calls with the same three
        // messages leave six rows. An empty list adds nothing but still triggers a full redraw.
        this.messages.addAll(list);
        notifyDataSetChanged();
    }

    public final void updateMessage(int i, ChatMessage chatMessage) {
        Intrinsics.checkNotNullParameter((Object) chatMessage, (String) "message");
        // The index must already exist, 0 to size minus 1, or set throws; the message is also
        // passed as the change payload.
        this.messages.set(i, chatMessage);
        notifyItemChanged(i, chatMessage);
    }

    // View type 0 is a sent message, 1 an incoming one.
    @Override
    public int getItemViewType(int i) {
        // A type outside these two cases throws NoWhenBranchMatchedException, so a new message
        // type needs a branch here and a layout in onCreateViewHolder.
        switch (this.messages.get(i).getType()) {
            case SENT:
                return 0;
            case INCOME:
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }
}
