/*
 * Generic RecyclerView adapter that keeps a source list and a filtered copy and counts selected
 * items against a maximum. It reports changes to an optional SelectionListener. Clicks reach
 * toggleSelection, which flips the item's flag and the holder's indicator and then refreshes every
 * row. bindSelectionState reapplies indicators and dimming per row during binding, and
 * TextItemAdapter calls it from onBindViewHolder. filter rebuilds the visible list from the source
 * by a case-insensitive title match.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.selectsearch.SelectableItem;

public abstract class SelectionAdapter<T extends SelectableItem, TT extends SelectableViewHolder> extends RecyclerView.Adapter<TT>{

    private final int maxSelection;
    private final int viewType;
    private List<? extends T> items;
    private List<T> filteredItems;

    private SelectionListener selectionListener;

    /**
     * Starts at 0 whatever flags the items arrive with. It changes only in toggleSelection or
     * through setSelectedCount.
     */
    private int selectedCount;

    public SelectionAdapter(List<? extends T> elements, int maxSelection, int viewType) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.items = elements;
        this.maxSelection = maxSelection;
        this.viewType = viewType;
        // Kept as a separate list, so filter's clearing and removals never touch the caller's
        // list.
        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(items);
    }

    public final void onItemClicked(SelectableViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Lets callers that hold only the base holder type route a click into toggleSelection.
        toggleSelection((TT) holder);
    }


    protected final void toggleSelection(TT holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder that is being removed or is not yet laid out has no position, so the click is
        // ignored instead of indexing the list with -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        T  item =  filteredItems.get(holder.getAdapterPosition());
        View selectionView = holder.getSelectionView();
        // Selection is read from the indicator's visibility, not from the item's flag, so the two
        // must stay in step. A holder with no indicator always counts as unselected.
        if (selectionView != null && selectionView.getVisibility() == View.VISIBLE){
            --selectedCount;
            holder.hideSelectionIndicator();
            item.setItemSelected(false);
            if (selectionListener != null){
                selectionListener.onItemDeselected(holder.getAdapterPosition(), selectedCount, this.filteredItems.size(), item);
            }
            // A full refresh makes every row rerun bindSelectionState, so dimming updates when the
            // count leaves or reaches the maximum.
            notifyDataSetChanged();

        } else if (selectedCount < maxSelection){
            holder.showSelectionIndicator();
            item.setItemSelected(true);
            ++selectedCount;

            if (selectionListener != null){
                selectionListener.onItemSelected(holder.getAdapterPosition(), selectedCount, this.filteredItems.size(), item);
            }
            notifyDataSetChanged();
        }
    }

    public void filter(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        // Lower-casing both the query and each title makes the match case-insensitive;
        // toLowerCase() uses the default locale.
        String lowerCaseQuery = newText.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCaseQuery, "toLowerCase(...)");

        // Always restarts from the full source list, so widening the query brings back rows
        // removed by an earlier, narrower one.
        filteredItems.clear();
        filteredItems.addAll(items);
        // Notified before the removals so that each notifyItemRemoved below applies to the
        // restored list.
        notifyDataSetChanged();

        int i = 0;

        // Items without a title always stay in the filtered list.
        while (i < filteredItems.size()) {
            String title = filteredItems.get(i).getTitle();
            // An empty query is contained in every title, so it removes nothing.
            boolean remove = title != null && !StringsKt.contains(title.toLowerCase(), lowerCaseQuery, false);

            if (remove) {
                filteredItems.remove(i);
                notifyItemRemoved(i);
                // Steps back so the increment below revisits this index, which now holds the next
                // item. Removing index 2 of 5 shifts the old index 3 down to 2.
                i--;
            }

            i++;
        }

        SelectionListener listener = this.selectionListener;
        if (listener != null) {
            // Reported after every filter call, even when emptiness has not changed.
            listener.onEmptyStateChanged(filteredItems.isEmpty());
        }
    }

    public void bindSelectionState(TT holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // While below the maximum, every row is first reset to full opacity. At the maximum,
        // selected rows are shown and all others are dimmed.
        if (maxSelection != selectedCount) {
            holder.onReset();
        }

        // Reads the item's flag here, whereas toggleSelection reads the indicator's visibility.
        if (filteredItems.get(position).getItemSelected()) {
            View selectionView = holder.getSelectionView();
            if (selectionView != null) {
                selectionView.setVisibility(View.VISIBLE);
            }
            holder.onShow();
        } else {
            if (maxSelection == selectedCount){
                holder.onDim();
            }
            View holderSelectionView = holder.getSelectionView();
            if (holderSelectionView != null) {
                holderSelectionView.setVisibility(View.GONE);
            }
        }


    }

    public void setSelectionListener(SelectionListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectionListener = listener;
    }

    public final void setItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Only the source list is replaced. filteredItems keeps its old contents until filter
        // runs, so item count and binding still use them.
        this.items = list;
        notifyDataSetChanged();
    }

    protected final List<T> getFilteredItems() {
        return this.filteredItems;
    }

    protected final int getViewType() {
        return this.viewType;
    }

    public SelectionListener getSelectionListener() {
        return this.selectionListener;
    }

    /**
     * Overwrites the counter without checking it against maxSelection or the items' flags.
     */
    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }


    public interface SelectionListener {
        /**
         * totalSize is the size of the filtered list, not the full source.
         */
        void onItemSelected(int position, int selectedCount, int totalSize, SelectableItem item);

        void onItemDeselected(int position, int selectedCount, int totalSize, SelectableItem item);

        void onEmptyStateChanged(boolean isEmpty);
    }
}
