/*
 * Shows one suggestion block from a SuggestionDetailsDto as a RecyclerView list in which every row
 * is of one kind, chosen by the DTO's suggestion type. getItemCount sizes the list from whichever
 * of the four DTO lists matches that type. getItemViewType maps the type to one of four view-type
 * constants, and onCreateViewHolder turns that constant into either a pets-nearby holder or a
 * generic suggestion holder. onBindViewHolder then takes the element at the row position from the
 * matching list and hands it to the holder. The DTO, Picasso, EventBus and listener are fixed at
 * construction and shared by every holder the adapter creates.
 */
package app.feed2;

import app.binding.PopularListHolderBinding;
import app.binding.PetsNearbyItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.social.dto.SuggestionDetailsDto;
import com.bralator.melmeno.social.dto.SuggestionPopularAccountsDto;
import com.bralator.melmeno.social.dto.SuggestionPopularHashtagsDto;
import com.bralator.melmeno.social.dto.SuggestionPopularPetsDto;

import kotlin.NoWhenBranchMatchedException;

import com.squareup.picasso.Picasso;

import java.util.List;

import recycler.BaseViewHolder;

import app.mention.SuggestionItem;

import org.greenrobot.eventbus.EventBus;

public final class SuggestionAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {

    /**
     * View-type constants returned by getItemViewType. Only ITEM_TYPE_PETS_NEARBY gets its own
     * layout in onCreateViewHolder; the other three all produce a SuggestionViewHolder.
     */
    private static final int ITEM_TYPE_PETS_NEARBY = 1;
    private static final int ITEM_TYPE_POPULAR_PETS = 2;
    private static final int ITEM_TYPE_POPULAR_ACCOUNTS = 3;
    private static final int ITEM_TYPE_POPULAR_HASHTAGS = 4;

    /**
     * Read on every count, view-type and bind call, so the lists it returns are exactly what the
     * RecyclerView sees. Nothing in this class calls a notify method when they change.
     */
    private final SuggestionDetailsDto details;
    private final Picasso picasso;
    private final EventBus eventBus;
    private final FeedEventListener feedItemListener;

    /**
     * @param suggestionDetails suggestion details to show
     * @param picasso           instance of picasso
     * @param eventBus          instance of event bus
     * @param feedItemListener  listener for feed item
     */
    public SuggestionAdapter(
            SuggestionDetailsDto suggestionDetails,
            Picasso picasso,
            EventBus eventBus,
            FeedEventListener feedItemListener) {
        details = suggestionDetails;
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.feedItemListener = feedItemListener;
    }

    /**
     * Binding runs in two independent checks. The pets-nearby list is used whenever it is
     * non-null, but only a SuggestionPetsNearbyViewHolder receives its element. A
     * SuggestionViewHolder instead gets an item picked by the suggestion type; for example, with
     * type POPULAR_PETS and three pets, position 2 binds getPopularPets().get(2).
     */
    @Override
    public void onBindViewHolder(
            BaseViewHolder<?, ?> holder,
            int position) {
        // bind pets nearby data when it is present
        if (details.getPetsNearby() != null) {
            final SuggestionPetsNearbyViewHolder petNearbyHolder =
                    holder instanceof SuggestionPetsNearbyViewHolder
                            ? (SuggestionPetsNearbyViewHolder) holder
                            : null;
            if (petNearbyHolder != null)
                petNearbyHolder.bind(details.getPetsNearby().get(position), position);
        }
        // if it's not pet nearby then set data to SuggestionViewHolder
        if (holder instanceof SuggestionViewHolder) {
            // Stays null for any suggestion type other than the three popular ones, and also when
            // the matching list is null. In those cases the holder is bound with null.
            SuggestionItem item = null;
            // depending on suggestion type item must be different type and we should bind this item
            // to SuggestionViewHolder
            switch (details.getSuggestionType()) {
                case POPULAR_ACCOUNTS:
                    final List<SuggestionPopularAccountsDto> popularAccounts =
                            details.getPopularAccounts();
                    item = popularAccounts != null ? popularAccounts.get(position) : null;
                    break;
                case POPULAR_HASHTAGS:
                    final List<SuggestionPopularHashtagsDto> popularHashtags =
                            details.getPopularHashtags();
                    item = popularHashtags != null ? popularHashtags.get(position) : null;
                    break;
                case POPULAR_PETS:
                    final List<SuggestionPopularPetsDto> popularPets = details.getPopularPets();
                    item = popularPets != null ? popularPets.get(position) : null;
                    break;
            }

            final SuggestionViewHolder suggestionHolder =
                    holder instanceof SuggestionViewHolder ? (SuggestionViewHolder) holder : null;
            if (suggestionHolder != null)
                suggestionHolder.bind(item, position);
        }
    }

    /**
     * Only the view type decides the layout. ITEM_TYPE_PETS_NEARBY inflates PetsNearbyItemBinding,
     * and every other value inflates PopularListHolderBinding; only the SuggestionViewHolder is
     * given the EventBus. Both bindings are inflated with attachToRoot false, leaving attachment
     * to the RecyclerView.
     */
    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?, ?> viewHolder;
        if (viewType == ITEM_TYPE_PETS_NEARBY) {
            final PetsNearbyItemBinding binding =
                    PetsNearbyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final FeedEventListener listener = this.feedItemListener;
            viewHolder =
                    new SuggestionPetsNearbyViewHolder(binding, listener, picasso);
        } else {
            final PopularListHolderBinding binding =
                    PopularListHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            final FeedEventListener listener = this.feedItemListener;
            viewHolder = new SuggestionViewHolder(binding, listener, picasso, eventBus);
        }

        return viewHolder;
    }

    /**
     * Counts only the list that matches the suggestion type, and a null list counts as zero rows.
     * For example, POPULAR_HASHTAGS with five hashtags gives 5 even if the other lists are longer.
     * A type outside the four cases throws NoWhenBranchMatchedException.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        final SuggestionDetailsDto dto = details;
        switch (dto.getSuggestionType()) {
            case PETS_NEARBY -> count = dto.getPetsNearby() != null ? dto.getPetsNearby().size() : 0;
            case POPULAR_PETS -> count = dto.getPopularPets() != null ? dto.getPopularPets().size() : 0;
            case POPULAR_ACCOUNTS -> count = dto.getPopularAccounts() != null ? dto.getPopularAccounts().size() : 0;
            case POPULAR_HASHTAGS -> count = dto.getPopularHashtags() != null ? dto.getPopularHashtags().size() : 0;
            default -> throw new NoWhenBranchMatchedException();
        }
        return count;
    }

    /**
     * Ignores position, so every row in one adapter shares a view type. For example, PETS_NEARBY
     * gives 1 for every row, which routes each row to a SuggestionPetsNearbyViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        switch (details.getSuggestionType()) {
            case PETS_NEARBY -> viewType = ITEM_TYPE_PETS_NEARBY;
            case POPULAR_PETS -> viewType = ITEM_TYPE_POPULAR_PETS;
            case POPULAR_ACCOUNTS -> viewType = ITEM_TYPE_POPULAR_ACCOUNTS;
            case POPULAR_HASHTAGS -> viewType = ITEM_TYPE_POPULAR_HASHTAGS;
            default -> throw new NoWhenBranchMatchedException();
        }
        return viewType;
    }

}
