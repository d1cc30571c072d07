/*
 * Shows a list of SelectableContactItem rows, creating one ContactHolderBinding-backed holder per
 * row, and every holder shares the listener given at construction. The adapter owns its list:
 * updateItems replaces the whole content and redraws every row. Binding hands the item at the
 * given position to the holder.
 */
package app.ui.listing;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContactHolderBinding;
import app.contacts2.SelectableContactItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * An adapter for displaying a list of clickable items in a RecyclerView.
 * Manages data and view creation for the list items.
 */
public final class ClickableItemAdapter extends RecyclerView.Adapter<ClickableItemViewHolder> {

    private final List<SelectableContactItem> items;

    private final ItemClickListener listener;

    public ClickableItemAdapter(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The list starts empty, so getItemCount returns 0 until updateItems is called.
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ClickableItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.items.get(position), position);
    }

    @Override
    public ClickableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContactHolderBinding binding = ContactHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ClickableItemViewHolder(binding, this.listener);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateItems(List<SelectableContactItem> updatedData) {
        Intrinsics.checkNotNullParameter(updatedData, "updatedData");
        // Items are copied into the adapter's own list, so later adding to or removing from
        // updatedData does not change what is shown. A full notify is used because no diff is
        // computed.
        this.items.clear();
        this.items.addAll(updatedData);
        notifyDataSetChanged();
    }
}
