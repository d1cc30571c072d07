/*
 * Lists the currently selected SelectableItem values, one removable row each. setItems swaps in
 * the caller's list and redraws. onCreateViewHolder inflates a row binding and gives every holder
 * the same MultiSelectionListener. onBindViewHolder hands the item at each position to its
 * SelectedItemViewHolder, which reports taps on the remove control back to that listener.
 */
package app.selection2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SelectedItemViewHolderBinding;
import app.selectsearch.SelectableItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

import kotlin.collections.CollectionsKt;

public final class SelectedItemAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {
    private final MultiSelectionListener listener;
    /**
     * Starts as an empty list, so getItemCount is 0 and no row is bound before setItems runs.
     */
    private List<? extends SelectableItem> items = CollectionsKt.emptyList();

    public SelectedItemAdapter(MultiSelectionListener multiSelectionListener) {
        Intrinsics.checkNotNullParameter(multiSelectionListener, "listener");
        this.listener = multiSelectionListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // Only SelectedItemViewHolder rows are bound; any other holder type is left untouched.
        SelectedItemViewHolder selectedItemViewHolder = baseViewHolder instanceof SelectedItemViewHolder ? (SelectedItemViewHolder) baseViewHolder : null;
        if (selectedItemViewHolder != null) {
            selectedItemViewHolder.bind(this.items.get(i), i);
        }
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflateFrom = LayoutInflater.from(viewGroup.getContext());
        SelectedItemViewHolderBinding selectedItemViewHolderBinding = SelectedItemViewHolderBinding.inflate(layoutInflateFrom, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(selectedItemViewHolderBinding, "inflate(...)");
        return new SelectedItemViewHolder(selectedItemViewHolderBinding, this.listener);
    }

    public final void setItems(List<? extends SelectableItem> list) {
        Intrinsics.checkNotNullParameter(list, "updatedList");
        // Stores the caller's list itself, not a copy. Later changes the caller makes show up in
        // getItemCount and in bind, but rows redraw only after another notify.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}
