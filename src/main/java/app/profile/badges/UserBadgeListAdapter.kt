/*
 * Shows a user's badges in a RecyclerView as section titles, badge rows and a no-badge banner. The
 * caller replaces the whole list through setItems. getItemViewType maps each item's
 * BadgeListItemType to a private view-type code, onCreateViewHolder turns that code into a holder,
 * and onBindViewHolder passes the item's payload to that holder. Only badge-row holders receive
 * Picasso, the details flag and the toggle listener.
 */
package app.profile.badges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.logging.Logger
import recycler.BaseViewHolder
import app.binding.BadgeItemViewHolderBinding
import app.binding.BadgeSectionTitleBinding
import app.binding.NoBadgeBannerInfoBinding
import com.bralator.melmeno.user_profile.user_badges.model.BadgeDetailsDto
import com.bralator.melmeno.user_profile.user_badges.model.BadgeListItem
import com.bralator.melmeno.user_profile.user_badges.model.BadgeListItemType
import com.squareup.picasso.Picasso

class UserBadgeListAdapter(
    private val picasso: Picasso,
    private val detailsEnabled: Boolean,
    private val listener: BadgeToggleListener
) : RecyclerView.Adapter<BaseViewHolder<*, *>>() {

    /**
     * setItems copies the caller's list into this one, so later changes to the caller's list stay
     * unseen until setItems is called again.
     */
    private val items = ArrayList<BadgeListItem>()

    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) {
        // A holder is bound only when its payload type fits: a badge row needs a BadgeDetailsDto
        // and a section title needs a String. The banner holder matches neither check, so it shows
        // its inflated layout without a bind call.
        if (holder is BadgeDetailsViewHolder && items[position].item is BadgeDetailsDto) {
            holder.bindItem(items[position].item as BadgeDetailsDto, position)
        }
        if (holder is BadgeSectionViewHolder && items[position].item is String) {
            holder.bindItem(items[position].item as String, position)
        }
    }

    /**
     * A view type other than the three codes falls back to a badge-row holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> =
        when (viewType) {
            BADGE_SECTION_TITLE -> BadgeSectionViewHolder(
                BadgeSectionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            BADGE_ITEM -> BadgeDetailsViewHolder(
                BadgeItemViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                picasso,
                detailsEnabled,
                listener
            )
            BADGE_NO_IMAGE -> BadgeEmptyViewHolder(
                NoBadgeBannerInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> BadgeDetailsViewHolder(
                BadgeItemViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                picasso,
                detailsEnabled,
                listener
            )
        }

    /**
     * Every row is redrawn. An empty list shows nothing unless it holds a NO_BADGE_BANNER item.
     */
    fun setItems(list: List<BadgeListItem>) {
        Logger.debug("UserBadgeListAdapter", "update data SIZE = " + list.size)
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so adding a BadgeListItemType entry stops this from compiling
     * until the entry is mapped. For example, a SECTION_TITLE item yields 0, and 0 becomes a title
     * holder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        BadgeListItemType.SECTION_TITLE -> BADGE_SECTION_TITLE
        BadgeListItemType.BADGE -> BADGE_ITEM
        BadgeListItemType.NO_BADGE_BANNER -> BADGE_NO_IMAGE
    }

    override fun getItemCount(): Int = items.size

    companion object {

        private const val BADGE_SECTION_TITLE = 0
        private const val BADGE_ITEM = 1
        private const val BADGE_NO_IMAGE = 2
    }
}
