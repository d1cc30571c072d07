/*
 * Builds the fixed list of pet-color choices for a selectable search list, each pairing a PetColor
 * with its localized name and an ARGB color value. Options exist only through createAll, which
 * makes one per color in display order and checks the count against PetColor's constants.
 * Selection state lives in the isSelected field, which the SelectableItem methods set and read.
 */
package com.bralator.melmeno.models;

import android.content.Context;
import android.graphics.Color;

import app.selectsearch.SelectableItem;

import com.bralator.melmeno.pet.dto.PetColor;

import java.util.ArrayList;
import java.util.List;

public class PetColorOption extends BaseOption implements SelectableItem {
    private final int color;
    private final PetColor petColor;

    /**
     * The label comes from the color's string resource, so a Context is needed when the list is
     * built.
     */
    private PetColorOption(Context context, PetColor petColor, int color, boolean customValue) {
        super(context.getString(petColor.getNameResId()), customValue);
        this.color = color;
        this.petColor = petColor;
    }

    public PetColor getPetColor() {
        return this.petColor;
    }

    @Override
    public boolean getCustomValue() {
        // Reports false whatever customValue the constructor passed on, and setCustomValue below
        // leaves it unchanged.
        return false;
    }

    @Override
    public void setCustomValue(boolean isCustomValue) {

    }

    @Override
    public void setItemSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean getItemSelected() {
        return isSelected;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Integer getTitleId() {
        // Hands the ARGB color back, boxed, through the title-id slot.
        return Integer.valueOf(this.color);
    }

    @Override
    public String getKey() {
        // Every option returns the same key.
        return "color";
    }

    public int getColor() {
        return this.color;
    }

    public static List<PetColorOption> createAll(Context context) {
        List<PetColorOption> list = new ArrayList<>();
        // -16777216 is opaque black as an ARGB int; Color.rgb gives every other entry full alpha.
        list.add(new PetColorOption(context, PetColor.BLACK, -16777216, false));
        list.add(new PetColorOption(context, PetColor.DARK_BROWN, Color.rgb(95, 73, 53), false));
        list.add(new PetColorOption(context, PetColor.BROWN, Color.rgb(95, 54, 16), false));
        list.add(new PetColorOption(context, PetColor.LIGHT_BROWN, Color.rgb(133, 76, 23), false));
        list.add(new PetColorOption(context, PetColor.DARK_GRAY, Color.rgb(59, 59, 59), false));
        list.add(new PetColorOption(context, PetColor.GRAY, Color.rgb(128, 128, 128), false));
        list.add(new PetColorOption(context, PetColor.LIGHT_GRAY, Color.rgb(230, 230, 230), false));
        list.add(new PetColorOption(context, PetColor.RED, Color.rgb(107, 31, 18), false));
        list.add(new PetColorOption(context, PetColor.LIGHT_RED, Color.rgb(138, 52, 34), false));
        list.add(new PetColorOption(context, PetColor.ORANGE, Color.rgb(205, 68, 19), false));
        list.add(new PetColorOption(context, PetColor.GOLD, Color.rgb(240, 190, 59), false));
        list.add(new PetColorOption(context, PetColor.SILVER, Color.rgb(165, 178, 183), false));
        // -1 is opaque white as an ARGB int.
        list.add(new PetColorOption(context, PetColor.WHITE, -1, false));
        list.add(new PetColorOption(context, PetColor.CREAM, Color.rgb(229, 224, 206), false));
        // Only the counts are compared, so adding a PetColor constant without a matching line here
        // makes every call throw.
        if (list.size() == PetColor.values().length) {
            return list;
        }
        throw new IllegalStateException("Not all PetColor values supported");
    }
}
