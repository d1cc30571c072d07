/*
 * Holds one user's map display choices, keyed by user id: a view mode and two on/off flags. It is
 * built either straight from stored columns or from a UserPetViewState. All fields are final, so a
 * change means building a new object.
 */
package app.map.settings;

import kotlin.jvm.internal.Intrinsics;

public final class MapSettings {

    private final String userId;

    private final MapViewMode mapViewMode;

    private final boolean showUserPosition;

    private final boolean showCircleTagRange;

    public MapSettings(String id, MapViewMode mapViewMode, boolean showUserPosition, boolean showCircleTagRange) {
        // Both reference arguments are rejected when null, so a built object never has a null id
        // or view mode.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(mapViewMode, "mapViewMode");
        this.userId = id;
        this.mapViewMode = mapViewMode;
        this.showUserPosition = showUserPosition;
        this.showCircleTagRange = showCircleTagRange;
    }

    public MapSettings(UserPetViewState mapSettings) {
        // isEnabled becomes showUserPosition and isSelected becomes showCircleTagRange; swapping
        // these arguments would swap the two flags when saved.
        this(mapSettings.getUserId(), mapSettings.getViewMode(), mapSettings.isEnabled(), mapSettings.isSelected());
    }

    public final String getUserId() {
        return userId;
    }

    public final MapViewMode getMapViewMode() {
        return mapViewMode;
    }

    public final boolean getShowCircleTagRange() {
        return showCircleTagRange;
    }

    public final boolean getShowUserPosition() {
        return showUserPosition;
    }
}
