/*
 * Binds one feed item that holds a lost-pet or found-pet post into a reused list row, and turns
 * taps on that row into calls on a FeedEventListener. bind hands the item to the base class and
 * then runs bindPost, which fills the header, caption, gallery, status banners and footer in turn,
 * each reading item.post. bindWithPayloads also hands over the item but redraws only the footer.
 * Click listeners are attached once in init and read whatever item is bound when they fire, so
 * they follow the holder from post to post. Two flags let a hashtag or mention tap in the caption
 * suppress the open-post action, and each gallery image loads through the injected Picasso once
 * its view has been measured.
 */
package app.feed2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.LostPostHolderBinding
import app.location2.DimensionUtils
import app.location2.DimensionUtils.DistanceUnit.IMPERIAL
import app.location2.DimensionUtils.DistanceUnit.METRIC
import app.location2.TimeFormatter
import app.ui.helpers.setPressAlphaEffect
import transform.AvatarTransformation
import recycler.BaseViewHolder
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.ImageContentDetailsDto
import com.bralator.melmeno.social.dto.MessageContentDetailsDto
import com.bralator.melmeno.social.dto.PostType.LOST_PET
import com.bralator.melmeno.social.dto.PostType.LOST_PET_FOUND
import com.squareup.picasso.Picasso
import mentions.MentionUtils
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode

class PostViewHolder( private val binding: LostPostHolderBinding,
    listener: FeedEventListener, private val picasso: Picasso, private val containerView: View
) : BaseViewHolder<FeedItemDto, FeedEventListener>(binding, listener) {
    /** The context. */
    private val context: Context = itemView.context
    /** Caption tap flags. */
    private var mentionTapped = false
    private var hashtagTapped = false

    init {
        // Listeners are attached once per holder rather than on every bind. They look up item only
        // when they fire, so they report against the post bound at that moment.
        setupListeners()
    }

    /** Initialize. */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // The report button is made visible unconditionally, and nothing else in this class hides
        // it.
        binding.headerHolder.reportButton.visibility = View.VISIBLE
        binding.contentLayout.setOnClickListener { onBodyClick(it) }
        // messageText has both this click listener and the touch listener below. The touch
        // listener returns false, so it does not stop the click from reaching onContentClick.
        binding.messageText.setOnClickListener { onContentClick(it) }
        binding.messageText.setOnTouchListener { v, event ->
            onTouchRequestFocus(
                v,
                event
            )
        }
        binding.lostPostFooter.lostPostFooterLoveContainer.setOnClickListener { onLoveClick(it) }
        binding.lostPostFooter.lostPostFooterSentLoveContainer.setOnClickListener { onLoveCountClick(it) }
        // As wired, the end-search container leads to openComments and onFeedItemClick, while the
        // comment container leads to openPostDetails and onPostShared.
        binding.lostPostFooter.lostPostFooterEndSearchContainer.setOnClickListener { onCommentClick(it) }
        binding.lostPostFooter.lostPostFooterCommentContainer.setOnClickListener { onDetailsClick(it) }
        binding.lostPostFooter.lostPostFooterShareContainer.setOnClickListener { onShareClick(it) }
        binding.contactOwnerButton.setOnClickListener { onContactClick(it) }
        binding.galleryHolder.singleImage.setOnClickListener { onSingleImageClick(it) }
        binding.galleryHolder.firstImage.setOnClickListener { onFirstImageClick(it) }
        binding.galleryHolder.secondImage.setOnClickListener { onSecondImageClick(it) }
        binding.galleryHolder.thirdImage.setOnClickListener { onThirdImageClick(it) }
        binding.headerHolder.reportButton.setOnClickListener { onReportClick(it) }
        binding.headerHolder.avatarImage.setOnClickListener { onOwnerClick(it) }
        // Only these four footer containers get the press-alpha effect; the end-search container
        // does not.
        setPressAlphaEffect(binding.lostPostFooter.lostPostFooterLoveContainer)
        setPressAlphaEffect(binding.lostPostFooter.lostPostFooterSentLoveContainer)
        setPressAlphaEffect(binding.lostPostFooter.lostPostFooterCommentContainer)
        setPressAlphaEffect(binding.lostPostFooter.lostPostFooterShareContainer)
    }

    /** Contact person that posted about missing pet. */
    private fun contactRalbeViaOwner() {
        // This is reachable only through the contact button, which is shown only when ralbeVia is
        // non-null (see bindLocation).
        listener.onUserDetailsAction(item.post!!.ralbeVia!!.phone, item.post!!.ralbeVia!!.email, item.post!!.user)
    }

    /** Open pet/user profile action. */
    private fun openOwnerProfile() {
        // A post with a pet tag opens the pet profile. Otherwise the author's account opens, with
        // empty strings passed for a missing id or name.
        val petTag = item.post!!.petTag
        if (petTag == null) {
            listener.onAccountSelected(item.post?.user?.id ?: "", item.post?.user?.name ?: "")
        } else {
            listener.onPetSelected(petTag.petId)
        }
    }

    /** Open post details action. */
    private fun openPostDetails() {
        // Passes the whole post, asserted non-null, to onPostShared.
        listener.onPostShared(item.post!!)
    }

    /** Open comments action. */
    private fun openComments() {
        listener.onFeedItemClick(item)
    }

    /** Open post action, unless a hashtag or mention was just tapped. */
    private fun openPost() {
        // Example: tapping a hashtag sets hashtagTapped, so the next call that reaches openPost is
        // swallowed. An ordinary tap after that opens the post again.
        if (!hashtagTapped && !mentionTapped) {
            listener.onPostClick(item.post!!)
        }
        // Both flags are cleared whether or not the post opened, so one hashtag or mention tap
        // suppresses at most one openPost call.
        mentionTapped = false
        hashtagTapped = mentionTapped
    }

    /**
     * Open gallery images action. Ignores the gallery if there isn't one.
     *
     * @param startIndex the start index
     */
    private fun openGallery(startIndex: Int = 0) {
        val gallery = item.post!!.gallery
        if (gallery != null) {
            val imageList = ArrayList<String>()
            // URLs are collected in gallery order, so startIndex matches the tile that was tapped:
            // the first and single tiles pass 0, the second passes 1 and the third passes 2.
            for (dto in gallery.images) {
                imageList.add(dto.url)
            }
            listener.onImagesClick(imageList, startIndex)
        }
    }

    /** Toggle post like. */
    private fun toggleLike() {
        // Example: likes 5 with liked true becomes likes 4 with liked false, and onSaveChanged
        // receives false. Only the post model changes here; this method updates no view.
        val post = item.post ?: return
        val newCount: Int =
            if (post.metadata.liked) {
                post.metadata.likes - 1
            } else {
                post.metadata.likes + 1
            }

        post.metadata.likes = newCount
        post.metadata.liked = !post.metadata.liked
        // The new liked state is reported after the local flip and is keyed by the feed item id,
        // not by a post field.
        listener.onSaveChanged(item.id, post.metadata.liked)
    }

    /** Report post abuse action. */
    private fun reportPost(view: WeakReference<View>) {
        item.post?.let {
            // imagesIds becomes the bracketed text of the array, for example "[a1, b2]" for two
            // images, or "[]" when the post has no gallery.
            val galleryIds = ArrayList<String>()
            val images = it.gallery?.images
            if (images != null) {
                for (image in images) {
                    galleryIds.add(image.id)
                }
            }
            val ticket =
                AbuseTicket(
                    null,
                    id = item.id,
                    content = it.message?.message ?: "no content",
                    imagesIds = galleryIds.toTypedArray().contentToString(),
                    post = true,
                    postType = item.post?.postType
                )
            // The tapped view arrives wrapped in a WeakReference and is passed on together with
            // the post's editable flag.
            listener.onReportAbuse(ticket, it.metadata.editable, view)
        }
    }

    /** Clear image loads. */
    fun cancelImageLoads() {
        // Any pending Picasso load into these four gallery views is dropped, so a row rebound to
        // another post does not later show the old post's images.
        picasso.cancelRequest(binding.galleryHolder.firstImage)
        picasso.cancelRequest(binding.galleryHolder.secondImage)
        picasso.cancelRequest(binding.galleryHolder.thirdImage)
        picasso.cancelRequest(binding.galleryHolder.singleImage)
    }

    /**
     * Bind view holder contents.
     *
     * @param dto a data transfer object
     * @param position an adapter position
     */
    override fun bind(dto: FeedItemDto?, position: Int) {
        // Everything bindPost draws comes from item.post, which most steps assert non-null, so
        // this holder expects a feed item that carries a post.
        super.bind(dto, position)

        bindPost()
    }

    /** Bind post summary. */
    private fun bindPost() {
        // Order of steps: header and location, caption, gallery, status banners, then the footer
        // counters and action buttons.
        bindOwner()
        bindMessageSection()
        bindGallery()
        bindPostStatus()
        refreshInteractions()
    }

    /** Bind owner avatar, title, location and header. */
    private fun bindOwner() {
        // Both branches bind the location the same way. Only the avatar source, the title text and
        // the header line depend on whether a pet tag exists.
        val petTag = item.post!!.petTag
        if (petTag == null) {
            loadAvatar(item.post!!.user.imageUrl)
            bindTitle(item.post!!.user.name)
            bindLocation()
            bindHeader(false)
        } else {
            loadAvatar(petTag.petImageUrl)
            bindTitle(petTag.petName, true)
            bindLocation()
            bindHeader(true)
        }
    }

    /**
     * Bind view holder contents specifying changes using payloads.
     *
     * @param item a data transfer object
     * @param position an adapter position
     * @param payloads the change payloads
     */
    fun bindWithPayloads(item: FeedItemDto, position: Int, payloads: List<Any?>) {
        // Only the stored item is replaced here. The header, caption, gallery and status views
        // keep what the last full bind drew.
        super.bind(item, position)

        // Payloads 1 and 2 both redraw the footer from the new item. Any other payload, and an
        // empty list, leaves the views unchanged.
        for (payload in payloads) {
            when (payload) {
                1 -> refreshFooter()
                2 -> refreshFooter()
            }
        }
    }

    /** Bind gallery post summary. */
    private fun bindGallery() {
        // The gallery root's visibility is set on every bind, so a row reused from a post with
        // images hides the gallery when this post has none.
        binding.galleryHolder.root.visibility =
            if (item.post!!.gallery == null) View.GONE else View.VISIBLE

        item.post!!.gallery?.let {
            bindGalleryImages(it)
        }
    }

    /**
     * Bind gallery views.
     *
     * @param gallery the gallery
     */
    private fun bindGalleryImages(gallery: ImageContentDetailsDto) {
        val images = gallery.images
        // Exactly one image gets the single view, which keeps the image's aspect ratio; every
        // other count goes to the grid.
        if (images.size == 1) {
            bindSingleImage(images.first())
        } else {
            bindImageGrid(images)
        }
    }

    /**
     * Bind image grid for multiple images; more than three show a counter.
     *
     * @param images the images
     */
    private fun bindImageGrid(images: List<ImageDetailsDto>) {
        binding.galleryHolder.singleImage.visibility = View.GONE
        binding.galleryHolder.multipleContainer.visibility = View.VISIBLE

        // Example: five images show the first three tiles plus the counter, formatted with 5 - 2 =
        // 3. Two images hide the third tile, and three images show all three tiles without the
        // counter.
        val count = images.size
        when (count) {
            2 -> {
                // INVISIBLE rather than GONE keeps the third slot's space in the layout.
                binding.galleryHolder.thirdContainer.visibility = View.INVISIBLE
                binding.galleryHolder.overlayImage.visibility = View.INVISIBLE
                binding.galleryHolder.counterText.visibility = View.INVISIBLE

                // Each tile waits for its first pre-draw pass after measurement, because resize
                // uses view.width and view.height, which are zero before layout.
                binding.galleryHolder.firstImage.doOnPreDraw { view ->
                    picasso
                        .load(images[0].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }

                binding.galleryHolder.secondImage.doOnPreDraw { view ->
                    picasso
                        .load(images[1].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }
            }

            3 -> {
                binding.galleryHolder.thirdContainer.visibility = View.VISIBLE
                binding.galleryHolder.overlayImage.visibility = View.INVISIBLE
                binding.galleryHolder.counterText.visibility = View.INVISIBLE

                binding.galleryHolder.firstImage.doOnPreDraw { view ->
                    picasso
                        .load(images[0].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }

                binding.galleryHolder.secondImage.doOnPreDraw { view ->
                    picasso
                        .load(images[1].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }

                binding.galleryHolder.thirdImage.doOnPreDraw { view ->
                    picasso
                        .load(images[2].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }
            }

            else -> {
                // This branch covers every count other than 2 and 3 that reaches the grid, and it
                // reads images[0] through images[2].
                binding.galleryHolder.thirdContainer.visibility = View.VISIBLE
                binding.galleryHolder.overlayImage.visibility = View.VISIBLE
                binding.galleryHolder.counterText.visibility = View.VISIBLE
                // counterText gets its text only here; the 2 and 3 cases just hide it.
                binding.galleryHolder.counterText.text =
                    context
                        .getString(R.string.POST_GALLERY_MORE_COUNTER, count - 2)
                binding.galleryHolder.firstImage.doOnPreDraw { view ->
                    picasso
                        .load(images[0].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }

                binding.galleryHolder.secondImage.doOnPreDraw { view ->
                    picasso
                        .load(images[1].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }

                binding.galleryHolder.thirdImage.doOnPreDraw { view ->
                    picasso
                        .load(images[2].url)
                        .placeholder(R.drawable.post_image_placeholder)
                        .resize(view.width, view.height)
                        .centerCrop()
                        .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                        .into(view as ImageView)
                }
            }
        }
    }

    /**
     * Load image preserving its aspect ratio.
     *
     * @param image the image
     */
    private fun bindSingleImage(image: ImageDetailsDto) {
        binding.galleryHolder.singleImage.visibility = View.VISIBLE
        binding.galleryHolder.multipleContainer.visibility = View.GONE

        binding.galleryHolder.singleImage.doOnPreDraw { view ->
            val height = scaleToAspect(view.width, image.url)
            val layoutParams = view.layoutParams
            layoutParams.height = height
            if (!view.isInLayout) {
                view.requestLayout()
            }

            // A target height of 0 tells Picasso to scale the height from the width, so the bitmap
            // keeps the proportion that the height set above was computed from.
            picasso
                .load(image.url)
                .placeholder(R.drawable.post_image_placeholder)
                .resize(view.width, 0)
                .centerCrop()
                .transform(RoundedCornersTransformation(DimensionUtils.dpToPx(4f), 0))
                .into(view as ImageView)
        }
    }

    /**
     * Scale image width to image aspect ratio without changing it. Example aspect ratio: [2112x1441]
     *
     * @param width the width
     * @param aspectRatio the aspect ratio
     * @return the int
     */
    private fun scaleToAspect(width: Int, aspectRatio: String): Int {
        // The integer width is divided by the parsed ratio and then truncated toward zero by
        // toInt.
        return (width / parseAspectRatio(aspectRatio)).toInt()
    }

    /**
     * Parse aspect ratio. Example of what it parses: [2112x1441].
     *
     * @param ratio the ratio
     * @return the double
     */
    private fun parseAspectRatio(ratio: String): Double {
        var value = 1.0
        "[0-9]+x[0-9]+".toRegex().find(ratio)?.let {
            val ratios: List<String> = it.value.split("x")
            // Example: "2112x1441" splits into 2112 and 1441, giving about 1.4656. A height part
            // of 0 makes the ratio infinite, and scaleToAspect then returns 0.
            value = ratios[0].toDouble() / ratios[1].toDouble()
        }
        return value
    }

    /** Bind caption section. */
    private fun bindMessageSection() {
        // Visibility is set on every bind, so a reused row hides the caption of its previous post
        // when this post has none.
        binding.messageText.visibility = if (item.post!!.message == null) View.GONE else View.VISIBLE
        item.post!!.message?.let {
            bindMessage(it)
        }
    }

    /**
     * Bind post caption.
     *
     * @param dto the dto
     */
    private fun bindMessage(dto: MessageContentDetailsDto) {
        dto.message?.let {
            // The caption passes through replaceMentionsWithNames with the post's mention list
            // before it is shown; the mention click handler later looks names up against that same
            // list.
            val parsedMessage = MentionUtils.instance.replaceMentionsWithNames(dto.mentions, it)
            setMessageText(parsedMessage)
        }
    }

    /** Update interactive elements. */
    private fun refreshInteractions() {
        // Makes the same two calls as refreshFooter; bindPost uses this method and
        // bindWithPayloads uses the other.
        updateActionButtons()
        bindLikesAndComments()
    }

    /** Update footer. */
    private fun refreshFooter() {
        updateActionButtons()
        bindLikesAndComments()
    }

    /**
     * Set and style markdown message.
     *
     * @param message the message
     */
    private fun setMessageText(message: String) {
        // The plain text is set first, because Linkify adds its link spans to whatever text the
        // view already holds.
        binding.messageText.text = message

        // A hashtag tap sets hashtagTapped unconditionally and forwards the tag text to the
        // listener.
        binding.messageText.setOnHashtagClickListener { _, text ->
            hashtagTapped = true
            if (listener != null) {
                listener.onHashtagSelected(text.toString())
            }
        }
        binding.messageText.setOnMentionClickListener { _, text ->
            item.post?.message?.mentions?.let { mentions ->
                val mention = MentionUtils.instance.findMentionByName(text.toString(), mentions)
                if (mention != null) {
                    listener?.onMentionClick(mention)
                    mentionTapped = true
                }
            }
        }

        Linkify.addLinks(
            binding.messageText,
            Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES
        )
    }

    /** Bind location details. */
    private fun bindLocation() {
        // The contact button is visible only when ralbeVia exists and has an email or a phone.
        // contactRalbeViaOwner relies on this when it dereferences ralbeVia.
        binding.contactOwnerButton.visibility =
            if (item.post!!.ralbeVia?.email == null && item.post!!.ralbeVia?.phone == null) View.GONE else View.VISIBLE
        // petNameText shows the pet tag's name or, when there is no tag, the generic string from
        // petDisplayName.
        binding.petNameText.text = petDisplayName
        val fullText = SpannableStringBuilder()
        val location = item.post!!.location
        if (location != null) {
            fullText.append(context.getString(R.string.POST_NAME_LOCATION_LAST_SEEN_NEAR))
            // The leading space is part of the spanned text, so every span covers
            // location.name.length + 1 characters. For "Park", the text " Park" is spanned from 0
            // to 5.
            val locationString = SpannableString(" " + location.name)
            // color
            locationString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_400)),
                0,
                location.name.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // onclick
            locationString.setSpan(
                object : ClickableSpan() {
                    // The click handler captures this bind's location object, so it reports the
                    // coordinates and name of the post it was drawn for.
                    override fun onClick(widget: View) {
                        listener.onLocationSelected(
                            location.details.latitude,
                            location.details.longitude,
                            location.name
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false // no underline
                    }
                },
                0,
                location.name.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // font
            locationString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                location.name.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The location is followed by a space, the dot string and another space, ready for the
            // distance text.
            fullText.append(locationString).append(" ").append(context.getString(R.string.COMMON_DOT))
                .append(" ")
        }
        // metadata.distance is handled as meters. With no distance, nothing more is appended, and
        // only the location part, which may itself be empty, is shown.
        val meters = item.post!!.metadata.distance
        if (meters != null) {
            var distance = meters.toDouble()
            var unitLabel = " miles "
            // Example with 2500 m: METRIC gives 2.5 with " km ". A null unit keeps 2500 with " m
            // ". IMPERIAL computes 2500 * 3.2808399 / 5280, about 1.5534, and keeps the " miles "
            // label.
            when (DimensionUtils.distanceUnit) {
                METRIC -> {
                    distance /= 1000
                    unitLabel = " km "
                }
                null -> unitLabel = " m "
                IMPERIAL -> {
                    distance *= 3.2808399
                    distance /= 5280
                }
            }
            // The value is rounded to two decimal places with half-even rounding and printed
            // without an exponent, so 2.5 becomes "2.50" and 1.5534 becomes "1.55".
            val formattedDistance = BigDecimal(distance)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toPlainString()

            fullText.append(formattedDistance)
                .append(unitLabel)
                .append(context.getString(R.string.POST_NAME_LOCATION_DISTANCE_AWAY))
        }

        // LinkMovementMethod is what delivers taps on this text to the ClickableSpan on the
        // location name.
        binding.locationText.movementMethod = LinkMovementMethod.getInstance()
        binding.locationText.setText(fullText, TextView.BufferType.SPANNABLE)
    }

    /** Load header avatar. */
    private fun loadAvatar(imageUrl: String?) {
        // The avatar is requested as a square 32 dp on each side, converted to pixels.
        DimensionUtils.dpToPx(32f).let {
            picasso
                .load(imageUrl)
                .placeholder(R.drawable.ic_pet_placeholder_blue)
                .resize(it, it)
                .transform(AvatarTransformation(imageUrl ?: "", it))
                .into(binding.headerHolder.avatarImage)
        }
    }

    /**
     * Bind header text.
     *
     * @param petTag whether the post has a pet tag
     */
    private fun bindHeader(petTag: Boolean) {
        // With a pet tag, the header names the posting user. Otherwise it depends on ownedPets:
        // null or empty shows the creation time, one pet shows that pet's name, and two or more
        // show the count.
        if (petTag) {
            binding.headerHolder.headerText.text =
                context.getString(
                    R.string.FEED_POST_HEADER_USERS_PET, item.post!!.user.name
                )
        } else {
            val ownedPets = item.post!!.ownedPets
            if (ownedPets == null) {
                binding.headerHolder.headerText.text = TimeFormatter.formatIso(item.post!!.createdTimestamp)
            } else {
                val count = ownedPets.size
                when {
                    count == 0 -> binding.headerHolder.headerText.text = TimeFormatter.formatIso(item.post!!.createdTimestamp)
                    count == 1 -> binding.headerHolder.headerText.text =
                        context.getString(R.string.PET_PROFILE_LIKED_OWNER_OF,
                            ownedPets.first().name
                        )
                    else -> binding.headerHolder.headerText.text = context.getString(R.string.PET_PROFILE_LIKED_OWNER_OF_PETS, count)
                }
            }
        }
        // The badge depends only on the post type being LOST_PET, whatever the pet-tag branch
        // above chose.
        binding.headerHolder.ralbeViaBadge.visibility =
            if (item.post?.postType == LOST_PET) View.VISIBLE else View.GONE
    }

    /**
     * Bind pet header section.
     *
     * @param petTag the name shown in the title
     * @param petTagAvailable whether the post has a pet tag
     */
    private fun bindTitle(petTag: String, petTagAvailable: Boolean = false) {
        val title = SpannableStringBuilder()
        // The whole name becomes one bold, clickable span from 0 to its length, drawn without an
        // underline.
        val nameSpan = SpannableString(petTag)
        // onclick
        nameSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The click reads petTag at tap time, so a pet-tagged title opens the pet only
                    // if the bound post still has a tag; an untagged title opens the author's
                    // account.
                    if (petTagAvailable) {
                        val tag = item.post!!.petTag
                        if (tag != null) {
                            listener.onPetSelected(tag.petId)
                        }
                    } else {
                        listener.onAccountSelected(item.post?.user?.id ?: "",
                            item.post?.user?.name ?: ""
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false // no underline
                }
            },
            0,
            petTag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // font
        nameSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            petTag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title.append(nameSpan)
        // Pet-tagged titles get the lost-pet suffix, and untagged titles get the found-pet suffix.
        if (petTagAvailable) {
            title.append(context.getString(R.string.lost_pet_post_details_header_lost_pet))
        } else if (!petTagAvailable) {
            title.append(context.getString(R.string.lost_pet_post_details_header_found_pet))
        }
        binding.headerHolder.titleText.setText(title, TextView.BufferType.SPANNABLE)
    }

    /**
     * Bind post status.
     */
    private fun bindPostStatus() {
        // Both banners are hidden first, so a reused row does not keep a banner from its previous
        // post.
        binding.disabledSuccessHolder.root.visibility = View.GONE
        binding.disabledFailHolder.root.visibility = View.GONE
        when (item.post!!.postType) {
            LOST_PET_FOUND -> {
                val successfullyFound = item.post?.ralbeVia?.successfullyFound
                // When successfullyFound is null, both holders stay hidden. The
                // same applies to post types other than LOST_PET_FOUND and LOST_PET.
                if (successfullyFound != null) {
                    // true shows the success banner and false shows the failure banner, each
                    // formatted with the author's name and petDisplayName.
                    if (successfullyFound) {
                        binding.disabledSuccessHolder.root.visibility = View.VISIBLE
                        binding.disabledFailHolder.root.visibility = View.GONE

                        binding.disabledSuccessHolder.successText.text = context.getString(R.string.POST_FOUND_LABEL_DESCRIPTION_SUCCESS,
                            item.post!!.user.name,
                            petDisplayName
                        )
                    } else {
                        binding.disabledSuccessHolder.root.visibility = View.GONE
                        binding.disabledFailHolder.root.visibility = View.VISIBLE

                        binding.disabledFailHolder.lostPostDisabledFail.text = context.getString(R.string.POST_FOUND_LABEL_DESCRIPTION_FAILURE,
                            item.post!!.user.name,
                            petDisplayName
                        )
                    }
                }
            }

            LOST_PET -> {
                binding.disabledSuccessHolder.root.visibility = View.GONE
                binding.disabledFailHolder.root.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Bind post likes and comments count.
     */
    private fun bindLikesAndComments() {
        // Without a post, the footer counters keep whatever they showed before.
        val post = item.post ?: return
        val likesCount = post.metadata.likes
        val commentCount = post.metadata.comments

        // The counter line is hidden when both counts are zero, and countText then stays empty.
        binding.lostPostFooter.lostPostFooterLikesComments.visibility =
            if (likesCount > 0 || commentCount > 0) View.VISIBLE else View.GONE

        val countText = StringBuilder()
        // Example: 3 likes and 1 comment give "3 " plus the sent-love string, the dot string, then
        // "1 " plus the singular comment string. 0 likes and 2 comments give only "2 " plus the
        // plural string.
        if (likesCount > 0 && commentCount > 0) {
            countText
                .append("$likesCount ${context.getString(R.string.POST_LOST_FOOTER_SENT_LOVE)}")
                .append(context.getString(R.string.COMMON_DOT))
                .append("$commentCount ${if (commentCount > 1) context.getString(R.string.POST_LOST_FOOTER_COMMENTS) else context.getString(R.string.POST_LOST_FOOTER_COMMENT)}")
        } else {
            if (likesCount > 0) {
                countText.append("$likesCount ${context.getString(R.string.POST_LOST_FOOTER_SENT_LOVE)}")
            }

            if (commentCount > 0) {
                countText.append("$commentCount ${if (commentCount > 1) context.getString(R.string.POST_LOST_FOOTER_COMMENTS) else context.getString(R.string.POST_LOST_FOOTER_COMMENT)}")
            }
        }
        binding.lostPostFooter.lostPostFooterLikesComments.text = countText
    }

    /** Show/hide action buttons. */
    private fun updateActionButtons() {
        item.post?.let {
            when {
                // For editable posts: LOST_PET shows only the end-search action. LOST_PET_FOUND
                // hides end-search and shows love or sent-love according to liked. Other types
                // change none of the three containers.
                it.metadata.editable -> when {
                    it.postType == LOST_PET -> {
                        binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.GONE
                        binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.GONE
                        binding.lostPostFooter.lostPostFooterEndSearchContainer.visibility = View.VISIBLE
                    }
                    it.postType == LOST_PET_FOUND -> {
                        binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.GONE
                        binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.GONE
                        binding.lostPostFooter.lostPostFooterEndSearchContainer.visibility = View.GONE

                        if (it.metadata.liked) {
                            binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.GONE
                            binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.VISIBLE
                        } else {
                            binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.VISIBLE
                            binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.GONE
                        }
                    }
                }
                else -> {
                    // Posts that are not editable never show end-search; love and sent-love swap
                    // according to liked.
                    binding.lostPostFooter.lostPostFooterEndSearchContainer.visibility = View.GONE
                    if (it.metadata.liked) {
                        binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.GONE
                        binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.VISIBLE
                    } else {
                        binding.lostPostFooter.lostPostFooterLoveContainer.visibility = View.VISIBLE
                        binding.lostPostFooter.lostPostFooterSentLoveContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /** Share post action. */
    private fun sharePost() {
        item.post?.let {
            // Only a non-null share URL is passed on, to onProfileClick; without one, the tap does
            // nothing.
            it.metadata?.shareUrl?.let { url -> listener.onProfileClick(url) }
        }
    }

    /** Click listeners. */
    private fun onBodyClick(view: View) {
        openPost()
    }

    private fun onContentClick(view: View) {
        openPost()
    }

    private fun onFirstImageClick(view: View) {
        openGallery()
    }

    private fun onSecondImageClick(view: View) {
        // The index matches the tile's position in the gallery list that openGallery reads.
        openGallery(1)
    }

    private fun onSingleImageClick(view: View) {
        openGallery()
    }

    private fun onThirdImageClick(view: View) {
        openGallery(2)
    }

    private fun onReportClick(view: View) {
        // The view is wrapped so the listener can use it without holding a strong reference to it.
        reportPost(WeakReference(view))
    }

    private fun onOwnerClick(view: View) {
        openOwnerProfile()
    }

    /**
     * Focus is requested on ACTION_DOWN. Returning false leaves the event unconsumed, so the
     * TextView still handles clicks and link taps.
     */
    private fun onTouchRequestFocus(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            v.requestFocus()
        }
        return false
    }

    /**
     * The love and sent-love containers both call toggleLike, so a tap on either one flips the
     * like.
     */
    private fun onLoveClick(view: View) {
        toggleLike()
    }

    private fun onLoveCountClick(view: View) {
        toggleLike()
    }

    private fun onCommentClick(view: View) {
        openComments()
    }

    private fun onDetailsClick(view: View) {
        openPostDetails()
    }

    private fun onShareClick(view: View) {
        sharePost()
    }

    private fun onContactClick(view: View) {
        contactRalbeViaOwner()
    }

    /**
     * Read from the current item at each use, and the item is asserted to have a post.
     */
    private val petDisplayName: String
        get() {
            return item.post!!.petTag?.petName ?: context.getString(R.string.LOST_PET_FOUND_PET)
        }

    /** Runs [action] once, on the first pre-draw pass after the view has a measured size. */
    private inline fun View.doOnPreDraw(crossinline action: (View) -> Unit) {
        // this is copied into view because, inside the anonymous listener below, this refers to
        // the listener itself.
        val view = this
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Until the view has a nonzero measured width or height, the listener stays
                // registered and does nothing, so a view measured at 0x0 never runs action.
                if (view.measuredWidth > 0 || view.measuredHeight > 0) {
                    // The listener removes itself before running action, so action runs once per
                    // call. Returning true lets the current draw go ahead.
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    action(view)
                }
                return true
            }
        })
    }
}
