/*
 * Binds one SelectableContactItem to a contact row, with a grey background when the item is
 * selected, white otherwise, and the contact text. The whole row is clickable and reports the
 * holder's position to the listener.
 */
package app.ui.listing;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;

import app.binding.ContactHolderBinding;
import app.contacts2.SelectableContactItem;
import app.logging.Logger;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the view holder for a clickable item in the clickable item adapter.
 * Binds the data and handles user interactions for each item.
 */
public final class ClickableItemViewHolder extends BaseViewHolder<SelectableContactItem, ItemClickListener> {

    private final ContactHolderBinding viewBinding;

    public ClickableItemViewHolder(ContactHolderBinding viewBinding, ItemClickListener listener) {
        super(viewBinding, listener);
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.viewBinding = viewBinding;
        viewBinding.getRoot().setOnClickListener(v->dispatchClick(listener, this, v));
    }

    private static void dispatchClick(ItemClickListener listener, ClickableItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The position field is read when the click happens, not when the listener is set.
        listener.onItemClick(holder.position);
    }

    @Override
    public void bind(SelectableContactItem item, int position) {
        super.bind(item, position);
        if (item != null) {
            // Every bind is logged at debug level under a fixed tag.
            Logger.debug("lolTag", "setItem " + item);
            // A null item skips all view updates, so the row keeps its previous colors and text.
            this.viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), item.isSelected() ? R.color.grey_cool_025 : R.color.white));
            this.viewBinding.contactText.setText(item.getContact());
        }
    }
}
