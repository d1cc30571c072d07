/*
 * Builds and shares a picture of a walk. showAltaFen stores the walk, and onStart uses its id to
 * fetch a share image from walkRepository on a background coroutine. The fetch picks either the
 * path image or the placeholder and publishes the choice through LiveData streams: the image URL
 * to load, the route visibility and the selected image details. The save, share and feed actions
 * all read that selected image, and none of them acts before the fetch has posted it. Saving
 * checks storage permission first; a granted permission result re-enters the save path.
 */
package com.bralator.melmeno.walk.share_walk

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ApiResult
import app.core.EventLiveData
import app.core.Permissions
import com.squareup.picasso.Picasso
import app.location2.ImageSharer
import app.walk.data.WalkRepository
import app.walk.share.ShareWalkView
import analytics.AnalyticsScreen
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.walk.dto.ShareWalkImageDto
import com.bralator.melmeno.walk.dto.AltaFenDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view observes the LiveData getters below and calls back into the ShareWalkView overrides.
 * The application context is used for permission checks and for ImageSharer, which also receives
 * picasso.
 */
class ShareWalkViewModel(
    private val application: Application,
    private val picasso: Picasso,
    private val walkRepository: WalkRepository
) : BaseViewModel(), ShareWalkView {
    /**
     * Set only by showAltaFen and read only in onStart, where its id drives the fetch.
     */
    private val altaFen = MutableLiveData<AltaFenDto>()
    /**
     * Holds the last fetched result, so setLoading does nothing until a fetch has succeeded.
     */
    private val shareImage = MutableLiveData<ShareWalkImageDto>()
    /**
     * The image currently chosen for the save, share and feed actions; each of them does nothing
     * while this is null.
     */
    private val imageDetails = MutableLiveData<ImageDetailsDto>()

    private val imageCommand = EventLiveData<ViewCommand.ImageLoadCommand>()
    private val toastCommand = EventLiveData<ViewCommand.TextCommand>()
    private val permissionRequest = EventLiveData<ViewCommand.PermissionsRequest>()
    private val facebookVisibility = EventLiveData<ViewCommand.EnabledCommand>()
    private val feedVisibility = EventLiveData<ViewCommand.EnabledCommand>()
    private val saveVisibility = EventLiveData<ViewCommand.EnabledCommand>()
    private val shareVisibility = EventLiveData<ViewCommand.EnabledCommand>()
    private val loadingVisibility = EventLiveData<ViewCommand.EnabledCommand>()
    /**
     * Carries View.GONE or View.VISIBLE for the route, posted only by a successful fetch.
     */
    private val visibilityCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }

    /**
     * Each getter hands out its backing stream as read-only LiveData, so only this class posts to
     * the streams.
     */
    override fun getShareOnFeedEnabled(): LiveData<ViewCommand.EnabledCommand> = facebookVisibility
    override fun getSaveEnabled(): LiveData<ViewCommand.EnabledCommand> = feedVisibility
    override fun getFacebookEnabled(): LiveData<ViewCommand.EnabledCommand> = saveVisibility
    override fun getInstagramEnabled(): LiveData<ViewCommand.EnabledCommand> = shareVisibility
    override fun getMoreEnabled(): LiveData<ViewCommand.EnabledCommand> = loadingVisibility
    override fun getPermissionRequests(): LiveData<ViewCommand.PermissionsRequest> = permissionRequest
    override fun getToastTexts(): LiveData<ViewCommand.TextCommand> = toastCommand
    override fun getMapImages(): LiveData<ViewCommand.ImageLoadCommand> = imageCommand
    override fun getRouteVisibility(): LiveData<ViewCommand.ResIdCommand> = visibilityCommands

    override fun showAltaFen(walk: AltaFenDto) {
        altaFen.value = walk
    }

    override fun onStart() {
        super.onStart()
        navigateToScreen(AnalyticsScreen.WALK_SHARE)
        // The fetch happens only if showAltaFen ran before onStart and the walk has a non-null
        // id; otherwise no image is loaded.
        altaFen.value?.let { it.id?.let { fetchShareImage(it) } }

        // All five enabled flags are reset to false on every start and stay false until
        // onShareClicked posts true.
        facebookVisibility.postValue(ViewCommand.EnabledCommand(false))
        feedVisibility.postValue(ViewCommand.EnabledCommand(false))
        saveVisibility.postValue(ViewCommand.EnabledCommand(false))
        shareVisibility.postValue(ViewCommand.EnabledCommand(false))
        loadingVisibility.postValue(ViewCommand.EnabledCommand(false))
    }

    override fun onShareClicked() {
        facebookVisibility.postValue(ViewCommand.EnabledCommand(true))
        feedVisibility.postValue(ViewCommand.EnabledCommand(true))
        saveVisibility.postValue(ViewCommand.EnabledCommand(true))
        shareVisibility.postValue(ViewCommand.EnabledCommand(true))
        loadingVisibility.postValue(ViewCommand.EnabledCommand(true))
        hideLoading()
    }

    // Switches between the path image and the placeholder image, only when a path image exists
    override fun setLoading(loading: Boolean) {
        shareImage.value?.let { shareImage ->
            shareImage.pathImage?.let { pathImage ->
                dismissDialog()

                // For example, setLoading(false) with both images present points both imageDetails
                // and the load command at the placeholder URL.
                imageDetails.value = if (loading) pathImage else shareImage.placeholderImage

                imageCommand.postValue(
                    ViewCommand.ImageLoadCommand(
                        if (loading) pathImage.url else shareImage.placeholderImage.url
                    )
                )
            }
        }
    }

    /**
     * The request code and the arrays are ignored; the permission is checked again directly. If it
     * is granted, the save is retried through onBackPressed; otherwise a toast explains the need.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (Permissions.StoragePermission.INSTANCE.isGranted(application.applicationContext))
            onBackPressed()
        else
            toastCommand.postValue(ViewCommand.TextCommand(R.string.WRITE_PERMISSION_NEED))
    }

    override fun onRightClicked() {
        hideLoading()
    }

    override fun onLeftClicked() {
        //NOOP
    }

    /**
     * Logs the feed click and navigates with the selected image if there is one. finish runs
     * either way.
     */
    override fun showPermissionRationale() {
        logEvent("SHARE_ON_MELMENO_FEED_CLICKED", "WALK")
        imageDetails.value?.let { navigate(FragmentCommand.ImageEvent(it)) }
        finish()
    }

    /**
     * Saves the selected image. If storage permission is denied, the code only posts a request,
     * and the answer returns through onRequestPermissionsResult.
     */
    override fun onBackPressed() {
        logEvent("SHARE_SAVE_CLICKED", "WALK")
        if (Permissions.StoragePermission.INSTANCE.isDenied(application.applicationContext)) {
            permissionRequest.postValue(ViewCommand.PermissionsRequest(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")))
        } else {
            imageDetails.value?.let {
                // The callback reports success with a toast, while failure goes to
                // showNetworkError with no failure details.
                ImageSharer.saveFromUrl(application.applicationContext, picasso, it.url) { success ->
                    if (success) toastCommand.postValue(ViewCommand.TextCommand(R.string.SHARE_WALK_PICTURE_SAVED))
                    else showNetworkError(null)
                }
            }
        }
    }

    override fun finishScreen() {
        logEvent("SHARE_FACEBOOK_CLICKED", "WALK")

        prepareFacebookShare()
    }

    /**
     * Shares only when an image is selected and has a url. ImageSharer returns a uri to the
     * callback, and a null uri ends with no navigation.
     */
    private fun prepareFacebookShare() {
        imageDetails.value?.let {
            it.url?.let { path ->
                ImageSharer.shareFromUrl(application.applicationContext, picasso, path) { uri ->
                    uri?.let {
                        // Both text resources passed with the uri are COMMON_EMPTY.
                        navigate(
                            FragmentCommand.UriEvent(R.string.COMMON_EMPTY, R.string.COMMON_EMPTY, it)
                        )
                    }
                }
            }
        }
    }

    override fun dismiss() {
        finish()
    }

    /**
     * Runs on Dispatchers.IO added to getScope(), which is why results use postValue rather than
     * setting value directly.
     */
    private fun fetchShareImage(walkId: String, onDone: () -> Unit = {}) =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            dismissDialog()

            when (val result = walkRepository.shareWalkImage(walkId)) {
                is ApiResult.Success -> {
                    val value = result.data
                    shareImage.postValue(value)

                    // The path image is preferred. For example, when pathImage is null,
                    // imageDetails and the load command both use the placeholder and the route is
                    // posted as View.GONE.
                    imageDetails.postValue(value.pathImage ?: value.placeholderImage)

                    imageCommand.postValue(ViewCommand.ImageLoadCommand(value.pathImage?.url ?: value.placeholderImage.url))

                    visibilityCommands.postValue(ViewCommand.ResIdCommand(if (value.pathImage == null) View.GONE else View.VISIBLE))
                }
                is ApiResult.Error -> {
                    hideLoading()
                    // The safe cast passes null whenever the error is not an ApiResult.Failure.
                    showNetworkError(result as? ApiResult.Failure)
                }
            }
        }
}
