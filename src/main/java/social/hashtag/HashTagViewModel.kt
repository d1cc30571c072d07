/*
 * Holds one hashtag's follow state for the UI and updates it from repository calls. Each call
 * launches a coroutine on Dispatchers.Default under one shared SupervisorJob and passes the tag
 * with a "#" prepended. On ApiResult.Success it posts the returned following flag; any other
 * result leaves the value unchanged. onCleared cancels the job, which stops calls still in flight.
 */
package social.hashtag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResult
import app.social2.SocialRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HashTagViewModel(
  private val socialRepository: SocialRepository
) : ViewModel() {
  /**
   * A SupervisorJob parent means one failed call does not cancel the others, while cancelling it
   * stops them all.
   */
  private val scope = SupervisorJob()

  override fun onCleared() {
    super.onCleared()
    scope.cancel()
  }

  private val following = MutableLiveData<Boolean>()
  val following2: LiveData<Boolean>
    get() = following

  fun toggleHashtag(hashTag: String) {
    // Before any successful call the value is null, so the first toggle takes the followHashtag
    // branch.
    if (following.value == true) {
      unfollowHashtag(hashTag)
    } else {
      followHashtag(hashTag)
    }
  }

  fun fetchFollowingStatus(hashTag: String) = CoroutineScope(Dispatchers.Default + scope).launch {
    val hashTagDetails =
      socialRepository.getHashTagDetails("#$hashTag")

    if (hashTagDetails is ApiResult.Success) {
      // postValue is used because this runs on a background dispatcher, not the main thread.
      following.postValue(hashTagDetails.data.following)
    }
  }

  private fun followHashtag(hashTag: String) = CoroutineScope(Dispatchers.Default + scope).launch {
    val result = socialRepository.lookupHashTags("#$hashTag")

    if (result is ApiResult.Success) {
      following.postValue(result.data.following)
    }
  }

  private fun unfollowHashtag(hashTag: String) = CoroutineScope(Dispatchers.Default + scope).launch {
    val result = socialRepository.searchHashTags("#$hashTag")

    if (result is ApiResult.Success) {
      following.postValue(result.data.following)
    }
  }
}
