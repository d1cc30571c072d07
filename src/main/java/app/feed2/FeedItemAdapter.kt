/*
 * Shows a mutable list of feed items in a RecyclerView as six kinds of row: two kinds of post, two
 * kinds of banner, suggestions and surveys. getItemViewType sorts each item with the private
 * predicates. onCreateViewHolder then inflates the matching binding and builds the holder, and
 * onBindViewHolder runs the same predicates again and casts the holder, so all three must sort
 * items the same way. The public mutators find items by their string id, change the list and then
 * send the matching notify call. Like changes edit post metadata in place and are sent as payload
 * 1, which the payload bind passes to the post holders' partial bind methods.
 */
package app.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseViewHolder
import app.binding.GeneralBannerBinding
import app.binding.LostPostHolderBinding
import app.binding.NameplateBannerBinding
import app.binding.PostHolderBinding
import app.binding.SuggestionHolderBinding
import app.binding.SurveyHolderBinding
import com.bralator.melmeno.social.dto.BannerDetailsDto
import com.bralator.melmeno.social.dto.BannerType
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.FeedItemType
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.squareup.picasso.Picasso
import app.logging.Logger
import org.greenrobot.eventbus.EventBus

/**
 * Every holder gets the listener; the two banner holders get neither Picasso nor the event bus.
 */
class FeedItemAdapter(
    private val listener: FeedEventListener,
    private val picasso: Picasso,
    private val eventBus: EventBus
) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    init {
        // Stable ids let RecyclerView track rows by getItemId rather than by position, so
        // getItemId must return the same value for an item while it stays in the list.
        setHasStableIds(true)
    }

    /**
     * The only source for counts, types and binds; each mutator edits it and then sends the
     * matching notify call so adapter positions stay aligned with it.
     */
    private val items = mutableListOf<FeedItemDto>()

    /**
     * viewType is one of the companion constants from getItemViewType; for example, a POST with
     * ralbeVia set yields 1, so it gets the lost-post layout and a plain PostViewHolder. Each
     * branch inflates without attaching to parent, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {
        return when (viewType) {
            REGULAR_POST_TYPE -> {
                val itemView = PostHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RegularPostViewHolder(itemView, listener, picasso, itemView.root, eventBus)
            }
            LOST_PET_POST_TYPE -> {
                val itemView = LostPostHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PostViewHolder(itemView, listener, picasso, itemView.root)
            }
            GENERAL_BANNER_TYPE -> {
                val itemView = GeneralBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(itemView, listener, itemView.root)
            }
            NAMEPLATE_BANNER_TYPE -> {
                val itemView = NameplateBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerTypeViewHolder(itemView, listener, itemView.root)
            }
            SUGGESTION_SECTION_TYPE -> {
                val itemView = SuggestionHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuggestionSectionViewHolder(itemView, listener, itemView.root, picasso, eventBus)
            }
            SURVEY_SECTION_TYPE -> {
                val itemView = SurveyHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SurveyViewHolder(itemView, listener, picasso, eventBus, itemView.root)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }


    }

    /**
     * Full bind: the regular post holder receives item.post, while the other post holder receives
     * the whole feed item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        val item = items[position]
        when {
            item.isRegularPost() -> {
                val element = item.post
                val viewHolder: RegularPostViewHolder = holder as RegularPostViewHolder
                viewHolder.bind(element, position)
            }
            item.isRalbeViaPost() -> {
                val viewHolder: PostViewHolder = holder as PostViewHolder
                viewHolder.bind(item, position)
            }
            item.isGeneralBanner(item.banner) -> {
                val viewHolder: BannerViewHolder = holder as BannerViewHolder
                viewHolder.bind(item.banner ?: return, position)
            }
            item.isNameplateBanner(item.banner) -> {
                val viewHolder: BannerTypeViewHolder = holder as BannerTypeViewHolder
                viewHolder.bind(item.banner ?: return, position)
            }
            item.isSuggestion() -> {
                val viewHolder: SuggestionSectionViewHolder = holder as SuggestionSectionViewHolder
                viewHolder.bind(item.suggestion ?: return, position)
            }

            item.isSurvey() -> {
                val viewHolder: SurveyViewHolder = holder as SurveyViewHolder
                viewHolder.bind(item.survey ?: return, position)
            }

            else -> throw IllegalArgumentException("Invalid data")
        }
    }

    /**
     * Reached when notifyItemChanged carries a payload, for example refreshItem(id, 1) from
     * likePost.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, as after a plain notifyItemChanged, it falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)

        } else {
            // Only the two post kinds handle payloads; for banners, suggestions and surveys a
            // payload update binds nothing.
            val item = items[position]
            when {
                item.isRegularPost() -> {
                    // The !! holds because isRegularPost requires post to be non-null.
                    val element = item.post!!
                    val viewHolder: RegularPostViewHolder = holder as RegularPostViewHolder
                    viewHolder.bindPayloads(element, position, payloads)
                }
                item.isRalbeViaPost() -> {
                    val viewHolder: PostViewHolder = holder as PostViewHolder
                    viewHolder.bindWithPayloads(item, position, payloads)
                }
            }
        }

    }

    override fun getItemCount(): Int = items.size

    /**
     * The checks run in the same order as in onBindViewHolder so that the type chosen here matches
     * the holder cast there. A POST becomes REGULAR_POST_TYPE only when ralbeVia is null, and
     * LOST_PET_POST_TYPE otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.isRegularPost() -> REGULAR_POST_TYPE
            item.isRalbeViaPost() -> LOST_PET_POST_TYPE
            item.isGeneralBanner(item.banner) -> GENERAL_BANNER_TYPE
            item.isNameplateBanner(item.banner) -> NAMEPLATE_BANNER_TYPE
            item.isSuggestion() -> SUGGESTION_SECTION_TYPE
            item.isSurvey() -> SURVEY_SECTION_TYPE
            else -> throw IllegalArgumentException("Invalid data")
        }
    }

    /**
     * The hash of the string id, widened to Long; for example, id "abc" gives 96354.
     */
    override fun getItemId(position: Int): Long {
        return items[position].id.hashCode().toLong()
    }

    /**
     * RegularPostViewHolder gets releaseItem here and refreshItem on reattach, so a row that scrolls
     * back into view is refreshed.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*, *>) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is RegularPostViewHolder -> holder.releaseItem()
            is PostViewHolder -> holder.cancelImageLoads()
        }
    }

    /**
     * PostViewHolder has no reattach step here; its image loads are only cancelled on detach.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<*, *>) {
        super.onViewAttachedToWindow(holder)
        (holder as? RegularPostViewHolder)?.refreshItem()
    }

    /**
     * Looks up the feed item whose id equals the post's id, swaps in the new post and triggers a
     * full rebind with no payload; an unknown id is only logged at level 5.
     */
    fun updatePost(newPost: PostDetailsDto) {
        val elementIndex = indexOfItem(newPost.id)
        if (elementIndex != -1) {
            val post = items[elementIndex]
            // post is the wrapping feed item; only its post field changes, so the item keeps its
            // id and position.
            post.post = newPost
            refreshItem(newPost.id)

        } else {
            Logger.log(5, "FeedItemAdapter", "No post with id: ${newPost.id}")
        }
    }

    /**
     * A linear scan that returns the first match or -1; with duplicate ids only the first item is
     * ever found.
     */
    private fun indexOfItem(itemId: String) = items.indexOfFirst { it.id == itemId }

    fun removeItem(itemId: String) {
        val elementIndex = indexOfItem(itemId)
        if (elementIndex != -1) {
            items.removeAt(elementIndex)
            // The old index is notified, so RecyclerView shifts the rows below it up by one.
            notifyItemRemoved(elementIndex)

        } else {
            Logger.log(5, "FeedItemAdapter", "No element with id: $itemId")
        }
    }

    /**
     * A payload of -1 means none, so the default gives a full rebind; any other int reaches the
     * payload bind.
     */
    fun refreshItem(itemId: String, payload: Int = -1) {
        val elementIndex = indexOfItem(itemId)
        if (elementIndex != -1) {
            if (payload == -1) {
                notifyItemChanged(elementIndex)

            } else {
                notifyItemChanged(elementIndex, payload)
            }

        } else {
            Logger.log(5, "FeedItemAdapter", "No element with id: $itemId")
        }
    }

    /**
     * Edits the post's metadata in place and sends payload 1 so only the changed part rebinds; if
     * the item has no post, nothing changes and nothing is logged.
     */
    fun likePost(postId: String) {
        val elementIndex = indexOfItem(postId)
        if (elementIndex != -1) {
            items[elementIndex].post?.apply {
                this.metadata.likes += 1
                this.metadata.liked = true
                refreshItem(postId, 1)
            }

        } else {
            Logger.log(5, "FeedItemAdapter", "No post with id: $postId")
        }
    }

    /**
     * Mirror of likePost with the same payload; each call subtracts one, whatever liked was
     * before.
     */
    fun unlikePost(postId: String) {
        val elementIndex = indexOfItem(postId)
        if (elementIndex != -1) {
            items[elementIndex].post?.apply {
                this.metadata.likes -= 1
                this.metadata.liked = false
                refreshItem(postId, 1)
            }

        } else {
            Logger.log(5, "FeedItemAdapter", "No post with id: $postId")
        }

    }

    /**
     * index must be within 0..size, otherwise add throws IndexOutOfBoundsException before any
     * notify call is made.
     */
    fun insertItem(index: Int, item: FeedItemDto) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * Same as insertItem at index 0; all existing rows move down one.
     */
    fun prependItem(item: FeedItemDto) {
        items.add(0, item)
        notifyItemInserted(0)
    }

    /**
     * With refreshItems true the whole list is replaced and fully refreshed; with false the new
     * items are appended.
     */
    fun setItems(newPosts: List<FeedItemDto>, refreshItems: Boolean) {
        if (refreshItems) {
            items.clear()
            items.addAll(newPosts)
            notifyDataSetChanged()

        } else {
            // lastIndex + 1 equals the old size, so with 10 items five new ones land at 10..14 and
            // that range is notified; on an empty list the range starts at 0.
            val itemStart = items.lastIndex + 1
            items.addAll(newPosts)
            notifyItemRangeInserted(itemStart, newPosts.size)
        }
    }

    /**
     * Empties the list with a full refresh, so getItemCount becomes 0.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Every caller passes item.banner, so this repeats the banner check; a BANNER whose type is
     * neither GENERAL nor NAMEPLATE matches no predicate, and getItemViewType throws.
     */
    private fun FeedItemDto.isGeneralBanner(bannerDetails: BannerDetailsDto?): Boolean =
        type == FeedItemType.BANNER && banner != null && bannerDetails?.bannerType == BannerType.GENERAL

    private fun FeedItemDto.isNameplateBanner(bannerDetails: BannerDetailsDto?): Boolean =
        type == FeedItemType.BANNER && banner != null && bannerDetails?.bannerType == BannerType.NAMEPLATE

    /**
     * These two split POST items on ralbeVia; a POST with a null post matches neither, so
     * getItemViewType throws for it.
     */
    private fun FeedItemDto.isRalbeViaPost(): Boolean =
        type == FeedItemType.POST && post != null && post?.ralbeVia != null

    private fun FeedItemDto.isRegularPost(): Boolean =
        type == FeedItemType.POST && post != null && post?.ralbeVia == null

    /**
     * Only the type is checked here; a null suggestion or survey still passes, and the bind then
     * returns early through the elvis.
     */
    private fun FeedItemDto.isSuggestion(): Boolean = type == FeedItemType.SUGGESTION

    private fun FeedItemDto.isSurvey(): Boolean = type == FeedItemType.SURVEY

    /**
     * The values returned by getItemViewType and switched on in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    companion object {
        const val REGULAR_POST_TYPE = 0
        const val LOST_PET_POST_TYPE = 1
        const val GENERAL_BANNER_TYPE = 2
        const val NAMEPLATE_BANNER_TYPE = 3
        const val SUGGESTION_SECTION_TYPE = 4
        const val SURVEY_SECTION_TYPE = 5
    }
}
