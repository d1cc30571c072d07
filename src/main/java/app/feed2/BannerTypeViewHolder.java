/*
 * Shows a nameplate banner row in the feed and routes its two buttons to the feed listener. The
 * banner button reports a NAMEPLATE banner click, and the close button passes the bound banner's
 * id to onHashtagClick. Binding only makes the close button visible; all other content comes from
 * the layout or the base holder.
 */
package app.feed2;

import android.view.View;

import app.binding.NameplateBannerBinding;

import com.bralator.melmeno.social.dto.BannerDetailsDto;
import com.bralator.melmeno.social.dto.BannerType;

import recycler.BaseViewHolder;

/**
 * Banner type view holder to display banner status.
 */

public final class BannerTypeViewHolder extends BaseViewHolder<BannerDetailsDto, FeedEventListener> {

    private final NameplateBannerBinding binding;

    private final View containerView;

    /**
     * Constructor
     *
     * @param binding       The [NameplateBannerBinding].
     * @param listener      The [FeedEventListener].
     * @param containerView The [View].
     */
    public BannerTypeViewHolder(
            NameplateBannerBinding binding,
            FeedEventListener listener,
            View containerView) {
        super(binding, listener);
        this.binding = binding;
        this.containerView = containerView;
        // Both click handlers are attached once in the constructor and read the current item when
        // tapped, so they follow rebinding without being set again.
        binding.bannerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerTypeViewHolder.onNameplateClicked(listener, view);
            }
        });
        binding.bannerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerTypeViewHolder.onPetDetailsClicked(listener, BannerTypeViewHolder.this, view);
            }
        });
    }

    private static final void onNameplateClicked(FeedEventListener feedEventListener, View view) {
        feedEventListener.onBannerClick(BannerType.NAMEPLATE);
    }

    private static final void onPetDetailsClicked(FeedEventListener feedEventListener, BannerTypeViewHolder bannerTypeViewHolder, View view) {
        feedEventListener.onHashtagClick(bannerTypeViewHolder.item.getId());
    }

    /**
     * Binds the [BannerDetailsDto] data.
     */
    @Override
    public void bind(BannerDetailsDto item, int position) {
        super.bind(item, position);

        // Visibility is set on every bind so a recycled view always shows the close button.
        binding.bannerClose.setVisibility(View.VISIBLE);
    }
}
