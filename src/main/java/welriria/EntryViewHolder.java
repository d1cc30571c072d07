/*
 * Binds one WalkSummary row of the walk list. bindItem fills the map thumbnail, distance,
 * duration, avatar, user name and start time, and dims walks that are not uploaded. The click
 * listener is attached once in the constructor. On each tap it reads the holder's current item
 * field instead of a captured walk, so after bindItem rebinds a recycled holder the tap reports
 * the newly bound walk.
 */
package welriria;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bralator.melmeno.R;
import com.squareup.picasso.Picasso;

import app.binding.WelriRiaListItemBinding;

import app.ui.helpers.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.walk.model.WalkSummary;

import recycler.BaseViewHolder;

public final class EntryViewHolder extends BaseViewHolder<WalkSummary, EntryClickListener> {
    private final WelriRiaListItemBinding binding;

    public EntryViewHolder(WelriRiaListItemBinding welriRiaListItemBinding, final EntryClickListener entryClickListener) {
        super(welriRiaListItemBinding, entryClickListener);
        Intrinsics.checkNotNullParameter(welriRiaListItemBinding, "binding");
        Intrinsics.checkNotNullParameter(entryClickListener, "listener");
        this.binding = welriRiaListItemBinding;
        // Installed once per holder, so rebinding never needs a new listener.
        welriRiaListItemBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                EntryViewHolder.onMapClicked(EntryViewHolder.this, entryClickListener, view);
            }
        });
    }

    private static final void onMapClicked(EntryViewHolder entryViewHolder, EntryClickListener entryClickListener, View view) {
        Intrinsics.checkNotNullParameter(entryViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(entryClickListener, "$listener");
        WalkSummary walkSummary = entryViewHolder.item;
        // When item is null the tap is dropped instead of reporting an id.
        if (walkSummary != null) {
            entryClickListener.onEntryClicked(walkSummary.getWalkId());
        }
    }

    public final void bindItem(final Picasso picasso, WalkSummary walkSummary, int position) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        super.bind(walkSummary, position);
        // A null summary still goes through super.bind but leaves every view as it was.
        if (walkSummary != null) {
            // Full opacity for uploaded walks and half opacity for walks that are not uploaded.
            this.binding.contentLayout.setAlpha(walkSummary.getUploaded() ? 1.0f : 0.5f);
            String mapImageUrl = walkSummary.getMapImageUrl();
            // unit stays null only when there is no map URL, which selects the placeholder branch
            // below.
            Unit unit = null;
            if (mapImageUrl != null) {
                ImageView imageView = this.binding.mapImageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "mapImageView");
                ViewExtensionsKt.loadRoundedImage(imageView, mapImageUrl, R.drawable.ic_walk_diary_list_map_placeholder, picasso, 4.0f, 81.0f, 86.0f);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                // Without a URL the placeholder is set as both image and background, and no
                // Picasso load starts.
                this.binding.mapImageView.setImageResource(R.drawable.ic_walk_diary_list_map_placeholder);
                this.binding.mapImageView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.ic_walk_diary_list_map_placeholder));
            }
            this.binding.distanceValue.setText(walkSummary.getWalkDistance());
            this.binding.durationValue.setText(walkSummary.getWalkDuration());
            String userPhoto = walkSummary.getUserPhoto();
            // A null photo or name clears that view so a recycled row shows nothing stale.
            if (userPhoto != null) {
                ImageView userImageView = this.binding.userImageView;
                Intrinsics.checkNotNullExpressionValue(userImageView, "userImageView");
                ViewExtensionsKt.loadAvatar(userImageView, userPhoto, 24.0f, picasso);
            } else {
                // Cancelling first stops an earlier Picasso load for this recycled view from
                // finishing later and overwriting the cleared image.
                picasso.cancelRequest(this.binding.userImageView);
                this.binding.userImageView.setImageDrawable(null);
            }
            String userName = walkSummary.getUserName();
            if (userName != null) {
                this.binding.userTextView.setText(userName);
            } else {
                this.binding.userTextView.setText(null);
            }
            this.binding.timeTextView.setText(walkSummary.getFormattedStartTime());
        }
    }
}
