package app.feed

import androidx.lifecycle.LiveData
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import social.SocialView

/**
 * What the feed tab (FeedFragment) reads from and tells its view model
 * (FeedFragmentViewModelImpl) beyond the shared list streams: the home location banner and
 * permission popups, new and updated items from the main screen, and the toolbar actions.
 */
interface FeedViewModel : SocialView {
    fun observeFinish(): LiveData<ViewCommand.ResIdCommand>
    fun observeNavigateBack(): LiveData<ViewCommand.ShowTextCommand>
    fun observeShareCommand2(): LiveData<ViewCommand.PermissionsRequest>
    fun observeFeedItems2(): LiveData<FeedItemDto>
    fun observeNavigateToProfile(): LiveData<ViewCommand.ShowPopupCommand>
    fun observeScrollToTop(): LiveData<ViewCommand.ShowPopupCommand>
    fun observeLoading(): LiveData<ViewCommand.ResIdCommand>
    fun observeFeedError(): LiveData<ViewCommand.DismissAll>
    fun observeSnackbar(): LiveData<ViewCommand.DismissAll>
    fun showEmptyFeed()
    fun hideEmptyFeed()
    fun hideRefreshIndicator()
    fun showPostDetailsScreen(likeId: PostDetailsDto)
    fun showUserName(postId: String)
    fun showLocation(locationDto: LocationDto)
    fun openFeedItem(feedItemDto: FeedItemDto)
    fun scrollToTop()
    fun showRetry()
    fun showPostDetails()
    fun clearFeed()
    fun showLoadingIndicator()
    fun dismiss()
    fun setRefreshing(forceRefresh: Boolean)
    fun hideLoadingIndicator()
    fun showLikeAnimation()
}
