/*
 * Receives the position of a clicked contact row from ClickableItemViewHolder.
 */
package app.ui.listing;

public interface ItemClickListener {
    void onItemClick(int i);
}
