/*
 * Persistence contract for MapSettings: save any number of them, or look one up by user id.
 */
package app.map.settings;

public interface MapSettingsDao {

    void saveSettings(MapSettings... mapSettings);

    MapSettings getSettings(String id);
}
