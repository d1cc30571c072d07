package app.conversation;

import app.binding.ConversationListItemBinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import app.chat2.Conversation;

import com.squareup.picasso.Picasso;

import recycler.BaseViewHolder;
import app.ui.helpers.ViewExtensionsKt;

public final class ConversationViewHolder extends BaseViewHolder<Conversation, ConversationClickListener> {
    private final ConversationListItemBinding binding;
    private final Picasso picasso;

    public ConversationViewHolder(ConversationListItemBinding binding, ConversationClickListener clickListener, Picasso picasso) {
        super(binding, clickListener);
        this.binding = binding;
        this.picasso = picasso;
        // Each handler reads this.item when clicked. It ignores the click if no item is bound or
        // no listener was given.
        binding.conversationItemView.setOnClickListener(view -> {
            Conversation item = this.item;
            if (item != null && clickListener != null) {
                clickListener.onRoomClick(item.getId());
            }
        });
        binding.removeContainer.setOnClickListener(view -> {
            Conversation item = this.item;
            if (item != null && clickListener != null) {
                clickListener.onVideoClick(item.getId());
            }
        });
        binding.muteConversationButton.setOnClickListener(view -> {
            Conversation item = this.item;
            if (item != null && clickListener != null) {
                clickListener.onMuteClick(item.getId());
            }
        });
    }

    @Override
    public void bind(Conversation item, int position) {
        super.bind(item, position);
        // Text, visibility and the toggle are set even for a null item, so a recycled row does not
        // show the previous conversation's values.
        ConversationListItemBinding binding = this.binding;
        if (item != null) {
            String conversationImage = item.getConversationImage();
            if (conversationImage != null) {
                ImageView conversationImageView = binding.conversationImage;
                ViewExtensionsKt.loadAvatar(conversationImageView, conversationImage, 48.0f, this.picasso);
            }
        }
        binding.conversationTitle.setText(item != null ? item.getTitle() : null);
        binding.lastMessageTextView.setText(item != null ? item.getLastMessageText() : null);
        binding.dateTextView.setText(item != null ? item.getLastUpdateDate() : null);
        binding.lastMessageTextView.setTypeface(binding.lastMessageTextView.getTypeface(), item != null && item.isUnread() ? Typeface.BOLD : Typeface.NORMAL);
        binding.dot.setTypeface(binding.dot.getTypeface(), item != null && item.isUnread() ? Typeface.BOLD : Typeface.NORMAL);
        binding.dateTextView.setTypeface(binding.dateTextView.getTypeface(), item != null && item.isUnread() ? Typeface.BOLD : Typeface.NORMAL);
        // A null item counts as read and unmuted, so both indicators are hidden.
        binding.conversationUnreadDot.setVisibility(item != null && item.isUnread() ? View.VISIBLE : View.GONE);
        binding.conversationMutedImageView.setVisibility(item != null && item.isMuted() ? View.VISIBLE : View.GONE);
        // The mute toggle follows the item on every bind. A null item leaves it unchecked.
        boolean muted = false;
        if (item != null) {
            muted = item.isMuted();
        }
        binding.muteConversationButton.setChecked(muted);
    }
}
