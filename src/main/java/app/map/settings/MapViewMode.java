/*
 * The two ways a map can be drawn; MapSettingsDaoImpl stores their ordinals in map_settings.
 */
package app.map.settings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapViewMode {
    DEFAULT,
    SATELITE;

    private static final EnumEntries<MapViewMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MapViewMode> getEntries() {
        return $ENTRIES;
    }
}
