/*
 * Renders one detected tag: its name, a signal icon chosen from its strength in five bands, and a
 * connect or connecting state whose form depends on DisplayMode. bind hands the item and position
 * to the base holder first. The row click then reports the tag by position, unless it is already
 * connecting.
 */
package app.tagscan;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.DetectedTagItemBinding;

import com.bralator.melmeno.tortevan.scanning.DetectedTagListItem;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DetectedTagViewHolder extends BaseViewHolder<DetectedTagListItem, TagSelectListener> {
    private final DetectedTagItemBinding binding;

    public DetectedTagViewHolder(DetectedTagItemBinding binding, TagSelectListener callback) {
        super(binding, callback);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        binding.itemContainer.setOnClickListener((View v) -> {
            onTagClicked(this, callback, v);
        });
    }

    private static final void onTagClicked(DetectedTagViewHolder this$0, TagSelectListener $callback, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($callback, "$callback");
        // Null until a bind has given this holder an item, so taps before that are dropped; the
        // reported index is the holder's stored position.
        DetectedTagListItem it = this$0.item;
        // Tags that are already connecting can't be selected again
        if (it != null && !it.getConnecting()) {
            $callback.onTagSelected(this$0.position);
        }

    }

    /**
     * Each helper loads a fresh drawable from the row's context, one per signal band.
     */
    private final Drawable zeroSignalDrawable() {
        return ContextCompat.getDrawable(this.itemView.getContext(), com.bralator.melmeno.R.drawable.ic_0_signal);
    }

    private final Drawable fullSignalDrawable() {
        return ContextCompat.getDrawable(this.itemView.getContext(), com.bralator.melmeno.R.drawable.ic_100_signal);
    }

    private final Drawable quarterSignalDrawable() {
        return ContextCompat.getDrawable(this.itemView.getContext(), com.bralator.melmeno.R.drawable.ic_25_signal);
    }

    private final Drawable halfSignalDrawable() {
        return ContextCompat.getDrawable(this.itemView.getContext(), com.bralator.melmeno.R.drawable.ic_50_signal);
    }

    private final Drawable threeQuarterSignalDrawable() {
        return ContextCompat.getDrawable(this.itemView.getContext(), com.bralator.melmeno.R.drawable.ic_75_signal);
    }

    // Maps the signal strength in dBm to one of the signal icons
    private final Drawable signalDrawable(int signal) {
        Drawable drawable;
        // Each band includes its lower end and excludes its upper end: -80 gives the quarter icon,
        // -60 half, -40 three-quarter, and both -20 and 0 full.
        if (-100 <= signal && signal < -80) {
            drawable = this.zeroSignalDrawable();
        } else if (-80 <= signal && signal < -60) {
            drawable = this.quarterSignalDrawable();
        } else if (-60 <= signal && signal < -40) {
            drawable = this.halfSignalDrawable();
        } else if (-40 <= signal && signal < -20) {
            drawable = this.threeQuarterSignalDrawable();
        } else if (-20 <= signal && signal < 1) {
            drawable = this.fullSignalDrawable();
        } else {
            // Anything above 0 or below -100 falls back to the empty icon, the same one the
            // weakest band uses.
            drawable = this.zeroSignalDrawable();
        }

        return drawable;
    }

    public final void bind(DetectedTagListItem item, int position, DisplayMode setupMode) {
        Intrinsics.checkNotNullParameter(setupMode, "setupMode");
        // Base bindItem runs first, even for a null item; with null, none of this row's views are
        // changed.
        super.bindItem(item, position);
        if (item != null) {
            DetectedTagItemBinding it = this.binding;
            it.deviceNameTextView.setText(item.getName());
            // The icon is set as the view's background, not its image.
            it.signalStrengthImageView.setBackground(this.signalDrawable(item.getSignal()));
            // ListMode switches the label between the connect and connecting text. GridMode keeps
            // one pair label and toggles only the chevron and the loader. Any other mode leaves
            // these views as they were.
            if (setupMode instanceof DisplayMode.ListMode) {
                if (item.getConnecting()) {
                    // INVISIBLE keeps the chevron's space, while the loader uses GONE and gives up
                    // its space when hidden.
                    it.chevron.setVisibility(View.INVISIBLE);
                    it.connectingStateTextView.setText(this.itemView.getContext().getString(com.bralator.melmeno.R.string.TORTEVAN_LIST_CONNECTING));
                    it.connectingLoadingView.setVisibility(View.VISIBLE);
                } else {
                    it.chevron.setVisibility(View.VISIBLE);
                    it.connectingStateTextView.setText(this.itemView.getContext().getString(com.bralator.melmeno.R.string.TORTEVAN_LIST_CONNECT));
                    it.connectingLoadingView.setVisibility(View.GONE);
                }
            } else if (setupMode instanceof DisplayMode.GridMode) {
                it.connectingStateTextView.setText(this.itemView.getContext().getString(com.bralator.melmeno.R.string.PAIR_TAG_SCANNING_FOR_TAGS_PAIR_LABEL));
                if (item.getConnecting()) {
                    it.chevron.setVisibility(View.INVISIBLE);
                    it.connectingLoadingView.setVisibility(View.VISIBLE);
                } else {
                    it.chevron.setVisibility(View.VISIBLE);
                    it.connectingLoadingView.setVisibility(View.GONE);
                }
            }
        }

    }
}
