/*
 * Supplies a RecyclerView with selectable post authors. setAuthors swaps in a new list, and each
 * row gets a PostAuthorViewHolder built with the adapter's shared listener, Picasso instance and
 * EventBus.
 */
package app.feed2;

import app.binding.PostAuthorHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.social.dto.PostAuthor;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class PostAuthorAdapter extends RecyclerView.Adapter<PostAuthorViewHolder> {
    private final PostAuthorViewHolder.OnAuthorSelectedListener listener;
    private final Picasso picasso;
    private final EventBus eventBus;

    private final ArrayList<PostAuthor> authors;

    public PostAuthorAdapter(PostAuthorViewHolder.OnAuthorSelectedListener listener, Picasso picasso,
        EventBus eventBus) {
        this.listener = listener;
        this.picasso = picasso;
        this.eventBus = eventBus;

        authors = new ArrayList<>();
    }

    /**
     * Clears before adding, so the rows match exactly the last list given, in its order. The
     * caller's list is copied, and notifyDataSetChanged rebinds every visible row.
     */
    public final void setAuthors(@NonNull List<PostAuthor> authors) {
        this.authors.clear();
        this.authors.addAll(authors);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PostAuthorViewHolder holder, int position) {
        var item = authors.get(position);

        holder.bind(item, position);
    }

    @NonNull
    @Override
    public PostAuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself once the holder
        // is returned.
        var binding = PostAuthorHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new PostAuthorViewHolder(binding, listener, picasso, eventBus, binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return authors.size();
    }
}
