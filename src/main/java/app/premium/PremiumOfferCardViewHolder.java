/*
 * Binds one premium offer list item into a card: title and description come from string resource
 * ids, the image from a drawable id, and a helper line shows only when a helper id exists. The
 * binding is kept from construction, and bind reads the context from the item view and does
 * nothing if that context is null.
 */
package app.premium;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PremiumOfferItemBinding;

import com.bralator.melmeno.premium.PremiumOfferListItem;

public final class PremiumOfferCardViewHolder extends RecyclerView.ViewHolder {

    private final PremiumOfferItemBinding binding;

    public PremiumOfferCardViewHolder(PremiumOfferItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(PremiumOfferListItem item) {
        Context context = itemView.getContext();
        if (context != null) {
            // A null title or description id clears the text the view already holds.
            Number titleResId = item.getTitleResId();
            if (titleResId != null) {
                binding.offerOptionTitle.setText(context.getString(titleResId.intValue()));
            } else {
                binding.offerOptionTitle.setText("");
            }
            Number descResId = item.getDescResId();
            if (descResId != null) {
                binding.offerOptionDesc.setText(context.getString(descResId.intValue()));
            } else {
                binding.offerOptionDesc.setText("");
            }
            // A null image id hides the image; otherwise the drawable is set as the view's
            // background, not as its image content.
            if (item.getImageResId() == null) {
                binding.offerOptionImage.setVisibility(View.GONE);
            } else {
                binding.offerOptionImage.setVisibility(View.VISIBLE);
                binding.offerOptionImage.setBackground(ContextCompat.getDrawable(context, item.getImageResId()));
            }
            // Visibility is set before the text, so when the helper id is null the old text stays
            // in the view but is hidden.
            binding.helperExplanationText.setVisibility(item.getHelperResId() != null ? View.VISIBLE : View.GONE);
            Number helperResId = item.getHelperResId();
            if (helperResId != null) {
                binding.helperExplanationText.setText(context.getString(helperResId.intValue()));
            }
        }
    }

}
