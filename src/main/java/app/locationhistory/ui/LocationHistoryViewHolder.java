/*
 * Draws one location history entry: the pet avatar, address, time, a pin colour, and a line saying
 * who detected the pet. bind picks the pin and text from the Relationship of the entry's nearBy,
 * using WhenMappings to turn each enum value into a branch number. It sets the row background from
 * the entry's selected flag, and select and deselect change that background later without a
 * rebind. Each colour and drawable is looked up again from the root view's context on every call.
 * Taps on the container go to the shared LocationHistoryClickListener.
 */
package app.locationhistory.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import recycler.BaseViewHolder;
import app.binding.LocationHistoryDetailsViewHolderBinding;
import com.squareup.picasso.Picasso;
import app.navigation.Relationship;
import app.ui.helpers.ViewExtensionsKt;

import com.bralator.melmeno.R;
import com.bralator.melmeno.location_history.model.DetectedByUserDto;
import com.bralator.melmeno.location_history.model.LocationHistoryDetailsListDto;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHistoryViewHolder extends BaseViewHolder<LocationHistoryDetailsListDto, LocationHistoryClickListener> {
   private final Picasso picasso;
   private final LocationHistoryDetailsViewHolderBinding binding;

   public LocationHistoryViewHolder(LocationHistoryDetailsViewHolderBinding binding, LocationHistoryClickListener callback, Picasso picasso) {
      super(binding, callback);
      this.picasso = picasso;
      LocationHistoryViewHolder viewHolder = this;
      this.binding = binding;
      // The lambda keeps the listener and this holder, so a tap sends whatever position the holder
      // has stored at that moment, not the position it had when it was created.
      binding.containerLayout.setOnClickListener(view -> onContainerClicked(callback, viewHolder, view));
   }

   @Override
   public void bind(LocationHistoryDetailsListDto item, int position) {
      // The base bind runs first, even for a null item; for a null item nothing else in the row
      // changes.
      super.bind(item, position);
      if (item != null) {
         ImageView petImageView = this.binding.petImage;
         Intrinsics.checkNotNullExpressionValue(petImageView, "petImageView");
         // Loads the pet photo into the avatar with a size argument of 24 and this holder's
         // Picasso instance.
         ViewExtensionsKt.loadAvatar(petImageView, item.getPetPhoto(), 24.0F, this.picasso);
         this.binding.addressText.setText(item.getAddress());
         this.binding.timeText.setText(item.getTime());
         DetectedByUserDto nearBy = item.getNearBy();
         // A missing nearBy gives a null type.
         Relationship type = nearBy != null ? nearBy.getType() : null;
         // A null type becomes -1, and a Relationship with no entry in the table reads as 0.
         // Neither value matches a case, so the pin and near text are not set on that bind.
         switch (type == null ? -1 : LocationHistoryViewHolder.WhenMappings.$EnumSwitchMapping$0[type.ordinal()]) {
            // YOU: green pin, primary colour, and the "scanned by me" text.
            case 1:
               this.binding
                  .pinImage
                  .setBackground(this.getGreenPinDrawable());
               this.binding
                  .nearText
                  .setTextColor(ContextCompat.getColor(this.rootView.getContext(), R.color.primary_400));
               this.binding
                  .nearText
                  .setText(this.rootView.getContext().getString(R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_SCANNED_BY_ME));
               break;
            // GUARDIAN and PET_PARENT share one look, a blue pin, with the nearBy name put into
            // the text. nearBy cannot be null here, because the type was read from it.
            case 2:
            case 3:
               this.binding
                  .pinImage
                  .setBackground(this.getBluePinDrawable());
               this.binding
                  .nearText
                  .setTextColor(ContextCompat.getColor(this.rootView.getContext(), R.color.secondary_700));
               this.binding
                  .nearText
                  .setText(this.rootView
                     .getContext()
                     .getString(R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_SCANNED_BY_GUARDIAN_PET_PARENT, item.getNearBy().getName()));
               break;
            // COMMUNITY: the pin and the text colour check their conditions in different orders.
            // For example, lost TRUE with locationType "QR_CODE" gives a red pin but purple text.
            case 4:
               View pinImage = this.binding.pinImage;
               Drawable pinDrawable;
               // areEqual against TRUE makes a null lost count as not lost.
               if (Intrinsics.areEqual(item.getLost(), Boolean.TRUE)) {
                  pinDrawable = this.getRedPinDrawable();
               } else if (Intrinsics.areEqual(item.getLocationType(), "QR_CODE")) {
                  pinDrawable = this.getPurplePinDrawable();
               } else {
                  pinDrawable = this.getGreyPinDrawable();
               }

               pinImage.setBackground(pinDrawable);
               Context context = this.rootView.getContext();
               int color;
               if (Intrinsics.areEqual(item.getLocationType(), "QR_CODE")) {
                  color = R.color.melmeno_purple;
               } else if (Intrinsics.areEqual(item.getLost(), Boolean.TRUE)) {
                  color = R.color.error;
               } else {
                  color = R.color.grey_cool_600;
               }

               this.binding.nearText.setTextColor(ContextCompat.getColor(context, color));
               // The QR string is used only for a "QR_CODE" location type; every other type, null
               // included, gets the "scanned by other" text.
               this.binding
                  .nearText
                  .setText(
                     this.rootView
                        .getContext()
                        .getString(
                           Intrinsics.areEqual(item.getLocationType(), "QR_CODE")
                              ? R.string.LOCATION_HISTORY_DETAILS_MELMENO_QR_SCANNED
                              : R.string.LOCATION_HISTORY_MAP_LOCATION_DETAILS_SCANNED_BY_OTHER
                        )
                  );
         }

         // Runs for every non-null item whatever branch ran above, so the background follows
         // getSelected on each bind.
         this.binding
            .containerLayout
            .setBackgroundColor(item.getSelected() ? this.getSelectedColor() : this.getDefaultColor());
      }
   }

   /**
    * Marks the row as selected and gives it the selected colour without a rebind. The next bind
    * sets the background from the item's selected flag again.
    */
   public final void select() {
      this.itemView.setSelected(true);
      this.binding.containerLayout.setBackgroundColor(this.getSelectedColor());
   }

   /**
    * Undoes select: clears the selected state and restores the white background.
    */
   public final void deselect() {
      this.itemView.setSelected(false);
      this.binding.containerLayout.setBackgroundColor(this.getDefaultColor());
   }

   private final int getSelectedColor() {
      return ContextCompat.getColor(this.rootView.getContext(), R.color.grey_cool_050);
   }

   private final int getDefaultColor() {
      return ContextCompat.getColor(this.rootView.getContext(), R.color.white);
   }

   private final Drawable getRedPinDrawable() {
      return ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.ic_pin_red);
   }

   private final Drawable getGreenPinDrawable() {
      return ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.ic_pin_green);
   }

   private final Drawable getBluePinDrawable() {
      return ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.ic_pin_blue);
   }

   private final Drawable getPurplePinDrawable() {
      return ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.ic_pin_purple);
   }

   /**
    * Checks that both captured values are non-null, then reports the holder's stored position to
    * the listener.
    */
   private static final void onContainerClicked(LocationHistoryClickListener callback, LocationHistoryViewHolder viewHolder, View it) {
      Intrinsics.checkNotNullParameter(callback, "$callback");
      Intrinsics.checkNotNullParameter(viewHolder, "this$0");
      callback.onLocationClicked(viewHolder.position);
   }

   private final Drawable getGreyPinDrawable() {
      return ContextCompat.getDrawable(this.rootView.getContext(), R.drawable.ic_pin_grey);
   }

   // Maps each Relationship to the branch number used in bind
   public static final class WhenMappings {
      /**
       * Array sized to the number of Relationship values; entries not set below stay 0.
       */
      public static final int[] $EnumSwitchMapping$0 = new int[Relationship.values().length];

      static {
         $EnumSwitchMapping$0[Relationship.YOU.ordinal()] = 1;
         $EnumSwitchMapping$0[Relationship.GUARDIAN.ordinal()] = 2;
         $EnumSwitchMapping$0[Relationship.PET_PARENT.ordinal()] = 3;
         $EnumSwitchMapping$0[Relationship.COMMUNITY.ordinal()] = 4;
      }
   }
}
