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

/**
 * Flat list mixing section headers and walk entries. View type 0 is a header; every other item
 * uses type 1.
 */
public final class WelriRiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final EntryClickListener listener;
    private final Picasso picasso;
    /**
     * Owned by the adapter and replaced wholesale by submitItems.
     */
    private final List<ListItem> items = new ArrayList();

    public WelriRiaAdapter(Picasso picasso2, EntryClickListener entryClickListener) {
        Intrinsics.checkNotNullParameter(picasso2, "picasso");
        Intrinsics.checkNotNullParameter(entryClickListener, "listener");
        this.picasso = picasso2;
        this.listener = entryClickListener;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach it. Every submit redraws the whole list without diffing.
     */
    public final void submitItems(List<? extends ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = holder.getItemViewType();
        HeaderViewHolder headerViewHolder = null;
        SectionHeader sectionHeader = null;
        WalkSummary walkSummary = null;
        // Dispatch follows the holder's view type. An item whose class does not match the expected
        // model is bound as null, and any other type binds nothing.
        if (viewType != 0) {
            if (viewType == 1) {
                EntryViewHolder entryViewHolder = holder instanceof EntryViewHolder ? (EntryViewHolder) holder : null;
                if (entryViewHolder != null) {
                    Object obj = this.items.get(i);
                    if (obj instanceof WalkSummary) {
                        walkSummary = (WalkSummary) obj;
                    }
                    entryViewHolder.bindItem(this.picasso, walkSummary, i);
                }
            }
        } else if (holder instanceof HeaderViewHolder) {
            headerViewHolder = (HeaderViewHolder) holder;
        }
        if (headerViewHolder != null) {
            Object obj2 = this.items.get(i);
            if (obj2 instanceof SectionHeader) {
                sectionHeader = (SectionHeader) obj2;
            }
            headerViewHolder.bind(sectionHeader, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 inflates a section header; every other type, including 1, inflates an entry row.
        if (i == 0) {
            WelriRiaSectionBinding inflate = WelriRiaSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new HeaderViewHolder(inflate);
        } else if (i != 1) {
            WelriRiaListItemBinding inflate2 = WelriRiaListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return new EntryViewHolder(inflate2, this.listener);
        } else {
            WelriRiaListItemBinding inflate3 = WelriRiaListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
            return new EntryViewHolder(inflate3, this.listener);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Anything that is not HEADER maps to 1, so a new ListItemType renders as an entry row.
        return this.items.get(i).getType() == ListItemType.HEADER ? 0 : 1;
    }
}
