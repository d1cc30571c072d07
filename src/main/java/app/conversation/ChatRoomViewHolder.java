/*
 * Binds one Conversation into a chat room row. bind passes the item to the base class, then loads
 * or clears the avatar, sets the title and last message text, and picks a read or unread icon. The
 * click handler is set once in the constructor and reads the inherited item field at click time.
 * That way it reports the id of whatever item the row holds then, and does nothing while that
 * field is null.
 */
package app.conversation;

import app.binding.ChatRoomItemBinding;

import android.widget.ImageView;

import app.chat2.Conversation;

import com.squareup.picasso.Picasso;

import recycler.BaseViewHolder;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;

public final class ChatRoomViewHolder extends BaseViewHolder<Conversation, ConversationClickListener> {
    private final ChatRoomItemBinding binding;
    private final Picasso picasso;

    public ChatRoomViewHolder(ChatRoomItemBinding binding, ConversationClickListener clickListener, Picasso picasso) {
        super(binding, clickListener);
        this.binding = binding;
        this.picasso = picasso;
        binding.petChatRoomContainer.setOnClickListener(view -> {
            Conversation conversation = this.item;
            if (conversation != null) {
                clickListener.onRoomClick(conversation.getId());
            }
        });
    }

    @Override
    public void bind(Conversation item, int position) {
        super.bind(item, position);
        if (item != null) {
            ChatRoomItemBinding binding = this.binding;
            String conversationImage = item.getConversationImage();
            if (conversationImage != null) {
                ImageView chatRoomImage = binding.chatRoomImage;
                ViewExtensionsKt.loadAvatar(chatRoomImage, conversationImage, 36.0f, this.picasso);
            } else {
                // With no image URL, any pending load for this recycled view is cancelled and the
                // drawable is cleared. This stops a previous row's avatar from staying visible or
                // arriving late.
                this.picasso.cancelRequest(binding.chatRoomImage);
                binding.chatRoomImage.setImageDrawable(null);
            }
            binding.chatRoomName.setText(item.getTitle());
            binding.lastMessageText.setText(item.getLastMessageText());
            binding.newMessageImage.setImageResource(item.isUnread() ? R.drawable.ic_unread_conversation : R.drawable.ic_read_conversation);
        }
    }
}
