/*
 * Shows one popular account, pet or hashtag suggestion with an avatar, title, message, three
 * preview images and a follow toggle. A tap on the row logs an analytics event and asks the
 * listener to open the matching account, pet or hashtag. A tap on the follow button calls a search
 * callback, swaps the button label and flips the item's following flag. Both handlers read the
 * bound item at tap time, so the shared listener acts on the row's current suggestion.
 */
package app.feed2;

import app.binding.PopularListHolderBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import analytics.AnalyticsTracker;

import app.location2.DimensionUtils;

import app.mention.SuggestionItem;

import recycler.BaseViewHolder;

import com.bralator.melmeno.R;
import com.bralator.melmeno.search.results.dto.SearchResultType;
import com.bralator.melmeno.social.dto.SuggestionPopularAccountsDto;
import com.bralator.melmeno.social.dto.SuggestionPopularHashtagsDto;
import com.bralator.melmeno.social.dto.SuggestionPopularPetsDto;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SuggestionViewHolder extends BaseViewHolder<SuggestionItem, FeedEventListener> {
    private final PopularListHolderBinding binding;

    private final Picasso picasso;
    private final EventBus eventBus;

    public SuggestionViewHolder(PopularListHolderBinding binding, FeedEventListener listener, Picasso picasso, EventBus eventBus) {
        super(binding, listener);

        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;

        itemView.setOnClickListener(
            view -> onPopularItemClick(this, listener, view)
        );
        binding.followButton.setOnClickListener(
            view -> onFollowClick(this, view)
        );
    }

    private static final void onPopularItemClick(SuggestionViewHolder this$0,
        FeedEventListener listener, View view) {
        // The item's subclass picks both the event and the callback, and an item of none of these
        // three types is ignored. For hashtags the id loses its first character, so an id of
        // length 1 becomes empty.
        if (this$0.item instanceof SuggestionPopularAccountsDto) {
            AnalyticsTracker.instance.logEvent("DISCOVER_POPULAR_ACCOUNT_SELECTED", null);

            listener.onAccountSelected(this$0.item.getId(), this$0.item.getTitle());
        } else if (this$0.item instanceof SuggestionPopularPetsDto) {
            AnalyticsTracker.instance.logEvent("DISCOVER_POPULAR_PET_SELECTED", null);

            listener.onPetSelected(this$0.item.getId());
        } else if (this$0.item instanceof SuggestionPopularHashtagsDto) {
            AnalyticsTracker.instance.logEvent("DISCOVER_POPULAR_HASHTAG_SELECTED", null);

            listener.onHashtagSelected(kotlin.text.StringsKt.drop(this$0.item.getId(), 1));
        }
    }

    private static final void onFollowClick(SuggestionViewHolder this$0, View view) {
        // The branch reads the flag before it is flipped on the last line. A followed item calls
        // openSearchPreview and reverts to Follow, while an unfollowed one calls openSearchResults
        // and shows Following.
        if (this$0.item.getFollowing()) {
            this$0.openSearchPreview();
            this$0.showFollowButton();
        } else {
            this$0.openSearchResults();
            this$0.showFollowingButton();
        }
        SuggestionItem suggestion = this$0.item;
        suggestion.setFollowing(!suggestion.getFollowing());
    }

    /**
     * Maps the item's subclass to USERS, PETS or HASHTAGS. Unlike the row click, this passes the
     * hashtag id whole.
     */
    private final void openSearchResults() {
        SuggestionItem suggestion = item;

        if (suggestion instanceof SuggestionPopularAccountsDto) {
            listener.onSearchResultsOpen(item.getId(), SearchResultType.USERS);
        } else if (suggestion instanceof SuggestionPopularPetsDto) {
            listener.onSearchResultsOpen(item.getId(), SearchResultType.PETS);
        } else if (suggestion instanceof SuggestionPopularHashtagsDto) {
            listener.onSearchResultsOpen(item.getId(), SearchResultType.HASHTAGS);
        }
    }

    private final void openSearchPreview() {
        SuggestionItem suggestion = item;

        if (suggestion instanceof SuggestionPopularAccountsDto) {
            listener.onSearchPreview(item.getId(), SearchResultType.USERS);
        } else if (suggestion instanceof SuggestionPopularPetsDto) {
            listener.onSearchPreview(item.getId(), SearchResultType.PETS);
        } else if (suggestion instanceof SuggestionPopularHashtagsDto) {
            listener.onSearchPreview(item.getId(), SearchResultType.HASHTAGS);
        }
    }

    /**
     * Scales the image to 58 by 56 dp converted to pixels, crops from the centre, then rounds the
     * corners with a 4 dp radius and no margin. The placeholder shows until the load finishes.
     */
    private final void loadImage(@NonNull String url, @NonNull ImageView view) {
        picasso.load(url)
            .placeholder(R.drawable.suggestion_picture_placaholder)
            .resize(DimensionUtils.dpToPx(58.0f), DimensionUtils.dpToPx(56.0f))
            .centerCrop()
            .transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(DimensionUtils.dpToPx(4.0f), 0))
            .into(view);
    }

    private final void loadImages() {
        // Reads images 0, 1 and 2 by index, so the item must carry at least three images or
        // binding fails.
        @NonNull String url = item.getImages().get(0).getUrl();
        var image1 = binding.popularItemImage1;

        loadImage(url, image1);

        @NonNull String url1 = item.getImages().get(1).getUrl();
        var image2 = binding.popularItemImage2;

        loadImage(url1, image2);

        @NonNull String url2 = item.getImages().get(2).getUrl();
        var image3 = binding.popularItemImage3;

        loadImage(url2, image3);
    }

    /**
     * Follow and Following differ in both text and colour, and each call sets both, so a recycled
     * row never keeps the other state's colour.
     */
    private final void showFollowButton() {
        binding.followText.setText(itemView.getContext().getString(R.string.COMMON_FOLLOW));
        binding.followText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.secondary_700));
    }

    private final void showFollowingButton() {
        binding.followText.setText(itemView.getContext().getString(R.string.COMMON_FOLLOWING));
        binding.followText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey_cool_600));
    }

    @Override
    public void bind(SuggestionItem suggestion, int position) {
        super.bind(suggestion, position);
        // super.bind runs even for null, but nothing on screen is updated then, so the row keeps
        // its previous content.
        if (suggestion == null) return;

        binding.avatarComponent.bindSuggestion(suggestion, eventBus, picasso, 56.0f, 26.0f);
        binding.popularItemName.setText(suggestion.getTitle());
        binding.itemType.setText(suggestion.getMessage().getMessage());

        loadImages();
        if (suggestion.getFollowing()) {
            showFollowingButton();
        } else {
            showFollowButton();
        }
    }
}
