/*
 * Loads a list of user details for a post id from SocialRepository, caches it and pushes it to the
 * view, sending loading and error feedback as one-shot EventLiveData commands. openUserProfile
 * starts a fetch, and refresh replays the cached list without a request. openProfile posts
 * navigation to a user profile. Some streams are exposed by overridden getters and the rest by
 * read-only properties.
 */
package com.bralator.melmeno.social.ui.fragment.user_liked_post_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.ApiResult
import app.core.EventLiveData
import app.likedposts.UserLikedPostListView
import app.social2.SocialRepository
import com.bralator.melmeno.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand

class UserLikedPostListViewModel(
    private val socialRepository: SocialRepository
) : BaseViewModel(), UserLikedPostListView {

    private val postIdLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Holds the last successful result so refresh can re-post it; null until the first fetch
     * succeeds.
     */
    private val usersLiveData: MutableLiveData<List<UserDetailsDto>?> = MutableLiveData()
    private val closeScreenEvents: EventLiveData<ViewCommand.CloseScreen> = EventLiveData()
    /**
     * Carries each list to the view as an event, while usersLiveData keeps the same list as state.
     */
    private val likedPostsEvents: EventLiveData<List<UserDetailsDto>> = EventLiveData()
    private val navigateEvents: EventLiveData<ViewCommand.NavigateCommand> = EventLiveData()
    private val showLoadingEvents: EventLiveData<ViewCommand.ScrollToTop> = EventLiveData()
    private val hideLoadingEvents: EventLiveData<ViewCommand.HideKeyboard> = EventLiveData()
    private val messageEvents: EventLiveData<ViewCommand.ShowMessageCommand> = EventLiveData()
    private val countEvents: EventLiveData<ViewCommand.SetCountCommand> = EventLiveData()
    /**
     * Read-only views over the private streams; each access returns the same underlying object.
     */
    val showLoadingCommands: LiveData<ViewCommand.ScrollToTop> get() = showLoadingEvents
    val hideLoadingCommands: LiveData<ViewCommand.HideKeyboard> get() = hideLoadingEvents
    val messageCommands: LiveData<ViewCommand.ShowMessageCommand> get() = messageEvents
    val countCommands: LiveData<ViewCommand.SetCountCommand> get() = countEvents

    /**
     * The start and end of loading are signalled with ScrollToTop and HideKeyboard commands on
     * separate streams.
     */
    override fun showRequestProgress() = showLoadingEvents.post(ViewCommand.ScrollToTop)

    override fun hideRequestProgress() = hideLoadingEvents.post(ViewCommand.HideKeyboard)

    // A failure with a message is toasted as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        // For example, a failure whose exception message is "timeout" posts that text to
        // messageCommands. Otherwise the string id goes to countCommands.
        val message = failure?.exception?.message
        if (message != null) messageEvents.post(ViewCommand.ShowMessageCommand(message))
        else countEvents.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    override fun onUnfollow(userId: String) {

    }

    override fun refresh() {
        // CloseScreen is posted first, then the cached list is re-posted. Before any successful
        // fetch, only CloseScreen goes out.
        closeScreenEvents.post(ViewCommand.CloseScreen)
        usersLiveData.value?.let {
            likedPostsEvents.post(it)
        }
    }

    override fun openUserProfile(postId: String) {
        // Stores the id and starts a new fetch on each call; earlier fetches are not cancelled.
        postIdLiveData.value = postId
        fetchData(postId)
    }

    /**
     * showRequestProgress runs before the request. hideRequestProgress runs on both outcomes before the list
     * or the error is posted.
     */
    private fun fetchData(postId: String): Job = CoroutineScope(getScope() + Dispatchers.IO).launch {
        showRequestProgress()
        when (val result = socialRepository.getFollowingUsers(postId)) {
            is ApiResult.Success -> {
                hideRequestProgress()
                // postValue is used because this runs on an IO thread. The same list is then also
                // sent as an event.
                usersLiveData.postValue(result.value.data)
                likedPostsEvents.post(result.value.data)
            }
            is ApiResult.Failure -> {
                hideRequestProgress()
                showNetworkError(result)
            }
        }
    }

    override fun openProfile(userId: String, username: String) {
        // Wraps the fragment command in NavigateCommand, which is observed through
        // getUserCommands.
        navigateEvents.post(ViewCommand.NavigateCommand(FragmentCommand.OpenUserProfile(userId, username)))
    }

    override fun getUserCommands(): LiveData<ViewCommand.NavigateCommand> = navigateEvents

    override fun getLikedPosts(): LiveData<List<UserDetailsDto>> = likedPostsEvents

    override fun getCloseCommands(): LiveData<ViewCommand.CloseScreen> = closeScreenEvents
}
