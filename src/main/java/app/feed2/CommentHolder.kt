/*
 * Binds one feed comment into a list row: a header with avatar, bold clickable name and pet or
 * time line, the message text with mention names and links, an optional image or video cover, a
 * footer, and an optional link preview. Because the holder is reused across items, bind runs
 * bindContent, which first drops any video view left from the previous item and then resets every
 * section's visibility from the current item. Clicks go to the shared FeedEventListener. The link
 * preview loads asynchronously and is applied only while the holder still shows the same preview
 * URL.
 */
package app.feed2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.CommentHolderBinding
import app.core.UrlPreviewHelper
import org.greenrobot.eventbus.EventBus
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import app.location2.DimensionUtils
import app.location2.TimeFormatter
import app.player.VideoPlayer2
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import recycler.BaseViewHolder
import app.video.VideoItemView
import app.video.VideoPlayerCallback
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.AbuseTicket
import com.bralator.melmeno.social.dto.CommentDetailsDto
import com.bralator.melmeno.social.dto.MessageContentDetailsDto
import com.bralator.melmeno.social.dto.UrlPreviewDto
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mentions.MentionUtils
import support.callbacks.ActionCallbacks

class CommentHolder(

    private val binding: CommentHolderBinding,
    listener: FeedEventListener,
    private val picasso: Picasso,
    private val eventBus: EventBus,
    private val containerView: View
) : BaseViewHolder<CommentDetailsDto, FeedEventListener>(binding, listener),
    VideoPlayerCallback {

    private val context: Context

    /**
     * Created lazily by showVideo and added to mediaContainer. It is removed again on rebind or
     * when its video is closed.
     */
    private var videoView: VideoItemView? = null

    init {
        // The more button files an abuse report on the comment, and the avatar opens the author's
        // account.
        binding.commentHeader.moreButton.setOnClickListener {
            onCommentClick(it)
        }
        binding.commentHeader.avatarComponent.setOnClickListener {
            onFooterClick(it)
        }
        context = itemView.context
        // Starts grey; bindUserName switches the name to black once the item is bound.
        binding.commentHeader.userNameText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.grey_cool_600
            )
        )
        binding.commentImageView.setOnClickListener {
            onImageClick(listener,it)
        }
    }

    private fun onCommentClick(it: View) {
        reportComment(WeakReference(it))
    }

    private fun onFooterClick(view: View) {
        reportUser()
    }

    /**
     * An image forwards its URL to onTagClick. A video starts playback instead. An item with both
     * does both.
     */
    private fun onImageClick(listener: FeedEventListener,view: View) {
        item?.image?.let { listener.onTagClick(it.url) }
        item?.video?.let {
            playVideo()
        }
    }

    /**
     * Loads into a 97dp square, center-cropped with 4dp rounded corners; the dp values are
     * converted to pixels first.
     */
    private fun loadImage(url: String) {

        val size = 97F
        val dpSize = DimensionUtils.dpToPx(size)
        val corner = 4F
        val dpCorner = DimensionUtils.dpToPx(corner)
        picasso.load(url)
            .placeholder(R.drawable.post_image_placeholder)
            .resize(dpSize, dpSize)
            .centerCrop()
            .transform(RoundedCornersTransformation(dpCorner, 0))
            .into(binding.commentImageView)
    }

    /**
     * The clicked view is passed as a WeakReference. A comment without message text is reported
     * with the fallback text "no content".
     */
    private fun reportComment(reference: WeakReference<View>) {
        val id = item.id
        val content = item.message?.message ?: "no content"
        listener.onReportAbuse(
            AbuseTicket(null, id, content, "[]", false, item),
            item.editable,
            reference
        )
    }

    /**
     * Returns early when the video has no videoUrl, or when the first setDataSource call returns
     * true. Otherwise setDataSource is called again, the player is stopped if that call returns
     * false, and the video view is shown either way.
     */
    private fun playVideo() {
        val player = VideoPlayer2.get(context)
        item.video?.let {
            item.video?.videoUrl ?: return@let
            if (VideoPlayer2.get(context).setDataSource(it.id)) return@let
            val setUp = player.setDataSource(it.id)
            if (setUp.not()) {
                player.stop()
            }
            showVideo()
        }
    }

    private fun bindMessage(message: MessageContentDetailsDto) {
        message.run {
            this.message?.let {
                // Mention tokens in the raw text are swapped for display names before the text is
                // set.
                val replaceMentionsWithNames = MentionUtils.instance.replaceMentionsWithNames(mentions, it)
                this@CommentHolder.setMessageText(replaceMentionsWithNames)
            }
        }
    }

    /**
     * Each call creates a new VideoItemView and registers this holder as its callback, so
     * onVideoClosed reaches it.
     */
    private fun showVideo() {
        item.run {
            video?.let {
                videoView = VideoItemView(context, null, eventBus)
                binding.mediaContainer.addView(videoView)
                videoView?.bind(it, this@CommentHolder)
            }
        }
    }

    /**
     * Returns at once when the DTO has no URL. Load errors are ignored, so the preview stays as it
     * was.
     */
    private fun loadUrlPreview(dto: UrlPreviewDto) {
        dto.run {
            val url = url ?: return
            val urlPreviewHelper = UrlPreviewHelper(context)
            urlPreviewHelper.load(url, object : MediaUploadListener {
                override fun onSuccess(b: LinkPreview?) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // The holder may have been rebound while the preview loaded, so a result
                        // for a URL other than the current item's is dropped.
                        if (this@CommentHolder.item?.urlPreview?.url != url) return@launch
                        binding.commentItemUrlPreview.visibility = View.VISIBLE
                        b?.let {
                            binding.commentItemUrlPreview.load(
                                it,
                                picasso,
                                UrlPreviewCallback(this@CommentHolder, url)
                            )
                        }
                    }
                }

                override fun onError(e: Exception?) = Unit
            })

        }
    }

    private fun bindContent() {
        // Clears the previous item's player view before anything else, so a recycled row never
        // shows a stale video.
        videoView?.let { binding.mediaContainer.removeView(it) }
        videoView = null
        bindHeader()

        binding.commentFooter.bind(item, listener)

        binding.commentTextViewMessage.visibility = when (item.message) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        item.message?.apply {
            bindMessage(this)
        }

        // The media area is shown when the item has an image or a video. The image view is shown
        // only for an image at first.
        binding.mediaContainer.visibility = when(item.image) {
            null -> when(item.video) {
                null -> View.GONE
                else -> View.VISIBLE
            }
            else -> View.VISIBLE
        }
        binding.commentImageView.visibility = when(item.image){
            null -> View.GONE
            else -> View.VISIBLE
        }

        binding.videoIcon.visibility = when(item.video){
            null -> View.GONE
            else -> View.VISIBLE
        }

        item.image?.let {
            loadImage(it.url)
        }
        item.run {
            val video = video

            // A video reuses the image view for its cover, overriding the GONE set above. Example:
            // video without image gives a visible container, visible image view and the cover
            // loaded. With both, the cover load is issued after the image load.
            if (video != null) {
                binding.mediaContainer.visibility = View.VISIBLE
                binding.commentImageView.visibility = View.VISIBLE

                video.cover?.url?.let {
                    loadImage(it)
                }
            }
        }

        when(item.urlPreview){
            // The preview is hidden only when absent. Otherwise it becomes visible when the
            // asynchronous load succeeds.
            null -> binding.commentItemUrlPreview.visibility = View.GONE
            else -> {
                item.urlPreview?.let {
                    loadUrlPreview(it)
                }
            }
        }

    }

    private fun bindHeader() {
        binding.commentHeader.avatarComponent.bindUserDetails(item.user, eventBus, picasso, 32F, 12F)

        bindUserName(item.user.name)

        bindOwnerText()
    }

    private fun bindOwnerText() {
        // A null or empty pet list shows the formatted creation time. One pet shows the
        // owner-of-pet text with its name. More pets show the count, e.g. 3 pets fill
        // FEED_POST_HEADER_OWNER_OF_MULTIPLE_PETS with 3.
        when(item.ownedPets) {
            null -> binding.commentHeader.headerInfoText.text = TimeFormatter.formatIso(item.createdTimestamp)
            else -> {

                item.ownedPets?.run {
                    when(size) {
                        0 -> {
                            binding.commentHeader.headerInfoText.text = TimeFormatter.formatIso(item.createdTimestamp)
                        }
                        1 -> {
                            val petName = first().name
                            binding.commentHeader.headerInfoText.text = context.getString(R.string.FEED_POST_HEADER_OWNER_OF_PET, petName)
                        }
                        else -> {
                            binding.commentHeader.headerInfoText.text = context.getString(R.string.FEED_POST_HEADER_OWNER_OF_MULTIPLE_PETS, size)
                        }
                    }
                }

            }
        }
    }

    private fun setMessageText(message: String) {
        binding.commentTextViewMessage.text = message

        // Listeners are re-registered on each bind, so clicks use the current item's mentions.
        binding.commentTextViewMessage.setOnHashtagClickListener { _, text ->
            onHashtagClick(text)
        }

        binding.commentTextViewMessage.setOnMentionClickListener { _, text ->
            onMentionClick(text)
        }

        // Linkify marks web URLs, email addresses, phone numbers and map addresses in the
        // already-set text.
        Linkify.addLinks(binding.commentTextViewMessage, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS or Linkify.MAP_ADDRESSES)
    }

    private fun onHashtagClick(text: CharSequence) {
        listener?.onHashtagSelected(text.toString())
    }

    private fun onMentionClick(text: CharSequence) {
        // Does nothing when the message has no mention list or no mention matches the clicked
        // name.
        val mention =
            MentionUtils.instance.findMentionByName(text.toString(), item.message?.mentions ?: return)
                ?: return
        listener?.onMentionClick(mention)
    }

    private fun bindUserName(username: String) {
        val spannableStringBuilder = SpannableStringBuilder()

        val usernameSpannable = SpannableString(username)

        // The whole name is one clickable span that opens the author's account. Its underline is
        // turned off, and a bold span covers the same range.
        usernameSpannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onAccountSelected(item.user.id, item.user.name)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, username.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        usernameSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            username.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.append(usernameSpannable)

        // LinkMovementMethod is what routes touches on the text to the ClickableSpan; without it
        // the name would not react to taps.
        binding.commentHeader.userNameText.movementMethod = LinkMovementMethod.getInstance()
        binding.commentHeader.userNameText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
        binding.commentHeader.userNameText.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    override fun onVideoClosed(videoId: String?) {
        val viewed = item?.video?.id

        // Only a close for this item's own video removes the player view and brings back the play
        // icon over the cover.
        if (videoId == viewed) {
            videoView?.run {
                binding.mediaContainer.removeView(this)
                binding.videoIcon.visibility = View.VISIBLE
            }
        }
    }

    override fun bind(item: CommentDetailsDto, id: Int) {
        super.bind(item, id)
        bindContent()
    }

    /**
     * Updates only the bound item, with no full rebind. Payload 1 refreshes the footer, and any
     * other payload value has no effect.
     */
    fun bindPayloads(item: CommentDetailsDto, id: Int, payloads: MutableList<Any>) {
        super.bind(item, id)

        // Payload 1 rebinds only the footer.
        for (payload in payloads) {
            when (payload) {
                1 -> binding.commentFooter.bind(item, listener)
            }
        }
    }

    private fun reportUser() {
        listener.onAccountSelected(item.user.id, item.user.name)
    }

    override fun onRetry() {

    }

    /**
     * Unsubscribes the current video view, if one was created.
     */
    fun pauseVideo() {
        videoView?.unsubscribe()
    }

    /**
     * Opening the loaded preview forwards its URL to onCommentsClick. Cancelling does nothing.
     */
    private class UrlPreviewCallback(
        private val holder: CommentHolder,
        private val url: String
    ) : ActionCallbacks {
        override fun onComplete() {
            holder.listener?.onCommentsClick(url)
        }

        override fun onCancel() = Unit
    }
}
