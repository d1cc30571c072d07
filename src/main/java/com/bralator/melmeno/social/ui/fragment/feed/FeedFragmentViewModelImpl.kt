/*
 * Loads a location-filtered feed and drives its location banners and permission popups, sending
 * each UI change to the view as a command on event live data. The base SocialListViewModelImpl
 * supplies feedItems, fetchData, navigate and post handling. On resume the view model loads the
 * home location through a coroutine, or re-sends the cached location name. Permission results
 * either ask the provider for the last location or show a rationale or not-granted popup. Location
 * updates store the device location and start the first load. Each page request uses the last
 * page's token and the device location, or the chosen location when there is no device location.
 */
package com.bralator.melmeno.social.ui.fragment.feed

import android.location.Location
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.feed.FeedViewModel

import app.user.UserRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedItems
import com.bralator.melmeno.social.dto.FeedRequestDto
import com.bralator.melmeno.social.dto.FeedStreamDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.NavigationCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.PermissionsRequest
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.social.ui.fragment.base_social_list.SocialListViewModelImpl

import app.core.ApiResult
import app.core.EventLiveData
import app.core.Permissions

import app.dialog.PendingAction

import app.location2.DimensionUtils
import app.location2.LocationManager2
import app.location2.LocationProvider

import app.social2.SocialRepository

import zendesk.ZendeskRepository

import org.greenrobot.eventbus.EventBus

/**
 * Also receives device location updates as a LocationListener2 and serves the screen's view
 * through FeedViewModel.
 */
internal class FeedFragmentViewModelImpl(
    private val application: MelmenoApplication,
    private val userRepository: UserRepository,
    private val locationManager: LocationProvider,
    socialRepository: SocialRepository,
    zendeskRepository: ZendeskRepository,
    eventBus: EventBus
) : SocialListViewModelImpl(socialRepository, zendeskRepository, eventBus), LocationManager2.LocationListener2, FeedViewModel {
    /**
     * The chosen feed location, either the home location or one set by setFeedLocation. Its
     * details are only a fallback for loadFeedStream.
     */
    private val lastLocation = MutableLiveData<LocationDto>()
    /**
     * The latest device location from onLocationChanged. loadFeedStream prefers it over
     * lastLocation.
     */
    private val locationDetails = MutableLiveData<LocationDetailsDto>()
    /**
     * Only loadHomeLocation sets this, to true. onLocationPermissionResult reads it.
     */
    private val permissionGranted = MutableLiveData<Boolean>()

    /**
     * Each command stream is created on first use. Go by the observe method that returns a stream,
     * not by the field's name: listCommands carries permission requests, progressCommands the
     * missing-location banner, errorCommands the rationale acceptance, and scrollToTopCommands the
     * location-services-off signal.
     */
    private val locationNameCommands by lazy { EventLiveData<ShowTextCommand>() }
    private val visibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val listCommands by lazy { EventLiveData<PermissionsRequest>() }
    private val rationaleCommands by lazy { EventLiveData<ShowPopupCommand>() }
    private val notGrantedCommands by lazy { EventLiveData<ShowPopupCommand>() }
    private val progressCommands by lazy { EventLiveData<ResIdCommand>() }
    private val permissionRequestCommands by lazy { EventLiveData<DismissAll>() }

    /**
     * Emits each item passed to addFeedItem, so the view can append it without reloading the list.
     */
    private val feedItemEvents by lazy {
        @Suppress("ExposeLiveData")
        EventLiveData<FeedItemDto>()
    }

    override fun observeAddedFeedItems(): LiveData<FeedItemDto> {
        return feedItemEvents
    }

    private val errorCommands by lazy { EventLiveData<DismissAll>() }
    private val scrollToTopCommands by lazy { EventLiveData<DismissAll>() }

    override fun observeHomeLocationName(): EventLiveData<ShowTextCommand> {
        return locationNameCommands
    }

    override fun observeLocalFeedBannerVisibility(): EventLiveData<ResIdCommand> {
        return visibilityCommands
    }

    override fun observePermissionRequests(): EventLiveData<PermissionsRequest> {
        return listCommands
    }

    override fun observeRationalePopup(): LiveData<ShowPopupCommand> {
        return rationaleCommands
    }

    override fun observeNotGrantedPopup(): LiveData<ShowPopupCommand> {
        return notGrantedCommands
    }

    override fun observeMissingLocationBannerVisibility(): LiveData<ResIdCommand> {
        return progressCommands
    }

    override fun observeFeedError(): LiveData<DismissAll> {
        return errorCommands
    }

    override fun observeLocationServicesOff(): LiveData<DismissAll> {
        return scrollToTopCommands
    }

    /**
     * The missing-location banner is hidden only when GPS is on and every location permission is
     * granted. For example, GPS on with permission denied gives VISIBLE.
     */
    private fun refreshVisibility() {
        progressCommands.setValue(
            ResIdCommand(
                if (DimensionUtils.isGpsEnabled() && Permissions.LocationPermission.INSTANCE.isAllGranted(application)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        )
    }

    /**
     * The banner is refreshed on every resume, because GPS or permissions may have changed while
     * the screen was away.
     */
    override fun onResume() {
        super<SocialListViewModelImpl>.onResume()
        refreshVisibility()
        // With no cached location, the home location is fetched. Otherwise the cached name is sent
        // again so the view shows it.
        if (lastLocation.value == null) {
            loadHomeLocation()
        } else {
            lastLocation.value?.let { locationDto ->
                locationNameCommands.setValue(ShowTextCommand(locationDto.name))
            }
        }
        // This reads the flag that dismissLocalFeedBanner persists, so a dismissed banner stays
        // hidden on later resumes.
        visibilityCommands.setValue(
            ResIdCommand(
                if (socialRepository.isLocalFeedBannerDismissed()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
        )
    }

    /**
     * Intentionally empty; hideLoading refreshes the missing-location banner.
     */
    override fun showLoading() {}

    override fun hideLoading() {
        refreshVisibility()
    }

    override fun refreshMissingLocationBanner() {
        refreshVisibility()
    }

    /**
     * The view receives this through observeFeedError.
     */
    override fun onRationaleAccepted() {
        errorCommands.setValue(DismissAll)
    }

    /**
     * With GPS off, the view is told location services are off, since asking for permissions would
     * not help. With GPS on, the location permissions are requested.
     */
    override fun onMissingLocationBannerClick() {
        if (!DimensionUtils.isGpsEnabled()) {
            scrollToTopCommands.setValue(DismissAll)
        } else {
            listCommands.setValue(PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()))
        }
    }

    override fun onNotGrantedAccepted() {
        listCommands.setValue(PermissionsRequest(Permissions.INSTANCE.getLocationPermissions()))
    }

    /**
     * The flag is saved before the banner is hidden, so the next onResume sends GONE as well.
     */
    override fun dismissLocalFeedBanner() {
        socialRepository.setLocalFeedBannerDismissed(true)
        visibilityCommands.setValue(ResIdCommand(View.GONE))
    }

    /**
     * Dismissing the rationale goes down the no-rationale path: if permissions are still missing,
     * the not-granted popup and the banner are shown.
     */
    override fun onRationaleDismissed() {
        onLocationPermissionResult(false)
    }

    override fun updatePost(post: PostDetailsDto) {
        replacePost(post)
    }

    /**
     * The permission check runs again here instead of trusting the caller, so a grant made in
     * system settings also counts.
     */
    override fun onLocationPermissionResult(showRationale: Boolean) {
        val context = application.applicationContext
        if (Permissions.LocationPermission.INSTANCE.isAllGranted(context)) {
            locationManager.requestLastLocation()
            progressCommands.setValue(ResIdCommand(View.GONE))
        } else {
            // showRationale picks the rationale popup. Otherwise the not-granted popup is shown and
            // the view is made visible.
            if (showRationale) {
                rationaleCommands.setValue(
                    ShowPopupCommand(
                        ActionPopupData(
                            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
                            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
                            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                            R.string.COMMON_CANCEL,
                            PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                        )
                    )
                )
            } else {
                notGrantedCommands.setValue(
                    ShowPopupCommand(
                        ActionPopupData(
                            R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
                            R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
                            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
                            R.string.COMMON_CANCEL,
                            PendingAction.PERMISSION_NOT_GRANTED
                        )
                    )
                )
                progressCommands.setValue(ResIdCommand(View.VISIBLE))
            }
            // A load starts only after the home location lookup has finished and only if no page
            // exists yet, so a list already shown is not reloaded.
            if (permissionGranted.value == true && feedItems.value == null) {
                fetchData(true)
            }
        }
    }

    /**
     * Requests a page of 30 items. For example, with no device location but a home location set,
     * the home location's details are sent.
     */
    override suspend fun loadFeedStream(): ApiResult<FeedStreamDto> {
        // When no page has been loaded yet, feedItems.value is null, so the request starts from the
        // first page with no token.
        val lastNextToken = feedItems.value?.nextToken
        // Device location wins over the chosen location; the value is null when neither exists.
        val lastLocationDetails = locationDetails.value ?: lastLocation.value?.details
        return socialRepository.getFeed(FeedRequestDto(30, lastNextToken, lastLocationDetails))
    }

    /**
     * Готовая запись добавляется в конец списка.
     */
    override fun addFeedItem(feedItemDto: FeedItemDto) {
        // If no page has loaded, feedItems.value is null and the item is not stored, but it is
        // still emitted to the view.
        feedItems.value?.items?.add(feedItemDto)
        feedItemEvents.setValue(feedItemDto)
    }

    // A post id from the main screen (an alert's post): the post is fetched again and shown.
    override fun openPost(postId: String) {
        onUserClick(postId)
    }

    // Reloads the feed from its first page.
    override fun onNotGrantedDismissed() {
        // Dismissing the not-granted popup still loads the feed, so the screen does not stay
        // empty.
        fetchData(true)
    }

    override fun showLoadingIndicator() {
        fetchData(true)
    }

    /**
     * Shows the missing-location banner without any popup.
     */
    public override fun onPermissionDenied() {
        progressCommands.setValue(ResIdCommand(View.VISIBLE))
    }

    /**
     * postValue delivers the value on the main thread. Only the first update triggers a load;
     * later updates only change the location used by the next request.
     */
    override fun onLocationChanged(location: Location) {
        locationDetails.postValue(if (location == null) null else LocationDetailsDto(location))
        if (feedItems.value == null) {
            fetchData(true)
        }
    }

    override fun onToolbarClick() {
        navigate(FragmentCommand.Move(3))
    }

    override fun onToolbarRightClick() {
        navigate(FragmentCommand.Transition())
    }

    /**
     * Replaces the chosen location, shows its name and reloads from the first page. A device
     * location in locationDetails still takes priority in loadFeedStream.
     */
    override fun setFeedLocation(locationDto: LocationDto) {
        lastLocation.postValue(locationDto)
        locationNameCommands.setValue(ShowTextCommand(locationDto.name))
        fetchData(true)
    }

    /**
     * Runs in viewModelScope, so the lookup stops when the view model is cleared.
     */
    private fun loadHomeLocation() {
        viewModelScope.launch {
            val locationDto = try {
                userRepository.getUserHomeLocation()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops instead of treating it
                // as a failed lookup.
                throw e
            } catch (e: Exception) {
                // On failure nothing is stored, so lastLocation stays null and the next onResume
                // tries again.
                return@launch
            }
            lastLocation.value = locationDto
            // This is set once the lookup finishes, even when it returns null. It opens the load
            // path in onLocationPermissionResult.
            permissionGranted.value = true
            locationDto?.let { locationDto1 ->
                locationNameCommands.setValue(ShowTextCommand(locationDto1.name))
            }
        }
    }

    /**
     * Always restarts from the first page, dropping the stored page token.
     */
    override fun refreshFeed() {
        fetchData(true)
    }

}
