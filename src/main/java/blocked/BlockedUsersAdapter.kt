package blocked

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BlockedUserItemBinding
import com.bralator.common.models.SmallUser
import com.squareup.picasso.Picasso
import contract.BlockedUsersContract

/**
 * The blocked users list of BlockedUsersActivity: one row per user (photo, name and an unblock
 * button that asks the view model to confirm the unblock).
 */
class BlockedUsersAdapter(
    private val viewModel: BlockedUsersContract,
    private val picasso: Picasso
) : RecyclerView.Adapter<BlockedUsersAdapter.BlockedUserHolder>() {

    private val users = mutableListOf<SmallUser>()

    class BlockedUserHolder(val binding: BlockedUserItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateUsers(list: List<SmallUser>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    /** The view model posts the position of the user just unblocked; that row goes. */
    fun updateBlockedCount(position: Int) {
        if (position !in users.indices) return
        users.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlockedUserHolder(BlockedUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BlockedUserHolder, position: Int) {
        val user = users[position]
        holder.binding.userNameText.text = user.name
        val imageUrl = user.imageUrl?.takeIf { it.isNotEmpty() }
        if (imageUrl != null) {
            picasso.load(imageUrl).into(holder.binding.userImage)
        } else {
            picasso.cancelRequest(holder.binding.userImage)
            holder.binding.userImage.setImageDrawable(null)
        }
        holder.binding.unblockButton.setOnClickListener { viewModel.showUnblockConfirmation(user) }
    }

    override fun getItemCount() = users.size
}
