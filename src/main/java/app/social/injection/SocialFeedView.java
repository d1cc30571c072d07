/*
 * Declares what a social feed screen exposes: LiveData streams of feed items, post details and
 * DismissAll navigation commands, plus a refresh call, on top of the BaseView and FeedListener
 * callbacks.
 */
package app.social.injection;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.pet.holder.FeedListener;

import base.BaseView;

import java.util.List;

public interface SocialFeedView extends BaseView, FeedListener {
  LiveData<List<FeedItemDto>> getFeedItems();

  LiveData<PostDetailsDto> getPostDetails();

  LiveData<ViewCommand.DismissAll> getNavigationCommands();

  void refresh();

}
