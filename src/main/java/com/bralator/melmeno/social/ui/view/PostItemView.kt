/*
 * Renders one social feed post as a ConstraintLayout: a header with avatar, author or pet name,
 * location and time, then the message with hashtags and mentions, the media (one image, a grid of
 * up to three tiles with a counter, or a video), a footer, a link preview and a success-story
 * label. The host must call bind before anything works, because every handler returns early while
 * postDetails is null and bind also supplies the listener, Picasso, the event bus and the video
 * player. Taps go out through FeedEventListener. mentionClicked and hashtagClicked let onPostClick
 * skip its own event right after a span was tapped. Video controls are kept or rebuilt depending
 * on whether the player's setDataSource reports this post's video id. releaseMedia cancels image
 * loads and detaches the controls.
 */
package com.bralator.melmeno.social.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PostViewBinding
import app.core.TextLinkifier
import org.greenrobot.eventbus.EventBus
import app.feed2.FeedEventListener
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import linkpreview.LinkPreview
import app.core.UrlPreviewHelper
import linkpreview.MediaUploadListener
import app.location2.DimensionUtils
import app.location2.TimeFormatter
import app.player.VideoPlayer
import app.player.VideoPlayer2
import app.ui.helpers.showFullScreenImages
import app.video.VideoPlayerCallback
import app.video.VideoPlayerControlsView
import com.hendraanggrian.appcompat.widget.SocialView
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.ImageContentDetailsDto
import com.bralator.melmeno.social.dto.MentionDetailsDto
import com.bralator.melmeno.social.dto.MessageContentDetailsDto
import com.bralator.melmeno.social.dto.PetTagDetailsDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.dto.UrlPreviewDto
import com.bralator.melmeno.social.dto.VideoProcessingStatus
import support.callbacks.ActionCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mentions.MentionUtils
import java.lang.ref.WeakReference

/**
 * The layout is inflated in init, so binding exists from construction on. Every other piece of
 * post state waits for bind. The class is also the VideoPlayerCallback handed to the controls
 * view, which is how onVideoClosed and onRetry reach it.
 */
class PostItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), VideoPlayerCallback {
    // Assigned in init before any other code runs, so reading it after construction never hits an
    // uninitialized lateinit.
    lateinit var binding: PostViewBinding

    // The post currently shown, or null before the first bind. bindHeaderText captures it for its
    // span clicks. setupUrlPreview compares it by identity to drop results that arrive after a
    // rebind.
    private var postDetails: PostDetailsDto? = null

    private var feedListener: FeedEventListener? = null
    private var imageLoader: Picasso? = null
    // Fetched again from VideoPlayer2.get(context) on every bind. playVideo, bindMedia and
    // pauseVideo ask it through setDataSource(id) whether it holds this post's video.
    private var videoPlayer: VideoPlayer? = null
    // Only one controls view is kept. attachVideoView unsubscribes the previous one before
    // creating the next, and releaseMedia unsubscribes and removes it.
    private var videoView: VideoPlayerControlsView? = null
    // Set only in bind. bind assigns it before bindPostHeader and attachVideoView read it, so it
    // must stay above those calls.
    private lateinit var eventBus: EventBus
    // Set by a mention or hashtag handler and read and cleared by onPostClick. It marks that the
    // current tap already went to a span.
    private var mentionClicked = false
    private var hashtagClicked = false
    private var position = 0

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this view and nothing
        // else has to add them.
        binding = PostViewBinding.inflate(inflater, this, true)
        // Runs once per view instance. The listeners read the current post through fields, so they
        // stay valid across rebinds without being set again.
        setupClickListeners()
        binding.postFooter.binding.likeContainer.visibility = View.VISIBLE
        binding.postFooter.binding.shareContainer.visibility = View.VISIBLE
    }

    // Fields are assigned before any bind helper runs, because the header, media and preview code
    // read eventBus, imageLoader, videoPlayer and postDetails. position defaults to 0 when the
    // caller leaves it out.
    fun bind(
        postDetailsDto: PostDetailsDto,
        feedListener: FeedEventListener,
        pic: Picasso,
        bus: EventBus,
        position: Int = 0
    ) {
        this.position = position
        postDetails = postDetailsDto
        this.feedListener = feedListener
        this.imageLoader = pic
        videoPlayer = VideoPlayer2.get(context)
        this.eventBus = bus
        bindPostHeader()
        val message: MessageContentDetailsDto? = postDetails?.message
        binding.postTextViewMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        // The gallery root also shows for a video-only post, because the video cover is drawn in
        // the gallery's singleImage view.
        binding.postGallery.root.visibility =
            if (postDetails?.gallery == null && postDetails?.video == null) View.GONE else View.VISIBLE
        bindMedia()
        // bindMessage runs only for a non-null message, after the visibility above has been set to
        // match.
        postDetails?.message?.let(::bindMessage)
        postDetails?.let {
            binding.postFooter.bind(it, this.feedListener)
        }
        // With a preview present, the view is not shown here. setupUrlPreview makes it visible
        // only after the asynchronous load succeeds.
        if (postDetails?.urlPreview == null) {
            binding.urlPreview.visibility = GONE
        } else {
            postDetails?.urlPreview?.let { urlPreview ->
                setupUrlPreview(urlPreview)
            }
        }
        // This reads the parameter rather than the field, but both hold the same object once bind
        // has assigned postDetails.
        binding.successStoryLabel.visibility =
            if (postDetailsDto.postType != PostType.SUCCESS_STORY) View.GONE else View.VISIBLE
    }

    // bind never touches moreButton, so after this call the report button stays hidden for every
    // later post bound into this view.
    fun hideHeaderAction() {
        binding.postHeader.moreButton.visibility = View.GONE
    }

    // Mention markers in the raw text are replaced with display names before display. When the
    // text itself is null, nothing is written to the view.
    private fun bindMessage(messageContent: MessageContentDetailsDto) {
        val post: String? = messageContent.message
        if (post != null) {
            val message = MentionUtils.instance.replaceMentionsWithNames(
                messageContent.mentions,
                post
            )
            bindText(message)
        }
    }

    // The hashtag and mention listeners are set again on each bind. Linkify then scans the
    // displayed text and adds link spans for web addresses, emails, phone numbers and the other
    // types in Linkify.ALL.
    private fun bindText(message: String) {
        binding.postTextViewMessage.text = message
        binding.postTextViewMessage.setOnHashtagClickListener { view: SocialView, text: CharSequence ->
            this.onHashtagClick(
                view,
                text
            )
        }
        binding.postTextViewMessage.setOnMentionClickListener { view: SocialView, text: CharSequence ->
            this.onMentionClick(
                view,
                text
            )
        }
        Linkify.addLinks(binding.postTextViewMessage, Linkify.ALL)
    }

    // The tapped text is matched by display name against this post's mention list. Any missing
    // link in the chain, or a name with no match, returns without setting mentionClicked, so the
    // following post click still fires.
    private fun onMentionClick(view: SocialView, text: CharSequence) {
        val message: PostDetailsDto = postDetails ?: return
        val profile: MessageContentDetailsDto = message.message ?: return
        val mentions: List<MentionDetailsDto> = profile.mentions ?: return
        val mention: MentionDetailsDto? = MentionUtils.instance.findMentionByName(text.toString(), mentions)
        if (mention == null) return
        feedListener?.onMentionClick(mention)
        mentionClicked = true
    }

    private fun onHashtagClick(view: SocialView, text: CharSequence) {
        // Unlike the mention handler, the flag is set before the listener call and regardless of
        // what the listener does.
        hashtagClicked = true
        feedListener?.onHashtagSelected(text.toString())
    }

    // The lint suppression covers the touch listener below, which never calls performClick.
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickListeners() {
        binding.rootContainer.setOnClickListener { this@PostItemView.onPostBodyClick(it) }
        binding.postTextViewMessage.setOnClickListener { this@PostItemView.onPostTextClick(it) }
        // The touch listener returns false, so the text view still handles its own spans and
        // click; the listener only adds the focus request.
        binding.postTextViewMessage.setOnTouchListener { view, motionEvent ->
            this.onTextTouch(
                view,
                motionEvent
            )
        }
        // singleImage shows either a lone gallery image or a video cover, so its tap goes through
        // onVideoClick, which decides between gallery and player.
        binding.postGallery.singleImage.setOnClickListener { this@PostItemView.onVideoClick(it) }
        binding.postGallery.firstImage.setOnClickListener { this@PostItemView.onCoverImageClick(it) }
        binding.postGallery.secondImage.setOnClickListener { this@PostItemView.onSecondImageClick(it) }
        binding.postGallery.thirdImage.setOnClickListener { this@PostItemView.onThirdImageClick(it) }
        binding.postHeader.moreButton.setOnClickListener { this@PostItemView.onReportClick(it) }
        binding.postHeader.avatarComponent.setOnClickListener { this@PostItemView.onOwnerClick(it) }
    }

    private fun onPostBodyClick(view: View) {
        this.onPostClick()
    }

    private fun onOwnerClick(view: View) {
        openPostOwner()
    }

    private fun onPostTextClick(view: View) {
        this.onPostClick()
    }

    private fun onTextTouch(view: View, event: MotionEvent): Boolean {
        // Focus is requested only on ACTION_DOWN. Returning false leaves the whole gesture to the
        // view's own handlers.
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.requestFocus()
        }
        return false
    }

    // No video means singleImage holds the only gallery image, so the gallery opens at index 0.
    // Otherwise playback starts.
    private fun onVideoClick(view: View) {
        val post = postDetails ?: return
        if (post.video == null) {
            // The cast holds because every listener that reaches here is set on one of the
            // gallery's image views.
            openGallery(view as ImageView, 0)
        } else {
            this.playVideo()
        }
    }

    private fun onCoverImageClick(view: View) {
        openGallery(view as ImageView, 0)
    }

    private fun onSecondImageClick(view: View) {
        openGallery(view as ImageView, 1)
    }

    private fun onThirdImageClick(view: View) {
        openGallery(view as ImageView, 2)
    }

    private fun onReportClick(view: View) {
        // The anchor view is wrapped in a WeakReference, so a listener that keeps the reference
        // does not keep the view from being collected.
        reportPost(WeakReference(view))
    }

    // A pet tag takes precedence: the pet is opened when one is tagged, and the author's account
    // otherwise.
    private fun openPostOwner() {
        val details = postDetails ?: return
        val petTag = details.petTag
        if (petTag == null) {
            val owner = details.user ?: return
            feedListener?.onAccountSelected(owner.id, owner.name)
        } else {
            feedListener?.onPetSelected(petTag.petId)
        }
    }

    // Stops the player before showing full-screen images. Nothing opens without a loader, a
    // gallery or a clicked view. Null urls are dropped, so the index is shifted down by the
    // null urls before it.
    private fun openGallery(clickedImage: ImageView?, index: Int) {
        val imageLoader: Picasso = this.imageLoader ?: return
        videoPlayer?.stop()
        val gallery = postDetails?.gallery ?: return
        // The list keeps nulls so its positions match the gallery's tile indices for the index
        // adjustment below.
        val urlList: MutableList<String?> =
            ArrayList<String?>()
        for (image in gallery.images) {
            urlList.add(image.url)
        }
        if (clickedImage != null) {
            // Example: urls [a, null, c] with the third tile tapped (index 2). The filtered list
            // is [a, c], take(2) holds one null, so 2 - 1 = 1 opens c.
            showFullScreenImages(clickedImage, context, ArrayList(urlList.filterNotNull()), imageLoader, index - urlList.take(index).count { it == null })
        }
    }

    // Collects the post's image ids and text into an AbuseTicket and hands it to the listener
    // together with the post's editable flag and the anchor view.
    private fun reportPost(anchorView: WeakReference<View?>) {
        val post = postDetails ?: return
        val imageIds: MutableList<String?> = mutableListOf<String?>()
        val gallery: ImageContentDetailsDto? = post.gallery
        if (gallery != null) {
            val images = gallery.images
            if (images != null) {
                for (image in images) {
                    imageIds.add(image.id)
                }
            }
        }
        // contentToString renders the ids as text, so ids a and b give "[a, b]", no gallery gives
        // "[]" and a null id appears as null.
        val imagesJson =
            imageIds.toTypedArray().contentToString()
        val id = post.id
        val message: MessageContentDetailsDto? = post.message
        // Posts without text are reported with the fixed text "no content".
        val postText = message?.message ?: "no content"
        val postType = post.postType
        val ticket =
            AbuseTicket(null, id, postText, imagesJson, postType = postType)
        feedListener?.onReportAbuse(ticket, post.metadata.editable, anchorView)
    }

    // Shared by taps on the body and on the text. When a span handler has just run, the listener
    // is skipped. Both flags are then cleared so the next plain tap opens the post again.
    private fun onPostClick() {
        val post = postDetails ?: return
        if (!hashtagClicked && !mentionClicked) {
            feedListener?.onPostClick(post)
        }
        hashtagClicked = false
        mentionClicked = false

        // The player is fetched afresh here rather than taken from the field. It is stopped on
        // every tap, including taps that were swallowed by a span.
        VideoPlayer2.get(context).stop()
    }

    private fun playVideo() {
        val post = postDetails ?: return
        val videoData = post.video ?: return
        // A video with no url never reaches the player or the controls.
        if (videoData.videoUrl == null) return

        // Player already holds this video: nothing to do
        if (videoPlayer != null && videoPlayer?.setDataSource(videoData.id) == true) {
            return
        }

        // Stop whatever else is playing
        if (videoPlayer != null && (videoPlayer?.setDataSource(videoData.id) == false)) {
            videoPlayer?.stop()
        }

        // Runs when the player reported a different data source, after it was stopped, and also
        // when there is no player at all.
        attachVideoView()
    }

    // Replaces the play icon with a new controls view inside videoContainer. The outgoing controls
    // are unsubscribed first. The container is cleared elsewhere: in bindMedia and onVideoClosed.
    private fun attachVideoView() {
        binding.videoIcon.visibility = View.GONE
        videoView?.unsubscribe()
        videoView = VideoPlayerControlsView(context, null)
        val videoPlayer = videoPlayer ?: return
        binding.videoContainer.visibility = View.VISIBLE
        binding.videoContainer.addView(videoView)
        // Clips the controls to the container's outline so they follow its shape.
        binding.videoContainer.clipToOutline = true
        val post = postDetails ?: return
        val video = post.video ?: return
        // A pending video gets only the pending state. Any other status binds the controls to the
        // player and bus. In both cases this view is passed as the callback.
        when (video.status) {
            VideoProcessingStatus.PENDING -> videoView?.showPending(video, this)
            else -> videoView?.bind(video, videoPlayer, eventBus, this)
        }
    }

    // Lays out media in a fixed order: clear or keep the video controls, bind the gallery, then
    // bind the video. When a post has both a gallery and a video, the video cover is bound last
    // and so replaces the gallery layout with singleImage.
    private fun bindMedia() {
        val post = postDetails
        // With neither a gallery nor a video, the gallery is hidden and any leftover controls are
        // removed.
        if (post?.gallery == null && post?.video == null) {
            binding.postGallery.root.visibility = View.GONE
            binding.videoContainer.removeAllViewsInLayout()
            binding.videoContainer.visibility = GONE
            return
        }
        // Controls of this post's video stay while the player holds it, so a rebind keeps them.
        if (post?.video?.let { videoPlayer?.setDataSource(it.id) } != true) {
            binding.videoContainer.removeAllViewsInLayout()
            binding.videoContainer.visibility = GONE
        }
        // Bind gallery images
        val gallery = post?.gallery
        // A gallery-only post reaches this point with the container already cleared, because the
        // video check above yields null for it.
        if (gallery != null) {
            bindGallery(gallery)
        }
        // Bind video
        val video = post?.video
        if (video != null) {
            // A pending video gets its controls at once to show that state. Otherwise only the
            // cover is drawn, and controls appear when singleImage is tapped.
            when (video.status) {
                VideoProcessingStatus.PENDING -> {
                    this.attachVideoView()
                }

                else -> {
                    val cover = video.cover
                    if (cover != null) {
                        bindSingleImage(cover)
                    }
                }
            }
        }
        binding.videoIcon.visibility = if (post?.video == null) View.GONE else View.VISIBLE
    }

    // Exactly one image uses the large single view. Any other count goes to the grid.
    private fun bindGallery(gallery: ImageContentDetailsDto) {
        val images = gallery.images
        if (images.size == 1) {
             bindSingleImage(images.first())
        } else {
             bindGalleryGrid(images)
        }
    }
    // Shows at most three tiles. Two images leave the third container INVISIBLE, so it still takes
    // up space. Three images show all tiles without the overlay. Larger galleries add the overlay
    // and a counter over the third tile.
    private fun bindGalleryGrid(images: List<ImageDetailsDto>) {
        binding.postGallery.singleImage.visibility = View.GONE
        binding.postGallery.multipleContainer.visibility = View.VISIBLE
        when (images.size) {
            2 -> {
                binding.postGallery.thirdContainer.visibility = View.INVISIBLE
                binding.postGallery.overlayImage.visibility = View.INVISIBLE
                binding.postGallery.counterText.visibility = View.INVISIBLE
                val cover = binding.postGallery.firstImage
                // Loading waits for the first pre-draw in which the view has a measured size, so
                // Picasso can resize to real pixels. The listener removes itself so the load
                // happens once, and returning true lets the frame draw.
                cover.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (cover.measuredWidth > 0 || cover.measuredHeight > 0) {
                            cover.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[0].url, cover, cover.width, cover.height)
                        }
                        return true
                    }
                })
                val second = binding.postGallery.secondImage
                second.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (second.measuredWidth > 0 || second.measuredHeight > 0) {
                            second.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[1].url, second, second.width, second.height)
                        }
                        return true
                    }
                })
            }

            3 -> {
                binding.postGallery.thirdContainer.visibility = View.VISIBLE
                binding.postGallery.overlayImage.visibility = View.INVISIBLE
                binding.postGallery.counterText.visibility = View.INVISIBLE
                val cover = binding.postGallery.firstImage
                cover.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (cover.measuredWidth > 0 || cover.measuredHeight > 0) {
                            cover.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[0].url, cover, cover.width, cover.height)
                        }
                        return true
                    }
                })
                val second = binding.postGallery.secondImage
                second.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (second.measuredWidth > 0 || second.measuredHeight > 0) {
                            second.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[1].url, second, second.width, second.height)
                        }
                        return true
                    }
                })
                val third = binding.postGallery.thirdImage
                third.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (third.measuredWidth > 0 || third.measuredHeight > 0) {
                            third.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[2].url, third, third.width, third.height)
                        }
                        return true
                    }
                })
            }

            else -> {
                binding.postGallery.thirdContainer.visibility = View.VISIBLE
                binding.postGallery.overlayImage.visibility = View.VISIBLE
                binding.postGallery.counterText.visibility = View.VISIBLE
                // The counter gets images.size - 2. For example, 5 images give 3, the number of
                // images from the third tile onward.
                binding.postGallery.counterText.text = context.getString(
                    R.string.POST_GALLERY_MORE_COUNTER,
                    images.size - 2
                )
                val cover = binding.postGallery.firstImage
                cover.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (cover.measuredWidth > 0 || cover.measuredHeight > 0) {
                            cover.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[0].url, cover, cover.width, cover.height)
                        }
                        return true
                    }
                })
                val second = binding.postGallery.secondImage
                second.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (second.measuredWidth > 0 || second.measuredHeight > 0) {
                            second.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[1].url, second, second.width, second.height)
                        }
                        return true
                    }
                })
                val third = binding.postGallery.thirdImage
                third.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (third.measuredWidth > 0 || third.measuredHeight > 0) {
                            third.viewTreeObserver.removeOnPreDrawListener(this)
                            loadImage(images[2].url, third, third.width, third.height)
                        }
                        return true
                    }
                })
            }
        }
    }
    // Every call is null-safe, so nothing loads without a Picasso instance. The image is resized
    // to the target's measured box and center-cropped to fill it. The corners are then rounded
    // with zero margin. The placeholder shows until the load finishes.
    private fun loadImage(url: String?, target: ImageView, width: Int, height: Int) {
        imageLoader?.load(url)
            ?.placeholder(R.drawable.post_image_placeholder)
            ?.resize(width, height)
            ?.centerCrop()
            ?.transform(RoundedCornersTransformation(DimensionUtils.dp(4.0f), 0))
            ?.into(target)
    }
    // Switches the gallery to its single-image layout and loads the image once the view has been
    // measured, following the same pre-draw pattern as the grid.
    private fun bindSingleImage(image: ImageDetailsDto) {
        binding.postGallery.singleImage.visibility = View.VISIBLE
        binding.postGallery.multipleContainer.visibility = View.GONE
        val coverImage = binding.postGallery.singleImage
        coverImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (coverImage.measuredWidth > 0 || coverImage.measuredHeight > 0) {
                    coverImage.viewTreeObserver.removeOnPreDrawListener(this)
                    loadImage(image.url, coverImage, coverImage.width, coverImage.height)
                }
                return true
            }
        })
    }

    // There are three header cases. A tagged pet gets the pet avatar, a name that opens the pet,
    // and the owner line. A success story without a pet gets a placeholder avatar, the author's
    // name and only the date. Any other post gets the user's avatar, name and the pet-ownership
    // line. The lost-pet label depends only on postType.
    private fun bindPostHeader() {
        val post = postDetails ?: return
        val petTag: PetTagDetailsDto? = post.petTag
        binding.postHeader.labelText.visibility =
            if (post.postType == PostType.LOST_PET) View.VISIBLE else View.GONE
        if (petTag == null) {
            if (post.postType == PostType.SUCCESS_STORY) {
                binding.postHeader.avatarComponent.showPlaceholder()
                bindHeaderText(post.user.name, false)
                bindTimestamp(true)
            } else {
                binding.postHeader.avatarComponent.bindUserDetails(
                    post.user,
                    eventBus,
                    imageLoader,
                    32f,
                    12f
                )
                bindHeaderText(post.user.name, false)
                bindTimestamp(false)
            }
        } else {
            binding.postHeader.avatarComponent.bindPet(petTag, eventBus, imageLoader, 32f, 12f)
            bindHeaderText(petTag.petName, true)
            bindTimestamp(true)
        }
    }
    // Builds the name line as spans: the name is bold, not underlined, and taps open the pet when
    // clickable is true or the author otherwise. A non-blank location is appended as its own
    // clickable bold span. The post is captured as detailsCopy, so a span tap refers to the post
    // bound at that time.
    private fun bindHeaderText(text: String, clickable: Boolean) {
        val detailsCopy = postDetails ?: return
        val sb = SpannableStringBuilder()
        val ssb = SpannableString(text)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (clickable) {
                    detailsCopy.petTag?.let { feedListener?.onPetSelected(it.petId) }
                } else {
                    feedListener?.onAccountSelected(detailsCopy.user.id, detailsCopy.user.name)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Setting the styles
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A success story without a pet takes the early-return path below, so its line never gets
        // the location. A success story with a pet instead has the success-story suffix appended
        // after the name.
        if (detailsCopy.postType == PostType.SUCCESS_STORY) {
            if (detailsCopy.petTag == null) {
                // htmlEncode keeps markup characters in the name from being parsed by
                // Html.fromHtml. For example, A&B is inserted as A&amp;B and still displays as
                // A&B.
                val originalString =
                    context.getString(
                        R.string.SUCCESS_STORY_POST_HEADER,
                        "<b>${TextUtils.htmlEncode(ssb.toString())}</b>"
                    )
                // Append the styled author name to the SpannableStringBuilder
                sb.append(originalString)
                // Handle clickability for author
                binding.postHeader.userNameText.text = Html.fromHtml(originalString)
                // Html.fromHtml drops the ClickableSpan built above, so TextLinkifier makes the
                // name clickable again and routes taps to the author's account.
                TextLinkifier.linkify(binding.postHeader.userNameText, ssb.toString()) {
                    feedListener?.onAccountSelected(
                        detailsCopy.user.id, detailsCopy.user.name
                    )
                }

                return
            } else {
                sb.append(ssb)
                sb.append(" " + SpannableString(context.getString(R.string.LOST_PET_POST_SUCCESS_STORY)))
            }
        } else {
            sb.append(ssb)
        }
        val finalLocation = detailsCopy.location
        if (finalLocation != null) {
            if (!finalLocation.name.isBlank()) {
                val locationName = SpannableString(finalLocation.name)
                locationName.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        feedListener?.onLocationSelected(
                            finalLocation.details.latitude,
                            finalLocation.details.longitude,
                            finalLocation.name
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, 0, finalLocation.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Bold location name
                locationName.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    finalLocation.name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sb.append(" " + context.getString(R.string.POST_HEADER_LOCATION) + " ")
                sb.append(locationName)
            }
        } else {
            // The location container is only hidden here, and only when the post has no location.
            binding.locationContainer.visibility = GONE
        }
        // Without LinkMovementMethod, taps on the ClickableSpans in this text view would not reach
        // their onClick.
        binding.postHeader.userNameText.movementMethod = LinkMovementMethod.getInstance()
        // The SPANNABLE buffer type keeps the click and bold spans on the stored text.
        binding.postHeader.userNameText.setText(sb, TextView.BufferType.SPANNABLE)
    }
    // With includeOwnership, a success story shows only the date, and any other post shows the
    // author's name with the date. Without it, the line depends on ownedPets: null or empty shows
    // the date, one pet shows its name plus the date, and several show only the count. For
    // example, 3 pets give the multiple-pets string formatted with 3.
    private fun bindTimestamp(includeOwnership : Boolean) {
        val post = postDetails
        if (post != null) {
            val proposedTime = post.createdTimestamp
            if (includeOwnership) {
                if (post.postType === PostType.SUCCESS_STORY) {
                    binding.postHeader.headerInfoText.text = TimeFormatter.formatIso(proposedTime)
                } else {
                    binding.postHeader.headerInfoText.text = context.getString(
                        R.string.POST_HEADER_INFO_OWNER,
                        post.user.name,
                        TimeFormatter.formatIso(proposedTime)
                    )
                }
            } else {
                val petIds = post.ownedPets
                if (petIds == null) {
                    binding.postHeader.headerInfoText.text =
                        TimeFormatter.formatIso(post.createdTimestamp)
                } else {
                    val size = petIds.size
                    when (size) {
                        0 -> binding.postHeader.headerInfoText.text =
                            TimeFormatter.formatIso(post.createdTimestamp)

                        1 -> {
                            binding.postHeader.headerInfoText.text = context.getString(
                                R.string.FEED_POST_HEADER_OWNER_OF_PET,
                                petIds.first().name
                            ) + " " + TimeFormatter.formatIso(post.createdTimestamp)
                        }

                        else -> {
                            // Several pets: count only, no date
                            binding.postHeader.headerInfoText.text = context.getString(
                                R.string.FEED_POST_HEADER_OWNER_OF_MULTIPLE_PETS,
                                size
                            )
                        }
                    }
                }
            }
        }
    }

    // Loads the preview asynchronously and does nothing without a url or a Picasso instance. The
    // result is applied on the main thread only if this view still holds the same post object, so
    // a recycled view never shows another post's preview.
    private fun setupUrlPreview(preview: UrlPreviewDto) {
        val url = preview.url ?: return
       val pic = imageLoader ?: return
        val boundPost = postDetails
        val loadCallback: MediaUploadListener = object : MediaUploadListener {
            override fun onSuccess(data: LinkPreview?) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (postDetails !== boundPost) return@launch
                    // The view becomes visible on any success, even when data is null. Failures
                    // leave it as it was.
                    binding.urlPreview?.visibility = VISIBLE
                    if (data != null) {
                        binding.urlPreview?.load(data, pic,object : ActionCallbacks {
                            override fun onComplete() {
                                // When the preview's action completes, the preview url is passed
                                // to onCommentsClick.
                                feedListener?.onCommentsClick(url)
                            }

                            override fun onCancel() {

                            }
                        })
                    }
                }
            }

            override fun onFailure(e: java.lang.Exception) {
            }
        }
        UrlPreviewHelper(context).load(url, loadCallback)
    }

    // Stops the player only when setDataSource reports this post's video, so playback belonging to
    // another post is left running.
    fun pauseVideo() {
        val post = postDetails ?: return
        val video = post.video ?: return
        if (videoPlayer != null && videoPlayer?.setDataSource(video.id) == true) {
            videoPlayer?.stop()
        }
    }

    // The post details screen redraws the counters after a like or a comment changes them.
    fun updateLikes() = binding.postFooter.refresh()

    // Redraws only the footer's comment text.
    fun updateCommentsCount() = binding.postFooter.updateCommentsText()

    // Only redraws the footer. No player or image request is touched.
    fun pauseMedia() {
        binding.postFooter.refresh()
    }

    // Only updates the footer's comment text.
    fun resumeMedia() {
        binding.postFooter.updateCommentsText()
    }

    // Called by the controls view. It removes the controls and shows the play icon again, so a
    // later tap on the cover can start playback anew.
    override fun onVideoClosed(videoId: String?) {
        binding.videoContainer.removeAllViewsInLayout()
        binding.videoContainer.visibility = GONE
        binding.videoIcon.visibility = VISIBLE
    }



    // Cancels pending Picasso loads on all four gallery targets, so a late image does not land in
    // a view that has since been rebound. It then unsubscribes and removes the current controls.
    fun releaseMedia() {
        binding.postHeader.avatarComponent.clearImages()

        imageLoader?.cancelRequest(binding.postGallery.firstImage)
        imageLoader?.cancelRequest(binding.postGallery.secondImage)
        imageLoader?.cancelRequest(binding.postGallery.thirdImage)
        imageLoader?.cancelRequest(binding.postGallery.singleImage)
        if (videoView != null) {
            videoView?.unsubscribe()
            binding.videoContainer.removeView(videoView)
        }
    }

    // Called by the controls view. It forwards the bound post's id to onUserClick and does nothing
    // before the first bind.
    override fun onRetry() {
        val post = postDetails ?: return
        feedListener?.onUserClick(post.id)
    }
}
