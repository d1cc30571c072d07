/*
 * Returns the intrinsic width in pixels of the default image drawable, loaded through the app-wide
 * context.
 */
package drawables;

import android.graphics.drawable.Drawable;

import com.bralator.melmeno.R;

import base.AppContext;

public class DrawableUtils {
    public static int getDefaultImageWidth() {
        Drawable imageDefault = AppContext.getContext().getResources().getDrawable(R.drawable.image_default);
        return imageDefault.getIntrinsicWidth();
    }
}
