package ui.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.bralator.melmeno.models.PetColorOption;

import java.util.List;

/**
 * Selectable colour swatches: each row shows its colour (and name, when the holder has a name
 * view); tapping the swatch toggles its selection.
 */
public abstract class ColorAdapter extends SelectionAdapter<PetColorOption, ColorItemViewHolder> {

    public ColorAdapter(List<? extends PetColorOption> elements, int maxSelection, int viewType) {
        super(elements, maxSelection, viewType);
    }

    @Override
    public void onBindViewHolder(ColorItemViewHolder holder, int position) {
        super.bindSelectionState(holder, position);
        PetColorOption option = getFilteredItems().get(position);
        ImageView image = holder.getColorImageView();
        if (image != null && image.getDrawable() != null) {
            image.setImageTintList(ColorStateList.valueOf(option.getColor()));
        } else if (image != null) {
            image.setBackgroundColor(option.getColor());
        }
        TextView name = holder.getColorNameView();
        if (name != null) {
            name.setText(option.getName());
        }
        View container = holder.getMapsContainer();
        if (container != null) {
            container.setOnClickListener(view -> toggleSelection(holder));
        }
    }
}
