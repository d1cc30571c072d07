/*
 * Immutable holder of what a pet's map pin needs: a prebuilt pin Bitmap, a LatLng position, the
 * pet's name, an image URL and a detection time kept as a String. Every argument is null-checked,
 * so every getter returns a non-null value.
 */
package map.overlay;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.geometry.LatLng;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PetMarker {

    @NotNull
    private final String imageUrl;

    @NotNull
    private final String petName;

    @NotNull
    private final LatLng location;

    @NotNull
    private final Bitmap pinBitmap;

    @NotNull
    private final String lastDetectionTime;

    /**
     * Arguments arrive in a different order from the fields: petImageUrl, pinBitmap, location,
     * petName, lastDetectionTime. Callers must keep that order, since three of them are Strings
     * that the types cannot tell apart.
     */
    public PetMarker(@NotNull String petImageUrl, @NotNull Bitmap pinBitmap, @NotNull LatLng location, @NotNull String petName, @NotNull String lastDetectionTime) {
        Intrinsics.checkNotNullParameter(petImageUrl, "petImageUrl");
        Intrinsics.checkNotNullParameter(pinBitmap, "pinBitmap");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(lastDetectionTime, "lastDetectionTime");
        this.imageUrl = petImageUrl;
        this.pinBitmap = pinBitmap;
        this.location = location;
        this.petName = petName;
        this.lastDetectionTime = lastDetectionTime;
    }

    @NotNull
    public final String getLastDetectionTime() {
        return this.lastDetectionTime;
    }


    @NotNull
    public final LatLng getLocation() {
        return this.location;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }



    @NotNull
    public final String getPetName() {
        return this.petName;
    }

    @NotNull
    public final Bitmap getPinBitmap() {
        return this.pinBitmap;
    }
}
