/*
 * Fills a RecyclerView with attachment rows. It keeps its own copy of AttachmentListItem values,
 * inflates one AttachmentItemBinding per holder and gives every ActionViewHolder the same
 * ActionCallback, so taps come back as row positions. setItems replaces the whole list and redraws
 * all rows, while updateItem swaps one entry and redraws only that row.
 */
package app.actions;

import app.attachment.AttachmentListItem;

import app.binding.AttachmentItemBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ActionAdapter extends RecyclerView.Adapter<ActionViewHolder> {
    private final ActionCallback callback;
    /**
     * The adapter owns this list; setItems copies into it, so later edits to the caller's list do
     * not reach the rows.
     */
    private final List<AttachmentListItem> items = new ArrayList<>();

    public ActionAdapter(final ActionCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(final ActionViewHolder holder, final int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public ActionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        final AttachmentItemBinding binding = AttachmentItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new ActionViewHolder(binding, callback);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(final List<AttachmentListItem> data) {
        // Passing null makes addAll throw NullPointerException after the list has already been
        // cleared.
        this.items.clear();
        this.items.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * position must be in 0..getItemCount()-1, otherwise set throws IndexOutOfBoundsException. The
     * item also goes as the change payload.
     */
    public void updateItem(final AttachmentListItem item, final int position) {
        this.items.set(position, item);
        notifyItemChanged(position, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
