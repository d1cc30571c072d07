/*
 * Shows one day row: a label with the day's relative date, plus the location count when there is
 * at least one, and a chevron. Rows with zero locations are dimmed to half alpha and hide the
 * chevron, which matches the click handler that ignores them. The click listener is set once per
 * holder in the constructor. It reads the item and position fields inherited from BaseViewHolder,
 * and those must hold the last bound row for the click to report the right position.
 */
package app.locationhistory;

import android.view.View;
import android.widget.TextView;

import com.bralator.melmeno.R;

import app.binding.LocationHistoryViewHolderBinding;

import app.location2.TimeFormatter;

import recycler.BaseViewHolder;

import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto;

public final class LocationHistoryViewHolder extends BaseViewHolder<LocationHistoryLocationDto, DayClickListener> {
    private final LocationHistoryViewHolderBinding binding;

    public LocationHistoryViewHolder(final LocationHistoryViewHolderBinding binding, final DayClickListener callback) {
        super(binding, callback);
        this.binding = binding;
        // Days without recorded locations are not clickable.
        binding.dayLayout.setOnClickListener(view -> {
            LocationHistoryLocationDto locationHistoryLocationDto = this.item;
            // With no item set, the click is ignored.
            if (locationHistoryLocationDto == null) {
                return;
            }
            if (locationHistoryLocationDto.getLocationsCount() == 0) {
                return;
            }
            callback.onDayClicked(this.position);
        });
    }

    @Override
    public void bind(LocationHistoryLocationDto item, int position) {
        // super.bind runs even for a null item, but the text and chevron then keep whatever a
        // previous bind left.
        super.bind(item, position);
        if (item != null) {
            final TextView dayTextView = this.binding.dayTextView;
            if (item.getLocationsCount() == 0) {
                // Zero locations: the string takes only the relative date of the day's UTC start.
                dayTextView.setText(this.itemView.getContext().getString(R.string.LOCATION_HISTORY_NO_LOCATIONS_TEXT, TimeFormatter.getRelativeDate(this.itemView.getContext(), item.getDay().getStartDayUtc())));
                // Holders are recycled, so both branches set alpha; without the reset to 1.0, a
                // row reused from an empty day would stay dimmed.
                dayTextView.setAlpha(0.5f);
            }
            else {
                // Otherwise the string gets the date and the count, for example 3 as the second
                // argument for a day with 3 locations.
                dayTextView.setText(this.itemView.getContext().getString(R.string.LOCATION_HISTORY_LIST_ITEM_DAY_TEXT, TimeFormatter.getRelativeDate(this.itemView.getContext(), item.getDay().getStartDayUtc()), item.getLocationsCount()));
                dayTextView.setAlpha(1.0f);
            }
            if (item.getLocationsCount() == 0) {
                // GONE frees the chevron's space, and VISIBLE in the other branch undoes it for
                // recycled rows.
                this.binding.chevronImageView.setVisibility(View.GONE);
            }
            else {
                this.binding.chevronImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
