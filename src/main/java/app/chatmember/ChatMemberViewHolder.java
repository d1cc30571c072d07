/*
 * Binds one UserSummary to a member row: the avatar through Picasso, plus the name and role text.
 * Each part is cleared when its value is missing, so a recycled row never keeps stale content. A
 * click on the row root reports the holder's inherited position field to the inherited listener
 * passed in at construction.
 */
package app.chatmember;

import android.widget.ImageView;

import app.binding.ChatMemberBinding;

import com.squareup.picasso.Picasso;

import app.ui.helpers.ViewExtensionsKt;

import recycler.BaseViewHolder;

import app.chat2.UserSummary;

public final class ChatMemberViewHolder extends BaseViewHolder<UserSummary, ChatMemberListener> {

    private final ChatMemberBinding binding;
    private final Picasso picasso;

    public ChatMemberViewHolder(ChatMemberBinding binding,
                                ChatMemberListener callback,
                                Picasso picasso) {
        super(binding, callback);
        this.binding = binding;
        this.picasso = picasso;

        // The click listener is attached once per holder. The position it reports is read at click
        // time, so it follows later rebinds of the same holder.
        binding.chatMemberRoot.setOnClickListener(v -> notifyClicked());
    }

    private void notifyClicked() {
        this.listener.onPositionClicked(this.position);
    }

    @Override
    public void bind(UserSummary data, int position) {
        super.bind(data, position);

        // An avatar loads only for a non-empty photo. Otherwise the image view is cleared
        // so a recycled row's avatar is not shown.
        if (data != null && data.getPhoto() != null && data.getPhoto().length() > 0) {
            ImageView imageView = binding.chatMemberImageView;
            ViewExtensionsKt.loadAvatar(imageView, data.getPhoto(), 32f, picasso);
        } else {
            // Cancelling first stops a pending load from an earlier binding from filling the view
            // after it has been cleared.
            picasso.cancelRequest(binding.chatMemberImageView);
            binding.chatMemberImageView.setImageDrawable(null);
        }

        // A null name or role clears the previous text.
        if (data != null && data.getName() != null) {
            binding.chatMemberNameTextView.setText(data.getName());
        } else {
            binding.chatMemberNameTextView.setText(null);
        }

        if (data != null && data.getRole() != null) {
            binding.chatMemberRoleTextView.setText(data.getRole());
        } else {
            binding.chatMemberRoleTextView.setText(null);
        }
    }
}
