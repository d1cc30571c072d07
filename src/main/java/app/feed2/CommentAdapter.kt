/*
 * Backs a RecyclerView of comments with an in-memory list and tells the view about each change
 * through targeted notify calls. Lookups by comment id use a linear scan that yields the first
 * matching position or -1. Each id-based mutator logs a warning and leaves the list untouched when
 * there is no match. Like and unlike edit the counts in place and trigger a payload refresh, which
 * onBindViewHolder routes to a partial bind on the holder. The list can be snapshotted into a
 * Parcelable and later restored, replacing whatever the adapter currently holds.
 */
package app.feed2

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentHolderBinding
import org.greenrobot.eventbus.EventBus
import com.squareup.picasso.Picasso
import app.logging.Logger
import com.bralator.melmeno.social.dto.CommentDetailsDto

internal class CommentAdapter(
    private val listener: FeedEventListener,
    private val picasso: Picasso,
    private val eventBus: EventBus
) : RecyclerView.Adapter<CommentHolder>() {

    init {
        // Stable ids come from getItemId, which hashes each comment's id string, so rows keep
        // their identity across notifyDataSetChanged.
        setHasStableIds(true)
    }

    private val items = mutableListOf<CommentDetailsDto>()

    private fun indexOfComment(commentId: String): Int {
        for ((idx, item) in items.withIndex()) {
            if (item.id == commentId) {
                return idx
            }
        }

        return -1
    }

    fun addComment(newItem: CommentDetailsDto) {
        // lastIndex + 1 equals the current size, so the comment is appended; on an empty list this
        // gives 0.
        val index = items.lastIndex + 1

        items.add(index, newItem)
        notifyItemInserted(index)
    }

    /**
     * With shouldClear false the new comments are appended after the existing ones, e.g. 5 held
     * plus 3 given yields 8 rows.
     */
    fun setComments(newItems: List<CommentDetailsDto>, shouldClear: Boolean) {
        if (shouldClear) {
            items.clear()
        }

        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onBindViewHolder(
        holder: CommentHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Non-empty payloads, such as the 1 sent by likeComment and unlikeComment, skip the
            // full bind.
            holder.bindPayloads(items[position], position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CommentHolderBinding.inflate(layoutInflater, parent, false)

        return CommentHolder(binding, listener, picasso, eventBus, binding.root)
    }

    override fun onViewRecycled(holder: CommentHolder) {
        super.onViewRecycled(holder)
        // Pauses any playback in the holder before it is reused for another comment.
        holder.pauseVideo()
    }

    private class SavedState(val comments: List<CommentDetailsDto>) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The parcel holds the count followed by each comment in order. createFromParcel reads
            // it back the same way, so the two must stay in step, e.g. 3 comments become the int 3
            // and then three comment records.
            dest.writeInt(comments.size)

            for (item in comments) {
                item.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)

            override fun createFromParcel(source: Parcel): SavedState {
                val size = source.readInt()
                val list = ArrayList<CommentDetailsDto>(size)

                repeat(size) {
                    val item = CommentDetailsDto.CREATOR.createFromParcel(source)
                    list.add(item)
                }

                return SavedState(list)
            }
        }
    }

    fun saveState(): Parcelable {
        // Copies the list, so later adapter mutations do not change which comments the saved state
        // holds.
        return SavedState(items.toList())
    }

    fun restoreState(parcel: Parcelable?) {
        // Anything that is not a SavedState, including null, is ignored and the current list is
        // kept.
        if (parcel is SavedState) {
            items.clear()
            items.addAll(parcel.comments)
            notifyDataSetChanged()
        }
    }

    fun refreshComment(commentId: String, payload: Int) {
        val index = indexOfComment(commentId)

        if (index != -1) {
            // A payload of -1 asks for a full rebind; any other value reaches the holder's
            // bindPayloads.
            if (payload != -1) {
                notifyItemChanged(index, payload)
            } else {
                notifyItemChanged(index)
            }

        } else {
            Logger.w(
                SHORT_TAG, "No comment with id: $commentId"
            )
        }
    }

    fun removeComment(commentId: String) {
        val index = indexOfComment(commentId)

        if (index != -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        } else {
            Logger.w(
                SHORT_TAG, "No comment with id: $commentId"
            )
        }
    }

    fun likeComment(commentId: String) {
        val index = indexOfComment(commentId)

        if (index != -1) {
            val item = items[index]
            // Counts change on the held object itself, then payload 1 asks the holder for a
            // partial redraw.
            item.likes++
            item.liked = true

            refreshComment(commentId, 1)
        } else {
            Logger.w(
                SHORT_TAG, "No comment with id: $commentId"
            )
        }
    }

    fun unlikeComment(commentId: String) {
        val index = indexOfComment(commentId)

        if (index != -1) {
            val item = items[index]
            // Mirrors likeComment: the count drops by one on the held object and payload 1
            // triggers the partial redraw.
            item.likes--
            item.liked = false

            refreshComment(commentId, 1)
        } else {
            Logger.w(
                SHORT_TAG, "No comment with id: $commentId"
            )
        }
    }

    fun updateComment(comment: CommentDetailsDto) {
        val commentId = comment.id
        val index = items.indexOfFirst { it.id == commentId }

        // Only message and urlPreview are copied onto the held comment; the other fields of the
        // incoming object are ignored.
        items.find { it.id == commentId }?.run {
            message = comment.message
            urlPreview = comment.urlPreview
        }

        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        // Derived from the comment id's string hash, widened to Long.
        return items[position].id.hashCode().toLong()
    }

    companion object {
        private const val SHORT_TAG = "CommentAdapter"
    }
}
