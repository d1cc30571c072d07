/*
 * Feeds a RecyclerView from one list of search results. Entries typed SECTION_TITLE become header
 * rows, and every other entry becomes a result row. getItemViewType picks a view type per
 * position, onCreateViewHolder inflates the matching holder, and onBindViewHolder binds result
 * rows from the list. Header rows always show the single sectionTitle given to the constructor.
 * submitList replaces the whole list and redraws every row.
 */
package app.search.results;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;
import app.binding.SearchResultViewHolderBinding;
import app.binding.SectionTitleViewHolderBinding;
import app.search.SearchResultCallbacks;

import com.bralator.melmeno.search.results.dto.SearchResultType;
import com.bralator.melmeno.search.results.model.SearchResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultsAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    private final SearchResultCallbacks callback;
    private final EventBus eventBus;
    /**
     * Owned by the adapter; submitList copies entries into it, so later changes to the caller's
     * list are not seen.
     */
    private final List<SearchResult> items;
    private final Picasso picasso;
    private final String sectionTitle;

    public SearchResultsAdapter(SearchResultCallbacks callback, Picasso picasso, EventBus eventBus, String sectionTitle) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        this.callback = callback;
        this.picasso = picasso;
        this.eventBus = eventBus;
        this.sectionTitle = sectionTitle;
        this.items = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        SearchResultViewHolder holderWithResults;
        SectionTitleViewHolder holderWithSectionTitle;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's class, not the view type, decides how it binds. A result holder gets
        // items.get(position); a header holder gets the fixed sectionTitle, whatever the header
        // entry itself contains.
        if (holder instanceof SearchResultViewHolder) {
            if (holder instanceof SearchResultViewHolder) {
                holderWithResults = (SearchResultViewHolder) holder;
            } else {
                holderWithResults = null;
            }
            if (holderWithResults != null) {
                holderWithResults.bind(this.items.get(position), position);
            }
        }
        if (holder instanceof SectionTitleViewHolder) {
            if (holder instanceof SectionTitleViewHolder) {
                holderWithSectionTitle = (SectionTitleViewHolder) holder;
            } else {
                holderWithSectionTitle = null;
            }
            if (holderWithSectionTitle != null) {
                holderWithSectionTitle.bind(this.sectionTitle, position);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only 1916 gives a result holder, and any other view type falls through to the header
        // holder. For example, a SECTION_TITLE entry gets 1906 from getItemViewType, which
        // inflates a SectionTitleViewHolder that is then bound with sectionTitle.
        if (viewType == 1916) {
            // attachToParent is false because RecyclerView adds the row view itself.
            SearchResultViewHolderBinding resultViewBinding = SearchResultViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(resultViewBinding, "inflate(...)");
            return new SearchResultViewHolder(resultViewBinding, this.callback, this.picasso, this.eventBus);
        }
        SectionTitleViewHolderBinding sectionTitleBinding = SectionTitleViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(sectionTitleBinding, "inflate(...)");
        return new SectionTitleViewHolder(sectionTitleBinding);
    }

    public final void submitList(List<SearchResult> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The old entries are cleared before the new ones are added, so an empty list empties the
        // adapter.
        this.items.clear();
        this.items.addAll(list);
        // Every row is rebound, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // position is within range because getItemCount reports the same list's size.
        if (this.items.get(position).getType() == SearchResultType.SECTION_TITLE) {
            return 1906;
        }
        return 1916;
    }
}
