/*
 * Feeds a RecyclerView from a list of LocationHistoryDetailsListDto, drawing each entry either as
 * a location row or as a footer. getItemViewType turns the entry's SectionType into a view type
 * number, onCreateViewHolder builds the matching holder for that number, and onBindViewHolder
 * passes data only to location rows. Every location holder shares the adapter's click listener and
 * Picasso instance, and setItems is the only way to change the data.
 */
package app.locationhistory.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocationHistoryDetailsViewHolderBinding;
import com.squareup.picasso.Picasso;
import app.navigation.SectionType;

import com.bralator.melmeno.R;
import com.bralator.melmeno.location_history.model.LocationHistoryDetailsListDto;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Starts empty, so getItemCount returns 0 and nothing is drawn until setItems is called.
    */
   private List<LocationHistoryDetailsListDto> items = CollectionsKt.emptyList();
   private final Picasso picasso;
   private final LocationHistoryClickListener callback;

   public LocationHistoryAdapter(LocationHistoryClickListener callback, Picasso picasso) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      Intrinsics.checkNotNullParameter(picasso, "picasso");
      this.callback = callback;
      this.picasso = picasso;
   }

   /**
    * Keeps the given list as it is, then redraws every row, because no finer change notification
    * is sent.
    */
   public final void setItems(List<LocationHistoryDetailsListDto> list) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
      this.notifyDataSetChanged();
   }

   /**
    * LOCATION becomes 0 and FOOTER becomes 1; onCreateViewHolder relies on these two numbers, so a
    * change in one place needs the same change in the other. Any other SectionType throws
    * NoWhenBranchMatchedException.
    */
   @Override
   public int getItemViewType(int position) {
      SectionType type = this.items.get(position).getType();
      switch (type) {
         case LOCATION:
            return 0;
         case FOOTER:
            return 1;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Footer holders fail this check and are left as inflated, so footer entries never have
      // their data read.
      if (holder instanceof LocationHistoryViewHolder) {
         ((LocationHistoryViewHolder)holder).bind(this.items.get(position), position);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      switch (viewType) {
         case 0: {
            LocationHistoryDetailsViewHolderBinding binding = LocationHistoryDetailsViewHolderBinding
               .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new LocationHistoryViewHolder(binding, this.callback, this.picasso);
         }
         // The footer comes from a plain layout, while location rows use the generated binding.
         case 1:
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_history_details_footer, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            return new FooterViewHolder(view);
         // Any unknown view type gets a location row, the same as type 0.
         default: {
            LocationHistoryDetailsViewHolderBinding binding = LocationHistoryDetailsViewHolderBinding
               .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            return new LocationHistoryViewHolder(binding, this.callback, this.picasso);
         }
      }
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
