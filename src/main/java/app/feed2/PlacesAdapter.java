/*
 * Supplies place search results to a RecyclerView, creating one PlaceViewHolder per row and giving
 * each row the same selection listener.
 */
package app.feed2;

import app.binding.PlaceHolderBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

import java.util.ArrayList;
import java.util.List;

public final class PlacesAdapter extends RecyclerView.Adapter<PlaceViewHolder> {
    private final PlaceViewHolder.OnPlaceSelectedListener listener;

    private final ArrayList<CarmenFeature> places = new ArrayList<>();

    public PlacesAdapter(@NonNull PlaceViewHolder.OnPlaceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list rather than merging, so an empty list clears every row, and
     * notifyDataSetChanged redraws all rows without per-item animations. Entries are copied into
     * the adapter's own list, so later changes to the caller's list show up only after another
     * call.
     */
    public final void setPlaces(@NonNull List<? extends CarmenFeature> placesList) {
        places.clear();
        places.addAll(placesList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceViewHolder holder, int position) {
        var item = places.get(position);

        holder.bind(item, position);
    }

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = PlaceHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );

        return new PlaceViewHolder(binding, listener, binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return places.size();
    }
}
