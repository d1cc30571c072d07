package app.poicategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.image.u_2;

import com.bralator.melmeno.R;
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto;

import java.util.List;

import sy.l_2;

/**
 * Single-choice list. Once the list is non-empty, exactly one position is selected; for an empty
 * list selectedIndex stays -1.
 */
public final class PoiCategoryAdapter extends RecyclerView.Adapter<PoiCategoryAdapter.PoiCategoryViewHolder> {
    private final u_2 picasso;
    /**
     * The list is kept by reference, not copied. If it is changed elsewhere, selectedIndex has to
     * stay a valid position.
     */
    private final List<PoiCategoryInfoDto> poiCategories;
    private int selectedIndex;
    private final w_2<PoiCategoryInfoDto> selectedCategoryLiveData;

    public PoiCategoryAdapter(u_2 picasso, List<PoiCategoryInfoDto> poiCategories) {
        l_2.g(picasso, "picasso");
        l_2.g(poiCategories, "poiCategories");
        this.picasso = picasso;
        this.poiCategories = poiCategories;
        // -1 matches no position, so every row binds as unselected until something is chosen.
        this.selectedIndex = -1;
        this.selectedCategoryLiveData = new w_2<>();
        // get(0) would throw on an empty list, so the first item is pre-selected only when one
        // exists.
        if (!this.poiCategories.isEmpty()) {
            selectPosition(0);
        }
    }

    private final void selectPosition(int position) {
        // Clicking the row that is already selected still re-emits the same category and rebinds
        // every row.
        this.selectedIndex = position;
        this.selectedCategoryLiveData.o(this.poiCategories.get(position));
        // A full refresh is used because both the previously selected row and the new one change
        // background.
        notifyDataSetChanged();
    }

    public final class PoiCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RelativeLayout categoryBackground;
        private final ImageView categoryImage;
        private final TextView categoryName;

        public PoiCategoryViewHolder(View view) {
            super(view);
            l_2.g(view, "view");
            View findViewById = view.findViewById(R.id.addPinCategoryImage);
            l_2.f(findViewById, "findViewById(...)");
            this.categoryImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.addPinCategoryBackground);
            l_2.f(findViewById2, "findViewById(...)");
            this.categoryBackground = (RelativeLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.addPinCategoryName);
            l_2.f(findViewById3, "findViewById(...)");
            this.categoryName = (TextView) findViewById3;
            view.setOnClickListener(this);
        }

        public final void bind(PoiCategoryInfoDto poiCategory, boolean selected) {
            l_2.g(poiCategory, "poiCategory");
            this.categoryName.setText(poiCategory.getName());
            PoiCategoryAdapter.this.picasso.l(poiCategory.getLargeIconUrl()).m(2131231560).i(this.categoryImage);
            this.categoryBackground.setBackgroundResource(selected ? R.drawable.add_pin_category_selected : R.drawable.add_pin_category_unselected);
        }

        @Override
        public void onClick(View v) {
            l_2.g(v, "v");
            PoiCategoryAdapter.this.selectPosition(n());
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
        l_2.g(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_pin_categories_adapter, parent, false);
        l_2.d(inflate);
        return new PoiCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(PoiCategoryViewHolder holder, int position) {
        l_2.g(holder, "holder");
        // Selection is compared by position, so reordering the list without updating selectedIndex
        // moves the highlight to a different category.
        holder.bind(this.poiCategories.get(position), position == this.selectedIndex);
    }
}
