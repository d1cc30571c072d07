package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import com.bralator.melmeno.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing available pet color options.
 * <p>
 * Each color has a localized string resource for display purposes.
 * </p>
 */
@Keep
public enum PetColor {
    /** Black coat */
    BLACK(R.string.PET_COLOR_BLACK),
    /** Dark brown coat */
    DARK_BROWN(R.string.PET_COLOR_DARK_BROWN),
    /** Brown coat */
    BROWN(R.string.PET_COLOR_BROWN),
    /** Light brown coat */
    LIGHT_BROWN(R.string.PET_COLOR_LIGHT_BROWN),
    /** Dark gray coat */
    DARK_GRAY(R.string.PET_COLOR_DARK_GRAY),
    /** Gray coat */
    GRAY(R.string.PET_COLOR_GRAY),
    /** Light gray coat */
    LIGHT_GRAY(R.string.PET_COLOR_LIGHT_GRAY),
    /** Red coat */
    RED(R.string.PET_COLOR_RED),
    /** Light red coat */
    LIGHT_RED(R.string.PET_COLOR_LIGHT_RED),
    /** Orange coat */
    ORANGE(R.string.PET_COLOR_ORANGE),
    /** Gold coat */
    GOLD(R.string.PET_COLOR_GOLD),
    /** Silver coat */
    SILVER(R.string.PET_COLOR_SILVER),
    /** White coat */
    WHITE(R.string.PET_COLOR_WHITE),
    /** Cream coat */
    CREAM(R.string.PET_COLOR_CREAM);

    /**
     * Built once from values(), which copies the array on every call. Order follows declaration,
     * so moving a constant changes both list order and ordinal.
     */
    private static final EnumEntries<PetColor> entries = EnumEntriesKt.enumEntries(values());
    /**
     * This is a string resource id, not text. Resolve it through a Context to get the localized
     * name.
     */
    private final int nameResId;

    PetColor(int nameResId) {
        this.nameResId = nameResId;
    }

    /**
     * Get the resource ID for the localized color name.
     *
     * @return The string resource ID for this color.
     */
    public final int getNameResId() {
        return this.nameResId;
    }

    /**
     * Get all enum entries for iteration.
     *
     * @return The collection of all {@link PetColor} entries.
     */
    public static EnumEntries<PetColor> getEntries() {
        return entries;
    }
}
