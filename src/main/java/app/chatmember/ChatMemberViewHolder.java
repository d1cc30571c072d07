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

        // Registered once per holder, so a recycled holder reports the position held in the base
        // class's position field.
        binding.chatMemberRoot.setOnClickListener(v -> notifyClicked());
    }

    private void notifyClicked() {
        this.screenState.onPositionClicked(this.position);
    }

    @Override
    public void bind(UserSummary data, int position) {
        super.bind(data, position);

        // An avatar loads only for a non-empty photo. Otherwise the image view is left untouched
        // and may still show a recycled row's avatar.
        if (data != null && data.getPhoto() != null && data.getPhoto().length() > 0) {
            ImageView imageView = binding.chatMemberImageView;
            ViewExtensionsKt.loadAvatar(imageView, data.getPhoto(), 32f, picasso);
        }

        // A null name or role leaves the previous text in place rather than clearing it.
        if (data != null && data.getName() != null) {
            binding.chatMemberNameTextView.setText(data.getName());
        }

        if (data != null && data.getRole() != null) {
            binding.chatMemberRoleTextView.setText(data.getRole());
        }
    }
}
