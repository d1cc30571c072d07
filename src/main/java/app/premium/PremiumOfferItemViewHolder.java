/*
 * Binds a header item of the premium offer list: the title and the description each come from a
 * string resource id, or are hidden when that id is null. A null item leaves the views as they
 * were after the base class bind.
 */
package app.premium;

import android.view.View;

import recycler.BaseViewHolder;

import app.binding.PremiumOfferListHeaderViewHolderBinding;

import com.bralator.melmeno.premium.PremiumOfferListItem;

public final class PremiumOfferItemViewHolder extends BaseViewHolder<PremiumOfferListItem, Object> {

    private final PremiumOfferListHeaderViewHolderBinding binding;

    public PremiumOfferItemViewHolder(PremiumOfferListHeaderViewHolderBinding binding) {
        super(binding, null);
        this.binding = binding;
    }

    @Override
    public void bind(PremiumOfferListItem item, int position) {
        // The base bind runs before the null check, so it also receives a null item.
        super.bind(item, position);
        if (item != null) {
            if (item.getTitleResId() == null) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(itemView.getContext().getString(item.getTitleResId()));
            }
            if (item.getDescResId() == null) {
                binding.descriptionText.setVisibility(View.GONE);
            } else {
                binding.descriptionText.setVisibility(View.VISIBLE);
                binding.descriptionText.setText(itemView.getContext().getString(item.getDescResId()));
            }
        }
    }
}
