/*
 * Row holder that shows an AvatarItem's avatar and name and reports taps to a PetClickListener.
 * The tap handler is installed once in the constructor. It reads the holder's position field when
 * the tap happens, not when the handler is installed. Because holders are recycled, that field can
 * change between binds.
 */
package app.petlist2;

import android.view.View;

import com.squareup.picasso.Picasso;

import app.binding.SmallActorViewHolderBinding;

import app.ui.helpers.ViewHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import avatar.AvatarItem;

import recycler.BaseViewHolder;

public final class PetViewHolder extends BaseViewHolder<AvatarItem, PetClickListener> {

    private final SmallActorViewHolderBinding binding;
    private final Picasso picasso;

    private static final void onItemClicked(PetClickListener petClickListener, PetViewHolder petViewHolder, View view) {
        Intrinsics.checkNotNullParameter(petClickListener, "$listener");
        Intrinsics.checkNotNullParameter(petViewHolder, "this$0");
        // Sends the holder's position field, not an item id, as the clicked value.
        petClickListener.onPetClicked(petViewHolder.position);
    }


    public PetViewHolder(SmallActorViewHolderBinding binding, Picasso picasso, PetClickListener listener) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.picasso = picasso;
        binding.container.setOnClickListener(view -> {
            onItemClicked(listener, this, view);
        });
    }

    @Override
    public void bind(AvatarItem item, int position) {
        super.bind(item, position);
        // A null item leaves the previous avatar and name on screen.
        if (item != null) {
            SmallActorViewHolderBinding binding = this.binding;
            String imageUrl = item.getImageUrl();
            // With no image URL the avatar view is cleared.
            if (imageUrl != null) {
                ViewHelpersKt.loadAvatar(binding.avatarImageView, imageUrl, 32.0F, picasso);
            } else {
                // Cancelling first stops a late Picasso result for the recycled row's previous
                // item from filling this view after it is cleared.
                picasso.cancelRequest(binding.avatarImageView);
                binding.avatarImageView.setImageDrawable(null);
            }
            binding.nameTextView.setText(item.getName());
        }
    }
}
