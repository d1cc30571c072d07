/*
 * A multi-select list adapter for SelectableItem rows, built on SelectionAdapter. Each bind first
 * applies the base class's selection state to the holder. It then wires the row container so a tap
 * toggles that holder's selection, and finally fills the row's text. Rows are inflated from the
 * multiselection layout passed to the base class.
 */
package app.selection2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.selectsearch.SelectableItem;

import com.bralator.melmeno.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.SelectionAdapter;
import ui.adapter.TextItemViewHolder;

public final class MultiSelectionAdapter extends SelectionAdapter<SelectableItem, TextItemViewHolder> {
    public MultiSelectionAdapter(List<? extends SelectableItem> elements) {
        // The base class receives the element count and the base_multiselection_viewholder layout;
        // onCreateViewHolder reads the layout back through getViewType.
        super(elements, elements.size(), R.layout.base_multiselection_viewholder);
        Intrinsics.checkNotNullParameter(elements, "elements");
    }

    @Override
    public void onBindViewHolder(final TextItemViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bindSelectionState(holder, i);
        // The position indexes the filtered items, so it matches the visible row rather than the
        // full element list.
        SelectableItem item = getFilteredItems().get(i);
        View holderContainer = holder.getHolderContainer();
        if (holderContainer != null) {
            // Set on every bind, which replaces the listener left by the holder's previous item.
            // Holders without a container get no tap handling.
            holderContainer.setOnClickListener(view -> MultiSelectionAdapter.this.toggleSelection(holder));
        }
        holder.bind(item);
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(getViewType(), viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new TextItemViewHolder(inflate);
    }
}
