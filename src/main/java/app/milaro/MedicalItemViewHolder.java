/*
 * Binds one SelectableItem into a MultiSelectionCustomValue row: the base holder binds the item
 * first, then an add-value button, shown only for custom items that are not selected, reports the
 * item to the adapter listener.
 */
package app.milaro;

import android.view.View;

import app.binding.MultiSelectionCustomValueBinding;

import app.selectsearch.SelectableItem;

import ui.adapter.TextItemViewHolder;

public final class MedicalItemViewHolder extends TextItemViewHolder {
    private final MultiSelectionCustomValueBinding binding;

    public MedicalItemViewHolder(MultiSelectionCustomValueBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Ignores the clicked view and passes the bound item to onCustomValueSelected.
     */
    private static void onAddValueClick(MultiSelectionCustomValueAdapter.MultiSelectionCustomValueAdapterListener listener,
            SelectableItem item, View view) {
        listener.onCustomValueSelected(item);
    }

    public final void bind(final SelectableItem item, final MultiSelectionCustomValueAdapter.MultiSelectionCustomValueAdapterListener listener) {
        super.bind(item);
        // Offer adding a value only for custom items that are not selected yet
        this.binding.addValueButton.setVisibility(item.getCustomValue() && !item.getItemSelected() ? View.VISIBLE : View.GONE);
        // The click listener is replaced on every bind, so a recycled row never reports the item
        // it showed before.
        this.binding.addValueButton.setOnClickListener(view -> onAddValueClick(listener, item, view));
    }
}
