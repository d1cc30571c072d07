/*
 * Caches an int from DrawableUtils once at class load; pet rows use it as their border colour.
 */
package app.petlist;

import drawables.DrawableUtils;

public final class HoldColors {
    private static final int COLOR = DrawableUtils.getDefaultImageWidth();

    public static final int getColor() {
        return COLOR;
    }
}
