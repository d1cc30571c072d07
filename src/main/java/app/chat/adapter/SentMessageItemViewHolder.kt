/*
 * Shows a sent chat message in a list row: its text body, an optional link preview, an optional
 * picture and a date or extra-info line. Click listeners are set once in init and read the
 * holder's current item when clicked, so they follow whatever message was bound last. bind resets
 * every section's visibility on each call, because holders are reused between messages. Link
 * previews load asynchronously, and results that arrive after the holder has moved to another
 * position are dropped.
 */
package app.chat.adapter

import android.view.View
import app.binding.SentMessageBinding
import app.chat2.ChatMessage
import app.core.UrlPreviewHelper
import app.location2.DimensionUtils
import app.ui.helpers.ViewExtensionsKt.loadPlaceholderImage
import app.ui.helpers.ViewExtensionsKt.showFullScreenImage
import com.bralator.melmeno.R
import com.squareup.picasso.Picasso
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import linkpreview.LinkPreview
import linkpreview.MediaUploadListener
import recycler.BaseViewHolder

class SentMessageItemViewHolder(private val binding: SentMessageBinding, listener: MessageItemClickListener, private val picasso: Picasso, private val urlPreviewHelper: UrlPreviewHelper)
    : BaseViewHolder<ChatMessage, MessageItemClickListener>(binding, listener) {

    init {
        // For messages whose date line is hidden by bind, a click reveals the extra-info text; it
        // stays visible until the holder is bound again.
        binding.sentMessageContainer.setOnClickListener {
            listener.onMessageLongClick(position)
            item?.let {
                if (!it.showAuthor) {
                    binding.sentMessageDateTextView.text = it.extraInfoText
                    binding.sentMessageDateTextView.visibility = View.VISIBLE
                }
            }

        }
        binding.urlPreviewContainer.setOnClickListener {
            item?.linkUrl?.let {
                listener.onMessageUrlClick(it)
            }
        }

        binding.messagePictureImageView.setOnClickListener {
            item?.imageUrl?.let {
                showFullScreenImage(binding.messagePictureImageView, itemView.context, it, picasso)
            }
        }
    }

    override fun bind(item: ChatMessage?, position: Int) {
        super.bind(item, position)
        // Each view is set explicitly shown or hidden, so nothing is left over from the message
        // this holder displayed before.
        item?.let { item ->
            binding.messageBodyContainer.visibility = if (item.message.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.sentMessageTextView.text = item.message
            binding.urlPreviewContainer.visibility = if (item.linkUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.linkUrl?.let { url ->
                loadUrlPreview(url, position)
            }

            binding.messagePictureImageView.visibility = if (item.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.imageUrl?.let {
                loadPlaceholderImage(binding.messagePictureImageView, it, R.drawable.ic_thumbnail_placeholder, picasso)
            }

            // The text is assigned only when visible; when hidden, the old text stays until a
            // click or a later bind overwrites it.
            binding.sentMessageDateTextView.visibility = if (item.showAuthor) View.VISIBLE else View.GONE
            if (item.showAuthor)
                binding.sentMessageDateTextView.text = item.extraInfoText

        }
    }

    /**
     * requestedPosition records where the request started, so a late callback can be compared with
     * the holder's current position.
     */
    private fun loadUrlPreview(url: String, requestedPosition: Int) {
        val suspectedUrl = url.lowercase(Locale.getDefault())
        urlPreviewHelper.loadPreview(suspectedUrl, object : MediaUploadListener {
            override fun onSuccess(preview: LinkPreview?) {
                // Skip the result if this holder has been rebound to another position meanwhile
                if (requestedPosition == position) {
                    // View updates are launched on the main dispatcher so they touch views on the
                    // UI thread, whichever thread delivers the callback.
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.urlPreviewContainer.visibility = View.VISIBLE
                        // A null preview still leaves the container visible, with whatever title,
                        // description and image it already held.
                        preview?.let {
                            binding.urlPreviewTitle.text = it.title
                            binding.urlPreviewDesc.text = it.description
                            picasso
                                .load(it.imageUrl)
                                .resize(DimensionUtils.dpToPx(250f), DimensionUtils.dpToPx(100f))
                                .centerCrop()
                                .into(binding.urlPreviewImage)
                        }
                    }
                }
            }

            override fun onError(e: Exception?) {
                binding.urlPreviewContainer.visibility = View.GONE
            }

        })
    }
}
