/*
 * Callback that FeedAdapter passes to each FeedItemViewHolder, taking a FeedItemDto.
 */
package app.pet.holder;

import com.bralator.melmeno.social.dto.FeedItemDto;

public interface FeedListener {
  public void onFeedItemClicked(FeedItemDto item);
}
