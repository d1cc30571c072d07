/*
 * Sets an ImageButton's enabled state and its icon together. An enabled button shows the icon as
 * it is; a disabled one shows a mutated copy tinted with a translucent black filter.
 */
package app.ui.buttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;

public final class ImageButtonKt {
    private static final Drawable tintDisabled(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // mutate keeps the colour filter from reaching other drawables loaded from the same
        // resource. SRC_IN paints the filter colour only where the icon has pixels.
        Drawable mutate = drawable.mutate();
        Intrinsics.checkNotNullExpressionValue(mutate, "mutate(...)");
        mutate.setColorFilter(Color.parseColor("#26000000"), PorterDuff.Mode.SRC_IN);
        return mutate;
    }

    public static final void setIconEnabled(ImageButton button, boolean isNotDisabled, int iconResId) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        button.setEnabled(isNotDisabled);
        Context context = button.getContext();
        // A null icon passes through tintDisabled as null, which leaves the button without an
        // image.
        Drawable icon = context.getDrawable(iconResId);
        Drawable drawable = isNotDisabled ? icon : tintDisabled(icon);
        button.setImageDrawable(drawable);
    }
}
