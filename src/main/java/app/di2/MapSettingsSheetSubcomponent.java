/*
 * Dagger Android injector for MapSettingsSheet, created through its abstract Factory builder.
 */
package app.di2;

import mapsettings.MapSettingsSheet;

public interface MapSettingsSheetSubcomponent
        extends dagger.android.AndroidInjector<MapSettingsSheet> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MapSettingsSheet> {
    }
}
