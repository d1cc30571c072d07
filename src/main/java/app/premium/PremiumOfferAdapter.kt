/*
 * Shows premium offers as a RecyclerView list of header and card rows. getItemViewType maps each
 * item's type to 0 for a header or 1 for a card, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder binds by holder class.
 */
package app.premium

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumOfferItemBinding
import app.binding.PremiumOfferListHeaderViewHolderBinding
import com.bralator.melmeno.premium.PremiumOfferListItem
import com.bralator.melmeno.premium.PremiumOfferListItemType

class PremiumOfferAdapter(
    private val items: MutableList<PremiumOfferListItem> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: MutableList<PremiumOfferListItem>) {
        // If data is the same list instance as items, clearing first empties it and nothing is
        // added back.
        items.clear()
        items.addAll(data)
        // Redraws every row, since no per-item change ranges are computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) =
        when (items[position].type) {
            PremiumOfferListItemType.HEADER -> 0
            PremiumOfferListItemType.ITEM -> 1
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Header holders also receive the row position, but card holders do not.
        if (holder is PremiumOfferItemViewHolder) holder.bind(items[position], position)
        if (holder is PremiumOfferCardViewHolder) holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = if (viewType == 0) {
        val viewHeaderBinding: PremiumOfferListHeaderViewHolderBinding = PremiumOfferListHeaderViewHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        PremiumOfferItemViewHolder(viewHeaderBinding)
    } else {
        val viewCardBinding: PremiumOfferItemBinding = PremiumOfferItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        PremiumOfferCardViewHolder(viewCardBinding)
    }

    override fun getItemCount() = items.size
}
