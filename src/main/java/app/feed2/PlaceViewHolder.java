/*
 * Renders one geocoding result as a card showing its short name and full place name, and reports a
 * tap on the card to the listener together with the result currently bound.
 */
package app.feed2;

import app.binding.PlaceHolderBinding;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.BaseViewHolder;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;

public final class PlaceViewHolder extends BaseViewHolder<CarmenFeature, PlaceViewHolder.OnPlaceSelectedListener> {
    private final PlaceHolderBinding binding;

    private final View containerView;

    public PlaceViewHolder(PlaceHolderBinding binding, OnPlaceSelectedListener listener, View containerView) {
        super(binding, listener);

        this.binding = binding;
        this.containerView = containerView;

        // The click handler is set once here but reads the item only at tap time, so a recycled
        // holder reports whatever place it was last bound to.
        binding.container.setOnClickListener(
            view -> onCardClick(this, view)
        );
    }

    private static final void onCardClick(PlaceViewHolder this$0, View view) {
        this$0.notifySelected();
    }

    /**
     * text() feeds the name line and placeName() feeds the address line.
     */
    private final void bindText() {
        binding.placeName.setText(item.text());
        binding.placeAddress.setText(item.placeName());
    }

    @Override
    public void bind(@NonNull CarmenFeature item, int position) {
        super.bind(item, position);

        // Must follow super.bind, since bindText reads the item it stores.
        bindText();
    }

    private final void notifySelected() {
        OnPlaceSelectedListener listener = this.listener;
        CarmenFeature place = item;

        listener.onPlaceSelected(place);
    }

    public interface OnPlaceSelectedListener {
        void onPlaceSelected(CarmenFeature place);
    }
}
