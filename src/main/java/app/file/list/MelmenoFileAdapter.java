/*
 * Holds the files shown in a RecyclerView list and tells the view which rows changed. addFile
 * appends an item unless an equal one is already there. removeFile takes one out, updateFile
 * replaces the entry with the same id, and replaceFiles swaps the whole list. Rows are built as
 * MelmenoFileViewHolder instances that share the one listener given to the constructor, so clicks
 * from every row reach it.
 */
package app.file.list;

import app.binding.FileListItemBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.upload.MelmenoFile;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class MelmenoFileAdapter extends RecyclerView.Adapter<MelmenoFileViewHolder> {

    /**
     * Passed to every holder created in onCreateViewHolder, so all rows report to this same
     * listener.
     */
    private final MelmenoFileListener listener;

    /**
     * Owned by the adapter and changed only by the methods here; the positions given to holders
     * are indexes into this list.
     */
    private final List<MelmenoFile> files;

    public MelmenoFileAdapter(MelmenoFileListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.files = new ArrayList<>();
    }

    public final void addFile(MelmenoFile melmenoFile) {
        Intrinsics.checkNotNullParameter(melmenoFile, "melmenoFile");
        // contains uses MelmenoFile equality, so an equal item is dropped silently and no row is
        // inserted.
        if (files.contains(melmenoFile)) {
            return;
        }

        files.add(melmenoFile);
        // The item was just appended and no equal item came before it, so indexOf gives the last
        // index: a list of size 3 after the add gives position 2.
        notifyItemInserted(files.indexOf(melmenoFile));
    }

    @Override
    public void onBindViewHolder(MelmenoFileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(files.get(position), position);
    }

    @Override
    public MelmenoFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FileListItemBinding binding = FileListItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MelmenoFileViewHolder(binding, listener);
    }

    public final void removeFile(MelmenoFile item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The position is read while the item is still in the list, because after remove indexOf
        // would no longer find it.
        notifyItemRemoved(files.indexOf(item));
        files.remove(item);
    }

    /**
     * The list entry is replaced by the new item, which also travels as the change payload, so the
     * holder gets it as a partial update of the row.
     */
    public final void updateFile(MelmenoFile item) {
        // Holds the match found by the backward search below, or null if no entry has the new
        // item's id.
        Object previous;
        Intrinsics.checkNotNullParameter(item, "item");

        // Find the last file with the same id and refresh it with the new item as payload
        ListIterator<MelmenoFile> iterator = files.listIterator(files.size());
        // The iterator starts at the end, so previous walks from the last entry to the first. The
        // first id match it meets is therefore the last entry with that id, and an empty list
        // exits at once with null.
        while (true) {
            if (!iterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = iterator.previous();
            if (Intrinsics.areEqual(((MelmenoFile) previous).getId(), item.getId())) {
                break;
            }
        }
        MelmenoFile value = (MelmenoFile) previous;
        // With no match nothing is changed or notified, so an update for an id not in the list is
        // ignored.
        if (value != null) {
            // indexOf finds the matched entry by equality to get the row position that set and
            // notifyItemChanged both use.
            int index = files.indexOf(value);
            files.set(index, item);
            notifyItemChanged(index, item);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void replaceFiles(List<MelmenoFile> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clears first and then copies the caller's elements, so later changes to the caller's
        // list do not reach the adapter. Unlike addFile, no duplicate check is made here.
        files.clear();
        files.addAll(list);
        // Every row is redrawn because the old and new positions are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so it stays in step with every add, remove and replace
        // above.
        return files.size();
    }
}
