/*
 * Shows one search result row with an avatar, a title, a subtitle and a follow button whose text
 * and colour follow the result's following flag. bind records the item through the base holder
 * and, for a non-null item, fills the views and installs the click listeners. A row tap goes to
 * onResultClicked. A button tap first flips the button's look and then reports onResultSaved to
 * the callbacks.
 */
package app.search.results;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import recycler.BaseViewHolder;
import app.binding.SearchResultViewHolderBinding;
import app.search.SearchResultCallbacks;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.search.results.model.SearchResult;
import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultViewHolder extends BaseViewHolder<SearchResult, SearchResultCallbacks> {
    private final SearchResultViewHolderBinding binding;
    private final EventBus eventBus;
    private final Picasso picasso;

    public SearchResultViewHolder(SearchResultViewHolderBinding binding, SearchResultCallbacks listener, Picasso picasso, EventBus eventBus) {
        super(binding, listener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.binding = binding;
        this.picasso = picasso;
        this.eventBus = eventBus;
    }

    private final void showFollowButton() {
        SearchResultViewHolderBinding searchResultViewHolderBinding = this.binding;
        View root = this.itemView;
        Context context = root.getContext();
        // If itemView yields no context, the button keeps whatever text and colour it had before.
        if (context != null) {
            Intrinsics.checkNotNull(context);
            searchResultViewHolderBinding.button.setText(context.getString(R.string.COMMON_FOLLOW));
            searchResultViewHolderBinding.button.setTextColor(ContextCompat.getColor(context, R.color.secondary_700));
        }
    }

    private final void showFollowingButton() {
        SearchResultViewHolderBinding searchResultViewHolderBinding = this.binding;
        View root = this.itemView;
        Context context = root.getContext();
        if (context != null) {
            Intrinsics.checkNotNull(context);
            searchResultViewHolderBinding.button.setText(context.getString(R.string.COMMON_FOLLOWING));
            searchResultViewHolderBinding.button.setTextColor(ContextCompat.getColor(context, R.color.grey_cool_400));
        }
    }

    private static final void onRootClicked(SearchResultViewHolder holder, SearchResult item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.listener.onResultClicked(item);
    }

    private static final void onButtonClicked(SearchResult item, SearchResultViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The look is flipped from the item's current flag before the listener is told, but this
        // method does not change the flag itself. Whether a second tap flips the button back
        // depends on the listener or a later bind updating the item.
        if (item.getFollowing()) {
            holder.showFollowButton();
        } else {
            holder.showFollowingButton();
        }
        holder.listener.onResultSaved(item);
    }

    private final void bindResult(SearchResult item) {
        SearchResultViewHolderBinding searchResultViewHolderBinding = this.binding;
        searchResultViewHolderBinding.avatarComponent.bindSearchResult(item, this.eventBus, this.picasso, 32.0f, 12.0f);
        searchResultViewHolderBinding.title.setText(item.getTitle());
        searchResultViewHolderBinding.subtitle.setText(item.getSubtitle());
        // Both branches set text and colour explicitly, because a recycled holder may still show
        // the previous row's button state.
        if (item.getFollowing()) {
            showFollowingButton();
        } else {
            showFollowButton();
        }
    }

    @Override
    public void bind(SearchResult item, int position) {
        super.bind(item, position);
        // For a null item the base holder still records it, but the views and listeners keep the
        // previous row's content.
        if (item != null) {
            bindResult(item);
            bindClicks(item);
        }
    }

    private final void bindClicks(SearchResult item) {
        if (item != null) {
            SearchResultViewHolderBinding searchResultViewHolderBinding = this.binding;
            // Listeners are replaced on every bind so the lambdas capture the current item rather
            // than the one a recycled holder showed before.
            searchResultViewHolderBinding.getRoot().setOnClickListener(view -> onRootClicked(this, item, view));
            searchResultViewHolderBinding.button.setOnClickListener(view -> onButtonClicked(item, this, view));
            TextView textView = searchResultViewHolderBinding.button;
            Intrinsics.checkNotNullExpressionValue(textView, "button");
            // The press alpha effect is reapplied on each bind along with the new listener.
            ViewExtensionsKt.setPressAlphaEffect(textView);
        }
    }
}
