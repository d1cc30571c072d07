/*
 * Row holder for one user in the conversation picker. The constructor attaches a click listener
 * that sends the check box's current state and the holder's position field to the
 * ItemCheckListener. bindItem sets the check state, avatar, name and relation from a UserItem. A
 * null item or null fields leave parts of the recycled view unchanged.
 */
package app.messaging2;

import app.binding.CreateConversationListItemViewHolderBinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat2.ChatListItem;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;

import recycler.BaseViewHolder;

public final class UserViewHolder extends BaseViewHolder<
        ChatListItem.UserItem,
        ItemCheckListener
        > {

    private final CreateConversationListItemViewHolderBinding binding;

    public UserViewHolder(
            @NonNull final CreateConversationListItemViewHolderBinding binding,
            @NonNull final ItemCheckListener listener,
            @NonNull final Picasso picasso
    ) {
        super(binding, listener);
        this.binding = binding;
        this.picasso = picasso;
        // Set once here rather than on each bind; this.position is read at click time, so the
        // report uses the latest position, not one captured when the listener was made.
        this.binding.checkBox.setOnClickListener(
                v -> {
                    listener.onItemChecked(
                            this.binding.checkBox.isChecked(),
                            this.position
                    );
                }
        );
    }

    @SuppressWarnings("UseCompatLoadingForDrawables")
    @Override
    public void bindItem(
            @Nullable ChatListItem.UserItem item, int position
    ) {
        super.bindItem(item, position);
        final CreateConversationListItemViewHolderBinding b = binding;

        // With a null item the check box keeps whatever state the recycled view had.
        if (item != null) {
            boolean selected_sim = item.getSelected();
            b.checkBox.setChecked(selected_sim);
        }

        // Example: a null item, or a UserItem with a null or empty URL, shows the account_circle
        // drawable. A non-empty URL is loaded through loadAvatar with 32.0f and Picasso.
        if (TextUtils.isEmpty(item != null ? item.getImageUrl() : null)) {
            b.userImageView.setImageDrawable(itemView.getContext().getDrawable(R.drawable.account_circle_24px));
        } else if (item != null) {
            String imageUrl = item.getImageUrl();
            if (imageUrl != null) {
                ViewExtensionsKt.loadAvatar(b.userImageView, imageUrl, 32.0f, picasso);
            }
        }

        // A null name or relation leaves the previous row's text in place, because nothing clears
        // it.
        if (item != null) {
            String name = item.getName();
            if (name != null) {
                b.userTextView.setText(name);
            }
        }

        if (item != null) {
            String relation = item.getRelation();
            if (relation != null) {
                b.userRelationTextView.setText(relation);
            }
        }
    }

    private final Picasso picasso;

}
