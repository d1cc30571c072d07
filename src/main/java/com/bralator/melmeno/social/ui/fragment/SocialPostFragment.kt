/*
 * Shows one social post with its comment thread and a comment input. The post arrives as a
 * fragment argument and is bound to the post holder view. Comments, likes, mentions, hashtag
 * suggestions and reports go through SocialPostViewModel, and the fragment observes its LiveData
 * streams to update the adapter, counters, loaders and progress. Taps from the post holder,
 * comment adapter and comment input come in through listener callbacks and become view model calls
 * or activity launches. Likes are applied to the post's metadata at once and reverted when the
 * view model reports an error. onViewCreated must create the adapters before the list and input
 * use them, and onStart/onStop attach and detach the adapter, EventBus listeners and pending
 * handler work.
 */
package com.bralator.melmeno.social.ui.fragment

import support.callbacks.ActionCallbacks
import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarAdapter
import app.avatar.ItemCountAdapter
import base.BaseFragment
import app.core2.CoroutineDispatchers
import com.hendraanggrian.appcompat.widget.SocialView
import com.bralator.common.util.media.ImagePickerHelper
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.util.media.VideoEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.BannerType
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionType
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.activity.GalleryActivity
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.PostActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.ui.AddCommentEditText
import com.squareup.picasso.Picasso
import app.core.Diagnostics
import app.core.UrlPreviewHelper
import com.bralator.melmeno.databinding.SocialPostFragmentBinding
import app.ui.helpers.showKeyboard
import app.ui.helpers.autoClearedBinding
import app.feed2.CommentAdapter
import app.feed2.FeedEventListener
import hashtag.HashTagItem
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.likedposts.UserLikedPostListFragment
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import app.mention.MentionItemWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mentions.MentionUtils
import app.user.UserRepository
import app.location2.DimensionUtils as JavaDimensionUtils
import app.location2.FormUtil

class SocialPostFragment : BaseFragment(R.layout.social_post_fragment), FeedEventListener,
    AddCommentEditText.CommentActionListener, MediaUploadListener, ActionCallbacks {

    private val binding by autoClearedBinding(SocialPostFragmentBinding::bind)

    @Inject lateinit var picasso: Picasso
    @Inject lateinit var userRepo: UserRepository
    @Inject lateinit var sharedHelper: CoroutineDispatchers
    @Inject lateinit var eventBus: EventBus

    @Inject lateinit var urlPreviewHelper: UrlPreviewHelper
    private var mediaHelper: ImagePickerHelper? = null

    @Inject override lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment through the injected factory. The lazy is unsynchronized, so its
     * first access must happen on one thread; the lifecycle and observer code here runs on the
     * main thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SocialPostViewModel::class.java]
    }

    private lateinit var commentAdapter: CommentAdapter
    private lateinit var hashTagAdapter: ItemCountAdapter<HashTagItem>
    private lateinit var mentionsAdapter: AvatarAdapter<MentionItemWrapper>
    /**
     * Captured in onViewCreated. restoreComments uses it to choose between fetching comments and
     * restoring the adapter's saved state.
     */
    private var savedState: Bundle? = null

    /**
     * Required argument, normally set by newInstance; a missing argument throws on first access.
     * Its metadata (comment count, likes, liked flag) is changed in place, and the post holder
     * redraws from this same object.
     */
    val postDetails by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<PostDetailsDto>("postDetails")
            ?: throw IllegalArgumentException("Post details needed")
    }

    /**
     * getBoolean returns false for an absent key, so this throws only when the fragment has no
     * arguments at all.
     */
    private val openKeyboard by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("openKeyboard") ?: throw IllegalArgumentException("Open keyboard needed")
    }

    /**
     * Main-looper handler for the delayed scroll and keyboard runnables; onStop drops everything
     * still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Looks up an already shown dialog by tag before creating one, so repeated taps on the likes
     * counter never stack a second dialog. The isAdded guard skips callbacks that arrive after the
     * fragment is detached.
     */
    private fun onUserLikedPosts(id: String) {
        if (!isAdded) return

        val dialog = (childFragmentManager.findFragmentByTag("USER_LIKED_POST_TAG") as? UserLikedPostListFragment)
            ?: UserLikedPostListFragment.newInstance(id)
        if (!dialog.isAdded) dialog.show(childFragmentManager, "USER_LIKED_POST_TAG")
    }

    /**
     * Listener callbacks that this screen does not act on are left with empty bodies.
     */
    override fun onMoreOptionsClick(postId: String) {}

    // A video's retry: the post is loaded again.
    override fun onUserClick(userId: String) {
        loadPost(true)
    }

    override fun onLocationSelected(latitude: Double, longitude: Double, name: String) {
        // No-Op.
    }

    override fun onPostClick(post: PostDetailsDto) {}

    override fun onCancel() {
        // No-Op.
    }

    override fun onHashtagClick(bannerId: String) {}

    override fun onSearchPreview(id: String, type: SearchResultType) {}

    override fun onSearchResultsOpen(id: String, type: SearchResultType) {}

    override fun onUserDetailsAction(location: String?, contentId: String?, user: UserDetailsDto) {}

    override fun onFeedItemClick(feedItemDto: FeedItemDto) {}

    override fun onBannerClick(bannerType: BannerType) {}

    override fun onError(e: Exception?) {}

    /**
     * Debounced: removing the pending runnable before posting makes a burst of adapter changes
     * produce one scroll. For inserts at 0, 40 and 80 ms, a single scroll runs at about 180 ms.
     */
    private fun scrollToBottom() {
        handler.removeCallbacks(scrollRunnable)
        handler.postDelayed(scrollRunnable, 100)
    }

    private fun bindPost() {
        binding.postPostHolder.bind(postDetails, this, picasso, eventBus)
        binding.postPostHolder.hideHeaderAction()
    }

    /**
     * On first creation the comments are fetched. After recreation, the adapter state written
     * under "adapter" by onSaveInstanceState is restored instead, with no request.
     */
    private fun restoreComments() {
        if (savedState == null) {
            loadPost()
        } else {
            val commentsState = savedState?.getParcelable<Parcelable>("adapter")
            commentAdapter.restoreState(commentsState)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops with the view and re-attaches
     * when a new view is created.
     */
    private fun observePostViewModel() {
        viewModel.commentItems.observe(viewLifecycleOwner) {
            hideLoader()
            // The count is reset to the loaded list size; an empty list leaves the adapter
            // contents untouched unless it is a refresh.
            postDetails.metadata.comments = it.items.size
            binding.postPostHolder.updateCommentsCount()

            if (it.items.isNotEmpty() || it.refresh) {
                commentAdapter.setComments(it.items, it.refresh)
            }
        }

        // An error only ends the loading and refreshing state here; user-facing text arrives
        // separately through errorToasts.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            hideLoader()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // The like was already applied to the metadata before the request. A non-blank error
        // reverts it, and blank values are ignored.
        viewModel.likePostError.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) unlikePost()
        }

        // Mirror of the like case: a failed unlike is reverted by liking again.
        viewModel.dislikePostError.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) likePost()
        }

        // The host activity must be PostActivity; with any other host this cast throws.
        viewModel.deletedPostId.observe(viewLifecycleOwner) {
            hideProgress()
            (requireActivity() as PostActivity).onPostDeleted(it)
        }

        // Raises the count and clears the input before inserting. The insert fires the adapter's
        // data observer, which scrolls to the new comment.
        viewModel.addedComment.observe(viewLifecycleOwner) { comment ->
            postDetails.metadata.comments += 1
            binding.postPostHolder.updateCommentsCount()
            binding.addCommentEditText.reset()
            hideProgress()
            commentAdapter.addComment(comment)
        }

        viewModel.editedComment.observe(viewLifecycleOwner) { comment ->
            hideProgress()
            binding.addCommentEditText.reset()
            commentAdapter.updateComment(comment)
        }

        // Lowers the count by one for each deleted id reported, then drops the comment from the
        // adapter.
        viewModel.deletedCommentId.observe(viewLifecycleOwner) { commentId ->
            postDetails.metadata.comments -= 1
            binding.postPostHolder.updateCommentsCount()
            hideProgress()
            commentAdapter.removeComment(commentId)
        }

        // Comment like failures are reverted in the adapter the same way post likes are, keyed by
        // the comment id carried in the error value.
        viewModel.likeCommentError.observe(viewLifecycleOwner) { if (it.isNotBlank()) commentAdapter.unlikeComment(it) }
        viewModel.dislikeCommentError.observe(viewLifecycleOwner) { if (it.isNotBlank()) commentAdapter.likeComment(it) }
        viewModel.hashTagResults.observe(viewLifecycleOwner) { updateHashTagAdapter(it) }
        viewModel.mentionResults.observe(viewLifecycleOwner) { updateMentionAdapter(it) }
        // Progress is shown and hidden on view model commands; the values themselves are not read.
        viewModel.viewCommands.observe(viewLifecycleOwner) { showProgress() }
        viewModel.dismissCommands.observe(viewLifecycleOwner) { hideProgress() }
        viewModel.toastMessages.observe(viewLifecycleOwner) { Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT).show() }
        viewModel.errorToasts.observe(viewLifecycleOwner) { Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT).show() }
    }

    override fun onStart() {
        super.onStart()

        // onStop detaches the adapter, so it is re-attached here. The null check skips the first
        // start, where setupCommentList has already attached it.
        if (binding.commentsRecyclerView.adapter == null) {
            binding.commentsRecyclerView.adapter = commentAdapter
        }

        // Registration is paired with onStop, so picked media events reach the comment input only
        // while the fragment is started.
        eventBus.register(mediaUriListener)
        eventBus.register(videoListener)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the handler stops pending scroll and keyboard runnables from touching views
        // while the fragment is stopped.
        binding.commentsRecyclerView.adapter = null
        handler.removeCallbacksAndMessages(null)
        eventBus.unregister(mediaUriListener)
        eventBus.unregister(videoListener)
    }

    /**
     * The list sits inside a scroll view, so scrolling the RecyclerView alone does not bring the
     * last comment on screen. The outer view is scrolled to the list's y plus the last child's y;
     * for example, 800 + 1200 gives 2000. If that child is not laid out, getChildAt returns null
     * and only the inner scroll happens.
     */
    private fun scrollToBottomAction() {
        binding.commentsRecyclerView.scrollToPosition(commentAdapter.itemCount - 1)

        binding.commentsRecyclerView.getChildAt(commentAdapter.itemCount - 1)?.let { lastItem ->
            val scrollY = binding.commentsRecyclerView.y + lastItem.y
            binding.scrollView.smoothScrollTo(0, scrollY.toInt())
        }
    }

    override fun onAccountSelected(userId: String, username: String) {
        UserProfileActivity.start(requireActivity(), 0, userId, username)
    }

    private fun setupCommentList() {
        // A vertical, non-reversed layout keeps the newest comment at the bottom, which is where
        // scrollToBottom aims.
        binding.commentsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.commentsRecyclerView.adapter = commentAdapter
    }

    private fun setupRefreshColors() {
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.melmeno_green))
    }

    /**
     * Sets this fragment as the input's action listener. The avatar is loaded in a coroutine tied
     * to the view lifecycle, so it is cancelled if the view is destroyed first.
     */
    private fun initCommentEditText() {
        binding.addCommentEditText.setClickCallback(this)

        viewLifecycleOwner.lifecycleScope.launch {
            val userImageUrl = userRepo.getUserImageUrl()
            binding.addCommentEditText.setAvatar(picasso, userImageUrl)
        }

        // The keyboard is opened after a short delay instead of immediately, through the same
        // debounced handler path as focusCommentInput.
        if (openKeyboard) {
            postShowKeyboard()
        }
    }

    /**
     * Relies on setupAdapters having run: restoreComments needs commentAdapter, and the input
     * setups need the hashtag and mention adapters.
     */
    private fun initPost() {
        bindPost()
        restoreComments()
        setupHashtagInput()
        setupMentionInput()
    }

    private fun initViews() {

        binding.postPostHolder.binding.postHeader.avatarComponent.setOnClickListener { openOwnerProfile() }

        // The three gallery slots open the gallery at indices 0, 1 and 2.
        binding.postPostHolder.binding.postGallery.singleImage.setOnClickListener {
            openGallery()
        }

        binding.postPostHolder.binding.postGallery.secondImage.setOnClickListener {
            openGallery(1)
        }

        binding.postPostHolder.binding.postGallery.thirdImage.setOnClickListener {
            openGallery(2)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            loadPost(true)
        }

        // The comment field's dropdown serves both hashtags and mentions. Only a click in the
        // mention adapter is forwarded, by position, to the view model's selection.
        binding.addCommentEditText.binding.commentEditText.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            if (parent.adapter is AvatarAdapter<*>) {
                viewModel.selectMention(position)
            }
        }
    }

    /**
     * Progress stays visible until the deletedPostId observer hides it and hands the id to the
     * host activity.
     */
    fun showDeletePostDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.COMMON_ARE_YOU_SURE)
            .setMessage(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_DESCRIPTION)
            .setPositiveButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_CONFIRM_BUTTON) { _, _ ->
                showProgress()
                viewModel.deletePost(postDetails.id)
            }
            .setNegativeButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_NO_BUTTON) { _, _ -> }
            .show()
    }

    /**
     * The id passed in is sent as the comment id; the deletedCommentId observer updates the count
     * and the list when the deletion completes.
     */
    private fun showDeleteCommentDialog(commentId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.COMMON_ARE_YOU_SURE)
            .setMessage(R.string.COMMENT_MORE_OPTIONS_DELETE_CONFIRMATION_DESCRIPTION)
            .setPositiveButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_CONFIRM_BUTTON) { _, _ ->
                viewModel.deleteComment(postDetails.id, commentId)
            }
            .setNegativeButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_NO_BUTTON) { _, _ -> }
            .show()
    }

    /**
     * Must run before setupCommentList and initPost. The data observer scrolls to the bottom on
     * full changes and on inserts only; removals and item updates leave the scroll position alone.
     */
    private fun setupAdapters() {
        hashTagAdapter = ItemCountAdapter(requireActivity())
        mentionsAdapter = AvatarAdapter(requireContext(), picasso)

        commentAdapter = CommentAdapter(this, picasso, eventBus)
        commentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                scrollToBottom()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                scrollToBottom()
            }
        })
    }

    private fun setupHashtagInput() {
        binding.addCommentEditText.binding.commentEditText.run {
            // A threshold of 1 starts suggestions after a single typed character.
            threshold = 1
            setHashtagAdapter(hashTagAdapter)
            setHashtagTextChangedListener { view, text -> onHashtagTextChanged(view, text) }
        }
    }

    private fun setupMentionInput() {
        binding.addCommentEditText.binding.commentEditText.run {
            setMentionAdapter(mentionsAdapter)
            setMentionTextChangedListener { view, text -> onMentionTextChanged(view, text) }
        }
    }

    private fun updateHashTagAdapter(list: List<HashTagDetailsDto>) {
        val items = mutableListOf<HashTagItem>()
        // Strips a leading "#" from each result, so "#dogs" is listed as "dogs" with its count.
        // Clearing and re-adding replaces the suggestions from the last search.
        list.forEach { items.add(HashTagItem(it.hashtag.removePrefix("#"), it.count)) }
        hashTagAdapter.run {
            clear()
            addAll(items)
        }
    }

    private fun updateMentionAdapter(mentions: List<MentionDetailsDto>) {
        // Replaces the mention suggestions with the latest results, each wrapped for the avatar
        // adapter.
        val items = mutableListOf<MentionItemWrapper>()
        mentions.forEach { mention ->
            items.add(MentionItemWrapper(mention))
        }
        mentionsAdapter.run {
            clear()
            addAll(items)
        }
    }

    /**
     * Each text change in a hashtag or mention token triggers a view model search; mention
     * searches are also scoped by the post id.
     */
    private fun onHashtagTextChanged(view: SocialView, text: CharSequence) {
        searchHashtags(text.toString())
    }

    private fun onMentionTextChanged(view: SocialView, text: CharSequence) {
        searchMentions(text.toString())
    }

    private fun searchHashtags(text: String) {
        viewModel.searchHashTags(text)
    }

    private fun searchMentions(text: String) {
        viewModel.searchMentions(text, postDetails.id)
    }

    /**
     * The loader hides the list until commentItems or errorMessage arrives. A refresh passes true,
     * so the observed result replaces the adapter contents even when empty.
     */
    private fun loadPost(isRefreshing: Boolean = false) {
        showLoader()
        viewModel.getComments(postDetails.id, isRefreshing)
    }

    /**
     * Sends the post's own id and current liked flag to the view model, then redraws the like
     * counter from the metadata.
     */
    override fun onSaveChanged(postId: String, isLiked: Boolean) {
        viewModel.likeOrDislikePost(postDetails.id, postDetails.metadata.liked)
        binding.postPostHolder.updateLikes()
    }

    /**
     * Updates the comment's row before the request. A failure comes back through likeCommentError
     * or dislikeCommentError, which undo it in the adapter.
     */
    override fun onLikeChanged(commentId: String, isLiked: Boolean) {
        commentAdapter.refreshComment(commentId, 1)
        viewModel.likeOrDislikeComment(postDetails.id, commentId, isLiked)
    }

    // The likes counter: who liked the post.
    override fun onPetClick(id: String) = onUserLikedPosts(id)

    override fun onCommentsClick(siteName: String) {
        JavaDimensionUtils.openUrl(requireContext(), siteName)
    }

    override fun onProfileClick(url: String) {
        JavaDimensionUtils.openInAppBrowser(requireActivity(), 0, "", url, "")
    }

    override fun onImagesClick(imagesUrls: ArrayList<String>, selectedImage: Int) {
        AnalyticsTracker.instance.logEvent("FEED_TAP_ON_IMAGE", null)
        GalleryActivity.launch(requireContext(), imagesUrls, selectedImage)
    }

    override fun onMentionClick(mention: MentionDetailsDto) {
        // Only pet and user mentions open a profile; any other type is ignored.
        when (mention.type) {
            MentionType.PET -> PetProfileActivity.startWithPetId(requireActivity(), mention.id)
            MentionType.USER -> UserProfileActivity.start(requireActivity(), 0, mention.id, mention.displayName)
            else -> {}
        }
    }

    /**
     * A single tapped image opens in the gallery as a one-item list at index 0.
     */
    override fun onTagClick(url: String) {
        val urls = ArrayList<String>()
        urls.add(url)
        GalleryActivity.launch(requireContext(), urls, 0)
    }

    override fun onHashtagSelected(hashTag: String) {
        HashTagActivity.start(requireActivity(), hashTag)
    }

    override fun onPetSelected(petId: String) {
        PetProfileActivity.startWithPetId(requireContext(), petId)
    }

    /**
     * Only words the helper recognises as URLs start a preview load. The result comes back through
     * onSuccess and onComplete, since this fragment is passed as the listener.
     */
    override fun onWordDetected(word: String) {
        if (urlPreviewHelper.isUrl(word)) {
            urlPreviewHelper.load(word, this)
        }
    }

    override fun onPostShared(postDetailsDto: PostDetailsDto) {
        focusCommentInput()
    }

    /**
     * The menu depends on ownership: own content shows edit and delete, anyone else's shows
     * report. The anchor is held weakly, so the popup receives whatever the reference still holds.
     */
    override fun onReportAbuse(abuseTicket: AbuseTicket, isMine: Boolean, anchorViewRef: WeakReference<View>) {
        val popup = PopupMenu(requireContext(), anchorViewRef.get())
        popup.inflate(R.menu.post_options_menu)
        popup.menu.findItem(R.id.postOptionsReport).isVisible = !isMine
        popup.menu.findItem(R.id.postOptionsDelete).isVisible = isMine
        popup.menu.findItem(R.id.postOptionEdit).isVisible = isMine

        popup.setOnMenuItemClickListener {
            onMoreOptionsItemClicked(abuseTicket, it)
            true
        }

        popup.show()
    }

    override fun onClearTextClicked() {
        MentionUtils.instance.showMediaPickerDialog(requireActivity())
    }

    /**
     * Mention names are turned into ids before sending. A null result is sent as an empty string,
     * so a comment that carries only media is still posted.
     */
    override fun onSendClicked(commentMessage: String?, uri: MediaUriEvent?) {
        showProgress()
        val commentMessageWithMentionIds = replaceMentionsWithIds(commentMessage)
        FormUtil.hideKeyboard(requireActivity())

        viewModel.addComment(postDetails.id, commentMessageWithMentionIds ?: "", uri)
    }

    /**
     * The comment's message is rewritten in place with mention ids before it is handed to the view
     * model.
     */
    override fun onCommentEdited(comment: CommentDetailsDto) {
        showProgress()
        comment.message?.message = replaceMentionsWithIds(comment.message?.message)
        viewModel.editComment(postDetails.id, comment)
    }

    override fun onCommentEdited(id: String, value: String) {}

    // Cancelling an edit drops the mentions collected for it.
    override fun onReplyCancelled() {
        viewModel.clearMentions()
    }

    /**
     * Clears the preview in both places so that the next sent comment carries none.
     */
    override fun onComplete() {
        viewModel.clearUrlPreview()
        binding.addCommentEditText.hideUrlPreview()
    }

    /**
     * The preview can arrive after the view is gone; without a view lifecycle owner it is dropped.
     * Otherwise it is applied on the main thread, and a null preview changes nothing.
     */
    override fun onSuccess(linkPreview: LinkPreview?) {
        val owner = viewLifecycleOwnerLiveData.value ?: return
        owner.lifecycleScope.launch(Dispatchers.Main) {
            linkPreview?.let {
                viewModel.setUrlPreview(it)

                binding.addCommentEditText.showUrlPreview(it, picasso, this@SocialPostFragment)
            }
        }
    }

    override fun onTextChanged2(text: String) {}

    /**
     * Loads the comment's mentions into the view model's selection so replaceMentionsWithIds can
     * map names back to ids on save. The message is rewritten with display names before it is
     * shown for editing.
     */
    private fun editComment(comment: CommentDetailsDto?) {
        if (comment == null) return

        val mentions = comment.message?.mentions

        if (mentions != null) {
            viewModel.setSelectedMentions(mentions)
        }

        comment.message?.message?.let {
            comment.message?.message = MentionUtils.instance.replaceMentionsWithNames(mentions, it)
        }
        binding.addCommentEditText.showComment(comment)
    }

    // Replaces each selected mention's display name in the message with "@" followed by its id.
    private fun replaceMentionsWithIds(sourceMessage: String?): String? {
        if (sourceMessage != null) {
            val mentions = MentionUtils.instance.findMatches(SocialView.PATTERN_MENTION_USER_NAME_NON_JOINER, sourceMessage)
            if (mentions.isNotEmpty()) {
                var finalMessage: String = sourceMessage
                for (mention in mentions) {
                    viewModel.getSelectedMentions().value?.forEach {
                        try {
                            if (mention.removeSurrounding("@", "\u200c") == it.displayName) {
                                finalMessage = finalMessage.replace(mention, "@${it.id}")
                            }
                        } catch (ex: Exception) {
                            Diagnostics.recordError(ex)
                        }
                    }
                }

                return finalMessage
            } else if (!sourceMessage.isBlank()) {
                return sourceMessage
            }
        }

        return null
    }

    /**
     * Does nothing for posts without a gallery; otherwise the gallery opens at the tapped image
     * index.
     */
    private fun openGallery(selectedImage: Int = 0) {
        postDetails.gallery?.let {
            val imagesUrl = ArrayList<String>()
            it.images.forEach { image ->
                imagesUrl.add(image.url)
            }

            GalleryActivity.launch(requireContext(), imagesUrl, selectedImage)
        }
    }

    /**
     * Edit works on the ticket's comment details, and delete treats the ticket id as a comment id.
     * Every item is reported as handled.
     */
    private fun onMoreOptionsItemClicked(abuseTicket: AbuseTicket, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.postOptionEdit -> editComment(abuseTicket.commentDetails)
            R.id.postOptionsDelete -> showDeleteCommentDialog(abuseTicket.id)
            R.id.postOptionsReport -> showReportDialog(abuseTicket)
        }

        return true
    }

    /**
     * No reason is preselected (-1). Picking one stores its display text on the ticket, sends a
     * post or comment report depending on the ticket's post flag, and closes the dialog at once.
     */
    fun showReportDialog(abuseTicket: AbuseTicket) {
        val reportAbuseDialog = AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(R.array.report_abuse_reasons, -1) { dialog, which ->
                abuseTicket.reason = resources.getStringArray(R.array.report_abuse_reasons)[which]

                if (abuseTicket.post) {
                    viewModel.reportPost(abuseTicket)
                } else {
                    viewModel.reportComment(abuseTicket)
                }
                dialog.dismiss()
            }.create()

        reportAbuseDialog.setTitle(R.string.POST_MORE_OPTIONS_REPORT)

        reportAbuseDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.COMMON_CANCEL)) { dialog, _ -> dialog.dismiss() }
        reportAbuseDialog.show()
    }

    /**
     * A post tagged with a pet opens the pet's profile; otherwise the author's user profile opens.
     */
    private fun openOwnerProfile() {
        val pet = postDetails.petTag

        if (pet == null) {
            UserProfileActivity.start(requireActivity(), 0, postDetails.user.id, postDetails.user.name)
        } else {
            PetProfileActivity.startWithPetId(requireContext(), pet.petId)
        }
    }

    private fun showKeyboard() {
        binding.addCommentEditText.showKeyboard()
    }

    /**
     * Used to undo a failed unlike: the count and flag are restored together and the counter is
     * redrawn.
     */
    private fun likePost() {
        postDetails.metadata.likes += 1
        postDetails.metadata.liked = true
        binding.postPostHolder.updateLikes()
    }

    /**
     * Used to undo a failed like, mirroring likePost.
     */
    private fun unlikePost() {
        postDetails.metadata.likes -= 1
        postDetails.metadata.liked = false
        binding.postPostHolder.updateLikes()
    }

    /**
     * Same 100 ms debounce as scrollToBottom, so repeated requests open the keyboard once.
     */
    private fun postShowKeyboard() {
        handler.removeCallbacks(showKeyboardRunnable)
        handler.postDelayed(showKeyboardRunnable, 100)
    }

    /**
     * The list is hidden while the shimmer runs; hideLoader reverses all three steps.
     */
    private fun showLoader() {
        binding.commentsRecyclerView.visibility = View.GONE
        binding.loader.startShimmer()
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.commentsRecyclerView.visibility = View.VISIBLE
        binding.loader.stopShimmer()
        binding.loader.visibility = View.GONE
    }

    private fun focusCommentInput() {
        postShowKeyboard()
    }

    /**
     * Pairs with restoreComments, which reads this "adapter" entry after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("adapter", commentAdapter.saveState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored for initPost, which runs later in this method and decides between loading and
        // restoring.
        savedState = savedInstanceState

        // The media helper is created only while an activity is attached.
        activity?.let {
            mediaHelper = ImagePickerHelper(it)
        }

        setupAdapters()
        setupCommentList()
        setupRefreshColors()
        initCommentEditText()
        initPost()
        initViews()

        observePostViewModel()
    }

    /**
     * EventBus subscribers are plain objects registered in onStart. MAIN_ORDERED delivers on the
     * main thread, queued after the current work. Only image picks are shown here; videos go to
     * videoListener.
     */
    private val mediaUriListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            if (event.type == MediaHelperActivity.Type.IMAGE) {
                binding.addCommentEditText.showImage(picasso, event.uri)
            }
        }
    }

    /**
     * Shows a picked video with its thumbnail in the comment input, delivered on the main thread
     * like image events.
     */
    private val videoListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoEvent) {
            binding.addCommentEditText.showVideo(event.uri, event.thumbnail)
        }
    }

    companion object {
        /**
         * The only way shown to set the two required arguments; a fragment created without them
         * throws when postDetails or openKeyboard is first read.
         */
        fun newInstance(postDetails: PostDetailsDto, openKeyboard: Boolean): SocialPostFragment {
            val fragment = SocialPostFragment()
            val args = Bundle()
            args.putBoolean("openKeyboard", openKeyboard)
            args.putParcelable("postDetails", postDetails)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Kept as fields so the same instances can be removed from the handler before reposting, which
     * is what makes the delayed calls debounce.
     */
    private val scrollRunnable = Runnable { scrollToBottomAction() }

    private val showKeyboardRunnable = Runnable { showKeyboard() }

}
