/*
 * Shows two conversation lists, a horizontal pet list and a vertical private list, both fed by one
 * activity-scoped view model. Once the activity is created, the lists get layout managers and
 * adapters, listeners are attached, and the view model is told the view exists. After that,
 * LiveData streams replace, patch, add or remove adapter items, toggle the empty placeholders and
 * drive a shimmer loading state. Scrolling down reports the last visible position, and
 * pull-to-refresh asks for a reload. Both adapters are lazy and built with picasso, so picasso
 * must be set before either is first touched.
 */
package app.conversation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat2.Conversation
import app.sydaren.JalleNorView
import app.ui.helpers.ViewExtensionsKt.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import app.binding.ChatListBinding as ConversationListFragmentBinding
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.squareup.picasso.Picasso

internal class ConversationListFragment : BaseFragment(R.layout.conversation_list_fragment) {
    private val binding by autoClearedBinding(this, ConversationListFragmentBinding::bind)

    /**
     * Must be assigned before either adapter is first used, or the lazy creation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso

    /**
     * Activity-scoped, so every fragment of this activity asking for JalleNorViewModelImpl
     * with this factory gets this same instance.
     */
    override val viewModel: JalleNorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory()).get(JalleNorViewModelImpl::class.java)
    }

    /**
     * On first access it is built with the current viewModel and picasso. Later reassigning
     * picasso does not reach this instance.
     */
    private val listAdapter: ConversationListAdapter by lazy { ConversationListAdapter(viewModel, picasso) }

    private val horizontalAdapter: ChatRoomAdapter by lazy { ChatRoomAdapter(picasso, viewModel) }

    companion object {
        fun create() = ConversationListFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both lists get their adapters before onListViewCreated, so the adapters already exist when
        // results arrive.
        setupHorizontalList()
        setupList()
        setupListeners()
        viewModel.onListViewCreated()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Replaces the whole private list. The Changed, Added and RemovedIndex streams below
            // then patch single items against this list.
            observePrivateConversations().observe(viewLifecycleOwner) {
                listAdapter.setItems(it)
            }
            // Updates whose objectToUpdate is not a Conversation are silently dropped. The id
            // tells the adapter which item to replace.
            observePrivateConversationChanged().observe(viewLifecycleOwner) {
                (it.objectToUpdate as? Conversation)?.let { conversation ->
                    listAdapter.updateItem(conversation, it.id)
                }
            }
            observePetConversationChanged().observe(viewLifecycleOwner) {
                (it.objectToUpdate as? Conversation)?.let { conversation ->
                    horizontalAdapter.updateItem(conversation, it.id)
                }
            }
            observePrivateConversationAdded().observe(viewLifecycleOwner) {
                // Appends one conversation instead of reloading the full list.
                listAdapter.addItem(it)
            }
            observePetConversations().observe(viewLifecycleOwner) {
                horizontalAdapter.setItems(it)
            }
            observeConversationsRefreshing().observe(viewLifecycleOwner) {
                setLoadingState(it)
            }
            observePrivateEmpty().observe(viewLifecycleOwner) {
                // resId is assigned straight to visibility, so it must hold a View visibility
                // constant such as View.VISIBLE or View.GONE.
                binding.emptyPrivateChatList.root.visibility = it.resId
            }
            observePetEmpty().observe(viewLifecycleOwner) {
                binding.emptyPetChatList.root.visibility = it.resId
            }
            observeActionPopup().observe(viewLifecycleOwner) {
                // Passes the popup data with the view model, and leaves the last two arguments
                // null.
                this@ConversationListFragment.showConfirmActionDialog(it.data, viewModel, null, null)
            }
            observeRemovedConversationIndex().observe(viewLifecycleOwner) {
                // The value is an adapter position, so it must match the adapter's current item
                // order.
                listAdapter.removeItem(it)
            }
        }
    }

    private fun setupHorizontalList() {
        // Skipped when the fragment is detached, which leaves the list without an adapter. The
        // activity serves only as the layout manager's context.
        activity?.let {
            binding.petChatList.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            binding.petChatList.adapter = horizontalAdapter
        }
    }

    private fun setupList() {
        activity?.let {
            binding.conversationList.layoutManager = LinearLayoutManager(it)
            binding.conversationList.adapter = listAdapter
        }
    }

    private fun setupListeners() {
        with(binding) {
            // this is the binding from with(binding). It is passed explicitly because
            // refreshConversations takes it as a parameter.
            refreshLayout.setOnRefreshListener { refreshConversations(this) }
            conversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Only report the position while scrolling down
                    if (dy > 0) {
                        val manager = recyclerView.layoutManager as? LinearLayoutManager
                        // The cast yields null for any other layout manager; then, or when w2
                        // returns null, onConversationsScrolled is not called.
                        manager?.findLastVisibleItemPosition()?.run {
                            viewModel.onConversationsScrolled(this)
                        }
                    }
                }
            })
        }
    }

    private fun refreshConversations(binding: ConversationListFragmentBinding) {
        // The refresh indicator is hidden at once instead of staying up until the reload
        // completes.
        binding.refreshLayout.isRefreshing = false
        viewModel.refreshConversations()
    }

    /**
     * True shows both shimmers and hides both lists, and false does the reverse. The shimmer
     * animation is started or stopped together with its visibility, so a hidden shimmer is not
     * left running.
     */
    private fun setLoadingState(shouldLoad: Boolean) {
        with(binding) {
            petChatListShimmer.visibility = if (shouldLoad) View.VISIBLE else View.GONE
            privateChatListShimmer.visibility = if (shouldLoad) View.VISIBLE else View.GONE
            petChatList.visibility = if (shouldLoad) View.GONE else View.VISIBLE
            conversationList.visibility = if (shouldLoad) View.GONE else View.VISIBLE

            if (shouldLoad) {
                petChatListShimmer.startShimmer()
                privateChatListShimmer.startShimmer()
            } else {
                petChatListShimmer.stopShimmer()
                privateChatListShimmer.stopShimmer()
            }
        }
    }
}
