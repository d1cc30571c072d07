/*
 * Binds text rows in three steps. Each bind first applies selection state and dimming from
 * SelectionAdapter. It then attaches a click listener to the row container that toggles selection,
 * and finally fills the holder from the item.
 */
package ui.adapter;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.selectsearch.SelectableItem;

public abstract class TextItemAdapter extends SelectionAdapter<SelectableItem, TextItemViewHolder> {

    public TextItemAdapter(List<? extends SelectableItem> elements, int maxSelection, int viewType) {
        super(elements, maxSelection, viewType);
        Intrinsics.checkNotNullParameter(elements, "elements");
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bindSelectionState(holder, position);

        SelectableItem element = this.getFilteredItems().get(position);
        View container = holder.getHolderContainer();
        // The listener is replaced on every bind, and toggleSelection reads the holder's position
        // at click time, so a recycled row acts on its current item.
        if (container != null)
            container.setOnClickListener(view -> toggleSelection(holder));

        holder.bind(element);
    }
}
