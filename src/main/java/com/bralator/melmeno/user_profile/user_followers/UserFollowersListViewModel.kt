/*
 * Loads one user's followers into the list state inherited from UserListViewModel. loadFollowers
 * stores the user ID that fetchData reads back, so fetchData and showEmptyState do nothing until
 * loadFollowers has run. Results arrive from a background coroutine.
 */
package com.bralator.melmeno.user_profile.user_followers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.melmeno.user_list.UserListViewModel
import app.core.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.social2.SocialRepository

class UserFollowersListViewModel(private val socialRepository: SocialRepository): UserListViewModel(socialRepository) {

    private val draftLiveData = MutableLiveData<String>()

    fun loadFollowers(userId: String) {
        // Assigning value directly requires the main thread.
        this.draftLiveData.value = userId
        fetchData()
    }

    // The list's pull to refresh (showNoUsers) starts the spinner and loads the followers again.
    override fun showEmptyState() { super.showEmptyState(); fetchData() }

    fun fetchData() {
        val userId = draftLiveData.value ?: return

        viewModelScope.launch(Dispatchers.Default) {
            val response = socialRepository.getFollowers(userId)
            // This coroutine runs off the main thread, so LiveData updates use postValue; the
            // empty view is hidden on both success and failure.
            _emptyVisible.postValue(false)
            when(response) {
                is ApiResult.Success -> {
                    _users.postValue(response.data.users)
                    val users = response.data.users
                    setFollowLoading(users.isNullOrEmpty())
                }
                is ApiResult.Failure -> {
                    showNetworkError(response)
                }
            }
        }
    }
}
