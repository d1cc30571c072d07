package com.bralator.melmeno.pet.edit_profile.view;

import app.binding.EditPetLabelBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralator.melmeno.R;
import com.bralator.melmeno.models.PetColorOption;
import com.bralator.melmeno.pet.dto.PetColor;

import java.util.List;

import app.attr.AttributeIds;

/**
 * A custom composite view used in the Edit Pet Profile screen to display a single piece of
 * information along with its title.
 * It can display a simple text value, multiple color swatches, a long text value, or a "not set" label.
 *
 * @param context The Context the view is running in.
 * @param attrs   The attributes of the XML tag that is inflating the view.
 */
public final class GeneralInfoLabelView extends ConstraintLayout {

    private EditPetLabelBinding binding;

    public GeneralInfoLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout
        // itself.
        binding = EditPetLabelBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, AttributeIds.GENERAL_INFO_LABEL_VIEW, 0, 0);
        // If the XML does not set the title, getString returns null and the title shows empty.
        try {
            binding.title.setText(typedArray.getString(R.styleable.GeneralInfoLabelView_labelViewTitle));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Applies a color swatch to a given ImageView.
     *
     * @param imageView The ImageView to apply the color to.
     * @param petColor  The color to apply.
     */
    private void applyColorSwatch(ImageView imageView, PetColor petColor) {
        // This logic finds the matching PetColorOption by its name to get the actual color value.
        final List<PetColorOption> options = PetColorOption.createAll(getContext());
        // Options are matched by name resource id, not by object equality. The first match wins.
        final PetColorOption currentOption = options.stream()
                .filter(c -> c.getPetColor().getNameResId() == petColor.getNameResId())
                .findFirst()
                .orElse(null);

        // Only a GradientDrawable background can be recolored. Any other background keeps its own
        // color.
        final GradientDrawable background = (imageView != null && imageView.getBackground() instanceof GradientDrawable)
                ? (GradientDrawable) imageView.getBackground()
                : null;

        // With no matching option, the swatch is still made visible below but keeps its previous
        // color.
        if (currentOption != null && background != null) {
            background.setColor(currentOption.getColor());
        }
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
        }
    }

    /**
     * Displays one or more color swatches.
     *
     * @param petColors A list of PetColor objects to display.
     */
    public void setColorValue(@NonNull List<? extends PetColor> petColors) {
        binding.valueContainer.setVisibility(VISIBLE);
        binding.coloursValue.setVisibility(VISIBLE);

        // Apply each color to its corresponding ImageView.
        for (PetColor petColor : petColors) {
            // The position in the list picks one of the three fixed swatch views. Slots past the
            // list size are left untouched.
            final int index = petColors.indexOf(petColor);
            switch (index) {
                case 0:
                    applyColorSwatch(binding.color1, petColor);
                    break;
                case 1:
                    applyColorSwatch(binding.color2, petColor);
                    break;
                case 2:
                    applyColorSwatch(binding.color3, petColor);
                    break;
                default:
                    // Stop after the first three colors.
                    return;
            }
        }
    }

    /**
     * Sets a long text value.
     *
     * @param value The string to display.
     */
    public void setLongValue(@NonNull String value) {
        // The long value has its own container, so the short value container is hidden.
        binding.valueContainer.setVisibility(GONE);
        binding.longValueContainer.setVisibility(VISIBLE);
        binding.longValueTextView.setText(value);
    }

    /**
     * Sets a standard text value.
     *
     * @param value The string to display.
     */
    public void setValue(@NonNull String value) {
        binding.valueContainer.setVisibility(VISIBLE);
        binding.valueTextView.setVisibility(VISIBLE);
        // Hides the swatches so only the text value shows in the shared container.
        binding.coloursValue.setVisibility(GONE);
        binding.valueTextView.setText(value);
    }

    /**
     * Controls the visibility of the "Not Set" label.
     *
     * @param visibility The visibility state (e.g., View.VISIBLE, View.GONE).
     */
    public void setVisibilityOfNotSetLabel(int visibility) {
        // notSet is an included layout, so the visibility is applied to its root view.
        binding.notSet.getRoot().setVisibility(visibility);
    }
}
