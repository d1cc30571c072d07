/*
 * Immutable pairing of an image name with the Drawable stored under it; both values are required.
 */
package map.overlay;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NamedIcon {

    @NotNull
    private final String name;

    @NotNull
    private final Drawable icon;

    /**
     * Parameter names differ from the getters: imageName is returned by getName and imageIcon by
     * getIcon.
     */
    public NamedIcon(@NotNull String imageName, @NotNull Drawable imageIcon) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        Intrinsics.checkNotNullParameter(imageIcon, "imageIcon");
        this.name = imageName;
        this.icon = imageIcon;
    }

    @NotNull
    public final Drawable getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }
}
