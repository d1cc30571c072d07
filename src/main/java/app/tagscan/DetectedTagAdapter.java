/*
 * Shows scanned tags in a RecyclerView from a private list. Callers replace the list, or update or
 * remove rows by position, and each change is sent with the matching notify call. Every row shares
 * the selection callback and display mode given at construction.
 */
package app.tagscan;

import app.binding.DetectedTagItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetectedTagAdapter extends RecyclerView.Adapter<DetectedTagViewHolder> {
    private final TagSelectListener callback;
    private final DisplayMode setupMode;
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * don't reach the adapter.
     */
    private final List<DetectedTagListItem> items;

    public DetectedTagAdapter(TagSelectListener callback, DisplayMode setupMode) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(setupMode, "setupMode");
        this.callback = callback;
        this.setupMode = setupMode;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(DetectedTagViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DetectedTagListItem item = items.get(position);
        holder.bind(item, position, setupMode);
    }

    @Override
    public DetectedTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DetectedTagItemBinding binding = DetectedTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new DetectedTagViewHolder(binding, callback);
    }

    public final void setItems(List<DetectedTagListItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        // A full replace invalidates all rows at once, with no per-item animation.
        notifyDataSetChanged();
    }

    public final void updateItem(int position, DetectedTagListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Out-of-range positions are ignored: with 3 items, position 3 does nothing, while
        // position 2 replaces the last row.
        if (items.size() <= position) {
            return;
        }
        items.set(position, item);
        notifyItemChanged(position);
    }

    public final void removeItem(int position) {
        // Same bound check. With an empty list any position returns early, and after a removal the
        // later rows shift up by one.
        if (items.isEmpty() || items.size() < position + 1) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
