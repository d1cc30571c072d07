package drawables;

import android.graphics.drawable.Drawable;

import base.AppContext;

public class DrawableUtils {
    /**
     * Loads a fixed drawable on every call. The result may be -1 when it has no intrinsic width.
     */
    public static int getDefaultImageWidth() {
        Drawable imageDefault = AppContext.getContext().getResources().getDrawable(2131231374);
        return imageDefault.getIntrinsicWidth();
    }
}
