/*
 * Binds one selected SelectableItem to a row. It shows the item's title and makes the remove
 * control report the item to the MultiSelectionListener. A null item leaves the row as it was.
 */
package app.selection2;

import app.binding.SelectedItemViewHolderBinding;
import app.selectsearch.SelectableItem;

import kotlin.jvm.internal.Intrinsics;

import recycler.BaseViewHolder;

public final class SelectedItemViewHolder extends BaseViewHolder<SelectableItem, MultiSelectionListener> {
    private final SelectedItemViewHolderBinding binding;

    public SelectedItemViewHolder(SelectedItemViewHolderBinding selectedItemViewHolderBinding, MultiSelectionListener multiSelectionListener) {
        super(selectedItemViewHolderBinding, multiSelectionListener);
        Intrinsics.checkNotNullParameter(selectedItemViewHolderBinding, "binding");
        Intrinsics.checkNotNullParameter(multiSelectionListener, "listener");
        this.binding = selectedItemViewHolderBinding;
    }

    @Override
    public void bind(SelectableItem selectableItem, int i) {
        super.bind(selectableItem, i);
        if (selectableItem != null) {
            String title;
            // The title comes from the literal title first, then the titleId string resource, then
            // COMMON_EMPTY when both are null. For example, a null title with a null titleId shows
            // the COMMON_EMPTY string.
            if (selectableItem.getTitle() == null) {
                Integer titleId = selectableItem.getTitleId();
                title = this.itemView.getContext().getString(titleId != null ? titleId.intValue() : com.bralator.melmeno.R.string.COMMON_EMPTY);
            } else {
                title = selectableItem.getTitle();
            }
            this.binding.itemTitle.setText(title);
            // The lambda captures the item from this bind, and each bind replaces the click
            // listener, so a reused row reports its current item.
            this.binding.removeContainer.setOnClickListener(view -> listener.onItemSelected(selectableItem));
        }
    }
}
