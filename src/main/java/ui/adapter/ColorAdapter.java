package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralator.melmeno.models.PetColorOption;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A selectable grid of colours: each row shows its colour's swatch and name, and a tap on the row
 * toggles it within the selection limit.
 */
public abstract class ColorAdapter extends SelectionAdapter<PetColorOption, ColorItemViewHolder> {

    public ColorAdapter(List<? extends PetColorOption> elements, int maxSelection, int viewType) {
        super(elements, maxSelection, viewType);
        Intrinsics.checkNotNullParameter(elements, "elements");
    }

    @Override
    public void onBindViewHolder(ColorItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindSelectionState(holder, position);

        PetColorOption option = getFilteredItems().get(position);
        ImageView swatch = holder.getColorImageView();
        if (swatch != null)
            swatch.setColorFilter(option.getColor());
        TextView name = holder.getColorNameView();
        if (name != null)
            name.setText(option.getName());
        View container = holder.getMapsContainer();
        if (container != null)
            container.setOnClickListener(view -> toggleSelection(holder));
    }
}
