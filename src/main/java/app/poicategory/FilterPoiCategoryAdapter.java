package app.poicategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.image.u_2;

import app.poi.filter.FilterPoiCategory;

import com.bralator.melmeno.R;

import ey.p_2;

import java.util.Collection;
import java.util.List;

import sy.l_2;

/**
 * Multi-toggle list. Each category carries its own enabled flag, and the live data emits only the
 * category toggled last, not the whole set.
 */
public final class FilterPoiCategoryAdapter extends RecyclerView.Adapter<FilterPoiCategoryAdapter.FilterCategoryViewHolder> {
    private final List<FilterPoiCategory> categories;
    private final u_2 picasso;
    private final w_2<FilterPoiCategory> selectedCategoryLiveData;

    public FilterPoiCategoryAdapter(u_2 picasso, List<FilterPoiCategory> poiCategories) {
        l_2.g(picasso, "picasso");
        l_2.g(poiCategories, "poiCategories");
        this.picasso = picasso;
        // updateSelection calls set() on this list, so it must support replacing elements.
        this.categories = p_2.g0((Collection) poiCategories);
        this.selectedCategoryLiveData = new w_2<>();
    }

    private final void updateSelection(int position, boolean checked) {
        FilterPoiCategory oldValue = this.categories.get(position);
        // The entry is replaced with a copy rather than mutated; the copy keeps the info and
        // changes only the enabled flag.
        FilterPoiCategory newValue = oldValue.copy(oldValue.getInfo(), checked);
        this.categories.set(position, newValue);
        // The new copy is emitted, so observers see the updated enabled state.
        this.selectedCategoryLiveData.o(newValue);
        m(position);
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
            l_2.g(view, "view");
            View findViewById = view.findViewById(R.id.filterPinsCategoryImage);
            l_2.f(findViewById, "findViewById(...)");
            this.categoryImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.filterPinsCategoryName);
            l_2.f(findViewById2, "findViewById(...)");
            this.categoryName = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.filterPinsCategorySwitch);
            l_2.f(findViewById3, "findViewById(...)");
            this.categorySwitch = (Switch) findViewById3;
            // The listener is on the switch, not the row, so tapping the name or icon does not
            // toggle anything.
            this.categorySwitch.setOnClickListener(this);
        }

        public final void bind(FilterPoiCategory poiCategory) {
            l_2.g(poiCategory, "poiCategory");
            this.categoryName.setText(poiCategory.getInfo().getName());
            // Binding resets the checked state from the model, so a recycled row shows its own
            // category's flag instead of the previous one.
            this.categorySwitch.setChecked(poiCategory.getEnabled());
            FilterPoiCategoryAdapter.this.picasso.l(poiCategory.getInfo().getSmallIconUrl()).m(2131231560).i(this.categoryImage);
        }

        @Override
        public void onClick(View v) {
            l_2.g(v, "v");
            // The switch has already flipped when the click arrives, so isChecked() returns the
            // new value.
            FilterPoiCategoryAdapter.this.updateSelection(n(), this.categorySwitch.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public FilterCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        l_2.g(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_pins_categories_adapter, parent, false);
        l_2.d(inflate);
        return new FilterCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FilterCategoryViewHolder holder, int position) {
        l_2.g(holder, "holder");
        holder.bind(this.categories.get(position));
    }
}
