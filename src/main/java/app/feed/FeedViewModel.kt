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
    fun observeLocalFeedBannerVisibility(): LiveData<ViewCommand.ResIdCommand>
    fun observeHomeLocationName(): LiveData<ViewCommand.ShowTextCommand>
    fun observePermissionRequests(): LiveData<ViewCommand.PermissionsRequest>
    fun observeAddedFeedItems(): LiveData<FeedItemDto>
    fun observeRationalePopup(): LiveData<ViewCommand.ShowPopupCommand>
    fun observeNotGrantedPopup(): LiveData<ViewCommand.ShowPopupCommand>
    fun observeMissingLocationBannerVisibility(): LiveData<ViewCommand.ResIdCommand>
    fun observeFeedError(): LiveData<ViewCommand.DismissAll>
    fun observeLocationServicesOff(): LiveData<ViewCommand.DismissAll>
    fun dismissLocalFeedBanner()
    fun onRationaleDismissed()
    fun onMissingLocationBannerClick()
    fun updatePost(post: PostDetailsDto)
    fun openPost(postId: String)
    fun setFeedLocation(locationDto: LocationDto)
    fun addFeedItem(feedItemDto: FeedItemDto)
    fun refreshFeed()
    fun onRationaleAccepted()
    fun onNotGrantedAccepted()
    fun onNotGrantedDismissed()
    fun showLoadingIndicator()
    fun refreshMissingLocationBanner()
    fun onLocationPermissionResult(showRationale: Boolean)
    fun onToolbarClick()
    fun onToolbarRightClick()
}
