/*
 * Shows POI categories as a single-choice list, marks the chosen row with a different background
 * and publishes the choice through a LiveData. selectPosition updates selectedIndex and
 * selectedCategoryLiveData together; the constructor calls it for the first entry, and each row
 * tap calls it for that row's position. onBindViewHolder compares each position with selectedIndex
 * to pick the background, so the full refresh after each selection redraws both the old and the
 * new selected row.
 */
package app.poicategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.bralator.melmeno.R;
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PoiCategoryAdapter extends RecyclerView.Adapter<PoiCategoryAdapter.PoiCategoryViewHolder> {
    private final Picasso picasso;
    /**
     * Stored as the caller's list itself, without a copy.
     */
    private final List<PoiCategoryInfoDto> poiCategories;
    /**
     * -1 means nothing is selected; it stays -1 only when the list starts empty.
     */
    private int selectedIndex;
    private final MutableLiveData<PoiCategoryInfoDto> selectedCategoryLiveData;

    public PoiCategoryAdapter(Picasso picasso, List<PoiCategoryInfoDto> poiCategories) {
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(poiCategories, "poiCategories");
        this.picasso = picasso;
        this.poiCategories = poiCategories;
        this.selectedIndex = -1;
        this.selectedCategoryLiveData = new MutableLiveData<>();
        // With an empty list nothing is selected and the LiveData has no value; otherwise index 0
        // is preselected, so observers get the first category before any tap.
        if (!this.poiCategories.isEmpty()) {
            selectPosition(0);
        }
    }

    private final void selectPosition(int position) {
        // For example, tapping row 3 while row 0 is selected sets selectedIndex to 3 and emits
        // category 3; the refresh then rebinds row 0 with the unselected background and row 3 with
        // the selected one.
        this.selectedIndex = position;
        this.selectedCategoryLiveData.setValue(this.poiCategories.get(position));
        // Every row is refreshed because the previously selected index has already been
        // overwritten, so that single row cannot be targeted.
        notifyDataSetChanged();
    }

    public final class PoiCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout categoryBackground;
        private final ImageView categoryImage;
        private final TextView categoryName;

        public PoiCategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.addPinCategoryImage);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.categoryImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.addPinCategoryBackground);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
            this.categoryBackground = (RelativeLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.addPinCategoryName);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
            this.categoryName = (TextView) findViewById3;
            view.setOnClickListener(this);
        }

        public final void bind(PoiCategoryInfoDto poiCategory, boolean selected) {
            Intrinsics.checkNotNullParameter(poiCategory, "poiCategory");
            this.categoryName.setText(poiCategory.getName());
            PoiCategoryAdapter.this.picasso.load(poiCategory.getLargeIconUrl()).placeholder(2131231560).into(this.categoryImage);
            // The background depends on whether this position equals selectedIndex at bind time.
            this.categoryBackground.setBackgroundResource(selected ? R.drawable.add_pin_category_selected : R.drawable.add_pin_category_unselected);
        }

        @Override
        public void onClick(View v) {
            Intrinsics.checkNotNullParameter(v, "v");
            // If getAdapterPosition returns NO_POSITION (-1), poiCategories.get(-1) inside
            // selectPosition throws.
            PoiCategoryAdapter.this.selectPosition(getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return this.poiCategories.size();
    }

    public LiveData<PoiCategoryInfoDto> getSelectedCategory() {
        return this.selectedCategoryLiveData;
    }

    @Override
    public PoiCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_pin_categories_adapter, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new PoiCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PoiCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.poiCategories.get(position), position == this.selectedIndex);
    }
}
