/*
 * Shows, in a bottom sheet dialog that opens fully expanded, the users who liked one post, whose
 * id comes from the "postId" argument. The view model is driven from two points: onCreate passes
 * the post id to it, and onViewCreated subscribes to its LiveData streams and then calls refresh.
 * Each stream is routed to one private handler. The handlers set up the list, fill the adapter,
 * open a user profile, toggle the loading view or show a toast.
 */
package app.likedposts

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.social.ui.fragment.user_liked_post_list.UserLikedPostListViewModel
import app.binding.UserLikedPostDialogBinding
import app.core2.BaseBottomSheetFragment
import app.userlist.LikedPostAdapter

class UserLikedPostListFragment : BaseBottomSheetFragment() {

    companion object {
        /**
         * Stores the post id under the "postId" key, which postIdLazy reads back, so the two keys
         * must stay equal.
         */
        fun newInstance(postId: String) =
            UserLikedPostListFragment().apply { arguments = Bundle().apply { putString("postId", postId) } }
    }

    private lateinit var binding: UserLikedPostDialogBinding
    /**
     * Created on first use without locking, which holds because fragment callbacks run on the main
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, viewModelFactory)[UserLikedPostListViewModel::class.java] }

    private val postIdLazy by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("postId") }
    /**
     * The same instance is attached to the list by dispatchCommand and filled by dispatchPosts.
     */
    private val postAdapterLazy by lazy(LazyThreadSafetyMode.NONE) { LikedPostAdapter(viewModel, picasso, eventBus, false) }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply { setOnShowListener(::configureBottomSheet) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "postId" argument the view model is never given an id.
        postIdLazy?.let { viewModel.openUserProfile(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        UserLikedPostDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
        viewModel.refresh()
    }

    private fun bindObservers() {
        viewModel.closeCommands.observe(this, ::dispatchCommand)
        viewModel.likedPosts.observe(this, ::dispatchPosts)
        viewModel.userCommands.observe(this, ::dispatchNavigation)
        viewModel.showLoadingCommands.observe(this, ::dispatchLoading)
        viewModel.hideLoadingCommands.observe(this, ::dispatchHideLoading)
        viewModel.messageCommands.observe(this, ::dispatchToast)
        viewModel.countCommands.observe(this, ::dispatchErrorToast)
    }

    /**
     * Each emission of closeCommands attaches the shared adapter and a new vertical
     * LinearLayoutManager to the recycler view.
     */
    private fun dispatchCommand(command: ViewCommand.CloseScreen) {
        binding.recyclerView.let {
            it.adapter = postAdapterLazy
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    private fun dispatchPosts(posts: List<UserDetailsDto>) = postAdapterLazy.setPosts(posts)

    private fun dispatchNavigation(command: ViewCommand.NavigateCommand) {
        // Only OpenUserProfile destinations act, and every other destination is ignored. The
        // profile activity receives 0 as its second argument, plus the user's id and name.
        when (val dest = command.destination) {
            is FragmentCommand.OpenUserProfile -> UserProfileActivity.start(requireActivity(), 0, userId = dest.userId, username = dest.username)
            else -> {}
        }
    }

    private fun dispatchLoading(command: ViewCommand.ScrollToTop) {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun dispatchHideLoading(command: ViewCommand.HideKeyboard) {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Shows nothing once the fragment is detached and activity is null.
     */
    private fun dispatchToast(command: ViewCommand.ShowMessageCommand) = activity?.let {
        Toast.makeText(it, command.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The count is passed to Toast.makeText as a string resource id, so it must name an existing
     * string.
     */
    private fun dispatchErrorToast(command: ViewCommand.SetCountCommand) = activity?.let {
        Toast.makeText(it, command.count, Toast.LENGTH_SHORT).show()
    }

    private fun configureBottomSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
