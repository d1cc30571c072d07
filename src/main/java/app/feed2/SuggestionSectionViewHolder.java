/*
 * Renders one suggestion section: a title picked from the suggestion type, above a horizontal list
 * whose adapter is built from the same suggestion. The section's Picasso, EventBus and
 * FeedEventListener are passed down to that adapter, so taps inside the nested list reach the same
 * listener as the rest of the feed.
 */
package app.feed2;

import app.binding.SuggestionHolderBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import recycler.BaseViewHolder;

import com.bralator.melmeno.R;
import com.bralator.melmeno.social.dto.SuggestionDetailsDto;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SuggestionSectionViewHolder extends BaseViewHolder<SuggestionDetailsDto, FeedEventListener> {
    private final SuggestionHolderBinding binding;

    private final View containerView;
    private final Picasso picasso;
    private final EventBus eventBus;

    public SuggestionSectionViewHolder(SuggestionHolderBinding binding, FeedEventListener listener,
        View containerView, Picasso picasso, EventBus eventBus) {
        super(binding, listener);

        this.binding = binding;
        this.containerView = containerView;
        this.picasso = picasso;
        this.eventBus = eventBus;
    }

    /**
     * A new layout manager and a new adapter are created on every bind, so each bound section gets
     * a fresh nested adapter instead of an update to the old one.
     */
    private final void setupList() {
        binding.suggestionRecyclerView.setLayoutManager(
            new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false)
        );

        SuggestionDetailsDto item = this.item;

        binding.suggestionRecyclerView.setAdapter(new SuggestionAdapter(item, picasso, eventBus, listener));
    }

    @Override
    public void bind(@NonNull SuggestionDetailsDto item, int position) {
        String title;

        super.bind(item, position);

        TextView titleView = binding.suggestionTitle;
        // Each of the four known types maps to its own string resource. Any other value throws
        // NoWhenBranchMatchedException, and a null type throws NullPointerException before a case
        // is chosen.
        switch (item.getSuggestionType()) {
            case PETS_NEARBY:
                title = itemView.getContext().getString(R.string.COMMON_PETS_NEARBY);
                break;
            case POPULAR_HASHTAGS:
                title = itemView.getContext().getString(R.string.POPULAR_HASHTAGS_TO_FOLLOW_SECTION_TITLE);
                break;
            case POPULAR_PETS:
                title = itemView.getContext().getString(R.string.POPULAR_PETS_TO_FOLLOW_SECTION_TITLE);
                break;
            case POPULAR_ACCOUNTS:
                title = itemView.getContext().getString(R.string.POPULAR_PEOPLES_TO_FOLLOW_SECTION_TITLE);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        titleView.setText(title);

        // Runs after super.bind because setupList reads the item it stores.
        setupList();
    }
}
