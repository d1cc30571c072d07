/*
 * Feeds the walk list RecyclerView a mixed list of section headers and walk rows. submitItems
 * replaces the whole backing list and redraws every row. getItemViewType maps HEADER items to type
 * 0 and every other item to type 1, onCreateViewHolder builds a header or entry holder from that
 * type, and onBindViewHolder pairs the holder with the item at its position. The Picasso instance
 * and click listener given to the constructor go to every entry holder.
 */
package welriria;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.binding.WelriRiaListItemBinding;
import app.binding.WelriRiaSectionBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.walk.model.ListItem;
import app.walk.model.ListItemType;
import app.walk.model.SectionHeader;
import app.walk.model.WalkSummary;

public final class WelriRiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final EntryClickListener listener;
    private final Picasso picasso;
    /**
     * The adapter's own copy of the last submitted list; positions index straight into it.
     */
    private final List<ListItem> items = new ArrayList();

    public WelriRiaAdapter(Picasso picasso, EntryClickListener listener) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.picasso = picasso;
        this.listener = listener;
    }

    public final void submitItems(List<? extends ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Copying the elements keeps later changes to the caller's list out of the adapter.
        // notifyDataSetChanged rebinds every row because no diff is computed.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = holder.getItemViewType();
        HeaderViewHolder headerViewHolder = null;
        SectionHeader sectionHeader = null;
        WalkSummary walkSummary = null;
        // Type 1 binds only an EntryViewHolder and type 0 only a HeaderViewHolder; any other
        // pairing leaves the row unbound.
        if (viewType != 0) {
            if (viewType == 1) {
                EntryViewHolder entryViewHolder = holder instanceof EntryViewHolder ? (EntryViewHolder) holder : null;
                if (entryViewHolder != null) {
                    Object item = this.items.get(position);
                    // An item that is not a WalkSummary reaches bindItem as null, so the row's
                    // views stay unchanged.
                    if (item instanceof WalkSummary) {
                        walkSummary = (WalkSummary) item;
                    }
                    entryViewHolder.bindItem(this.picasso, walkSummary, position);
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            headerViewHolder = (HeaderViewHolder) holder;
        }
        // Reached only for type 0 with a HeaderViewHolder. An item that is not a SectionHeader
        // binds as null and clears the title.
        if (headerViewHolder != null) {
            Object item = this.items.get(position);
            if (item instanceof SectionHeader) {
                sectionHeader = (SectionHeader) item;
            }
            headerViewHolder.bind(sectionHeader, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            WelriRiaSectionBinding binding = WelriRiaSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new HeaderViewHolder(binding);
        } else if (viewType != 1) {
            WelriRiaListItemBinding binding = WelriRiaListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new EntryViewHolder(binding, this.listener);
        } else {
            WelriRiaListItemBinding binding = WelriRiaListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new EntryViewHolder(binding, this.listener);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [HEADER, walk, walk] give types 0, 1, 1.
        return this.items.get(position).getType() == ListItemType.HEADER ? 0 : 1;
    }
}
