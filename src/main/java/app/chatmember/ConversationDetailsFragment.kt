package app.chatmember

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChatDetailsBinding
import app.sydaren.JalleNorView
import app.ui.helpers.ViewExtensionsKt
import app.ui.helpers.ViewExtensionsKt.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl
import com.squareup.picasso.Picasso

/**
 * Details of the open conversation (FragmentCommand.OpenConversationDetails in JalleNorActivity):
 * its image, see profile and see photos, the mute switch and report user of a private
 * conversation, and the members of a pet conversation (a tap opens the member's profile). It
 * shares the activity's JalleNorViewModelImpl, which posts the details once the screen is shown
 * (onDetailsViewCreated).
 */
class ConversationDetailsFragment : BaseFragment(R.layout.chat_details) {
    private val binding by autoClearedBinding(this, ChatDetailsBinding::bind)

    lateinit var picasso: Picasso

    override val viewModel: JalleNorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory()).get(JalleNorViewModelImpl::class.java)
    }

    private val membersAdapter by lazy { ChatMemberAdapter(picasso, viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatMembersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.chatMembersRecyclerView.adapter = membersAdapter
        // The profile is the other participant's, the first of a private conversation.
        binding.seeProfileContainer.setOnClickListener { viewModel.onPositionClicked(0) }
        binding.seePhotosContainer.setOnClickListener { viewModel.openConversationImages() }
        binding.muteChatSwitch.setOnClickListener { viewModel.setMuted(binding.muteChatSwitch.isChecked) }
        binding.reportUserContainer.setOnClickListener {
            ViewExtensionsKt.showReportUserReasonDialog(requireActivity()) { reason -> viewModel.reportUser(reason) }
        }
        viewModel.onDetailsViewCreated()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observeDetailsImage().observe(viewLifecycleOwner) {
                ViewExtensionsKt.loadAvatar(binding.chatDetailsImageView, it.pictureUrl, resources.getDimension(it.height), picasso)
            }
            observeMuted().observe(viewLifecycleOwner) { binding.muteChatSwitch.isChecked = it }
            observeMembers().observe(viewLifecycleOwner) { membersAdapter.replaceItems(it) }
            observePrivateInfo().observe(viewLifecycleOwner) {
                binding.privateConversationContainer.visibility = it.resId
                binding.seeProfileContainer.visibility = it.resId
                binding.reportUserContainer.visibility = it.resId
            }
            observePetInfo().observe(viewLifecycleOwner) { binding.chatMembersContainer.visibility = it.resId }
        }
    }

    companion object {
        fun newInstance() = ConversationDetailsFragment()
    }
}
