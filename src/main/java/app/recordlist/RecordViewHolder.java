/*
 * Shows one medical record: its icon, name, formatted date, an export checkbox and a nested list
 * of category colors. Clicks go to the RecordClickListener. In export mode, a tap on the row
 * toggles the checkbox and reports it as a check. Otherwise the tap reports a record click with
 * the record id. The click handlers read item and position at click time, so they act on whatever
 * the latest bind set.
 */
package app.recordlist;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.MedicalRecordListItemBinding;
import app.location2.TimeFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import ui.medical_records.MedicalRecordListItem;

/**
 * ViewHolder for the records list item
 */
public final class RecordViewHolder extends BaseViewHolder<MedicalRecordListItem,
        RecordClickListener> {
    private final MedicalRecordListItemBinding binding;
    private final Lazy<CategoryColorAdapter> categoryAdapterLazy;

    /**
     * @param binding       visuals
     * @param clickListener Listener for clicks
     */
    public RecordViewHolder(MedicalRecordListItemBinding binding, RecordClickListener clickListener) {
        super(binding, clickListener);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Each holder gets its own color adapter, created when getCategoryAdapter is first called.
        // Here that happens in the constructor, at the setAdapter call.
        categoryAdapterLazy = LazyKt.lazy(CategoryAdapterInitializer.INSTANCE);

        binding.overView.setOnClickListener(view -> {
            MedicalRecordListItem record = item;
            if (record != null) {
                if (record.getExport()) {
                    CompoundButton checkBox = binding.exportSelectCheckBox;
                    // setChecked does not fire an OnClickListener, so callOnClick follows it. That
                    // sends the new checked state to onRecordChecked through the checkbox listener
                    // below.
                    checkBox.setChecked(!checkBox.isChecked());
                    binding.exportSelectCheckBox.callOnClick();
                } else if (clickListener != null) {
                    clickListener.onRecordClicked(record.getId());
                }
            }
        });

        binding.exportSelectCheckBox.setOnClickListener(v -> {
            MedicalRecordListItem itemVal = item;

            if (itemVal != null && clickListener != null) {
                // Reports the checkbox state after the click has toggled it.
                clickListener.onRecordChecked(itemVal.getId(), binding.exportSelectCheckBox.isChecked(), position);
            }
        });

        binding.categoriesRecyclerView.setAdapter(getCategoryAdapter());
        binding.categoriesRecyclerView.getLayoutMode();
    }

    @Override
    public void bind(MedicalRecordListItem entity, int position) {
        super.bind(entity, position);

        if (entity != null) {
            binding.iconImageView.setImageResource(entity.getIconResId());
            binding.visitNameTextView.setText(entity.getName());
            binding.visitDateTextView.setText(TimeFormatter.formatDateTime(itemView.getContext(), entity.getDate()));
            // The checkbox is shown only for export items, which matches the export branch in the
            // row click handler.
            binding.exportSelectCheckBox.setVisibility(entity.getExport() ? View.VISIBLE : View.GONE);
            // setChecked here does not trigger the click listener, so binding never calls
            // onRecordChecked.
            binding.exportSelectCheckBox.setChecked(entity.getSelected());

            // Replaces the nested color list. A recycled holder drops the previous record's
            // colors.
            getCategoryAdapter().submitColors(entity.getCategoriesColors());
        }
    }

    /**
     * Gets the category adapter lazily
     *
     * @return category adapter
     */
    private CategoryColorAdapter getCategoryAdapter() {
        return categoryAdapterLazy.getValue();
    }
}
