package app.userlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchResultViewHolderBinding
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus

/**
 * The users who liked a post (UserLikedPostListFragment's sheet), one UserViewHolder row each;
 * the follow button shows only when showFollow is set.
 */
class LikedPostAdapter(
    private val listener: UserActionListener,
    private val picasso: Picasso,
    private val eventBus: EventBus,
    private val showFollow: Boolean
) : RecyclerView.Adapter<UserViewHolder>() {

    private val users = mutableListOf<UserDetailsDto>()

    fun setPosts(posts: List<UserDetailsDto>) {
        users.clear()
        users.addAll(posts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserViewHolder(
        SearchResultViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener, picasso, eventBus
    )

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        if (showFollow) holder.bind(users[position], position)
        else holder.bindWithoutFollow(users[position], position)
    }

    override fun getItemCount() = users.size
}
