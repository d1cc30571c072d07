/*
 * Keeps an ordered list of picked pictures followed by one dummy add-picture button item, and
 * shows them in a RecyclerView. getItemViewType maps dummy items to type 0 and items with a uri to
 * type 1. onCreateViewHolder inflates the holder for that type, and onBindViewHolder casts the
 * holder by the same rule, so these switches must stay in step. addItem and removeItem change the
 * list one element at a time with matching notify calls, while setItems replaces the whole list
 * and refreshes everything.
 */
package app.feed2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddPictureDummyHolderBinding;
import app.binding.AddPictureHolderBinding;
import app.logging.Logger;

import com.bralator.melmeno.social.dto.AddPictureItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import recycler.BaseViewHolder;

/**
 * Adapter for displaying selecting picture.
 *
 * @param listener The listener.
 * @property picasso
 */

public final class AddPictureItemAdapter extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {

    private final AddPictureListener listener;

    private final Picasso picasso;
    /**
     * Backing list for every row; the dummy button item is expected to be last so that addItem can
     * insert in front of it.
     */
    private final ArrayList<AddPictureItem> items;

    public AddPictureItemAdapter(
            AddPictureListener listener,
            Picasso picasso) {
        super();

        this.listener = listener;
        this.picasso = picasso;

        this.items = new ArrayList();
    }

    /**
     * Index of uri
     *
     * @param uri The [Uri] to find the index of.
     * @return the index, or -1 if there is no such item
     */
    private int indexOfUri(Uri uri) {
        Iterator<AddPictureItem> iterator = this.items.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            // An item matches when both uris are null or when its uri equals the argument; i
            // counts the items already passed, so on a match it is that item's position.
            if (iterator.next().getUri() == null ? uri == null : iterator != null && this.items.get(i).getUri().equals(uri)) {
                break;
            }
            i++;
        }

        return i;
    }

    /**
     * Inserts the [AddPictureItem] before the last item, adding the add-picture button first if the list is empty.
     *
     * @param item The item to add.
     */
    public final void addItem(AddPictureItem item) {
        // Example: with [a, button] the last index is 1, so the new item goes in at 1, giving [a,
        // item, button]. With an empty list getLastIndex returns -1, so the button is added at 0
        // first and the item is then inserted at 0 in front of it, giving [item, button].
        int m = CollectionsKt.getLastIndex(this.items);

        if (m == -1) {
            m++;
            this.items.add(m, new AddPictureItem(null, true));
            notifyItemInserted(m);
        }
        this.items.add(m, item);

        notifyItemInserted(m);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<?, ?> holder, int position) {
        Object element;
        element = this.items.get(position);
        AddPictureItem item = (AddPictureItem) element;

        // A dummy item always gets the button holder; a non-dummy item without a uri is rejected
        // here just as in getItemViewType.
        if (item.getDummy()) {
            ((AddPictureButtonViewHolder) holder).bind(item, position);
        } else if (item.getUri() == null) {
            throw new IllegalArgumentException("Invalid data");
        } else {
            ((AddPictureViewHolder) holder).bind(item, position);
        }
    }

    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<?, ?> viewHolder;

        if (viewType == 0) {
            AddPictureDummyHolderBinding binding = AddPictureDummyHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new AddPictureButtonViewHolder(binding, this.listener, binding.getRoot());
        } else if (viewType == 1) {
            AddPictureHolderBinding binding = AddPictureHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new AddPictureViewHolder(binding, this.listener, this.picasso, binding.getRoot());
        } else {
            throw new IllegalArgumentException("Invalid view type");
        }

        return viewHolder;
    }

    /**
     * Sets this items.
     *
     * @param items The items to set.
     */
    public final void setItems(List<AddPictureItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Removes the [Uri] from the adapter.
     *
     * @param uri [Uri] to remove.
     */
    public final void removeItem(Uri uri) {
        // A uri that is not in the list is only logged and the list stays unchanged, so removing
        // the same uri twice does not throw.
        int indexOfUri = indexOfUri(uri);
        if (indexOfUri != -1) {
            this.items.remove(indexOfUri);
            notifyItemRemoved(indexOfUri);
        } else {
            Logger.logLevelFormatted(5, "AddPictureItemAdapter", "No element with uri: " + uri);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object element;
        element =  this.items.get(position);

        AddPictureItem item = (AddPictureItem) element;
        int i = 0;

        if (!item.getDummy()) {
            if (item.getUri() == null) {
                throw new IllegalArgumentException("Invalid data");
            }
            i = 1;
        }

        return i;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
