package followers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.userlist.UserListFragment
import com.bralator.melmeno.user_list.UserListViewModel
import com.bralator.melmeno.user_profile.user_followers.UserFollowersListViewModel

/** The users who follow one user (UserProfileFragment opens it from the profile's followers count). */
class FollowersFragment : UserListFragment() {

    private val followersViewModel: UserFollowersListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[UserFollowersListViewModel::class.java]
    }

    override fun getViewModel(): UserListViewModel = followersViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().getString(USER_ID_KEY)?.let { followersViewModel.loadFollowers(it) }
    }

    companion object {
        private const val USER_ID_KEY = "userId"

        fun newInstance(userId: String) = FollowersFragment().apply {
            arguments = Bundle().apply { putString(USER_ID_KEY, userId) }
        }
    }
}
