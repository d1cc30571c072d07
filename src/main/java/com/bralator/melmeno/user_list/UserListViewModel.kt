/*
 * Holds a list of users and lets each entry be followed or unfollowed, opened, or shown as empty.
 * toggleFollow picks the follow or unfollow path from the item's current flag. Each path calls the
 * repository on the main dispatcher. On success it flips that flag in the held list. On failure it
 * publishes the user's list index and then an error command. One-shot screen actions go out
 * through EventLiveData fields, and _users and _badgeCount are open for subclasses to replace.
 */
package com.bralator.melmeno.user_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.dto.UserDetailsDto
import app.core.ApiResult
import app.core.EventLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.social2.SocialRepository

open class UserListViewModel(
    private val socialRepository: SocialRepository
) : BaseViewModel() {

    /**
     * Subclasses fill this list. The methods below only read it or change its items in place.
     */
    protected open val _users = MutableLiveData<List<UserDetailsDto>>()
    val users: LiveData<List<UserDetailsDto>>
        get() = _users

    /**
     * Carries the list index of a user whose request failed, or -1 if that user is no longer in
     * the list.
     */
    protected open val _badgeCount = EventLiveData<Int>()
    val badgeCount: LiveData<Int>
        get() = _badgeCount

    private val _profileOpenEvents = EventLiveData<UserProfileScreenOpenData>()
    val profileOpenEvents: LiveData<UserProfileScreenOpenData>
        get() = _profileOpenEvents

    protected val _emptyVisible = EventLiveData<Boolean>()
    val emptyVisible: LiveData<Boolean>
        get() = _emptyVisible

    private val _followLoading = EventLiveData<Boolean>()
    val followLoading: LiveData<Boolean>
        get() = _followLoading

    private val _showMessageCommand = EventLiveData<ViewCommand.ShowMessageCommand>()
    val showMessageCommand: LiveData<ViewCommand.ShowMessageCommand>
        get() = _showMessageCommand

    private val _setCountCommand = EventLiveData<ViewCommand.SetCountCommand>()
    val setCountCommand: LiveData<ViewCommand.SetCountCommand>
        get() = _setCountCommand

    // A failure with a message is toasted as it is, any other as the general network error.
    override fun showNetworkError(failure: ApiResult.Failure?) {
        val message = failure?.exception?.message
        if (message != null) _showMessageCommand.post(ViewCommand.ShowMessageCommand(message))
        else _setCountCommand.post(ViewCommand.SetCountCommand(R.string.COMMON_GENERAL_NETWORK_ERROR))
    }

    /**
     * Example: with users a, b, c and userId b, this gives 1. A null list or no match gives -1.
     */
    private fun findUserIndex(userId: String) = _users.value?.indexOfFirst { it.id == userId } ?: -1

    private fun toggleFollowing(userId: String) {
        // Changes the item in place without setting _users again, so observers of users are not
        // notified by this change.
        _users.value?.find { it.id == userId }?.let { it.following = !it.following }
    }

    fun toggleFollow(userId: String) {
        // Does nothing while the list is null. With a list present, first throws if no item has
        // userId, so callers must pass an id taken from the list.
        _users.value?.first { it.id == userId }?.let {
            if (it.following) {
                unfollowUser(userId)
            } else {
                followUser(userId)
            }
        }
    }

    fun openUserProfile(userId: String, userName: String) {
        // This is a direct value assignment, not a post, so it must be called on the main thread.
        _profileOpenEvents.value = UserProfileScreenOpenData(userId = userId, userName = userName)
    }

    /**
     * The main dispatcher keeps the direct value assignments below on the main thread, which
     * LiveData setValue requires.
     */
    private fun followUser(userId: String) = CoroutineScope(Dispatchers.Main).launch {
        when (val result = socialRepository.lookupUserProfile(userId)) {
            is ApiResult.Success -> toggleFollowing(userId)
            is ApiResult.Failure -> {
                // report the list position of the user whose request failed
                _badgeCount.value = findUserIndex(userId)
                showNetworkError(result)
            }
        }
    }

    private fun unfollowUser(userId: String) = CoroutineScope(Dispatchers.Main).launch {
        when (val result = socialRepository.getUserProfile(userId)) {
            is ApiResult.Success -> toggleFollowing(userId)
            is ApiResult.Failure -> {
                // As in followUser, the index is published before showNetworkError sends its
                // command.
                _badgeCount.value = findUserIndex(userId)
                showNetworkError(result)
            }
        }
    }

    /**
     * This is open so subclasses can change what the empty state does, and showNoUsers goes
     * through it.
     */
    protected open fun showEmptyState() {
        _emptyVisible.value = true
    }

    fun showNoUsers() {
        showEmptyState()
    }

    protected fun setFollowLoading(loading: Boolean) {
        // Unlike the direct assignments above, postValue can be called from any thread; the value
        // reaches observers later on the main thread.
        _followLoading.postValue(loading)
    }
}
