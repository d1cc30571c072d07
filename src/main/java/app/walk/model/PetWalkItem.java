/*
 * Display data for one pet's walk. The pet's id, name and photo are fixed, while distance and
 * duration are strings that can be replaced later.
 */
package app.walk.model;

import kotlin.jvm.internal.Intrinsics;

import app.core.TimeFormatter;

public final class PetWalkItem {

    private String distance;
    private final String petId;
    private final String petName;
    private final String petPhoto;
    private String walkDuration;

    /**
     * All five values must be non-null, and the duration passed here is stored as given, without
     * formatting.
     */
    public PetWalkItem(String petId, String petPhoto, String petName, String distance, String walkDuration) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(petPhoto, "petPhoto");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(walkDuration, "walkDuration");
        this.petId = petId;
        this.petPhoto = petPhoto;
        this.petName = petName;
        this.distance = distance;
        this.walkDuration = walkDuration;
    }

    /**
     * Replaces the distance text as given; no formatting is applied here.
     */
    public final void setDistance(String newDistance) {
        Intrinsics.checkNotNullParameter(newDistance, "newDistance");
        this.distance = newDistance;
    }

    public final String getDistance() {
        return this.distance;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getPetName() {
        return this.petName;
    }

    public final String getPetPhoto() {
        return this.petPhoto;
    }

    public final String getWalkDuration() {
        return this.walkDuration;
    }

    /**
     * Unlike setDistance, this takes a raw number and stores the string produced by TimeFormatter,
     * so the stored value is the formatted text, not the number passed in.
     */
    public final void setWalkDuration(long duration) {
        this.walkDuration = TimeFormatter.INSTANCE.formatDuration(duration);
    }
}
