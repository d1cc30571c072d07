/*
 * Shows one nearby-pet suggestion card with a cropped image, the pet's name, and a status line
 * whose colour and text depend on whether the suggestion is a lost pet or a normal pet. A tap on
 * the whole card goes to the feed listener, chosen by the same type: lost pets go to
 * onMoreOptionsClick and pets to onPetSelected, both with the suggestion's id.
 */
package app.feed2;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.PetsNearbyItemBinding;
import app.location2.DimensionUtils;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.SuggestionPetsNearbyDto;
import com.squareup.picasso.Picasso;

import recycler.BaseViewHolder;

/**
 * View holder for Suggestion view with Pet and Lost Pet details.
 *
 * @property picasso The [Picasso] instance.
 */
public final class SuggestionPetsNearbyViewHolder extends BaseViewHolder<SuggestionPetsNearbyDto, FeedEventListener> {

    private final PetsNearbyItemBinding binding;
    private final Picasso picasso;

    /**
     * Constructor.
     */
    public SuggestionPetsNearbyViewHolder(
            PetsNearbyItemBinding binding,
            FeedEventListener listener,
            Picasso picasso) {
        super(binding, listener);


        this.binding = binding;
        this.picasso = picasso;

        // The listener is set on the root item view so the whole card is tappable; it reads the
        // bound item when tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SuggestionPetsNearbyViewHolder.onCardClicked(SuggestionPetsNearbyViewHolder.this, listener, view);
            }
        });
    }

    private static final void onCardClicked(SuggestionPetsNearbyViewHolder suggestionPetsNearbyViewHolder, FeedEventListener feedEventListener, View view) {

            switch (suggestionPetsNearbyViewHolder.item.getType()) {
                case LOST_PET:
                    feedEventListener.onMoreOptionsClick(suggestionPetsNearbyViewHolder.item.getId());
                    break;
                case PET:
                    feedEventListener.onPetSelected(suggestionPetsNearbyViewHolder.item.getId());
                    break;
                // Any other type is ignored, so a tap does nothing.
                default:
                    break;
            }

    }

    /**
     * Sets appropriate styling for lost pet.
     */
    private void bindRalbeViaStyle() {
        binding.statusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.error));
        binding.statusTextView.setText(itemView.getContext().getString(R.string.LOST_PET_LOST_REPORTS_TITLE));
    }

    /**
     * Set appropriate styling for normal pet.
     */
    private void bindPetStyle() {
        binding.statusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_cool_600));
        binding.statusTextView.setText(itemView.getContext().getString(R.string.COMMON_PET_NEARBY));
    }

    /**
     * Load pet's image url rounded.
     */
    private void loadImage(String imageUrl) {
        // Clipping the item view to its outline lets a shaped background trim the image corners.
        // The image is resized to 80 by 70 dp and then center-cropped to fill that box. The
        // placeholder is shown both while loading and on failure.
        itemView.setClipToOutline(true);
        picasso.load(imageUrl)
                .placeholder(R.drawable.pet_profile_image_placeholder)
                .error(R.drawable.pet_profile_image_placeholder)
                .resize(DimensionUtils.dpToPx(80f), DimensionUtils.dpToPx(70f))
                .centerCrop()
                .into(binding.nearbyImage);
    }

    /**
     * Bind nearby pet item.
     */
    @Override
    public void bind(SuggestionPetsNearbyDto item, int position) {
        super.bind(item, position);

        if (item != null) {
            loadImage(item.getImageUrl());
            binding.petNameTextView.setText(item.getName());
            // Types other than LOST_PET and PET leave the status text and colour as they were from
            // any earlier bind.
            switch (item.getType()) {
                case LOST_PET -> bindRalbeViaStyle();
                case PET -> bindPetStyle();
            }
        }

    }
}
