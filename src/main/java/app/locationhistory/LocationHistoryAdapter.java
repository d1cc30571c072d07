/*
 * Feeds a list of LocationHistoryLocationDto items into a RecyclerView, one
 * LocationHistoryViewHolder per row. Each holder is built from a freshly inflated binding and gets
 * the adapter's single DayClickListener. Binding passes both the item and its position, so a
 * holder can later report that position when it is clicked. setItems replaces the whole list at
 * once.
 */
package app.locationhistory;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LocationHistoryViewHolderBinding;

import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DayClickListener callback;
    private List<LocationHistoryLocationDto> items;

    public LocationHistoryAdapter(DayClickListener listCallback) {
        this.callback = listCallback;
        // Starting with an empty list makes getItemCount return 0 until setItems is first called.
        this.items = CollectionsKt.emptyList();
    }

    public final void setItems(List<LocationHistoryLocationDto> list) {
        // Stores the caller's list itself rather than a copy.
        this.items = list;
        // A full refresh: every visible row is rebound, with no diffing between the old and new
        // lists.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationHistoryViewHolder viewHolder = null;
        // Only LocationHistoryViewHolder rows are bound; any other holder type is left untouched.
        if (holder instanceof LocationHistoryViewHolder) {
            viewHolder = (LocationHistoryViewHolder) holder;
        }
        if (viewHolder != null) {
            viewHolder.bind(this.items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        LocationHistoryViewHolderBinding locationHistoryViewHolderBinding = LocationHistoryViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LocationHistoryViewHolder(locationHistoryViewHolderBinding, this.callback);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
