/*
 * Shows POI filter categories, each with a name, an icon and an on/off switch, and reports toggles
 * through a LiveData. The adapter keeps its own mutable list of categories. A tap on a switch goes
 * from the view holder's onClick to updateSelection, which replaces that entry with a copy
 * carrying the new enabled flag, publishes the copy and redraws the row. Observers of
 * getSelectedCategory therefore see the last toggled category, not the whole set.
 */
package app.poicategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import app.poi.filter.FilterPoiCategory;

import com.bralator.melmeno.R;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPoiCategoryAdapter extends RecyclerView.Adapter<FilterPoiCategoryAdapter.FilterCategoryViewHolder> {
    /**
     * Built with toMutableList, so entries can be replaced on each toggle without touching the
     * caller's list.
     */
    private final List<FilterPoiCategory> categories;
    private final Picasso picasso;
    private final MutableLiveData<FilterPoiCategory> selectedCategoryLiveData;

    public FilterPoiCategoryAdapter(Picasso picasso, List<FilterPoiCategory> poiCategories) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(poiCategories, "poiCategories");
        this.picasso = picasso;
        this.categories = CollectionsKt.toMutableList((Collection) poiCategories);
        this.selectedCategoryLiveData = new MutableLiveData<>();
    }

    /**
     * position comes from getAdapterPosition; if that is RecyclerView.NO_POSITION (-1),
     * categories.get throws IndexOutOfBoundsException.
     */
    private final void updateSelection(int position, boolean checked) {
        FilterPoiCategory oldValue = this.categories.get(position);
        // Replaces the entry with a copy instead of changing it in place; turning row 2 on stores
        // copy(info, true) at index 2 and emits that same object.
        FilterPoiCategory newValue = oldValue.copy(oldValue.getInfo(), checked);
        this.categories.set(position, newValue);
        this.selectedCategoryLiveData.setValue(newValue);
        // Rebinding the row makes the switch match the stored enabled flag.
        notifyItemChanged(position);
    }

    public LiveData<FilterPoiCategory> getSelectedCategory() {
        return this.selectedCategoryLiveData;
    }

    public final class FilterCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView categoryImage;
        private final TextView categoryName;
        private final Switch categorySwitch;

        public FilterCategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.filterPinsCategoryImage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.categoryImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.filterPinsCategoryName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.categoryName = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.filterPinsCategorySwitch);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.categorySwitch = (Switch) findViewById3;
            // Only the switch listens for clicks, so tapping the name or icon does not toggle the
            // category.
            this.categorySwitch.setOnClickListener(this);
        }

        public final void bind(FilterPoiCategory poiCategory) {
            Intrinsics.checkNotNullParameter(poiCategory, "poiCategory");
            this.categoryName.setText(poiCategory.getInfo().getName());
            this.categorySwitch.setChecked(poiCategory.getEnabled());
            // Picasso shows the placeholder drawable until the small icon has loaded.
            FilterPoiCategoryAdapter.this.picasso.load(poiCategory.getInfo().getSmallIconUrl()).placeholder(2131231560).into(this.categoryImage);
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // The Switch flips its checked state before calling its click listener, so isChecked
            // already holds the new value.
            FilterPoiCategoryAdapter.this.updateSelection(getAdapterPosition(), this.categorySwitch.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public FilterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_pins_categories_adapter, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new FilterCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FilterCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.categories.get(position));
    }
}
