/*
 * Fills one row for a received chat message: author avatar, text bubble, link preview, attached
 * picture and an extra info line. Each part is shown or hidden by whether its field on the
 * ChatMessage is present. bind sets the views, and the click handlers set up in init read the item
 * the base class holds from that bind. A link preview is fetched through urlPreviewHelper, and its
 * callback carries the position it was requested for, so it writes into this holder's views only
 * if the holder is still at that position.
 */
package app.chat.adapter

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.ReceivedMessageBinding
import app.chat2.ChatMessage
import app.core.UrlPreviewHelper
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import app.location2.DimensionUtils
import recycler.BaseViewHolder
import app.ui.helpers.ViewExtensionsKt.loadAvatar
import app.ui.helpers.ViewExtensionsKt.loadPlaceholderImage
import app.ui.helpers.ViewExtensionsKt.showFullScreenImage
import com.bralator.melmeno.R
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceivedMessageItemViewHolder(private val viewBinding: ReceivedMessageBinding, listener: MessageItemClickListener, private val picasso: Picasso, private val urlPreviewHelper: UrlPreviewHelper) :
    BaseViewHolder<ChatMessage, MessageItemClickListener>(viewBinding, listener) {

    /**
     * Listeners are attached once per holder and read item when clicked, so they act on whatever
     * message was bound last rather than on one captured here.
     */
    init {
        viewBinding.receivedMessageContainer.setOnClickListener {
            listener.onMessageLongClick(position)
            item?.apply {
                // When bind hid the date line because showAuthor is false, a tap reveals
                // extraInfoText in it; the next bind hides it again.
                if(!showAuthor) {
                    viewBinding.messageDateTextView.text = extraInfoText
                    viewBinding.messageDateTextView.isVisible = true
                }
            }
        }

        viewBinding.urlPreviewContainer.setOnClickListener {
            item?.apply {
                linkUrl?.also { listener.onMessageUrlClick(it) }
            }
        }

        viewBinding.messagePictureImageView.setOnClickListener {
            item?.apply {
                imageUrl?.also { showFullScreenImage(viewBinding.messagePictureImageView, itemView.context, it, picasso) }
            }
        }
    }

    private fun loadUrlPreview(linkUrl: String, position: Int) {
        // The URL is lowercased with the default locale before lookup, and the callback captures
        // the position this request was made for.
        urlPreviewHelper.loadPreview(linkUrl.lowercase(Locale.getDefault()), LinkPreviewCallback(position, this))
    }

    override fun bind(item: ChatMessage?, position: Int) {
        super.bind(item, position)
        with(viewBinding) {
            item?.apply {
                // isInvisible keeps the avatar's space in the layout instead of removing it, and
                // the image is only loaded when it will be seen.
                messageAuthorImageView.isInvisible = !showTime
                if(showTime) {
                    authorImageUrl?. let {
                        loadAvatar(messageAuthorImageView, it, 32f, picasso)
                    }
                }

                // The bubble is removed (GONE) when the text is null or empty, e.g. for a
                // picture-only message.
                messageContainer.isVisible = !message.isNullOrEmpty()
                receivedMessageTextView.text = item.message

                linkUrl.let {
                    // Visibility is reset on every bind so a recycled row does not keep the
                    // previous message's preview; a fetch starts whenever linkUrl is non-null.
                    urlPreviewContainer.isVisible = !it.isNullOrEmpty()
                    it?.apply { loadUrlPreview(this, position) }
                }

                imageUrl.let{
                    messagePictureImageView.isVisible = !it.isNullOrEmpty()
                    it?.apply { loadPlaceholderImage(messagePictureImageView, this, R.drawable.ic_thumbnail_placeholder, picasso) }
                }
                // The date line is shown only for showAuthor messages; for the others, the tap
                // handler in init reveals it.
                messageDateTextView.isVisible = showAuthor
                if(showAuthor) {
                    messageDateTextView.text = extraInfoText
                }

            }
        }
    }

    private class LinkPreviewCallback(private val callbackPosition: Int, private val holder: ReceivedMessageItemViewHolder) : MediaUploadListener {
        override fun onSuccess(preview: LinkPreview?) {
            // Skip results that arrive after the holder was bound to another position
            if (callbackPosition == holder.position) {
                // View updates are launched on Dispatchers.Main so they run on the UI thread,
                // whatever thread delivered the result.
                CoroutineScope(Dispatchers.Main).launch {
                    // The container is shown even when preview is null, leaving the title,
                    // description and image as they were.
                    holder.viewBinding.urlPreviewContainer.isVisible = true
                    preview?.apply {
                        with(holder.viewBinding) {
                            urlPreviewTitle.text = title
                            urlPreviewDesc.text = description
                            // The preview image is center-cropped to 250 by 100 dp, with both
                            // sizes converted to pixels first.
                            holder.picasso.load(imageUrl).centerCrop().resize(DimensionUtils.dpToPx(250f), DimensionUtils.dpToPx(100f)).into(urlPreviewImage)
                        }
                    }
                }
            }
        }

        override fun onFailure(e: Exception) {
            // A failed fetch hides the whole preview container.
            holder.viewBinding.urlPreviewContainer.isVisible = false
        }
    }
}
