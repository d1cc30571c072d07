/*
 * Reads indicator attributes from an XML AttributeSet into a shared LayoutSettings, applying
 * defaults and clamping out-of-range values. load obtains one TypedArray, runs the page, colour,
 * animation and size readers in that order, then recycles the array. The order matters:
 * readSizeAttrs reads config.getEdgeStyle(), which readAnimationAttrs has just set, so the spacing
 * depends on the animation type loaded in the same pass.
 */
package indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import animation.AnimationType;
import styleable.StyleableIds;
import util.DensityUtils;
import ui.layout.state.InteractionMode;
import ui.layout.state.LayoutSettings;
import ui.layout.state.Orientation;

public class AttributeLoader {

    /**
     * Mutated in place by every reader, so the caller sees the results through its own reference.
     */
    private LayoutSettings config;

    public AttributeLoader(LayoutSettings config) {
        this.config = config;
    }

    /* XML Attribute loading */
    private AnimationType parseAnimationType(int index) {
        // Index 0, and any value outside 1 to 9, falls back to NONE.
        AnimationType type = AnimationType.NONE;
        switch (index) {
            case 1:
                type = AnimationType.COLOR;
                break;
            case 2:
                type = AnimationType.SCALE;
                break;
            case 3:
                type = AnimationType.WORM;
                break;
            case 4:
                type = AnimationType.SLIDE;
                break;
            case 5:
                type = AnimationType.FILL;
                break;
            case 6:
                type = AnimationType.THIN_WORM;
                break;
            case 7:
                type = AnimationType.DROP;
                break;
            case 8:
                type = AnimationType.SWAP;
                break;
            case 9:
                type = AnimationType.SCALE_DOWN;
                break;
        }

        return type;
    }

    private InteractionMode parseInteractionMode(int index) {
        // 0 maps to On and 1 to Off. Any other value maps to Auto.
        InteractionMode mode = InteractionMode.Auto;
        switch (index) {
            case 0:
                mode = InteractionMode.On;
                break;
            case 1:
                mode = InteractionMode.Off;
                break;
        }

        return mode;
    }

    private void readAnimationAttrs(TypedArray typedArray) {
        boolean clickEnabled = typedArray.getBoolean(StyleableIds.CLICK_ENABLED, false);
        // Defaults to 350 when unset. Negative values are clamped to 0, so a duration of -50
        // becomes 0.
        long animationDuration = typedArray.getInt(StyleableIds.ANIMATION_DURATION, 350);
        if (animationDuration < 0) animationDuration = 0;
        int animationType = typedArray.getInt(StyleableIds.ANIMATION_TYPE, AnimationType.NONE.ordinal());
        int overlayMode = typedArray.getInt(StyleableIds.INTERACTION_MODE, InteractionMode.Off.ordinal());
        boolean autoVisibility = typedArray.getBoolean(StyleableIds.AUTO_VISIBILITY, false);
        // Defaults to 3000 when unset. Unlike the duration, this value is not clamped.
        long visibilityDelayMillis = typedArray.getInt(StyleableIds.VISIBILITY_DELAY, 3000);

        config.setDuration(animationDuration);
        config.setSelected(clickEnabled);
        config.setEdgeStyle(parseAnimationType(animationType));
        config.setOverlayMode(parseInteractionMode(overlayMode));
        config.setPinned(autoVisibility);
        config.setTimestamp(visibilityDelayMillis);
    }

    private void readColorAttrs(TypedArray typedArray) {
        // The overlay default is white with alpha 0x33, so it is mostly transparent. The selected
        // default is opaque white.
        int defOverlay = Color.parseColor("#33ffffff");
        int defSelected = Color.parseColor("#ffffff");
        int colorSelected = typedArray.getColor(StyleableIds.SELECTED_COLOR, defSelected);
        int colorOverlay = typedArray.getColor(StyleableIds.OVERLAY_COLOR, defOverlay);

        config.setGravity(colorSelected);
        config.setLeftMargin(colorOverlay);
    }

    private void readPageAttrs(TypedArray typedArray) {
        // Read as a resource id, with -1 when the attribute is absent.
        int selectedPosition = typedArray.getResourceId(StyleableIds.SELECTED_POSITION, -1);
        boolean interactive = typedArray.getBoolean(StyleableIds.INTERACTIVE, true);
        boolean shiftEnabled = typedArray.getBoolean(StyleableIds.SHIFT_ENABLED, false);
        int pageCount = typedArray.getInt(StyleableIds.PAGE_COUNT, -1);
        // A missing count and an explicit -1 both become 3 items.
        if (pageCount == -1) pageCount = 3;

        int checkedPage = typedArray.getInt(StyleableIds.CHECKED_PAGE, 0);
        // Negative values become 0. Otherwise the page is capped at the last index: with 3 pages,
        // a value of 5 becomes 2. A count of 0, or a negative count other than -1, leaves a
        // non-negative page unclamped.
        if (checkedPage < 0) {
            checkedPage = 0;
        } else if (pageCount > 0) {
            int lastIndex = pageCount - 1;
            checkedPage = Math.min(checkedPage, lastIndex);
        }

        config.setSelectedIndex(selectedPosition);
        config.setEnabled(interactive);
        config.setLocked(shiftEnabled);
        config.setSpanCount(pageCount);
        // The same page goes to all three fields, so every position reader in the renderer starts
        // on the checked page.
        config.setOffsetX(checkedPage);
        config.setOffsetY(checkedPage);
        config.setItemCount(checkedPage);
    }

    private void readSizeAttrs(TypedArray typedArray) {
        int orientationIndex = typedArray.getInt(StyleableIds.ORIENTATION, Orientation.HORIZONTAL.ordinal());
        // Index 0 is horizontal. Any other value is vertical.
        Orientation viewOrientation = orientationIndex == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // getDimension returns pixels. The default is 6dp converted to pixels, the fraction is
        // truncated by the int cast, and negatives are clamped to 0.
        int measuredHeight = (int) typedArray.getDimension(StyleableIds.HEIGHT, DensityUtils.dpToPx(6));
        if (measuredHeight < 0) measuredHeight = 0;
        int measuredWidth = (int) typedArray.getDimension(StyleableIds.WIDTH, DensityUtils.dpToPx(8));
        if (measuredWidth < 0) measuredWidth = 0;
        float viewRadius = typedArray.getFloat(StyleableIds.RADIUS, 0.7F);

        // The radius is kept within 0.3 to 1.0, so 1.5 becomes 1.0 and 0.1 becomes 0.3.
        if (viewRadius < 0.3F) {
            viewRadius = 0.3F;
        } else if (viewRadius > 1.0F) {
            viewRadius = 1.0F;
        }

        int calculatedSpacing = (int) typedArray.getDimension(StyleableIds.SPACING, DensityUtils.dpToPx(1));
        // Spacing is capped at the height: a height of 6px and a spacing of 10px give 6px.
        if (calculatedSpacing > measuredHeight) {
            calculatedSpacing = measuredHeight;
        }

        int invalidSpacing = 0;
        // Spacing stays non-zero only for the FILL animation type. This relies on
        // readAnimationAttrs having already run.
        calculatedSpacing = config.getEdgeStyle() == AnimationType.FILL ? calculatedSpacing : invalidSpacing;

        config.setMaxHeight(measuredHeight);
        config.setOrientation(viewOrientation);
        config.setColumnWidth(measuredWidth);
        config.setScale(viewRadius);
        config.setSpacing(calculatedSpacing);
    }

    public void load(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ATTRIBUTES, 0, 0);
        readPageAttrs(typedArray);
        readColorAttrs(typedArray);
        readAnimationAttrs(typedArray);
        readSizeAttrs(typedArray);
        // Every reader must run before this line, because the array cannot be read after it is
        // recycled.
        typedArray.recycle();
    }
}
