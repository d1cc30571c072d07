/*
 * Backs a RecyclerView of image strings. setImages copies a given list into the adapter's own list
 * and redraws the grid. Each row holder is built from a freshly inflated list-item binding and
 * gets the adapter's click listener and Picasso instance.
 */
package app.conversation.images;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConversationImageListItemBinding;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** @noinspection NullableProblems*/
public final class ConversationImageAdapter extends RecyclerView.Adapter<ConversationImageViewHolder> {

    private final ImageClickListener listener;
    private final Picasso picasso;

    /**
     * The adapter owns this list, so later changes to the caller's list do not reach the grid
     * until setImages is called again.
     */
    private final List<String> images;

    public ConversationImageAdapter(ImageClickListener listener, Picasso picasso) {
        this.listener = listener;
        this.picasso = picasso;
        this.images = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationImageViewHolder holder, int position) {
        // The adapter position indexes this list directly, so it stays valid only while
        // getItemCount reports this list's size.
        holder.bind(images.get(position), position);
    }

    @NonNull
    @Override
    public ConversationImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        final ConversationImageListItemBinding binding = ConversationImageListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ConversationImageViewHolder(binding, listener, picasso);
    }

    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        // Every row is redrawn because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
