package walkadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActiveWalkViewHolderBinding
import app.ui.helpers.loadAvatar
import app.walk.model.PetWalkItem
import com.squareup.picasso.Picasso

/**
 * The main screen's strip of walks in progress: one row a pet (photo, name, distance, time). A tap
 * hands the row's walk to onWalkClicked. The view model sends the list, each started walk, each
 * update at its index and the index of each ended walk.
 */
class PetWalkAdapter(
    private val picasso: Picasso,
    private val onWalkClicked: (PetWalkItem) -> Unit
) : RecyclerView.Adapter<PetWalkAdapter.WalkViewHolder>() {

    private val items = ArrayList<PetWalkItem>()

    fun setItems(walks: List<PetWalkItem>) {
        items.clear()
        items.addAll(walks)
        notifyDataSetChanged()
    }

    fun addItem(walk: PetWalkItem) {
        items.add(walk)
        notifyItemInserted(items.size - 1)
    }

    /** Replaces the walk at index; an index outside the list (or none) appends it. */
    fun updateItem(index: Int?, walk: PetWalkItem) {
        if (index != null && index in items.indices) {
            items[index] = walk
            notifyItemChanged(index)
        } else {
            addItem(walk)
        }
    }

    /** Drops the row of the walk that ended at this index. */
    fun removeEndedWalk(index: Int) {
        if (index in items.indices) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = WalkViewHolder(
        ActiveWalkViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: WalkViewHolder, position: Int) = holder.bind(items[position])

    inner class WalkViewHolder(private val binding: ActiveWalkViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(walk: PetWalkItem) {
            binding.petName.text = walk.petName
            binding.walkDistance.text = walk.distance
            binding.walkTime.text = walk.walkDuration
            if (walk.petPhoto.isNotEmpty()) binding.petAvatar.loadAvatar(walk.petPhoto, 40f, picasso)
            else {
                picasso.cancelRequest(binding.petAvatar)
                binding.petAvatar.setImageDrawable(null)
            }
            binding.root.setOnClickListener { onWalkClicked(walk) }
        }
    }
}
