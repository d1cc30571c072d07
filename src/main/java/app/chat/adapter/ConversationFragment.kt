package app.chat.adapter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.chat2.ChatMessage
import app.core.UrlPreviewHelper
import app.sydaren.JalleNorView
import com.squareup.picasso.Picasso
import app.location2.FormUtil
import app.ui.helpers.ViewExtensionsKt.autoClearedBinding
import app.ui.helpers.ViewExtensionsKt.loadAvatar
import com.bralator.melmeno.R
import app.binding.ConversationBinding as ConversationFragmentBinding
import com.bralator.melmeno.direct_messaging.presentation.JalleNorViewModelImpl
import com.bralator.melmeno.ui.AddCommentEditText

/**
 * Screen for one conversation: it forwards the view model's LiveData emissions to the message
 * list, the input box and the status labels, and passes clicks and scroll events back to the view
 * model.
 */
class ConversationFragment : BaseFragment(R.layout.conversation_fragment) {
    /**
     * The binding is built by calling BindingFunction on the fragment's view, so it can only be
     * read while a view exists.
     */
    private val binding by autoClearedBinding(this, BindingFunction)
    /**
     * The adapter is created on first access. Picasso and urlPreviewHelper are lateinit, so both
     * must be assigned before then or Kotlin throws UninitializedPropertyAccessException.
     */
    private val adapter by lazy {
        MessagesAdapter(
            provideViewModel(),
            picasso,
            urlPreviewHelper
        )
    }

    /**
     * The provider is scoped to the activity, not the fragment, so this instance is shared with
     * anything else that requests JalleNorViewModelImpl from the same activity. NONE skips
     * locking, which is only sound while every access happens on the main thread.
     */
    override val viewModel: JalleNorView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory()
        ).get(
            JalleNorViewModelImpl::class.java
        )
    }
    /**
     * Must be set before any observer or the adapter uses it.
     */
    lateinit var picasso: Picasso
    lateinit var urlPreviewHelper: UrlPreviewHelper

    /**
     * Every observer is tied to viewLifecycleOwner, so its callbacks stop when the view is
     * destroyed and a recreated view registers fresh ones.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // A full emission replaces the list. A single new message is inserted at the front, which
        // the reversed layout draws at the bottom.
        provideViewModel().observeMessages().observe(viewLifecycleOwner, Observer { m ->
            adapter.setMessages(m)
        })
        provideViewModel().observeNewMessage().observe(viewLifecycleOwner, Observer { c ->
            adapter.addMessageFirst(c)
        })
        provideViewModel().observeHideKeyboard().observe(viewLifecycleOwner, Observer { b ->
            activity?.let {
                FormUtil.hideKeyboard(it)
            }
        })
        // The input is cleared only when the view model reports the send.
        provideViewModel().observeMessageSent().observe(viewLifecycleOwner, Observer { s ->
            binding.messageInput.reset()
        })
        // The view model is passed in so the preview can report actions back to it.
        provideViewModel().observeLinkPreview().observe(viewLifecycleOwner, Observer { l ->
            binding.messageInput.showUrlPreview(
                l,
                picasso,
                provideViewModel()
            )
        })
        provideViewModel().observePreviewRemoved().observe(viewLifecycleOwner, Observer { b ->
            binding.messageInput.hideUrlPreview()
        })
        provideViewModel().observeConnectionStatus().observe(viewLifecycleOwner, Observer { c ->
            binding.connectionStateLabel.setup(c)
        })
        // The emitted resId is handed to setVisibility unchanged.
        provideViewModel().observeMessagesProgress().observe(viewLifecycleOwner, Observer { r ->
            binding.connectionStateLabel.setVisibility(r.resId)
        })
        // The emitted id names the menu resource that showPopupMenu inflates.
        provideViewModel().observeAttachmentMenu().observe(viewLifecycleOwner, Observer { r ->
            showPopupMenu(r.id)
        })
        provideViewModel().observePickedPhoto().observe(viewLifecycleOwner, Observer { uri ->
            binding.messageInput.showImage(
                picasso,
                uri
            )
        })
        provideViewModel().observePhotoLoading().observe(viewLifecycleOwner, Observer { r ->
            binding.messageInput.setLoadingVisibility(r.resId)
        })
        provideViewModel().observeSendEnabled().observe(viewLifecycleOwner, Observer { s ->
            binding.messageInput.setSendEnabled(s.enabled)
        })
        // Only ChatMessage items are applied to the adapter, at the position the update carries.
        provideViewModel().observeMessageChanged().observe(viewLifecycleOwner, Observer { m ->
            (m.objectToUpdate as? ChatMessage)?.let {
                // Emissions with any other object type are dropped without effect.
                adapter.updateMessage(
                    m.id,
                    it
                )
            }
        })
        provideViewModel().observeScrollToPosition().observe(viewLifecycleOwner, Observer { p ->
            binding.messageList.scrollToPosition(p)
        })
        provideViewModel().observeNewMessagesIndicator().observe(viewLifecycleOwner, Observer { r ->
            binding.newMessageLabel.setVisibility(r.resId)
        })
        provideViewModel().observeNewMessageAuthorPhoto().observe(viewLifecycleOwner, Observer { d ->
            activity?.let {
                // d.height is a dimension resource, and getDimension turns it into pixels before
                // the avatar is loaded.
                loadAvatar(binding.newMessageImage,
                    d.pictureUrl, it.resources.getDimension(d.height),
                    picasso
                )
            }
        })
    }

    /**
     * The popup is anchored to the typeMessageEditText field. If the activity, the view or that
     * field is missing, nothing is shown.
     */
    private fun showPopupMenu(menuId: Int) {
        activity?.let { a ->
            view?.let { v ->
                v.findViewById<AddCommentEditText>(R.id.typeMessageEditText)?.let {
                    val popupMenu = PopupMenu(
                        a,
                        it
                    )
                    popupMenu.inflate(menuId)
                    // Returning true marks the click as handled after the item id is forwarded.
                    popupMenu.setOnMenuItemClickListener { item ->
                        provideViewModel().onAttachmentMenuItemClicked(item.itemId)
                        true
                    }
                    // END aligns the popup with the end edge of the anchor.
                    popupMenu.gravity = Gravity.END
                    popupMenu.show()
                }
            }
        }
    }

    fun provideViewModel(): JalleNorView {
        return viewModel
    }

    private object BindingFunction : (View) -> ConversationFragmentBinding {
        override fun invoke(v: View): ConversationFragmentBinding {
            return ConversationFragmentBinding.bind(v)
        }
    }

    companion object {
        fun createInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    private fun setupListeners() {
        binding.messageInput.setClickCallback(provideViewModel())
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()?.let {
                    provideViewModel().onMessagesScrolled(
                        it, dy
                    )
                }
            }
        })
        // Reacts when the list's bottom edge moves up
        binding.messageList.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // For example, a bottom going from 1800 to 1100 triggers this call. A bottom that
                // grows or stays the same does not.
                provideViewModel().onMessageListShrunk()
            }
        }
        // A tap on the label is forwarded to the view model.
        binding.newMessageLabel.setOnClickListener {
            provideViewModel().onNewMessagesLabelClicked()
        }
    }

    /**
     * If the activity is null, no layout manager or adapter is attached.
     */
    private fun setupRecycler() {
        activity?.let { activeActivity ->
            val linearLayoutManager = LinearLayoutManager(activeActivity)
            // Reverse layout places position 0 at the bottom, and stack-from-end keeps a short
            // list against the bottom edge.
            linearLayoutManager.setReverseLayout(true)
            linearLayoutManager.setStackFromEnd(true)
            binding.messageList.layoutManager = linearLayoutManager
            binding.messageList.adapter = adapter
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The listeners go on before the recycler is set up, and the view model is told last, so
        // the list already has its layout manager and adapter when onConversationViewCreated runs.
        setupListeners()
        setupRecycler()
        provideViewModel().onConversationViewCreated()
    }
}
