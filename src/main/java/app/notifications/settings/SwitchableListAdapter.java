/*
 * Adapter that shows a flat list of SwitchableListItem as section headers and switch rows.
 * getItemViewType maps SECTION to view type 0 and every other type to 1. onCreateViewHolder
 * inflates a BadgeSectionViewHolder or a SwitchableItemViewHolder for that number, and
 * onBindViewHolder chooses the bind call by the item type again. Switch rows get the callback
 * given at construction, so flips go straight to it.
 */
package app.notifications.settings;

import app.binding.BadgeSectionTitleBinding;
import app.binding.SwitchableItemBinding;
import app.profile.badges.BadgeSectionViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralator.melmeno.manage_notifications.base.SwitchableItemType;
import com.bralator.melmeno.manage_notifications.base.SwitchableListItem;

import java.util.List;

import recycler.BaseViewHolder;

public final class SwitchableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SwitchableListItem> items;
    private final ItemToggleListener callback;

    public SwitchableListAdapter(List<SwitchableListItem> itemList,
                                 ItemToggleListener callback) {
        this.items = itemList;
        this.callback = callback;
    }

    /**
     * Replaces the list reference without copying it and redraws every row, with no diffing.
     */
    public final void setItems(List<SwitchableListItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwitchableListItem item = null;
        Object obj = items.get(position);
        if (obj instanceof SwitchableListItem) item = (SwitchableListItem) obj;
        if (item != null) {
            // Headers get only the title and the position. The instanceof checks skip binding if a
            // holder of the other kind arrives, which the matching view types prevent.
            switch (item.getType()) {
                case SECTION: {
                    BadgeSectionViewHolder viewHolder = null;
                    if (holder instanceof BadgeSectionViewHolder) viewHolder = (BadgeSectionViewHolder) holder;
                    if (viewHolder != null) ((BadgeSectionViewHolder) holder).bindHeaderItem(item.getTitle(), position);
                    break;
                }
                default: {
                    SwitchableItemViewHolder viewHolder = null;
                    if (holder instanceof SwitchableItemViewHolder) viewHolder = (SwitchableItemViewHolder) holder;
                    if (viewHolder != null) ((SwitchableItemViewHolder) holder).bind(item, position);
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // 0 must match the value getItemViewType returns for SECTION. For example, items [SECTION
        // "General", switch "Likes"] give types 0 and 1, which produce a header and then a switch
        // row.
        if (viewType == 0) { // ITEM_TYPE_HEADER
            BadgeSectionTitleBinding binding =
                    BadgeSectionTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new BadgeSectionViewHolder(binding);
        } else {
            SwitchableItemBinding binding =
                    SwitchableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new SwitchableItemViewHolder(binding, callback);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // items must not be null, since this method and the others use it directly.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1; // ITEM_TYPE_ITEM
        switch (items.get(position).getType()) {
            case SECTION:
                viewType = 0;
                break;
        }
        return viewType;
    }

}
