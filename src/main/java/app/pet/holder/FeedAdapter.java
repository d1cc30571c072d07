/*
 * Shows feed items in a RecyclerView using a single holder type. Every created holder is a
 * FeedItemViewHolder that gets the shared listener and Picasso instance, and binding hands it the
 * item at that position. Items build up in an internal list that callers grow with addFeedItems or
 * empty with clearFeedItems, each followed by a full refresh.
 */
package app.pet.holder;

import app.binding.RalbeViaHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.social.dto.FeedItemDto;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;

public final class FeedAdapter
    extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
  private final FeedListener listener;
  private final Picasso picasso;
  private final ArrayList<FeedItemDto> feedItems;

  public FeedAdapter(
      FeedListener listener,
      Picasso picasso) {
    super();
    this.listener = listener;
    this.picasso = picasso;
    this.feedItems = new ArrayList<>();
  }

  /**
   * Appends rather than replaces, so to show a fresh feed call clearFeedItems first; a full
   * refresh is issued even though only the tail changed.
   */
  public final void addFeedItems(List<FeedItemDto> lostPets) {
    this.feedItems.addAll(lostPets);
    this.notifyDataSetChanged();
  }

  public final void clearFeedItems() {
    this.feedItems.clear();
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
    FeedItemDto data = this.feedItems.get(position);
    // The cast holds because onCreateViewHolder only ever builds FeedItemViewHolder.
    FeedItemViewHolder itemHolder = (FeedItemViewHolder)holder;
    itemHolder.bind(data, position);
  }

  @Override
  public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
    RalbeViaHolderBinding binding = RalbeViaHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    ConstraintLayout root = binding.getRoot();
    return new FeedItemViewHolder(binding, this.listener, this.picasso, root);
  }

  @Override
  public int getItemCount() {
    return this.feedItems.size();
  }
}
