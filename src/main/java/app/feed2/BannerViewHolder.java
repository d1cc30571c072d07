/*
 * Fills a general banner row in the feed with the bound banner's title, message text and button
 * label. Tapping the button sends the banner's id to the feed listener's onHashtagClick.
 */
package app.feed2;

import android.view.View;
import android.widget.TextView;

import app.binding.GeneralBannerBinding;

import com.bralator.melmeno.social.dto.BannerButtonDto;
import com.bralator.melmeno.social.dto.BannerDetailsDto;
import com.bralator.melmeno.social.dto.MessageContentDetailsDto;

import recycler.BaseViewHolder;

/**
 * Displays a general banner.
 */

public final class BannerViewHolder extends BaseViewHolder<BannerDetailsDto, FeedEventListener> {

    private final GeneralBannerBinding binding;

    private final View containerView;

    /**
     * Constructor
     *
     * @param binding       The [GeneralBannerBinding].
     * @param listener      The [FeedEventListener].
     * @param containerView The [View].
     */
    public BannerViewHolder(
            GeneralBannerBinding binding,
            FeedEventListener listener,
            View containerView) {

        super(binding, listener);
        this.binding = binding;
        this.containerView = containerView;
        // The handler reads item at tap time, so it uses whichever banner was bound last.
        binding.generalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BannerViewHolder.onButtonClicked(BannerViewHolder.this, view);
            }
        });
    }

    private static final void onButtonClicked(BannerViewHolder bannerViewHolder, View view) {
        bannerViewHolder.onDetailsClicked();
    }

    @Override
    public void bind(BannerDetailsDto item, int position) {
        super.bind(item, position);

        GeneralBannerBinding generalBannerBinding = binding;
        generalBannerBinding.headerText.setText(item.getTitle());

        TextView descriptionText = generalBannerBinding.descriptionText;
        MessageContentDetailsDto message = item.getMessage();
        // A missing message or button object sets null text, which clears any text left in the
        // view from an earlier bind.
        descriptionText.setText(message != null ? message.getMessage() : null);

        TextView button = generalBannerBinding.generalButton;
        BannerButtonDto bannerButtonDto = item.getButton();
        button.setText(bannerButtonDto != null ? bannerButtonDto.getTitle() : null);
    }

    private void onDetailsClicked() {
        ((FeedEventListener) super.listener).onHashtagClick(item.getId());
    }

}
