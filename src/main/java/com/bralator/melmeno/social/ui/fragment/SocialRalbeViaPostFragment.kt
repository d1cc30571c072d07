/*
 * Shows one post in full with its comment thread. The header, message, gallery, status labels,
 * contact link and like/comment footer are bound from the postDetails argument. The user can like
 * the post, write, edit, delete and report comments, and open profiles, hashtags, maps and the
 * gallery. onViewCreated builds the adapters, binds the views and then observes
 * SocialPostViewModel LiveData, whose results drive the loading shimmer, progress, counts and the
 * comment adapter. Likes are applied to postDetails.metadata at once and reverted when the view
 * model reports an error, and comment text is moved between mention names and ids using the view
 * model's selected mentions. Listeners for picked media are registered on the event bus only
 * between onStart and onStop.
 */
package com.bralator.melmeno.social.ui.fragment

import app.avatar.AvatarAdapter
import app.avatar.ItemCountAdapter
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.BaseActionFragment
import app.core2.CoroutineDispatchers
import com.hendraanggrian.appcompat.widget.SocialView
import com.bralator.common.util.media.MediaHelperActivity
import com.bralator.common.util.media.MediaUriEvent
import com.bralator.common.util.media.VideoEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import app.binding.RalbeViaPostBinding
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import com.bralator.melmeno.search.results.dto.SearchResultType
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.BannerType
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.HashTagDetailsDto
import com.bralator.melmeno.social.dto.ImageContentDetailsDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MentionType
import com.bralator.melmeno.social.dto.MessageContentDetailsDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.activity.GalleryActivity
import com.bralator.melmeno.social.ui.activity.HashTagActivity
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.activity.UserProfileActivity
import com.bralator.melmeno.ui.AddCommentEditText
import com.bralator.melmeno.util.LifecycleJob
import com.squareup.picasso.Picasso
import app.core.Diagnostics
import dialog.ContactOwnerDialog
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.showKeyboard
import app.feed2.CommentAdapter
import app.feed2.FeedEventListener
import hashtag.HashTagItem
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.likedposts.UserLikedPostListFragment
import app.mention.MentionItemWrapper
import mentions.MentionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import transform.AvatarTransformation
import app.user.UserRepository
import app.location2.DimensionUtils
import app.location2.TimeFormatter

/**
 * Passes itself to CommentAdapter and to addCommentEditText.setClickCallback, so its overrides
 * receive the callbacks from the comment rows and the comment input. Several of those overrides
 * are left empty and ignore their calls.
 */
class SocialRalbeViaPostFragment :
    BaseActionFragment(R.layout.social_lost_pet_post_fragment),
    FeedEventListener,
    AddCommentEditText.CommentActionListener {

    private val binding by autoClearedBinding(RalbeViaPostBinding::bind)

    // Viewmodels
    private val viewModel: SocialPostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first use with the injected viewModelFactory, so it must not be read before
        // injection has happened. NONE skips locking, and every read shown here comes from
        // main-thread lifecycle or UI callbacks.
        ViewModelProvider(this, viewModelFactory)[SocialPostViewModel::class.java]
    }

    // Adapters & Services : Instances
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Filled by bindHashtagsAdapter from hashTagResults and attached to the comment input by
     * setupHashtagAutocomplete.
     */
    private lateinit var hashTagAdapter: ItemCountAdapter<HashTagItem>
    /**
     * Filled by bindMentionsAdapter from mentionResults. Its item order is the position passed to
     * viewModel.selectMention when a suggestion is tapped.
     */
    private lateinit var mentionsAdapter: AvatarAdapter<MentionItemWrapper>
    /**
     * The bundle given to onViewCreated. Null means a fresh view, so comments are fetched;
     * otherwise the comment adapter is restored from it.
     */
    private var savedState: Bundle? = null
    /**
     * Holds the avatar coroutine started in initCommentEditText so that onDestroyView can cancel
     * it.
     */
    private var emailJob: Job? = null

    // Services : Injections
    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var injector: CoroutineDispatchers

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val lifecycleJob = LifecycleJob(this)
    /**
     * Runs the delayed scroll and keyboard runnables. onStop removes everything still queued on
     * it.
     */
    private val handler = Handler()
    /**
     * A single stored instance is needed so that removeCallbacks can find and cancel a pending
     * scroll before posting a new one.
     */
    private val scrollToLatestRunnable = Runnable { scrollToLastComment() }
    private val showKeyboardRunnable = Runnable {
        binding.addCommentEditText.showKeyboard()
    }

    // Passed values
    val postDetails: PostDetailsDto by lazy(LazyThreadSafetyMode.NONE) {
        // Throws when the fragment was built without the "postDetails" key, so newInstance is the
        // way to create it. The object is shared, and metadata changes made below mutate it in
        // place.
        arguments?.getParcelable<PostDetailsDto>("postDetails") ?: throw IllegalArgumentException("Post details needed")
    }

    private val openKeyboard: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // Bundle.getBoolean returns false for a missing key, so this throws only when the
        // arguments bundle itself is null.
        arguments?.getBoolean("openKeyboard") ?: throw IllegalArgumentException("Open keyboard needed")
    }

    // Companion
    companion object {
        /**
         * Writes the two keys read by the postDetails and openKeyboard delegates; the key strings
         * must stay identical on both sides.
         */
        fun newInstance(postDetails: PostDetailsDto, openKeyboard: Boolean): SocialRalbeViaPostFragment {
            val fragment = SocialRalbeViaPostFragment()
            val arguments = Bundle()
            arguments.putBoolean("openKeyboard", openKeyboard)
            arguments.putParcelable("postDetails", postDetails)
            fragment.arguments = arguments
            return fragment
        }
    }

    // UI Initialisation
    private fun initCommentEditText(): Unit {
        val b = binding
        // Routes send, edit, cancel and media-picker actions from the input to this fragment's
        // CommentActionListener overrides.
        b.addCommentEditText.setClickCallback(this)

        // The scope is not tied to the view. The email lookup may finish after the view is gone,
        // so onDestroyView cancels this job before binding is released.
        emailJob = CoroutineScope(Dispatchers.Main).launch {
            val email = userRepo.getUserEmail()
            binding.addCommentEditText.setAvatar(picasso, email)
        }

        // The keyboard is requested after a 100 ms delay instead of at once, giving the input time
        // to be laid out.
        if (openKeyboard) {
            scheduleShowKeyboard()
        }
    }

    private fun setupRefreshColors(): Unit {
        val b = binding
        // Sets the swipe-to-refresh spinner to the app green color.
        val color = androidx.core.content.ContextCompat.getColor(requireContext(),
            com.bralator.melmeno.R.color.melmeno_green
        )
        b.swipeRefreshLayout.setColorSchemeColors(color)
    }

    private fun loadCommentsFromSavedState(): Unit {
        val s = savedState
        // On a fresh view, comments are requested without clearing. After recreation, the adapter
        // state saved under "adapter" in onSaveInstanceState is restored instead and no request is
        // made.
        if (s == null) {
            loadComments(false)
        } else {
            val state = s.getParcelable<Parcelable>("adapter")
            commentAdapter.restoreState(state)
        }
    }

    private fun loadComments(clear: Boolean): Unit {
        // The shimmer stays up until the commentItems or failedPostId observer calls hideLoading.
        // clear is true only for swipe refresh.
        showLoading()
        val post = postDetails
        viewModel.getComments(post.id, clear)
    }

    private fun setupAdapters(): Unit {
        hashTagAdapter = ItemCountAdapter(requireActivity())
        mentionsAdapter = AvatarAdapter(requireContext(), picasso)

        val pico = picasso
        val bus = eventBus
        // The adapter gets this fragment as its listener, so row actions such as report, mention,
        // tag and profile clicks land in the overrides below.
        commentAdapter = CommentAdapter(this, pico, bus)

        // A full data change or an insertion schedules a scroll to the newest comment. Removals
        // and single-item changes leave the scroll position alone.
        commentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged(): Unit {
                scheduleScrollToLatest()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int): Unit {
                scheduleScrollToLatest()
            }
        })
    }

    private fun setupCommentList(): Unit {
        val b = binding
        // The list is vertical and not reversed, so the newest comment is the last index and
        // scrollToLastComment targets itemCount - 1.
        b.commentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        b.commentList.adapter = commentAdapter
    }

    private fun setupClickListeners(): Unit {
        val b = binding

        // The avatar, like the bold name span, opens the pet profile when the post has a petTag
        // and the user profile otherwise.
        b.postHolder.header.avatar.setOnClickListener { openOwnerOrPetProfile() }

        // Both like controls call toggleLike. bindLikeControls keeps at most one of them visible,
        // chosen by metadata.liked.
        b.postHolder.footer.loveContainer.setOnClickListener { toggleLike() }
        b.postHolder.footer.sentLoveContainer.setOnClickListener { toggleLike() }

        b.postHolder.footer.commentContainer.setOnClickListener { onCommentButtonClicked() }

        b.postHolder.footer.endSearchContainer.setOnClickListener { openRalbeViaEndSearch() }

        b.postHolder.footer.shareContainer.setOnClickListener { shareRalbeVia() }

        b.postHolder.contactContainer.setOnClickListener { showContactDialog() }

        // These indexes match the image order in postDetails.gallery.images, which openGallery
        // passes whole to GalleryActivity.
        b.postHolder.gallery.singleImageView.setOnClickListener { openGallery(0) }
        b.postHolder.gallery.firstImageView.setOnClickListener { openGallery(0) }
        b.postHolder.gallery.secondImageView.setOnClickListener { openGallery(1) }
        b.postHolder.gallery.thirdImageView.setOnClickListener { openGallery(2) }

        b.swipeRefreshLayout.setOnRefreshListener { loadComments(true) }

        // The same input shows both hashtag and mention suggestions, so only a tap whose list
        // adapter is an AvatarAdapter counts as a mention pick.
        b.addCommentEditText.binding.commentEditText.setOnItemClickListener { parent, _, position, _ ->
            if (parent.adapter is AvatarAdapter<*>) {
                viewModel.selectMention(position)
            }
        }
    }

    private fun setupViews(): Unit {
        // This needs the adapters from setupAdapters and the savedState field set in
        // onViewCreated, which is why onViewCreated calls it after both.
        bindPostViews()
        loadCommentsFromSavedState()
        setupHashtagAutocomplete()
        setupMentionAutocomplete()
    }

    private fun bindPostViews(): Unit {
        // Each binder reads postDetails directly. Calling this again re-renders the post from its
        // current metadata.
        bindPetOrUserHeader()
        bindMessageSection()
        bindGallery()
        bindPostTypeFooter()
        refreshActionBar()
    }

    // Core UI
    private fun bindPetOrUserHeader(): Unit {
        val post = postDetails

        // Without a petTag the header shows the post's user avatar and name with the found-pet
        // suffix. With one it shows the pet's image and name with the lost-pet suffix. The same
        // flag is passed to bindPostHeader.
        val pet = post.petTag
        if (pet == null) {
            bindPetAvatar(post.user.imageUrl)
            bindPetNameHeader(post.user.name, false)
            bindLocationAndDistance()
            bindPostHeader(false)
        } else {
            bindPetAvatar(pet.petImageUrl)
            bindPetNameHeader(pet.petName, true)
            bindLocationAndDistance()
            bindPostHeader(true)
        }
    }

    private fun bindMessageSection(): Unit {
        val b = binding
        val post = postDetails
        // The message view is hidden only when the post has no message object. A message object
        // whose text is null leaves the view visible without setting new text.
        b.postHolder.messageText.visibility = if (post.message == null) View.GONE else View.VISIBLE
        post.message?.let { bindMessage(it) }
    }

    private fun bindMessage(dto: MessageContentDetailsDto): Unit {
        val message = dto.message
        if (message != null) {
            // The stored text holds mention ids, and replaceMentionsWithNames with the message's
            // mention list gives the readable names shown here. onMentionDetected later maps a
            // clicked name back through the same list.
            val replaced = MentionUtils.instance.replaceMentionsWithNames(dto.mentions, message)
            bindMessageText(replaced)
        }
    }

    private fun bindMessageText(message: String): Unit {
        val b = binding
        b.postHolder.messageText.text = message
        // Hashtag taps open HashTagActivity. Mention taps are resolved against the post's own
        // mention list in onMentionDetected.
        b.postHolder.messageText.setOnHashtagClickListener { view, hashtag ->
            onHashtagDetected(view, hashtag)
        }
        b.postHolder.messageText.setOnMentionClickListener { view, mention ->
            onMentionDetected(view, mention)
        }
        // Runs after the text is set, so the Linkify.ALL patterns are applied to the final
        // message.
        Linkify.addLinks(b.postHolder.messageText, Linkify.ALL)
    }

    private fun bindGallery(): Unit {
        val b = binding
        val post = postDetails

        // Without a gallery the whole block is hidden and no pre-draw listeners are added.
        b.postHolder.gallery.root.visibility = if (post.gallery == null) View.GONE else View.VISIBLE
        post.gallery?.let { bindGalleryImages(it) }
    }

    private fun bindGalleryImages(dto: ImageContentDetailsDto): Unit {
        val images = dto.images
        // Exactly one image uses the full-width single view. Every other count goes to the grid.
        if (images.size == 1) {
            bindSingleImage(images.first())
        } else {
            bindImageGrid(images)
        }
    }

    private fun bindSingleImage(dto: ImageDetailsDto): Unit {
        val b = binding
        b.postHolder.gallery.singleImageView.visibility = View.VISIBLE
        b.postHolder.gallery.multiImageContainer.visibility = View.GONE
        val v = b.postHolder.gallery.singleImageView
        // Loading waits for a pre-draw pass because the target height is derived from the measured
        // width.
        v.viewTreeObserver.addOnPreDrawListener(GalleryImagePreDrawListener(v, dto))
    }

    private fun bindImageGrid(list: List<ImageDetailsDto>): Unit {
        val b = binding
        b.postHolder.gallery.singleImageView.visibility = View.GONE
        b.postHolder.gallery.multiImageContainer.visibility = View.VISIBLE

        // For 2 images, no overlays are shown. For 3, the first overlay is shown. Any other count,
        // for example 5, binds the first three and shows the counter with 5 - 2 = 3.
        when (list.size) {
            2 -> {
                b.postHolder.gallery.firstOverlay.visibility = View.INVISIBLE
                b.postHolder.gallery.secondOverlay.visibility = View.INVISIBLE
                b.postHolder.gallery.moreCounterText.visibility = View.INVISIBLE

                val first = b.postHolder.gallery.firstImageView
                first.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(first, list[0])
                )

                val second = b.postHolder.gallery.secondImageView
                second.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(second, list[1])
                )
            }

            3 -> {
                b.postHolder.gallery.firstOverlay.visibility = View.VISIBLE
                b.postHolder.gallery.secondOverlay.visibility = View.INVISIBLE
                b.postHolder.gallery.moreCounterText.visibility = View.INVISIBLE

                val first = b.postHolder.gallery.firstImageView
                first.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(first, list[0])
                )

                val second = b.postHolder.gallery.secondImageView
                second.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(second, list[1])
                )

                val third = b.postHolder.gallery.thirdImageView
                third.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(third, list[2])
                )
            }

            else -> {
                b.postHolder.gallery.firstOverlay.visibility = View.VISIBLE
                b.postHolder.gallery.secondOverlay.visibility = View.VISIBLE
                b.postHolder.gallery.moreCounterText.visibility = View.VISIBLE

                // The number formatted into the counter is list.size - 2, so 4 images show 2 and 6
                // show 4.
                b.postHolder.gallery.moreCounterText.text =
                    requireContext().getString(R.string.POST_GALLERY_MORE_COUNTER, list.size - 2)

                val first = b.postHolder.gallery.firstImageView
                first.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(first, list[0])
                )

                val second = b.postHolder.gallery.secondImageView
                second.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(second, list[1])
                )

                val third = b.postHolder.gallery.thirdImageView
                third.viewTreeObserver.addOnPreDrawListener(
                    GalleryImagePreDrawListener(third, list[2])
                )
            }
        }
    }

    private fun bindPostTypeFooter(): Unit {
        val b = binding
        val post = postDetails
        val postType = post.postType
        // A LOST_PET post hides both outcome labels. For LOST_PET_FOUND, successfullyFound picks
        // the found label (true) or the not-found label (false). Other post types keep the
        // layout's defaults.
        when (postType) {
            PostType.LOST_PET -> {
                b.postHolder.foundLabel.root.visibility = View.GONE
                b.postHolder.notFoundLabel.root.visibility = View.GONE
            }

            PostType.LOST_PET_FOUND -> {
                val ralbeVia = post.ralbeVia
                val success = ralbeVia?.successfullyFound
                // With no ralbeVia or no outcome, neither label is changed.
                if (success != null) {
                    if (success) {
                        b.postHolder.foundLabel.root.visibility = View.VISIBLE
                        b.postHolder.notFoundLabel.root.visibility = View.GONE
                        // Both labels are formatted with the poster's name and getPetName, which
                        // falls back to a generic pet string when there is no petTag.
                        val text = getString(R.string.POST_FOUND_LABEL_DESCRIPTION_SUCCESS, post.user.name, getPetName())
                        b.postHolder.foundLabel.label.text = text
                    } else {
                        b.postHolder.foundLabel.root.visibility = View.GONE
                        b.postHolder.notFoundLabel.root.visibility = View.VISIBLE
                        val text = getString(R.string.POST_FOUND_LABEL_DESCRIPTION_FAILURE, post.user.name, getPetName())
                        b.postHolder.notFoundLabel.label.text = text
                    }
                }
            }

            else -> { /* no-op */ }
        }
    }

    private fun refreshActionBar(): Unit {
        bindLikeControls()
        bindCountsFooter()
    }

    // Header and mappings
    private fun bindPetNameHeader(name: String, isRalbeVia: Boolean): Unit {
        val builder = SpannableStringBuilder()
        val title = SpannableString(name)
        // The whole name is a bold, tappable span without underline that opens the same profile as
        // the avatar.
        title.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View): Unit {
                openOwnerOrPetProfile()
            }

            override fun updateDrawState(ds: TextPaint): Unit {
                ds.isUnderlineText = false
            }
        }, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.setSpan(StyleSpan(Typeface.BOLD), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(title)

        // Only the appended suffix differs between the two cases; the span on the name is the
        // same.
        if (isRalbeVia) {
            builder.append(getString(R.string.lost_pet_post_details_header_lost_pet))
        } else {
            builder.append(getString(R.string.lost_pet_post_details_header_found_pet))
        }

        val b = binding
        b.postHolder.header.petName.setText(builder, TextView.BufferType.SPANNABLE)
    }

    private fun bindPostHeader(amOwner: Boolean): Unit {
        val b = binding
        val post = postDetails

        // When true, the info line combines the post user's name with the formatted creation time.
        if (amOwner) {
            b.postHolder.header.info.text = getString(
                R.string.POST_HEADER_INFO_OWNER, post.user.name, TimeFormatter.formatIso(post.createdTimestamp)
            )
        } else {
            val pets = post.ownedPets
            if (pets == null) {
                b.postHolder.header.info.text = TimeFormatter.formatIso(post.createdTimestamp)
            } else {
                val size = pets.size
                // With a null or empty ownedPets list only the time is shown. One pet uses that
                // pet's name. Two or more, for example 3, use the POST_HEADER_INFO_PETS string
                // formatted with 3.
                when (size) {
                    0 -> b.postHolder.header.info.text = TimeFormatter.formatIso(post.createdTimestamp)
                    1 -> b.postHolder.header.info.text =
                        getString(R.string.POST_HEADER_INFO_OWNER, pets.first().name, TimeFormatter.formatIso(post.createdTimestamp))
                    else -> b.postHolder.header.info.text = getString(
                        R.string.POST_HEADER_INFO_OWNER,
                        getString(R.string.POST_HEADER_INFO_PETS, size),
                        TimeFormatter.formatIso(post.createdTimestamp)
                    )
                }
            }
        }
    }

    private fun bindLocationAndDistance(): Unit {
        val b = binding
        val post = postDetails

        // The contact row is visible when ralbeVia has an email or a phone. showContactDialog
        // relies on this for its non-null assertion.
        val hasContact = (post.ralbeVia?.email != null) || (post.ralbeVia?.phone != null)
        b.postHolder.contactContainer.visibility = if (hasContact) View.VISIBLE else View.GONE
        b.postHolder.ralbeViaNameText.text = getPetName()

        val sp = SpannableStringBuilder()
        val location = post.location

        if (location != null) {
            // The location name is colored, bold and tappable. A tap opens a map at the location's
            // latitude and longitude, labelled with its name.
            sp.append(getString(R.string.POST_NAME_LOCATION_LAST_SEEN_NEAR) + " ")
            val name = SpannableString(location.name)
            val color = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary_400)
            name.setSpan(ForegroundColorSpan(color), 0, location.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            name.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View): Unit {
                    DimensionUtils.openMap(requireContext(), location.details.latitude, location.details.longitude, location.name)
                }

                override fun updateDrawState(ds: TextPaint): Unit {
                    ds.isUnderlineText = false
                }
            }, 0, location.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            name.setSpan(StyleSpan(Typeface.BOLD), 0, location.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.append(name)
            sp.append(getString(R.string.COMMON_DOT))
        }

        // The raw distance is divided by 1000 for METRIC and multiplied by 3.2808399 then divided
        // by 5280 for IMPERIAL. For example, 2500 gives 2.5 shown as "2.50", or about 1.5534 shown
        // as "1.55". Any other unit leaves the raw value unchanged.
        val distance = post.metadata.distance
        if (distance != null) {
            val raw = distance.toDouble()
            var dist = raw
            val unit = DimensionUtils.distanceUnit()
            when (unit) {
                DimensionUtils.DistanceUnit.METRIC -> {
                    dist = raw / 1000.0
                }

                DimensionUtils.DistanceUnit.IMPERIAL -> {
                    dist = (raw * 3.2808399) / 5280.0
                }

                else -> {
                }
            }
            // BigDecimal of the double keeps its exact binary value, and HALF_EVEN rounds it to
            // two decimals. toPlainString avoids exponent notation for large or tiny values.
            val rounded = BigDecimal(dist).setScale(2, RoundingMode.HALF_EVEN)
            sp.append(getString(R.string.LOST_PET_HOLDER_DISTANCE, rounded.toPlainString()))
        }

        // Without LinkMovementMethod the ClickableSpan on the location name would not receive
        // taps.
        b.postHolder.locationDetailsText.movementMethod = LinkMovementMethod.getInstance()
        b.postHolder.locationDetailsText.setText(sp, TextView.BufferType.SPANNABLE)
    }

    private fun bindLikeControls(): Unit {
        val b = binding
        val ft = b.postHolder.footer
        val post = postDetails

        // The poster of a LOST_PET post sees only the end-search control. The poster of a
        // LOST_PET_FOUND post sees no end-search control and a like control chosen by liked. An
        // editable post of any other type keeps its current visibilities.
        if (post.metadata.editable) {
            if (post.postType == PostType.LOST_PET) {
                ft.loveContainer.visibility = View.GONE
                ft.sentLoveContainer.visibility = View.GONE
                ft.endSearchContainer.visibility = View.VISIBLE
            } else if (post.postType == PostType.LOST_PET_FOUND) {
                ft.loveContainer.visibility = View.GONE
                ft.sentLoveContainer.visibility = View.GONE
                ft.endSearchContainer.visibility = View.GONE

                // liked true shows the sent-love control, and false shows the plain love control.
                // The same rule applies to posts the user cannot edit.
                if (post.metadata.liked) {
                    ft.loveContainer.visibility = View.GONE
                    ft.sentLoveContainer.visibility = View.VISIBLE
                } else {
                    ft.loveContainer.visibility = View.VISIBLE
                    ft.sentLoveContainer.visibility = View.GONE
                }
            }
        } else {
            ft.endSearchContainer.visibility = View.GONE
            if (post.metadata.liked) {
                ft.loveContainer.visibility = View.GONE
                ft.sentLoveContainer.visibility = View.VISIBLE
            } else {
                ft.loveContainer.visibility = View.VISIBLE
                ft.sentLoveContainer.visibility = View.GONE
            }
        }
    }

    private fun bindCountsFooter(): Unit {
        val b = binding
        val post = postDetails

        val likes = post.metadata.likes
        val comments = post.metadata.comments

        // The line is hidden only when both counts are zero; it becomes visible again once either
        // count rises.
        b.postHolder.footer.likesCommentsText.visibility =
            if (likes > 0 || comments > 0) View.VISIBLE else View.GONE

        val text = StringBuilder()
        // With 3 likes and 1 comment the text is "3 <love>", the COMMON_DOT string, then "1
        // <comment>". With 0 likes and 2 comments only "2 <comments>" appears, using the plural
        // string because 2 > 1.
        if (likes > 0 && comments > 0) {
            text.append("${likes} ${getString(R.string.POST_LOST_FOOTER_SENT_LOVE)}")
            text.append(getString(R.string.COMMON_DOT))
            val commentSuffix = if (comments > 1) {
                getString(R.string.POST_LOST_FOOTER_COMMENTS)
            } else {
                getString(R.string.POST_LOST_FOOTER_COMMENT)
            }
            text.append("$comments $commentSuffix")
        } else {
            if (likes > 0) text.append("${likes} ${getString(R.string.POST_LOST_FOOTER_SENT_LOVE)}")
            if (comments > 0) {
                val commentSuffix = if (comments > 1) {
                    getString(R.string.POST_LOST_FOOTER_COMMENTS)
                } else {
                    getString(R.string.POST_LOST_FOOTER_COMMENT)
                }
                text.append("$comments $commentSuffix")
            }
        }
        b.postHolder.footer.likesCommentsText.text = text
    }

    private fun onMentionTextChangedInternal(text: CharSequence): Unit {
        // Mention search is scoped to this post's id as well as the typed text.
        viewModel.searchMentions(text.toString(), postDetails.id)
    }

    private fun onHashtagTextChanged(text: CharSequence): Unit {
        viewModel.searchHashTags(text.toString())
    }

    // Scroll & keyboard
    private fun scheduleScrollToLatest(): Unit {
        // Removing the pending run first debounces it: a burst of inserts within 100 ms produces
        // one scroll.
        handler.removeCallbacks(scrollToLatestRunnable)
        handler.postDelayed(scrollToLatestRunnable, 100)
    }

    private fun scheduleShowKeyboard(): Unit {
        // Repeated requests, for example from the comment button, collapse into a single keyboard
        // show.
        handler.removeCallbacks(showKeyboardRunnable)
        handler.postDelayed(showKeyboardRunnable, 100)
    }

    private fun scrollToLastComment(): Unit {
        try {
            // An empty adapter gives -1, and the method returns before touching the layout
            // manager.
            val index = commentAdapter.itemCount - 1
            if (index < 0) return

            val b = binding
            val lm = b.commentList.layoutManager
            lm?.scrollToPosition(index)

            // The row view exists only once it is laid out. When it is null, only the list's own
            // scroll above has run and the outer scroll view is not moved.
            val v = b.commentList.layoutManager?.findViewByPosition(index)
            v?.let {
                // The list sits inside scrollView, so the target is the list's y offset plus the
                // row's y inside the list.
                val y = b.commentList.y + it.y
                b.scrollView.smoothScrollTo(0, y.toInt())
            }
        } catch (_: IllegalArgumentException) {
        }
    }

    private fun onCommentButtonClicked(): Unit {
        scheduleShowKeyboard()
    }

    // Lifecycle & events
    override fun onStart(): Unit {
        super.onStart()

        val listView = binding.commentList
        // onViewCreated already sets the adapter, so it is only reattached when onStop cleared
        // it.
        if (listView.adapter == null) {
            listView.adapter = commentAdapter
        }

        eventBus.register(mediaEventListener)
        eventBus.register(videoEventListener)
    }

    override fun onStop(): Unit {
        super.onStop()
        // Pending scroll and keyboard runnables are dropped so they can't run while stopped. The
        // bus listeners are unregistered to match the registration in onStart, because EventBus
        // rejects registering the same subscriber twice.
        binding.commentList.adapter = null
        handler.removeCallbacksAndMessages(null)
        eventBus.unregister(mediaEventListener)
        eventBus.unregister(videoEventListener)
    }

    override fun onDestroyView(): Unit {
        // Cancelling before super.onDestroyView keeps the avatar coroutine from reaching binding
        // after the view is gone.
        emailJob?.cancel()
        emailJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?): Unit {
        super.onViewCreated(view, bundle)
        // Stored before setupViews, because loadCommentsFromSavedState reads it to choose between
        // fetching and restoring.
        savedState = bundle

        // The adapters must exist before setupCommentList attaches commentAdapter and before
        // setupViews wires the autocomplete adapters and may restore comment state.
        setupAdapters()
        setupCommentList()
        setupRefreshColors()

        initCommentEditText()
        setupViews()
        setupClickListeners()
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle): Unit {
        super.onSaveInstanceState(outState)
        // Saved under "adapter", the key that loadCommentsFromSavedState reads after recreation.
        outState.putParcelable("adapter", commentAdapter.saveState())
    }

    override fun onUserDetailsAction(phone: String?, email: String?, user: UserDetailsDto) {
    }

    /**
     * Reverts the like applied in toggleLike: for example, 5 likes and liked true go back to 4 and
     * false, and the footer is redrawn.
     */
    private fun onLikeError(): Unit {
        val metadata = postDetails.metadata
        metadata.likes = metadata.likes - 1
        postDetails.metadata.liked = false
        refreshActionBarAndCounts()
    }

    /**
     * Reverts an unlike: the count goes back up by one and liked is set to true.
     */
    private fun onDislikeError(): Unit {
        val metadata = postDetails.metadata
        metadata.likes = metadata.likes + 1
        postDetails.metadata.liked = true
        refreshActionBarAndCounts()
    }

    override fun onPetClick(id: String): Unit {
        if (!isAdded) return
        // An existing dialog under the same tag is reused, and show is skipped when it is already
        // added, so repeated taps do not stack copies.
        val existing = parentFragmentManager.findFragmentByTag("USER_LIKED_POST_TAG")
        val dialog = (existing as? UserLikedPostListFragment) ?: UserLikedPostListFragment.newInstance(id)

        if (!dialog.isAdded) dialog.show(parentFragmentManager, "USER_LIKED_POST_TAG")
    }

    override fun onPostClick(post: PostDetailsDto): Unit {
    }

    override fun onFeedItemClick(feedItemDto: FeedItemDto) {
    }

    override fun onTextChanged2(text: String) {
    }

    override fun onSearchPreview(id: String, type: SearchResultType) {
    }

    override fun onSearchResultsOpen(id: String, type: SearchResultType) {
    }

    override fun onProfileClick(url: String) {
    }

    override fun onHashtagClick(bannerId: String) {
    }

    override fun onMoreOptionsClick(id: String) {
    }

    override fun onBannerClick(bannerType: BannerType) {
    }

    override fun onUserClick(postId: String) {
    }

    override fun onWordDetected(word: String) {
    }

    override fun onPetSelected(petId: String): Unit {
        PetProfileActivity.startWithPetId(requireContext(), petId)
    }

    override fun onMentionClick(mention: MentionDetailsDto): Unit {
        val type = mention.type
        when (type) {
            // PET and USER mentions open their profiles; any other mention type does nothing.
            MentionType.PET -> PetProfileActivity.startWithPetId(requireActivity(), mention.id)
            MentionType.USER -> UserProfileActivity.start(requireActivity(), 0, mention.id, mention.displayName)
            else -> {}
        }
    }

    override fun onTagClick(url: String): Unit {
        val list = ArrayList<String>()
        list.add(url)
        // The tag url becomes a one-item list opened at index 0.
        GalleryActivity.launch(requireContext(), list, 0)
    }

    override fun onImagesClick(imagesUrls: ArrayList<String>, position: Int) {
    }

    override fun onHashtagSelected(hashTag: String): Unit {
        HashTagActivity.start(requireActivity(), hashTag)
    }

    override fun onAccountSelected(userId: String, username: String): Unit {
        UserProfileActivity.start(requireActivity(), 0, userId, username)
    }

    // Swaps typed mention names for the ids of the mentions picked while writing.
    private fun replaceMentions(original: String?): String? {
        // A null input returns null. Text with no mention tokens returns null when blank and
        // unchanged otherwise, so onSendClicked then sends "".
        if (original == null) return null

        val rx = SocialView.PATTERN_MENTION_USER_NAME_NON_JOINER

        val tokens = MentionUtils.instance.findMatches(rx, original)
        if (tokens.isEmpty()) return if (original.isBlank()) null else original

        var result: String = original
        for (token in tokens) {
            // The selected mentions are read again for each token. An empty or unset list leaves
            // the text as typed.
            val mentions = viewModel.getSelectedMentions().value ?: emptyList<MentionDetailsDto>()
            for (mention in mentions) {
                try {
                    val display = token.removeSurrounding("@", "\u200c")
                    if (display == mention.displayName) {
                        result = result.replace(token, "@${mention.id}")
                    }
                } catch (e: Exception) {
                    // A failure for one mention is recorded and the loop continues with the next
                    // mention and token.
                    Diagnostics.recordError(e)
                }
            }
        }
        return result
    }

    override fun onCommentEdited(comment: CommentDetailsDto): Unit {
        showProgress()
        // Names typed or shown by editComment are turned back into ids on the comment object
        // itself before it is sent.
        comment.message?.let {
            it.message = replaceMentions(comment.message?.message)
        }
        viewModel.editComment(postDetails.id, comment)
    }

    override fun onSendClicked(text: String?, event: MediaUriEvent?): Unit {
        showProgress()
        val message = replaceMentions(text)
        // Progress stays up until the addedComment observer, or the dismissCommands observer,
        // hides it.
        viewModel.addComment(postDetails.id, message ?: "", event)
    }

    override fun onCommentEdited(id: String, value: String) {
    }

    override fun onLikeChanged(commentId: String, liked: Boolean) {
    }

    override fun onCommentsClick(siteName: String): Unit {
        DimensionUtils.openUrl(requireContext(), siteName)
    }

    override fun onLocationSelected(latitude: Double, longitude: Double, name: String) {
    }

    override fun onClearTextClicked(): Unit {
        MentionUtils.instance.showMediaPickerDialog(requireActivity())
    }

    override fun onReplyCancelled(): Unit {
        // Clearing here stops mentions picked for an abandoned reply or edit from being applied to
        // the next comment by replaceMentions.
        viewModel.clearMentions()
    }

    // Mentions bind
    private fun bindMentionsAdapter(results: List<MentionDetailsDto>): Unit {
        val items = ArrayList<MentionItemWrapper>()
        for (dto in results) {
            items.add(MentionItemWrapper(dto))
        }
        // Clearing and then adding replaces the suggestion list, so an empty result empties the
        // dropdown.
        mentionsAdapter.clear()
        mentionsAdapter.addAll(items)
    }

    override fun onReportAbuse(abuseTicket: AbuseTicket, canDelete: Boolean, anchorViewRef: WeakReference<View>): Unit {
        val popup = PopupMenu(requireContext(), anchorViewRef.get())
        popup.inflate(R.menu.post_options_menu)
        // When canDelete is true, delete and edit are shown and report is hidden. Otherwise report
        // is the only one of these items shown.
        popup.menu.findItem(R.id.postOptionsReport).isVisible = !canDelete
        popup.menu.findItem(R.id.postOptionsDelete).isVisible = canDelete
        popup.menu.findItem(R.id.postOptionEdit).isVisible = canDelete

        popup.setOnMenuItemClickListener { onAbuseMenuItemClick(abuseTicket, it) }
        popup.show()
    }

    private fun onAbuseMenuItemClick(ticket: AbuseTicket, item: MenuItem): Boolean {
        when (item.itemId) {
            // Delete asks for confirmation first, report opens the reason picker, and edit loads
            // the comment into the input.
            R.id.postOptionsDelete -> showDeleteCommentDialog(ticket.id)
            R.id.postOptionsReport -> showReportDialog(ticket)
            R.id.postOptionEdit -> editComment(ticket.commentDetails)
        }
        // Returning true marks every menu click as handled, including ids not matched above.
        return true
    }

    override fun onPostShared(postDetailsDto: PostDetailsDto) {
    }

    override fun onSaveChanged(postId: String, save: Boolean) {
        commentAdapter.refreshComment(postId, 1)
        viewModel.likeOrDislikeComment(postDetails.id, postId, save)
    }

    // Confirm internals
    fun confirmDeletePost(): Unit {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.COMMON_ARE_YOU_SURE)
            .setMessage(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_DESCRIPTION)
            .setPositiveButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_CONFIRM_BUTTON) { _, _ ->
                showProgress()
                // Progress is hidden by the deletedPostId observer, which then tells the host
                // activity.
                viewModel.deletePost(postDetails.id)
            }
            .setNegativeButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_NO_BUTTON) { _, _ -> }
            .show()
    }

    private fun showDeleteCommentDialog(commentId: String): Unit {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.COMMON_ARE_YOU_SURE)
            .setMessage(R.string.COMMENT_MORE_OPTIONS_DELETE_CONFIRMATION_DESCRIPTION)
            .setPositiveButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_CONFIRM_BUTTON) { d, w ->
                deleteCommentConfirmed(commentId, d, w)
            }
            .setNegativeButton(R.string.POST_MORE_OPTIONS_DELETE_CONFIRMATION_NO_BUTTON) { _, _ -> }
            .show()
    }

    private fun deleteCommentConfirmed(commentId: String, dialog: DialogInterface, which: Int): Unit {
        viewModel.deleteComment(postDetails.id, commentId)
    }

    private fun reportAbuseConfirmed(ticket: AbuseTicket, dialog: DialogInterface, which: Int): Unit {
        val reasons = resources.getStringArray(R.array.report_abuse_reasons)
        // which is the index tapped in the single-choice list. It indexes the same
        // report_abuse_reasons array the dialog shows, so the reason text matches the tapped row.
        val reason = reasons[which]
        ticket.reason = reason
        // ticket.post sends the report through reportPost; otherwise it goes through
        // reportComment.
        if (ticket.post) {
            viewModel.reportPost(ticket)
        } else {
            viewModel.reportComment(ticket)
        }
        // Dismissing right after the selection means tapping a reason submits the report without a
        // separate confirm step.
        dialog.dismiss()
    }

    // Dialogs
    fun showReportDialog(abuseTicket: AbuseTicket): Unit {
        // -1 starts the list with no reason preselected, so nothing is sent until a row is tapped.
        val dialog = AlertDialog.Builder(requireActivity())
            .setSingleChoiceItems(R.array.report_abuse_reasons, -1) { d, w ->
                reportAbuseConfirmed(abuseTicket, d, w)
            }
            .create()
        dialog.setTitle(R.string.POST_MORE_OPTIONS_REPORT)
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.COMMON_CANCEL)) { d, _ ->
            d.dismiss()
        }
        dialog.show()
    }

    private fun observeViewModel(): Unit {
        viewModel.commentItems.observe(viewLifecycleOwner) { dto ->
            hideLoading()
            // The comment count follows the number of loaded items. An empty result leaves the
            // adapter untouched unless it is a refresh.
            postDetails.metadata.comments = dto.items.size
            bindCountsFooter()
            if (dto.items.isNotEmpty() || dto.refresh) {
                commentAdapter.setComments(dto.items, dto.refresh)
            }
        }

        // On a failed load, both the shimmer and the swipe spinner stop, so the user can retry.
        viewModel.getFailedPostId().observe(viewLifecycleOwner) {
            hideLoading()
            binding.swipeRefreshLayout.isRefreshing = false
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        // A non-blank error reverts the like or unlike that toggleLike already applied; a blank
        // value is ignored.
        viewModel.likePostError.observe(viewLifecycleOwner) { if (!it.isBlank()) onLikeError() }
        viewModel.dislikePostError.observe(viewLifecycleOwner) { if (!it.isBlank()) onDislikeError() }

        viewModel.deletedPostId.observe(viewLifecycleOwner) {
            // The host activity must be RalbeViaPostActivity; any other host makes this cast throw.
            hideProgress()
            (requireActivity() as RalbeViaPostActivity).onPostDeleted(it)
        }

        viewModel.addedComment.observe(viewLifecycleOwner) {
            // The count rises by one locally, and the input is reset. The adapter insert then
            // triggers the scroll to the newest comment through the data observer.
            postDetails.metadata.comments = postDetails.metadata.comments + 1
            bindCountsFooter()
            binding.addCommentEditText.reset()
            hideProgress()
            commentAdapter.addComment(it)
        }

        viewModel.editedComment.observe(viewLifecycleOwner) {
            hideProgress()
            binding.addCommentEditText.reset()
            commentAdapter.updateComment(it)
        }

        viewModel.deletedCommentId.observe(viewLifecycleOwner) {
            postDetails.metadata.comments = postDetails.metadata.comments - 1
            bindCountsFooter()
            hideProgress()
            commentAdapter.removeComment(it)
        }

        // The error carries a comment id. A failed like is undone with unlikeComment, and a failed
        // unlike with likeComment.
        viewModel.likeCommentError.observe(viewLifecycleOwner) {
            if (!it.isBlank()) commentAdapter.unlikeComment(it)
        }

        viewModel.dislikeCommentError.observe(viewLifecycleOwner) {
            if (!it.isBlank()) commentAdapter.likeComment(it)
        }

        // Suggestion results replace the autocomplete lists through bindHashtagsAdapter and
        // bindMentionsAdapter.
        viewModel.hashTagResults.observe(viewLifecycleOwner) { bindHashtagsAdapter(it) }
        viewModel.mentionResults.observe(viewLifecycleOwner) { bindMentionsAdapter(it) }

        // Any view command shows progress and any dismiss command hides it; the payloads are not
        // read.
        viewModel.viewCommands.observe(viewLifecycleOwner) { showProgress() }
        viewModel.dismissCommands.observe(viewLifecycleOwner) { hideProgress() }
        viewModel.toastMessages.observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT).show()
        }
        viewModel.errorToasts.observe(viewLifecycleOwner) {
            Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun openGallery(i: Int): Unit {
        // Nothing opens when the post has no gallery. Otherwise all image urls are passed in post
        // order, with i as the starting image.
        val gallery = postDetails.gallery
        if (gallery != null) {
            val list = ArrayList<String>()
            for (image in gallery.images) {
                list.add(image.url)
            }
            GalleryActivity.launch(requireContext(), list, i)
        }
    }

    private fun showContactDialog(): Unit {
        val manager = requireActivity().supportFragmentManager
        // The contact container is only visible when ralbeVia has an email or phone, so ralbeVia is
        // non-null whenever this click can happen.
        val contact = postDetails.ralbeVia!!.phone
        ContactOwnerDialog.newInstance(contact, postDetails.ralbeVia!!.email, postDetails.user)
            .show(manager, ContactOwnerDialog::class.java.simpleName)
    }

    private fun bindHashtagsAdapter(results: List<HashTagDetailsDto>): Unit {
        val items = ArrayList<HashTagItem>()
        for (dto in results) {
            // The "#" prefix is stripped: "#lost" with count 12 becomes a HashTagItem of "lost"
            // and 12.
            items.add(HashTagItem(dto.hashtag.removePrefix("#"), dto.count))
        }
        hashTagAdapter.clear()
        hashTagAdapter.addAll(items)
    }

    private fun openOwnerOrPetProfile(): Unit {
        // The profile choice follows the same petTag rule as bindPetOrUserHeader.
        val pet = postDetails.petTag
        if (pet == null) {
            val userId = postDetails.user.id
            val displayName = postDetails.user.name
            UserProfileActivity.start(requireActivity(), 0, userId, displayName)
        } else {
            PetProfileActivity.startWithPetId(requireContext(), pet.petId)
        }
    }

    private fun openRalbeViaEndSearch(): Unit {
        RalbeViaEndSearchActivity.launchWithPost(requireActivity(), 6, postDetails)
    }

    private fun getPetName(): String {
        val petTag = postDetails.petTag
        // Without a petTag, the generic LOST_PET_FOUND_PET string stands in for the name.
        return petTag?.petName ?: getString(R.string.LOST_PET_FOUND_PET)
    }

    private fun editComment(dto: CommentDetailsDto?): Unit {
        if (dto == null) return

        // The comment's mentions become the selected mentions, so replaceMentions can turn the
        // shown names back into ids when the edit is sent through onCommentEdited.
        val mentions = dto.message?.mentions
        if (mentions != null) {
            viewModel.setSelectedMentions(mentions)
        }

        val raw = dto.message?.message
        if (raw != null) {
            val replaced = MentionUtils.instance.replaceMentionsWithNames(mentions, raw)
            // The comment's message text is rewritten in place to the readable names before
            // showComment puts it in the input.
            dto.message?.message = replaced
        }
        binding.addCommentEditText.showComment(dto)
    }

    // Reads the "<width>x<height>" part of an image url; 1.0 when there is none.
    private fun calculateAspectRatio(url: String): Double {
        // Only the first digits-x-digits match is used. For a url containing "800x600" the ratio
        // is 1.333…. A match with a zero height yields infinity, which computeHeight turns into 0.
        val regex = "[0-9]+x[0-9]+".toRegex()
        val matches = regex.findAll(url)
        for (m in matches) {
            val parts = m.value.split("x")
            val w = parts[0].toDouble()
            val h = parts[1].toDouble()
            return w / h
        }
        return 1.0
    }

    private fun onHashtagDetailsClicked(view: Any, hashtag: CharSequence): Unit {
        HashTagActivity.start(requireActivity(), hashtag.toString())
    }

    private fun onMentionDetected(view: Any, mention: CharSequence): Unit {
        val mentions = postDetails.message?.mentions
        if (mentions != null) {
            // The tapped name is looked up in the post message's own mentions; a name that is not
            // found does nothing.
            val dto = MentionUtils.instance.findMentionByName(mention.toString(), mentions)
            if (dto != null) {
                val type = dto.type
                when (type) {
                    MentionType.PET -> PetProfileActivity.startWithPetId(requireActivity(), dto.id)
                    MentionType.USER -> UserProfileActivity.start(requireActivity(), 0, dto.id, dto.displayName)
                    else -> {}
                }
            }
        }
    }

    private fun onHashtagDetected(view: Any, hashtag: CharSequence): Unit {
        onHashtagDetailsClicked(view, hashtag)
    }

    /**
     * The UI is updated before the request. For example, 4 likes and not liked become 5 and liked,
     * and the view model receives true. A later likePostError or dislikePostError undoes this.
     */
    private fun toggleLike(): Unit {
        val newValue: Int
        if (postDetails.metadata.liked) {
            newValue = postDetails.metadata.likes - 1
            postDetails.metadata.likes = newValue
        } else {
            newValue = postDetails.metadata.likes + 1
            postDetails.metadata.likes = newValue
        }
        postDetails.metadata.liked = !postDetails.metadata.liked
        refreshActionBarAndCounts()
        viewModel.likeOrDislikePost(postDetails.id, postDetails.metadata.liked)
    }

    private fun refreshActionBarAndCounts(): Unit {
        bindLikeControls()
        bindCountsFooter()
    }

    private fun shareRalbeVia(): Unit {
        DimensionUtils.share(requireActivity(), 0, "", postDetails.metadata.shareUrl, "")
    }

    private val mediaEventListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: MediaUriEvent) {
            val type = event.type
            // Only image picks are shown in the input; other media types in this event are
            // ignored.
            if (type == MediaHelperActivity.Type.IMAGE) {
                val b = binding
                b.addCommentEditText.showImage(picasso, event.uri)
            }
        }
    }

    private val videoEventListener = object {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: VideoEvent) {
            // Videos come as their own event type carrying both the uri and a thumbnail.
            val b = binding
            b.addCommentEditText.showVideo(event.uri, event.thumbnail)
        }
    }

    private fun bindPetAvatar(url: String?): Unit {
        // The avatar is loaded at a 32 dp square. A null url shows the default placeholder, and
        // the transformation receives "" as its url.
        val size = DimensionUtils.dp((32).toFloat())
        picasso
            .load(url)
            .placeholder(R.drawable.ic_avatar_default)
            .resize(size, size)
            .transform(AvatarTransformation(url ?: "", size))
            .into(binding.postHolder.header.avatar)
    }

    private fun setupMentionAutocomplete(): Unit {
        val input = binding.addCommentEditText
        val edit = input.binding.commentEditText
        edit.setMentionAdapter(mentionsAdapter)
        edit.setMentionTextChangedListener { _, text ->
            onMentionTextChangedInternal(text)
        }
    }

    private fun setupHashtagAutocomplete(): Unit {
        val input = binding.addCommentEditText
        val edit = input.binding.commentEditText
        // threshold 1 lets suggestions appear after one typed character.
        edit.threshold = 1
        edit.setHashtagAdapter(hashTagAdapter)
        edit.setHashtagTextChangedListener { _, text ->
            onHashtagTextChanged(text)
        }
    }

    private fun hideLoading(): Unit {
        binding.commentList.visibility = View.VISIBLE
        // Swaps the shimmer for the list; showLoading does the reverse.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    private fun showLoading(): Unit {
        binding.commentList.visibility = View.GONE
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    private fun computeHeight(width: Int, url: String): Int {
        // Height is width divided by the url's ratio: a width of 400 with "800x600" gives 400 /
        // 1.333 = 300.
        val h = calculateAspectRatio(url)
        return (width / h).toInt()
    }

    // Loads a gallery image once its view is measured, keeping the ratio given in the image url.
    private inner class GalleryImagePreDrawListener(
        private val view: ImageView,
        private val image: ImageDetailsDto
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Waits for a laid-out width, then detaches first so the load runs once; returning
            // true lets this frame draw.
            if (view.width == 0) return true
            view.viewTreeObserver.removeOnPreDrawListener(this)
            val width = view.width
            picasso.load(image.url).resize(width, computeHeight(width, image.url)).into(view)
            return true
        }
    }
}
