/*
 * Mutable holder of layout and display settings with plain getters and setters and no validation,
 * so any int, including zero or a negative number, is stored as given. Three reference fields have
 * lazy defaults: the first get of a null edgeStyle, orientation or overlayMode stores and returns
 * a fixed constant, so those getters never return null. All other fields start at Java defaults,
 * except spanCount and selectedIndex.
 */
package ui.layout.state;

import ui.animation.AnimationType;

public class LayoutSettings {
    private Orientation orientation;
    private int spacing;
    private int itemCount;
    private int columnWidth;
    private int height;
    private float scale;
    private int gravity;
    private int minWidth;
    private int rowHeight;
    private int maxWidth;
    /**
     * Starts at 3; setSpanCount accepts any value, including zero, without a check.
     */
    private int spanCount = 3;
    private boolean animated;

    private int leftMargin;
    private int offsetX;
    private int offsetY;
    private int cornerRadius;

    private boolean enabled;

    private int maxHeight;
    private int padding;
    private long timestamp;
    /**
     * Starts at -1 rather than 0; setSelectedIndex does not check it against itemCount.
     */
    private int selectedIndex = -1;
    private long duration;
    private boolean selected;
    private InteractionMode overlayMode;
    private AnimationType edgeStyle;
    private boolean locked;
    private boolean pinned;

    /**
     * Lazy default: a null edgeStyle is replaced by AnimationType.NONE and the field keeps that
     * value.
     */
    public AnimationType getEdgeStyle() {
        if(edgeStyle == null) edgeStyle = AnimationType.NONE;
        return edgeStyle;
    }

    /**
     * Null becomes Orientation.HORIZONTAL and is written back, so the getter changes the object on
     * the first read.
     */
    public Orientation getOrientation() {
        if(orientation == null) orientation = Orientation.HORIZONTAL;
        return orientation;
    }

    /**
     * Null becomes InteractionMode.Off and stays stored; passing null to the setter brings back
     * the default on the next read.
     */
    public InteractionMode getOverlayMode() {
        if(overlayMode == null) {
            overlayMode = InteractionMode.Off;
        }
        return overlayMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Null is accepted here; only getOrientation turns it into the default.
     */
    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Null is stored as is and resolved later by getOverlayMode.
     */
    public void setOverlayMode(InteractionMode overlayMode) {
        this.overlayMode = overlayMode;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Duration and timestamp are the only long fields; both start at zero.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Returns 3 unless setSpanCount has been called.
     */
    public int getSpanCount() {
        return spanCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getColumnWidth() {
        return columnWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public float getScale() {
        return scale;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getGravity() {
        return gravity;
    }
    /**
     * Returns -1 until setSelectedIndex is called.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }



    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isSelected() {
        return selected;
    }


    /**
     * Stores the value as given, including a negative duration.
     */
    public void setDuration(long l) {
        this.duration = l;
    }

    /**
     * Passing null makes the next getEdgeStyle call store and return NONE again.
     */
    public void setEdgeStyle(AnimationType type) {
        this.edgeStyle = type;
    }
}
