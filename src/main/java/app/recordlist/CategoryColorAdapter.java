/*
 * A RecyclerView adapter that shows a list of category color strings, one row per string, bound
 * through ColorBinder. RecordViewHolder uses one instance per record to render that record's
 * category colors.
 */
package app.recordlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MedicalRecordCategoryItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryColorAdapter extends RecyclerView.Adapter<ColorBinder> {
    /**
     * The adapter owns this list. Rows are indexed by position into it.
     */
    private final List<String> colorNames = new ArrayList<>();

    @Override
    public ColorBinder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorBinder(MedicalRecordCategoryItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false));
    }

    @Override
    public void onBindViewHolder(ColorBinder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Passes both the color string and its position to the binder.
        holder.bind(colorNames.get(position), position);
    }

    @Override
    public int getItemCount() {
        return colorNames.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void submitColors(List<String> categoryColors) {
        Intrinsics.checkNotNullParameter(categoryColors, "categoryColors");

        // Clears and then copies the elements, so later changes to the caller's list do not reach
        // the adapter until submitColors is called again. An empty list clears all rows.
        this.colorNames.clear();
        this.colorNames.addAll(categoryColors);

        // A full refresh redraws every row, with no per-item diffing.
        notifyDataSetChanged();

    }
}
